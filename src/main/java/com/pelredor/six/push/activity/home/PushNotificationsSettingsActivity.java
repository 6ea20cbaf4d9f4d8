/*
 * Settings screen for three on/off push options. initDatas reads each option from the "push"
 * preferences into mStates and onto its switch, and the switch listeners keep mStates in step as
 * the user toggles. Only the save button writes mStates back, shows a toast and closes the screen.
 * The back button leaves without writing, so toggles made since opening are dropped.
 */
package com.pelredor.six.push.activity.home;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.utils.SharedPreferencesUtils;
import com.pelredor.six.push.utils.ToastUtils;
import com.pelredor.six.push.view.DrawableSwitch;

public class PushNotificationsSettingsActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.save_button)
    TextView saveButton;
    @BindView(R.id.drawableSwitch1)
    DrawableSwitch drawableSwitch1;
    @BindView(R.id.drawableSwitch2)
    DrawableSwitch drawableSwitch2;
    @BindView(R.id.drawableSwitch3)
    DrawableSwitch drawableSwitch3;

    /** The three switch states, kept in the "push" preferences under these keys. */
    private static final String[] KEYS = {"switch1", "switch2", "switch3"};
    /**
     * Index i matches KEYS[i] and the i-th switch, and holds the unsaved state shown on screen.
     */
    private final boolean[] mStates = new boolean[3];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // 状态栏使用深色图标
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_notifications;
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        SharedPreferencesUtils preferences = new SharedPreferencesUtils(this, "push");
        // Listed in the same order as KEYS, so the loop pairs each switch with its key.
        DrawableSwitch[] switches = {drawableSwitch1, drawableSwitch2, drawableSwitch3};
        for (int i = 0; i < 3; i++) {
            // Boolean.TRUE.equals turns a missing or null stored value into false, so an option
            // that was never saved starts off.
            mStates[i] = Boolean.TRUE.equals(preferences.getObject(KEYS[i], Boolean.class));
            switches[i].setSwitchOn(mStates[i]);
        }
        // Each listener only updates its slot in mStates. Nothing is written until save.
        drawableSwitch1.setListener(new DrawableSwitch.MySwitchStateChangeListener() {
            @Override
            public void mySwitchStateChanged(boolean isOn) {
                mStates[0] = isOn;
            }

        });


        drawableSwitch2.setListener(new DrawableSwitch.MySwitchStateChangeListener() {
            @Override
            public void mySwitchStateChanged(boolean isOn) {
                mStates[1] = isOn;
            }

        });

        drawableSwitch3.setListener(new DrawableSwitch.MySwitchStateChangeListener() {
            @Override
            public void mySwitchStateChanged(boolean isOn) {
                mStates[2] = isOn;
            }

        });

    }


    @OnClick({R.id.toolbar_back, R.id.save_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // Leaves without saving, so any switch changes are discarded.
                onBackPressed();
                break;
            case R.id.save_button:
                SharedPreferencesUtils preferences = new SharedPreferencesUtils(this, "push");
                for (int i = 0; i < 3; i++) {
                    // All three values are written, including unchanged ones, so the stored set
                    // always matches the screen.
                    preferences.setObject(KEYS[i], mStates[i]);
                }
                ToastUtils.showToast("设置已保存");
                // Closes the screen once the values are stored and the confirmation toast is
                // shown.
                finish();
                break;
        }
    }
}
