/*
 * Shows one image. newInstance puts the address into the fragment arguments, initDatas reads it
 * back, and initViews passes it to ImageLoader, so initDatas must run first.
 */
package com.pelredor.six.push.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.glide.ImageLoader;

/**
 * 看大图的一页：一张图片，本地路径或网络地址都可以。
 */
public class PictureSlideFragment extends BaseFragment {

    /**
     * PictureSlideFragment_ViewBinding assigns this from R.id.slide_image.
     */
    @BindView(R.id.slide_image)
    ImageView slideImage;

    String url;

    /**
     * The url travels in the arguments rather than a field because the framework restores
     * arguments when it re-creates the fragment through its no-argument constructor.
     */
    public static PictureSlideFragment newInstance(String url) {
        PictureSlideFragment fragment = new PictureSlideFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.picture_slide_fragment, container, false);
    }

    @Override
    protected void initDatas() {
        url = getArguments().getString("url");
    }

    @Override
    protected void initViews() {
        ImageLoader.loadImage(mContext, url, slideImage);
    }
}
