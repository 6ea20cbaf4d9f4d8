/*
 * Takes an invitation code and, once the inviter is found, moves on to BiddingAccountActivity with
 * the sign-in data this screen was started with. initDatas copies the intent extras into fields
 * and attaches a UserPresenter. The text watcher queries the inviter whenever the code has 8 or
 * more characters. inviteCodeInquireUserSuccess either shows the inviter's card and enables the
 * next button, or hides the card and disables the button. The copied fields are read only when the
 * next button is clicked.
 */
package com.pelredor.six.push.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.UserContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.presenter.UserPresenter;
import com.pelredor.six.push.utils.AnimationUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class WriteInviteCodeActivity extends BaseActivity implements UserContract.View {

    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.write_invitecode)
    EditText writeInvitecode;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_intro)
    TextView userIntro;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_layout)
    RelativeLayout userLayout;
    @BindView(R.id.next_step_button)
    TextView nextStepButton;
    /**
     * Filled from the starting intent and passed on unchanged. type falls back to 0 when absent,
     * and the string fields are null when their extra is missing.
     */
    int type;
    String openId;
    String deviceToken;
    String nickname;
    String userIcon;
    String accessToken;
    String expireTime;

    UserContract.Presenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //透明全状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        //状态栏深色图标
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initDatas() {
        initToolBar("邀请用户", true);
        Intent intent = getIntent();
        // Some keys are renamed on the way through: "username" is read into nickname and forwarded
        // as "nickname", and "userhead" becomes "userIcon".
        type = intent.getIntExtra("type", 0);
        openId = intent.getStringExtra("openId");
        deviceToken = intent.getStringExtra("deviceToken");
        nickname = intent.getStringExtra("username");
        userIcon = intent.getStringExtra("userhead");
        accessToken = intent.getStringExtra("accessToken");
        expireTime = intent.getStringExtra("expireTime");


        mPresenter = new UserPresenter();
        mPresenter.takeView(this);
    }

    @Override
    protected void initViews() {
        writeInvitecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change that leaves 8 or more characters sends a query, so typing an eighth
                // and then a ninth character queries twice. Anything shorter hides the card and
                // disables the button at once, without waiting for a reply.
                if (s.length() >= 8) {
                    mPresenter.inviteCodeInquireUser(writeInvitecode.getText().toString());
                } else {
                    AnimationUtil.showAndHiddenAnimation(userLayout, AnimationUtil.AnimationState.STATE_HIDDEN, 500);
                    nextStepButton.setBackgroundResource(R.drawable.huisebeijing);
                    nextStepButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void inviteCodeInquireUserSuccess(InviteCodeModel inviteCodeModel) {
        // An empty id counts as no matching inviter and goes to the else branch, which hides the
        // card and disables the button.
        if (!TextUtils.isEmpty(inviteCodeModel.getId())) {
            userName.setText(inviteCodeModel.getNickname());
            userIntro.setText(inviteCodeModel.getIntro());
            // With no avatar URL, the touxiang mipmap is shown instead.
            if (TextUtils.isEmpty(inviteCodeModel.getAvatar())) {
                ImageLoader.loadImage(this, R.mipmap.touxiang, userAvatar);
            } else {
                ImageLoader.loadImage(this, inviteCodeModel.getAvatar(), userAvatar);
            }
            AnimationUtil.showAndHiddenAnimation(userLayout, AnimationUtil.AnimationState.STATE_SHOW, 500);
            nextStepButton.setBackgroundResource(R.drawable.login_button_bacg);
            nextStepButton.setEnabled(true);
            // Each successful reply sets a new listener that replaces the previous one. The
            // listener reads the code field's text when it is clicked, not the code that was
            // looked up.
            nextStepButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards every extra this screen received plus the code as
                    // "invitationCodeCode". finish() ensures Back skips this screen.
                    Intent intent = new Intent(WriteInviteCodeActivity.this, BiddingAccountActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("openId", openId);
                    intent.putExtra("deviceToken", deviceToken);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("userIcon", userIcon);
                    intent.putExtra("accessToken", accessToken);
                    intent.putExtra("expireTime", expireTime);
                    intent.putExtra("invitationCodeCode", writeInvitecode.getText().toString());
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            AnimationUtil.showAndHiddenAnimation(userLayout, AnimationUtil.AnimationState.STATE_HIDDEN, 500);
            nextStepButton.setBackgroundResource(R.drawable.huisebeijing);
            nextStepButton.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter attached in initDatas.
        mPresenter.dropView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_invite_code;
    }


    @Override
    public void seluserInforDetailsSuccess(SelUserDetailsModel selUserDetailsModel) {

    }

    @Override
    public void selInvitedUserByIdSuccess(InvitedUserByIdModel invitedUserByIdModel) {

    }

    @Override
    public void changeUserInforSuccess(SingleMessage singleMessage) {

    }
}
