/*
 * Task screen that shows the user's inviter and lets the user pick one of two options. initDatas
 * attaches a UserContract presenter and requests the current user's details.
 * seluserInforDetailsSuccess then asks for the inviter by getInviterId, and
 * selInvitedUserByIdSuccess fills in avatar, name and a contact id. Tapping input_wx copies that
 * contact id to the clipboard and launches an external app, while the two option rows swap their
 * border drawables and record the choice in type.
 */
package com.pelredor.six.push.activity.home;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.pelredor.six.push.contract.UserContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.presenter.UserPresenter;
import com.pelredor.six.push.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class TuiJinBigFamilyActivity extends BaseActivity implements UserContract.View {
    /**
     * Created and attached in initDatas; both the details request and its follow-up inviter
     * request go through it, and onDestroy detaches this view.
     */
    UserContract.Presenter mPresenter;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.type_zg)
    RelativeLayout typeZg;
    @BindView(R.id.type_jl)
    RelativeLayout typeJl;
    @BindView(R.id.update_button)
    TextView updateButton;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.wx_text)
    TextView wxText;
    @BindView(R.id.jinshengzhuguan)
    TextView jinshengzhuguan;
    @BindView(R.id.jinshengjingli)
    TextView jinshengjingli;
    @BindView(R.id.tuandui_image)
    ImageView tuanduiImage;
    @BindView(R.id.jinsheng_image)
    ImageView jinshengImage;
    @BindView(R.id.text_label1)
    TextView textLabel1;
    @BindView(R.id.fabao_image)
    ImageView fabaoImage;
    @BindView(R.id.text_label2)
    TextView textLabel2;
    @BindView(R.id.dianzan_image)
    ImageView dianzanImage;
    @BindView(R.id.text_label3)
    TextView textLabel3;
    @BindView(R.id.liwu_image)
    ImageView liwuImage;
    @BindView(R.id.text_label4)
    TextView textLabel4;
    @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.input_wx)
    ImageView inputWx;
    @BindView(R.id.wechat_layout)
    RelativeLayout wechatLayout;
    @BindView(R.id.text_label5)
    TextView textLabel5;
    /**
     * Selected option: 1 after tapping type_zg and 2 after type_jl; it starts at 1.
     */
    int type =1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tui_jin_big_family;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        initToolBar("我的任务",true);
        mPresenter = new UserPresenter();
        mPresenter.takeView(this);
        // Only the first of two chained requests; the inviter lookup starts from its success
        // callback because it needs the inviter id from these details.
        mPresenter.seluserInforDetails();
    }


    @OnClick({R.id.input_wx, R.id.type_zg, R.id.type_jl,R.id.update_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_wx:
                // The comparison uses the same placeholder text that selInvitedUserByIdSuccess
                // writes when the inviter has no contact id, so a missing id shows a toast instead
                // of being copied.
                if (wxText.getText().toString().equals("暂未设置")){
                    ToastUtils.showToast("暂未设置微信号");
                }else {
                    // The copy happens before the launch attempt, so the text is on the clipboard
                    // even if the external app is missing.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(wxText.getText().toString());
                    ToastUtils.showToast("微信号复制成功,正在跳转微信");
                    openWechat();
                }
                break;
            case R.id.type_zg:
                // Each branch gives the tapped row the red border and the other row the grey one,
                // keeping the highlight in step with type.
                typeZg.setBackgroundResource(R.drawable.red_light_biankuang);
                typeJl.setBackgroundResource(R.drawable.grey_light_biankuang);
                type = 1;
                break;
            case R.id.type_jl:
                typeZg.setBackgroundResource(R.drawable.grey_light_biankuang);
                typeJl.setBackgroundResource(R.drawable.red_light_biankuang);
                type = 2;
                break;
        }
    }
    /**
     * 监测安装微信并跳转
     */
    private void openWechat() {
        try {
            // Targets the launcher activity of the package named below as a new task; if that app
            // is not installed, startActivity throws ActivityNotFoundException and a long toast is
            // shown instead.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToastLong("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    @Override
    public void changeUserInforSuccess(SingleMessage model) {

    }

    @Override
    public void seluserInforDetailsSuccess(SelUserDetailsModel model) {
        // Chains the second request; this screen shows only the inviter, not the loaded details
        // themselves.
        mPresenter.selInvitedUserById(model.getInviterId());
    }

    @Override
    public void selInvitedUserByIdSuccess(InvitedUserByIdModel model) {
        // An empty avatar or nickname leaves what the layout set, while an empty contact id is
        // replaced by the placeholder that the copy click checks for.
        if (!TextUtils.isEmpty(model.getAvatar())){
            ImageLoader.loadImage(this,model.getAvatar(),userHead);
        }
        if (!TextUtils.isEmpty(model.getNickname())){
            userName.setText(model.getNickname());
        }
        if (TextUtils.isEmpty(model.getWechat())){
            wxText.setText("暂未设置");
        }else {
            wxText.setText(model.getWechat());
        }
    }

    @Override
    public void inviteCodeInquireUserSuccess(InviteCodeModel model) {

    }
}
