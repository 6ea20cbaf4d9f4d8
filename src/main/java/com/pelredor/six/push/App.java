package com.pelredor.six.push;

import android.graphics.Bitmap;

import com.pelredor.six.push.base.BaseApplication;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.UserAccountModel;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.utils.SharedPreferencesUtils;

/**
 * The application. Holds the signed-in user; on start it restores the token and the details the
 * sign-in screens saved ("good"/"user", "very"/"userdetails").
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
    }
}
