/*
 * Subscribes to a request's results and, when asked, shows the view's progress on start and hides
 * it on an item, an error or completion. On an HTTP error it prefers the code and msg from the
 * server's JSON error body over the status line, then reports them through both of the view's
 * error callbacks. Any other failure reports only its message.
 */
package com.pelredor.six.push.network;

import com.google.gson.Gson;
import com.pelredor.six.push.base.BaseView;

import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 请求的订阅者：按 showProgress 显示 / 隐藏加载进度，出错时把服务器的 msg 和 code 交给 View。
 */
public class CustomSubscriber<T> extends DisposableSubscriber<T> {

    private BaseView mView;
    private boolean mShowProgress;

    public CustomSubscriber(BaseView view, boolean showProgress) {
        mView = view;
        mShowProgress = showProgress;
    }

    @Override
    protected void onStart() {
        if (mShowProgress) mView.showProgress();
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        // Runs for every item, so a stream with several items hides the progress each time, and
        // onComplete hides it again.
        if (mShowProgress) mView.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        if (mShowProgress) mView.hideProgress();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Starts from the HTTP status text and code, and each is replaced only by a non-null
            // field of the parsed body, so a body of {"msg":"x"} keeps the status code.
            String msg = httpException.message();
            int code = httpException.code();
            // 失败时的应答体是 {"code": ..., "msg": ...}
            ErrorBody errorBody = parseErrorBody(httpException);
            if (errorBody != null) {
                if (errorBody.msg != null) msg = errorBody.msg;
                if (errorBody.code != null) code = errorBody.code;
            }
            // 按 code 处理的页面重写 onErrorInfo，按文字处理的页面重写 onError，两个都通知
            mView.onErrorInfo(msg, code);
            mView.onError(msg);
        } else {
            mView.onError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (mShowProgress) mView.hideProgress();
    }

    /**
     * Returns null when there is no response, no error body, or the body doesn't parse as JSON;
     * body.string() consumes the stream, so it can be read only once.
     */
    private static ErrorBody parseErrorBody(HttpException e) {
        if (e.response() == null) return null;
        ResponseBody body = e.response().errorBody();
        if (body == null) return null;
        try {
            return new Gson().fromJson(body.string(), ErrorBody.class);
        } catch (Exception ignored) {
            return null;
        }
    }

    private static class ErrorBody {
        Integer code;
        String msg;
    }
}
