/*
 * Shows the fixed purchase agreement text from its layout; setup only sets the toolbar title 购买协议
 * with back navigation.
 */
package com.pelredor.six.push.activity.home;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;

/**
 * 小助手与红包翻倍的购买协议：一段协议文字
 */
public class BuyProtocolActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_protocol;
    }

    @Override
    protected void initDatas() {
        initToolBar("购买协议", true);
    }

    @Override
    protected void initViews() {

    }
}
