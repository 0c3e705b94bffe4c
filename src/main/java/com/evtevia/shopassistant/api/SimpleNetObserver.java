/*
 * Base observer for RxUtils calls: onNext forwards to onSuccess, and onError logs the failure and
 * toasts its message. RxUtils delivers both on the main thread.
 */
package com.evtevia.shopassistant.api;

import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.evtevia.shopassistant.InitApp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subclasses handle the reply in onSuccess alone; a failure is shown to the user as a toast and
 * logged.
 */
public abstract class SimpleNetObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    /**
     * The Disposable is not kept, so a subscriber can't cancel the call.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e);
        Toast.makeText(InitApp.appContext, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
