/*
 * Callbacks that every contract View inherits, for loading state and for error messages with or
 * without a numeric code.
 */
package com.pelredor.six.push.base;

public interface BaseView {

    /** 显示加载进度 */
    void showProgress();
    /** 隐藏加载进度 */
    void hideProgress();
    /** 错误回调（String） */
    void onError(String message);
    /** 错误回调（String，int code） */
    void onErrorInfo(String message,int code);
}
