/*
 * Shows a fixed about page from its layout; the only setup is a toolbar titled 关于我们 with back
 * navigation.
 */
package com.pelredor.six.push.activity.home;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;

/**
 * 关于我们：一段说明文字
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initDatas() {
        initToolBar("关于我们", true);
    }

    @Override
    protected void initViews() {

    }
}
