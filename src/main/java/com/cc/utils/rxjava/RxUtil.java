package com.cc.utils.rxjava;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Runs the upstream on the io scheduler and delivers on the main thread.
     * <p>
     * T only names the item type at the call site (RxUtil.&lt;X&gt;applySchedulers()); the
     * transformer itself is raw, because the callers name X both as the whole response and as its
     * data part, and over raw Flowable&lt;BaseResponse&gt; services.
     */
    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer applySchedulers() {
        return new FlowableTransformer<Object, Object>() {
            @Override
            public Publisher<Object> apply(Flowable<Object> upstream) {
                // subscribeOn applies wherever it sits in the chain, so the upstream work always
                // runs on io. observeOn moves only what follows it, so the subscriber's callbacks
                // run on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
