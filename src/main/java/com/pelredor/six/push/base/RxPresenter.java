package com.pelredor.six.push.base;

/**
 * A presenter's lifecycle: attach a view with takeView, detach with dropView.
 */
public interface RxPresenter<T extends BaseView> {

    /**
     * 依附 / 绑定 View
     * @param view
     */
    void takeView(T view);

    /**
     * 解除 / 取消绑定 View
     */
    void dropView();

}
