/*
 * Shared presenter base: takeView stores the view for subclass callbacks, subclasses add their
 * subscriptions to mCompositeDisposable, and dropView clears them.
 */
package com.pelredor.six.push.base;

import com.pelredor.six.push.network.NetworkManager;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Retrofit;

public abstract class BasePresenter<T extends BaseView> implements RxPresenter<T> {

    protected T mView;

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Each presenter fetches this from the NetworkManager singleton when it is constructed.
     */
    protected Retrofit mRetrofit = NetworkManager.getInstance().getRetrofit();

    @Override
    public void takeView(T view) {
        mView = view;
    }

    @Override
    public void dropView() {
        //Disposable（销毁）取消订阅
        mCompositeDisposable.clear();
    }

}
