package com.cc.core;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber for the API calls: each response goes to onSuccess, an error to onFailure.
 */
public abstract class ApiSubscriberCallBack<T> extends ResourceSubscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
