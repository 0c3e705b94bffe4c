/*
 * Contract that PusherFactory hands out; DevicePusher is the one implementation shown.
 */
package com.evtevia.shopassistant.push.base;

import android.content.Context;

/**
 * Registers this device for push messages and binds its push token to the logged-in account.
 */
public interface Pusher {

    void register(Context context);

    /**
     * Sends this device's push token to the shop server; callback, when given, hears that it was
     * bound.
     */
    void bindAccount(Context context, Callback callback);

    /**
     * DevicePusher calls onBound only after the server accepts the token.
     */
    interface Callback {
        void onBound();
    }
}
