/*
 * Shows seven views bound by Butter Knife, fills them in initViews from mipmap resources through
 * ImageLoader, and lets one shared click handler replace the tapped view's picture. Every view
 * gets the same kind of ImageLoader call; the circular and rounded shapes come from the view
 * classes CircleImageView and RoundedImageView.
 */
package com.pelredor.six.push.demo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.glide.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Demo screen that loads pictures through glide.ImageLoader into a plain, two circular and four
 * rounded image views. A tap loads another picture into the tapped view.
 */
public class DemoLoadImageActivity extends BaseActivity {

    @BindView(R.id.imageView0)
    ImageView imageView0;
    @BindView(R.id.imageView1)
    CircleImageView imageView1;
    @BindView(R.id.imageView2)
    CircleImageView imageView2;
    @BindView(R.id.image_view3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    RoundedImageView imageView4;
    @BindView(R.id.imageView5)
    RoundedImageView imageView5;
    @BindView(R.id.imageView6)
    RoundedImageView imageView6;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_load_image;
    }

    /**
     * Nothing needs loading before the views, so this stays empty.
     */
    @Override
    protected void initDatas() {

    }

    @Override
    protected void initViews() {
        ImageLoader.loadImage(this, R.mipmap.app_logo, imageView0);
        ImageLoader.loadImage(this, R.mipmap.touxiang, imageView1);
        ImageLoader.loadImage(this, R.mipmap.userhead, imageView2);
        ImageLoader.loadImage(this, R.mipmap.redbag, imageView3);
        // imageView4 gets the same resource as imageView0, so one picture appears both plain and
        // rounded.
        ImageLoader.loadImage(this, R.mipmap.app_logo, imageView4);
        ImageLoader.loadImage(this, R.mipmap.orabag, imageView5);
        ImageLoader.loadImage(this, R.mipmap.pic_g, imageView6);
    }

    @OnClick({R.id.imageView0, R.id.imageView1, R.id.imageView2, R.id.image_view3, R.id.imageView4, R.id.imageView5, R.id.imageView6})
    public void onViewClicked(View view) {
        // The cast holds for every listed id, since each is bound to an ImageView or a subclass of
        // it. Tapping a view again loads the same resource once more.
        ImageLoader.loadImage(this, R.mipmap.guanfang, (ImageView) view);
    }
}
