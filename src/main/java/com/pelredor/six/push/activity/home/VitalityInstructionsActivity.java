/*
 * Shows a screen with a toolbar and several text and image views whose fields are filled by the
 * matching binding class. BaseActivity supplies the layout id and calls initViews and initDatas;
 * onCreate additionally makes the status bar transparent with dark icons. Tapping the bottom_city
 * view opens TuiJinBigFamilyActivity.
 */
package com.pelredor.six.push.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;

/**
 * Describe:体力
 *
 * @name VitalityInstructionsActivity
 * @package com.pelredor.six.push.activity.home
 */
public class VitalityInstructionsActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.vitality_update)
    TextView vitalityUpdate;
    @BindView(R.id.vitality_context)
    TextView vitalityContext;
    @BindView(R.id.image_tili)
    ImageView imageTili;
    @BindView(R.id.vitality_label)
    TextView vitalityLabel;
    @BindView(R.id.broadcast_title)
    TextView broadcastTitle;
    @BindView(R.id.broadcast_relativeLayout)
    RelativeLayout broadcastRelativeLayout;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.secondst_title)
    TextView secondstTitle;
    @BindView(R.id.seconds_relativeLayout)
    RelativeLayout secondsRelativeLayout;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.bottom_city)
    TextView bottomCity;

    /**
     * BaseActivity inflates this layout, and the binding class expects every bound id to exist in
     * it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vitality_instructions;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from Lollipop onward, so older devices keep their default
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // A light status bar asks the system for dark icons, which stay readable over the
        // transparent bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initDatas() {
        // The second argument is passed as true to the shared toolbar setup from BaseActivity.
        initToolBar("体力", true);
    }


    /**
     * Bound through the binding class, which calls this method with no argument on a debounced
     * click of bottom_city.
     */
    @OnClick(R.id.bottom_city)
    public void onClick() {
        startActivity(new Intent(this, TuiJinBigFamilyActivity.class));
    }
}
