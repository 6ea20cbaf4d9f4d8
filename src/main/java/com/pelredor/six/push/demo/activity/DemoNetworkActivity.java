/*
 * Screen with a GET and a POST button that hands each request to a DemoNetworkActivityPresenter
 * and shows the returned string in the matching text view. The presenter is created and attached
 * in onCreate and detached in onDestroy. The text views are filled in by
 * DemoNetworkActivity_ViewBinding.
 */
package com.pelredor.six.push.demo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.demo.contract.DemoNetWorkActivityContract;
import com.pelredor.six.push.demo.presenter.DemoNetworkActivityPresenter;

public class DemoNetworkActivity extends BaseActivity implements DemoNetWorkActivityContract.View {
    @BindView(R.id.get_text_view)
    TextView getTextView;
    @BindView(R.id.post_text_view)
    TextView postTextView;
    DemoNetWorkActivityContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attaches this activity as the view, so the presenter can call back into getDataSuccess
        // and postDataSuccess.
        presenter = new DemoNetworkActivityPresenter();
        presenter.takeView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_network;
    }

    @Override
    protected void initViews() {
        initToolBar("网络请求", true);
    }

    @Override
    protected void initDatas() {

    }


    /**
     * Presenter callback for testGet, which writes the result into the GET text view.
     */
    @Override
    public void getDataSuccess(String strData) {
        getTextView.setText(strData);
    }

    @Override
    public void postDataSuccess(String strData) {
        postTextView.setText(strData);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view that was attached in onCreate.
        presenter.dropView();
    }

    @OnClick({R.id.get_button, R.id.post_button})
    public void onViewClicked(View view) {
        // Both buttons share this handler. The view id picks which presenter call runs, and each
        // call has fixed demo arguments.
        switch (view.getId()) {
            case R.id.get_button:
                presenter.testGet("张三", 28);
                break;
            case R.id.post_button:
                presenter.testPost("李四", 32);
                break;
        }
    }


}
