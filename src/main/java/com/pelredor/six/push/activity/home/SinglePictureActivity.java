/*
 * Full-screen viewer for one image whose address comes from the starting intent. initDatas sets
 * the counter text to "1/1", reads the "url" extra and hands it to ImageLoader for singleImage,
 * and the back icon calls onBackPressed.
 */
package com.pelredor.six.push.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.glide.ImageLoader;

public class SinglePictureActivity extends BaseActivity {

    @BindView(R.id.single_image)
    ImageView singleImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_picture;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        title.setText("1/1");
        Intent intent = getIntent();
        // The intent's MIME type, not an extra, selects the branch: for type "1" or "2" url takes
        // the "url" extra, and for any other type url stays null when passed to the loader.
        if (intent.getType().equals("1")){
            url = intent.getStringExtra("url");
        }
        if (intent.getType().equals("2")){
            url = intent.getStringExtra("url");
        }
        ImageLoader.loadImage(this,url,singleImage);
    }


    /**
     * Bound through SinglePictureActivity_ViewBinding with a debounced listener; it takes no
     * arguments, so the binding calls it without the view.
     */
    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
