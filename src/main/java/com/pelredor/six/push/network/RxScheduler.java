/*
 * Supplies a transformer that subscribes a Flowable on the io scheduler and delivers its items on
 * the Android main thread.
 */
package com.pelredor.six.push.network;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxScheduler {

    /**
     * 在 io 线程请求，在主线程回调
     */
    public static <T> FlowableTransformer<T, T> flowableTransformerIoToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
