/*
 * Displays the user agreement. The layout supplies the content, initDatas only sets the toolbar
 * title, and initViews does nothing.
 */
package com.pelredor.six.push.activity.home;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;

/**
 * 用户协议：一段协议文字
 */
public class TermsProtocolActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms_protocol;
    }

    @Override
    protected void initDatas() {
        initToolBar("用户协议", true);
    }

    @Override
    protected void initViews() {

    }
}
