package com.pelredor.six.push;

import android.graphics.Bitmap;
import android.util.Log;

import com.pelredor.six.push.base.BaseApplication;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.UserAccountModel;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.network.NetworkManager;
import com.pelredor.six.push.utils.SharedPreferencesUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * The application. Holds the signed-in user; on start it restores the token and the details the
 * sign-in screens saved ("good"/"user", "very"/"userdetails"), registers with the push service and
 * initialises Bugly (checking for updates).
 */
public class App extends BaseApplication {

    /** The signed-in user's token; null when signed out. */
    public static UserToken user;
    /** The signed-in user's details. */
    public static SelUserDetailsModel userDetails;
    /** The Alipay account withdrawals go to; set by the withdrawal-account screen. */
    public static UserAccountModel userAccount;
    /** The picture of the jigsaw game being played. */
    public static Bitmap bitmap;

    @Override
    public void onCreate() {
        super.onCreate();
        user = new SharedPreferencesUtils(this, "good").getObject("user", UserToken.class);
        // Logout removes only the token, so the details saved with it count only while it is there.
        if (user != null) {
            userDetails = new SharedPreferencesUtils(this, "very").getObject("userdetails", SelUserDetailsModel.class);
        }
        // 注册推送；本机的 deviceToken 由 PushAgent.getRegistrationId 取，三方登录时带给后台
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("App", "push deviceToken " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                Log.e("App", "push register failed: " + code + " " + message);
            }
        });
        // Bugly 只连设置里的服务器地址
        CrashReport.setServerUrl(NetworkManager.getBaseUrl());
        Bugly.init(this, getString(R.string.bugly_app_id), false);
    }
}
