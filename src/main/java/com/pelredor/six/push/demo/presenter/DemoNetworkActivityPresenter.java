/*
 * Both requests run the same pipeline. Each creates the DemoService from the inherited mRetrofit,
 * reads the response body into a String, and passes the stream through RxScheduler's transformer.
 * It then delivers the text through a CustomSubscriber. Each subscription is added to
 * mCompositeDisposable, so disposing that composite cancels any requests still pending.
 */
package com.pelredor.six.push.demo.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.demo.contract.DemoNetWorkActivityContract;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

import okhttp3.ResponseBody;

/**
 * 演示 GET 和 POST 请求，把应答原文交给 View
 */
public class DemoNetworkActivityPresenter extends BasePresenter<DemoNetWorkActivityContract.View> implements DemoNetWorkActivityContract.Presenter {

    @Override
    public void testGet(String name, int age) {
        mCompositeDisposable.add(mRetrofit.create(Apis.DemoService.class)
                .testGet(name, age)
                .map(ResponseBody::string)
                .compose(RxScheduler.<String>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<String>(mView, true) {

                    @Override
                    public void onNext(String strData) {
                        // The View gets the data first; only then does CustomSubscriber's own
                        // onNext run.
                        mView.getDataSuccess(strData);
                        super.onNext(strData);
                    }
                }));
    }

    @Override
    public void testPost(String name, int age) {
        mCompositeDisposable.add(mRetrofit.create(Apis.DemoService.class)
                .testPost(name, age)
                .map(ResponseBody::string)
                .compose(RxScheduler.<String>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<String>(mView, true) {

                    @Override
                    public void onNext(String strData) {
                        // Same order as testGet: the View callback runs, then the base
                        // subscriber's handling.
                        mView.postDataSuccess(strData);
                        super.onNext(strData);
                    }
                }));
    }
}
