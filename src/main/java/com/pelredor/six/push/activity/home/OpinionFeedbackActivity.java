/*
 * A feedback form: it shows the user's nickname, requires at least one contact (WeChat or QQ) and
 * some content, and then sends all of them through the presenter. initViews creates the presenter
 * and attaches this view, and onDestroy detaches it. A successful submission shows a confirmation
 * toast and closes the screen.
 */
package com.pelredor.six.push.activity.home;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.UserPutFeedbackContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.OpinionFeedbackParam;
import com.pelredor.six.push.presenter.UserPutFeedbackPresenter;
import com.pelredor.six.push.utils.ToastUtils;

//意见反馈
public class OpinionFeedbackActivity extends BaseActivity implements UserPutFeedbackContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.name_label)
    TextView nameLabel;
    @BindView(R.id.wechat_label)
    TextView wechatLabel;
    @BindView(R.id.qq_label)
    TextView qqLabel;
    @BindView(R.id.context_label)
    TextView contextLabel;
    @BindView(R.id.context_edittext)
    EditText contextEdittext;
    @BindView(R.id.submit_button)
    TextView submitButton;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.write_wecht)
    EditText writeWecht;
    @BindView(R.id.write_qq)
    EditText writeQq;

    /**
     * Created in initViews; onViewClicked and onDestroy use it without a null check.
     */
    UserPutFeedbackContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将通知栏设置为全透明
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor requires API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        //状态栏字体设置为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为SDK23增加   BAR字体为黑色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_feedback;
    }

    @Override
    protected void initViews() {

        mPresenter = new UserPutFeedbackPresenter();
        mPresenter.takeView(this);

    }

    @Override
    protected void initDatas() {
        initToolBar("建议反馈",true);
        // The nickname is shown only when user details exist; the label text is also what gets
        // sent as linkName.
        if (App.userDetails != null) {
            userName.setText(App.userDetails.getNickname());
        }
    }

    @OnClick(R.id.submit_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_button://提交
                // Either contact is enough: an empty WeChat field with a filled QQ field passes,
                // and only both empty is rejected.
                if (TextUtils.isEmpty(writeWecht.getText().toString()) && TextUtils.isEmpty(writeQq.getText().toString())) {
                    ToastUtils.showToast("请输入联系方式");
                } else if (contextEdittext.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请输入反馈内容");
                } else {
                    OpinionFeedbackParam data = new OpinionFeedbackParam();
                    data.setContent(contextEdittext.getText().toString());
                    // linkName is read from the on-screen label, so without user details it is the
                    // layout's default text.
                    data.setLinkName(userName.getText().toString());
                    // Both contact fields are sent as they are, so the one left blank goes out as
                    // an empty string.
                    data.setQq(writeQq.getText().toString());
                    data.setWechat(writeWecht.getText().toString());
                    mPresenter.putFeedback(data);
                }
                break;
        }
    }

    @Override
    public void putFeedbackSuccess(SingleMessage data) {
        ToastUtils.showToast("您的反馈已提交");
        // Closes the form right after the confirmation toast.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }
}
