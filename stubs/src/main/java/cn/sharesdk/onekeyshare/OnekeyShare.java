/*
 * Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare.OnekeyShare). The sharing
 * service is not rebuilt: show hands the share to the system's share sheet (an ACTION_SEND
 * chooser with the title as EXTRA_SUBJECT and the title, video URL and image URL as EXTRA_TEXT),
 * which needs no network.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String mTitle;
    private String mVideoUrl;
    private String mImageUrl;

    /** Sign-in for a share goes through the web page rather than the platform's app; no effect here. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void show(Context context) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{mTitle, mVideoUrl, mImageUrl}) {
            if (part != null) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, mTitle);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
