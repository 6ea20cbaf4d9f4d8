/*
 * Full-screen pager over a list of images passed in as "urls", opened at the given position. The
 * title shows the current page out of the total, and delete removes the current image after the
 * user confirms. Leaving always returns the possibly shortened list under "url". When the last
 * image is deleted, it posts a MessageEvent on RxBus and closes.
 */
package com.pelredor.six.push.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.fragment.PictureSlideFragment;
import com.pelredor.six.push.model.ImageModel;
import com.pelredor.six.push.utils.MessageEvent;
import com.luck.picture.lib.rxbus2.RxBus;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;

public class PicViewerActivity extends BaseActivity {


    @BindView(R.id.image_viewpager)
    ViewPager imageViewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    PictureSlidePagerAdapter pagerAdapter;
    /**
     * The same list backs the pager and the result, so each delete shows up in both.
     */
    ArrayList<ImageModel> imageModel;
    /**
     * Index of the page in view; it is updated while scrolling, and delete removes the image at
     * this index.
     */
    private int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // On Lollipop and later, the status bar is transparent and takes dark icons so it reads
        // over a light page.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Intent intent = getIntent();
        // Read from "urls". The position defaults to 0 when the extra is missing.
        imageModel = intent.getParcelableArrayListExtra("urls");
        currentPosition = intent.getIntExtra("position", 0);
        pagerAdapter = new PictureSlidePagerAdapter(getSupportFragmentManager());
        imageViewPager.setAdapter(pagerAdapter);
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shows the page as a 1-based count over the total: position 0 of 3 images reads
                // "1/3". The title text comes only from this callback, so it changes only when the
                // pager reports a scroll.
                title.setText(String.valueOf(position + 1) + "/" + imageModel.size());
                currentPosition = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the requested image after the adapter is set, so its page is the first one
        // shown.
        imageViewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onBackPressed() {
        // Results go out under "url", not "urls". The result code is RESULT_CANCELED, so callers
        // read the data whatever the code is.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("url", imageModel);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_viewer;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }

    private class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {

        public PictureSlidePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Makes one fragment per image from that image's path.
            return PictureSlideFragment.newInstance(imageModel.get(position).getPath());
        }

        @Override
        public int getCount() {
            return imageModel.size();
        }

        // 数据变化后重建所有页面
        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE drops the fragments for the removed image, so after a delete
            // the pager shows the images that are left.
            return PagerAdapter.POSITION_NONE;
        }

    }

    @OnClick({R.id.toolbar_back, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // The toolbar back arrow goes through onBackPressed, so it returns the list just
                // as the system Back key does.
                onBackPressed();
                break;
            case R.id.delete:
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("是否删除图片？")
                        .setWidth(0.7f)
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(PicViewerActivity.this, "删除了", Toast.LENGTH_SHORT).show();
                                // Removes the image at the current index. With 3 images and index
                                // 1 selected, the list drops to 2 and the pager is refreshed.
                                imageModel.remove(currentPosition);
                                // When the list becomes empty, a MessageEvent is posted on RxBus
                                // and the screen closes without sending a result.
                                if (imageModel.isEmpty()) {
                                    RxBus.getDefault().post(new MessageEvent("message"));
                                    PicViewerActivity.this.finish();
                                }
                                pagerAdapter.notifyDataSetChanged();
                            }
                        })
                        .show();
                break;
        }
    }
}
