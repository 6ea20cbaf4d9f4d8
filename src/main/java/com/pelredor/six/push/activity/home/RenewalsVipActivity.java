/*
 * Screen with a toolbar titled 续费小助手, a transparent status bar with light-mode icons, and a set of
 * views bound by id from activity_renewals_vip. Apart from the toolbar and the status bar, it adds
 * no data or behavior: initViews is empty and no click handlers are bound, so the views show only
 * the layout's own content.
 */
package com.pelredor.six.push.activity.home;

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

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class RenewalsVipActivity extends BaseActivity  {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.vip_state)
    TextView vipState;
    @BindView(R.id.vip_image)
    ImageView vipImage;
    @BindView(R.id.month_money)
    TextView monthMoney;
    @BindView(R.id.center_view)
    View centerView;
    @BindView(R.id.month_vip)
    RelativeLayout monthVip;
    @BindView(R.id.year_money)
    TextView yearMoney;
    @BindView(R.id.view_center)
    View viewCenter;
    @BindView(R.id.years_vip)
    RelativeLayout yearsVip;
    @BindView(R.id.textlabel)
    TextView textlabel;
    @BindView(R.id.buy_protocol_button)
    TextView buyProtocolButton;
    @BindView(R.id.open_vip)
    TextView openVip;
    @BindView(R.id.image_vip)
    ImageView imageVip;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_renewals_vip;
    }

    @Override
    protected void initDatas() {
        // Only the toolbar is set up here; no data is requested, so the bound views keep their
        // layout content.
        initToolBar("续费小助手",true);
    }

    /**
     * Left empty, so no user data is loaded into userHead or userName on this screen.
     */
    @Override
    protected void initViews() {

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //需要设置这个才能设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor requires API 21, so older devices keep their default bar color; the
        // light-status-bar flag below is applied on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        //设置状态栏字体颜色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
