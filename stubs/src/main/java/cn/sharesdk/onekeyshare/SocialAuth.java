/*
 * Stands in for the QQ / WeChat sign-in service (ShareSDK's platform authorisation), which is not
 * rebuilt. authorize answers on the main thread (through the main Looper; under Robolectric when
 * the main looper is idled) with the user the settings give:
 *   openId      = system property six.social.openId   (default "openid-0001"),
 *   nickname    = system property six.social.nickname (default "新用户"),
 *   avatar      = system property six.social.avatar   (default "", no picture),
 *   accessToken = system property six.social.token    (default "token-0001"),
 * and an expiry time two hours from now.
 */
package cn.sharesdk.onekeyshare;

import android.os.Handler;
import android.os.Looper;

public final class SocialAuth {
    public static final String QQ = "QQ";
    public static final String WECHAT = "Wechat";

    private SocialAuth() {
    }

    /** The signed-in user of one platform. */
    public static final class User {
        public final String platform;
        public final String openId;
        public final String nickname;
        public final String avatar;
        public final String accessToken;
        /** Milliseconds since the epoch when accessToken expires. */
        public final long expireTime;

        User(String platform, String openId, String nickname, String avatar, String accessToken, long expireTime) {
            this.platform = platform;
            this.openId = openId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.accessToken = accessToken;
            this.expireTime = expireTime;
        }
    }

    public interface Callback {
        void onComplete(User user);
    }

    /** Signs in with platform (QQ or WECHAT) and answers callback. */
    public static void authorize(final String platform, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new User(platform,
                System.getProperty("six.social.openId", "openid-0001"),
                System.getProperty("six.social.nickname", "新用户"),
                System.getProperty("six.social.avatar", ""),
                System.getProperty("six.social.token", "token-0001"),
                System.currentTimeMillis() + 2 * 60 * 60 * 1000L)));
    }
}
