/*
 * Edits the withdrawal payout account. initViews fills the two inputs from App.userAccount when
 * one exists. The save button validates them, replaces App.userAccount with a new model, posts
 * "savesuccess" and closes the screen. This screen writes nothing to storage; the account is kept
 * only in the static App.userAccount.
 */
package com.pelredor.six.push.activity.home;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.model.UserAccountModel;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;

/**
 * 设置提现的支付宝账号和实名，存进 App.userAccount，通知提现页（"savesuccess"）。
 */
public class SettingTakeMoenyOutActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.write_account)
    EditText writeAccount;
    @BindView(R.id.write_name)
    EditText writeName;
    @BindView(R.id.save_button)
    TextView saveButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_take_moeny_out;
    }

    @Override
    protected void initDatas() {
        initToolBar("支付宝账号", true);
    }

    @Override
    protected void initViews() {
        // With no saved account both inputs stay empty, so a first-time user starts from blank
        // fields.
        if (App.userAccount != null) {
            writeAccount.setText(App.userAccount.getZfbAccount());
            writeName.setText(App.userAccount.getZfbNickname());
        }
    }

    @OnClick(R.id.save_button)
    public void onViewClicked(View view) {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String account = writeAccount.getText().toString().trim();
        String name = writeName.getText().toString().trim();
        // The account is checked before the name, so when both are empty only the account prompt
        // appears and nothing is saved.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("请输入支付宝账号");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入真实姓名");
        } else {
            // A fresh model is built, so any other data the previous App.userAccount held is not
            // carried over. Only the two input values are set.
            UserAccountModel model = new UserAccountModel();
            model.setZfbAccount(account);
            model.setZfbNickname(name);
            App.userAccount = model;
            // Posted after App.userAccount is replaced and before finish, so a listener that reads
            // App.userAccount sees the new values.
            RxBus.getDefault().post(new MessageEvent("savesuccess"));
            finish();
        }
    }
}
