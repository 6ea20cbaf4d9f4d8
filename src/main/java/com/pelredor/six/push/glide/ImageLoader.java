/*
 * Loads an image into an ImageView through Glide. One shared RequestOptions means every call shows
 * the same avatar image while loading and after a failure.
 */
package com.pelredor.six.push.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelredor.six.push.R;

/**
 * Glide 加载图片：网络地址、本地文件或资源 id 都可以。
 */
public class ImageLoader {

    private static final RequestOptions OPTIONS = new RequestOptions()
            .placeholder(R.mipmap.userhead)
            .error(R.mipmap.userhead);

    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(OPTIONS).into(imageView);
    }
}
