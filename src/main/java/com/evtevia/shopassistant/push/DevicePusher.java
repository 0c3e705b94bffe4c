/*
 * Pusher backed by PushService: register hands the context to it, and bindAccount later reads its
 * token and posts it to the server.
 */
package com.evtevia.shopassistant.push;

import android.content.Context;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.api.AccountServiceApi;
import com.evtevia.shopassistant.api.SimpleNetObserver;
import com.evtevia.shopassistant.push.base.Pusher;

import push.service.PushService;

/**
 * Pushes through the device's push service and binds its token with AccountServiceApi.setAppToken.
 */
public class DevicePusher implements Pusher {

    @Override
    public void register(Context context) {
        PushService.register(context);
    }

    @Override
    public void bindAccount(Context context, Callback callback) {
        // The token is read when binding, not at register. A failed request only logs and toasts
        // through SimpleNetObserver and never calls back.
        AccountServiceApi.setAppToken(PushService.getToken(context))
                .subscribe(new SimpleNetObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The callback may be null.
                        if (callback != null) {
                            callback.onBound();
                        }
                    }
                });
    }
}
