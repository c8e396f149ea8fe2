package com.cc.core;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Subscriber for the API calls: each response goes to onSuccess, an error to onFailure.
 * One instance may be subscribed again for each new request (CASActivity keeps one for all its
 * list loads), so it holds no per-subscription state.
 */
public abstract class ApiSubscriberCallBack<T> implements Subscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onSubscribe(Subscription s) {
        // Asks for every item at once, so no backpressure limits delivery.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    /**
     * Completion is ignored, so an empty stream calls neither onSuccess nor onFailure.
     */
    @Override
    public void onComplete() {
    }
}
