/*
 * Failure screen with a toolbar, a failure image and a return link. The toolbar title is set in
 * initDatas. Clicks on the image and the link both go to onViewClicked, where only the link acts:
 * it closes the screen and returns to the previous activity.
 */
package com.pelredor.six.push.activity.spellimage;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;

public class GameFailedActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.image_failed)
    ImageView imageFailed;
    @BindView(R.id.return_home_page)
    TextView returnHomePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_failed;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        // The second argument false is passed through to the base toolbar setup as is.
        initToolBar("游戏失败", false);
    }

    @OnClick({R.id.image_failed, R.id.return_home_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_failed:
                // A tap on the image is received but has no effect.
                break;
            case R.id.return_home_page:
                // Finishing returns to whatever activity is below in the back stack.
                finish();
                break;
        }
    }
}
