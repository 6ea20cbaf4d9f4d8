/*
 * Plays the video whose address arrives in the "videourl" intent extra. It uses a VideoView with
 * standard media controls, starts as soon as the views are set up, and stops playback when the
 * activity is destroyed.
 */
package com.pelredor.six.push.activity.home;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;

/**
 * 播放推广素材里的视频（"videourl"）
 */
public class SimplePlayerActivity extends BaseActivity {

    VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initDatas() {
        initToolBar("视频", true);
    }

    @Override
    protected void initViews() {
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // The extra is parsed as-is into a Uri; the screen has no other source for the video.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videourl")));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen goes away.
        videoView.stopPlayback();
    }
}
