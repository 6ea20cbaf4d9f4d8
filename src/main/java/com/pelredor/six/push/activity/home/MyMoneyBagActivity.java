/*
 * Shows the wallet screen: the user's avatar and nickname, the balance, the invite code and a
 * two-page pager with tabs. initDatas attaches the activity to a wallet presenter and a user
 * presenter and asks only for user details. Wallet data is requested from
 * seluserInforDetailsSuccess, so the balance and invite code appear only after user details
 * arrive. After the tab layout's first layout pass, setIndicator uses reflection to reach the tab
 * strip and give each tab equal width and side margins. Clicks open revenue, withdraw or invite
 * screens, and onDestroy detaches both presenters.
 */
package com.pelredor.six.push.activity.home;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.home.MoneyBagFragmentAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.UserContract;
import com.pelredor.six.push.contract.WalletContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.MoneyWithDrawRecordingModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserMoneyBagInforModel;
import com.pelredor.six.push.presenter.UserPresenter;
import com.pelredor.six.push.presenter.WalletPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both presenter view contracts; callbacks this screen does not use are left empty.
 */
public class MyMoneyBagActivity extends BaseActivity implements  WalletContract.View,  UserContract.View  {

    /**
     * 标题
     */
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    /**
     * 工具栏
     */
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    /**
     * 标题栏布局
     */
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.invite_code)
    TextView inviteCode;
    @BindView(R.id.money_balance)
    TextView moneyBalance;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.money_view_pager)
    ViewPager moneyViewPager;

    @BindView(R.id.income_management)
    RelativeLayout incomeManagement;
    @BindView(R.id.take_money_out)
    RelativeLayout takeMoneyOut;
    @BindView(R.id.money_tab_layout)
    TabLayout moneyTabLayout;

    @BindView(R.id.center_view)
    View centerView;
    @BindView(R.id.left_view)
    View leftView;
    @BindView(R.id.right_view)
    View rightView;

    @BindView(R.id.invite_friend)
    ImageView inviteFriend;

    /**
     * Created and attached in initDatas, and detached in onDestroy.
     */
    UserContract.Presenter userPresenter;


    WalletContract.Presenter mPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money_bag;
    }

    @Override
    protected void initDatas() {
        initToolBar("我的钱包", true);
        mPresenter = new WalletPresenter();
        mPresenter.takeView(this);
        userPresenter  = new UserPresenter();
        userPresenter.takeView(this);
        // Starts the request chain; seluserInforDetailsSuccess issues the wallet request.
        userPresenter.seluserInforDetails();
        // One blank title per tab; the page listener below treats position 0 as the left page and
        // any other position as the right page.
        List<String> titles = new ArrayList<>();
        titles.add("");
        titles.add("");

        MoneyBagFragmentAdapter adapter = new MoneyBagFragmentAdapter(getSupportFragmentManager(), titles);
        moneyViewPager.setAdapter(adapter);
        moneyTabLayout.setupWithViewPager(moneyViewPager);
        // A limit of 2 keeps neighbouring pages alive, so switching tabs does not recreate either
        // page.
        moneyViewPager.setOffscreenPageLimit(2);

        moneyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The red underline view follows the selected page, and the other view turns gray.
                if (position == 0) {
                    leftView.setBackgroundResource(R.color.red);
                    rightView.setBackgroundResource(R.color.gray);
                } else {
                    leftView.setBackgroundResource(R.color.gray);
                    rightView.setBackgroundResource(R.color.red);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //等标签栏布局完成后再调整指示器的间距
        moneyTabLayout.post(new Runnable() {

            @Override
            public void run() {
                // Asks for 12 dip on each side of every tab.
                setIndicator(moneyTabLayout, 12, 12);
            }
        });
    }

    @Override
    protected void initViews() {

    }


    /**
     * 通过反射取出标签栏内部的布局，为每个标签设置左右边距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // 支持库 28 的 TabLayout 里这个布局叫 slidingTabIndicator（旧版叫 mTabStrip）
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts with the system display metrics and truncates toward zero; at density 2.625, 12
        // dip is 31.5 px, which becomes 31.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so only the margins set below space the tabs.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        //状态栏使用深色图标
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Each listed id opens one activity; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.income_management, R.id.take_money_out,R.id.invite_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.income_management:
                startActivity(new Intent(this, RevenueManagementActivity.class));
                break;
            case R.id.take_money_out:
                startActivity(new Intent(this, MoneyWithDrawActivity.class));
                break;
            case R.id.invite_friend:
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;
        }
    }

    @Override
    public void getMoneyBagInforSuccess(UserMoneyBagInforModel model) {
        // The pattern gives at least one integer digit and exactly two decimals; the amount is in
        // hundredths, so 12345 shows "¥ 123.45" and 5 shows "¥ 0.05".
        DecimalFormat df = new DecimalFormat("######0.00");
        moneyNum.setText("¥ " +df.format(model.getAmount() / 100.0));
        inviteCode.setText("邀请码 :"+model.getInvitationCode());
    }

    /**
     * This callback and the four below are needed by the contracts, but this screen ignores their
     * results.
     */
    @Override
    public void inviteCodeInquireUserSuccess(InviteCodeModel model) {

    }

    @Override
    public void takeMoneyOutSuccess(SingleMessage model) {

    }

    @Override
    public void takeMoneyOutRecordingSuccess(MoneyWithDrawRecordingModel model) {

    }

    @Override
    public void changeUserInforSuccess(SingleMessage model) {

    }

    @Override
    public void selInvitedUserByIdSuccess(InvitedUserByIdModel model) {

    }

    /**
     * Detaches this activity from both presenters after the base class's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
        userPresenter.dropView();
    }

    @Override
    public void seluserInforDetailsSuccess(SelUserDetailsModel model) {
        // The wallet request is made only here, after user details succeed, and always with the
        // argument "0".
        mPresenter.getMoneyBagInfor("0");
        // A null or empty avatar falls back to the bundled default head image.
        if (TextUtils.isEmpty(model.getAvatar())) {
            ImageLoader.loadImage(this, R.mipmap.userhead, userHead);
        } else {
            ImageLoader.loadImage(this, model.getAvatar(), userHead);
        }
        // An empty nickname leaves the name view's existing text in place.
        if (!TextUtils.isEmpty(model.getNickname())){
            userName.setText(model.getNickname());
        }

    }
}
