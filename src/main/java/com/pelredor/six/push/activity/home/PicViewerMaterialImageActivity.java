/*
 * Shows a swipeable gallery of image URLs passed in the launching intent, starting at a given
 * index, with an "n/total" counter in the title. onCreate colours the status bar black, binds the
 * views and reads the "urls" and "position" extras. It then builds a pager adapter that makes one
 * PictureSlideFragment for each URL. A page listener keeps the title and currentPosition in step
 * with the page under the scroll. The toolbar back button and the system back key both just finish
 * the activity.
 */
package com.pelredor.six.push.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.fragment.PictureSlideFragment;

import java.util.ArrayList;

public class PicViewerMaterialImageActivity extends BaseActivity {
  /**
   * viewpager (bound here) and viewPager (found in onCreate) both come from the id viewpager. The
   * adapter is set on one and setCurrentItem is called on the other, so both must hold the same
   * view.
   */
  @BindView(R.id.viewpager)
  ViewPager viewpager;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.title)
    TextView title;

    PictureSlidePagerAdapter mAdapter;
    private ViewPager viewPager;
    ArrayList<String> imageUrls;

    /**
     * Index of the page to open first, taken from the "position" extra and then overwritten with
     * each scrolled position.
     */
    private int currentPosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        // Keeps the light status bar icons, which show on the black bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // Binding must happen before anything touches title or toolbarBack.
        ButterKnife.bind(this);
        initToolBar("", true);
        Intent intent = getIntent();
        if ("1".equals(intent.getType())) {
            imageUrls = (ArrayList<String>) intent.getSerializableExtra("urls");
            currentPosition = intent.getIntExtra("position", 0);
        }
        if ("2".equals(intent.getType())) {
            imageUrls = (ArrayList<String>) intent.getSerializableExtra("urls");
            currentPosition = intent.getIntExtra("position", 0);

        }
        if ("3".equals(intent.getType())) {
            imageUrls = (ArrayList<String>) intent.getSerializableExtra("urls");
            currentPosition = intent.getIntExtra("position", 0);

        }
        if ("4".equals(intent.getType())) {
            imageUrls = (ArrayList<String>) intent.getSerializableExtra("urls");
            currentPosition = intent.getIntExtra("position", 0);
        }

        // These reads run for every intent type, so imageUrls and currentPosition always come from these
        // two extras. "urls" must be present, because getCount and the page listener call size()
        // on it.
        imageUrls = (ArrayList<String>) intent.getSerializableExtra("urls");
        currentPosition = intent.getIntExtra("position", 0);


        viewPager = findViewById(R.id.viewpager);
        mAdapter = new PictureSlidePagerAdapter(getSupportFragmentManager());
        // Keeps up to eight pages on each side of the current one alive, so swiping back to a
        // nearby image does not rebuild its fragment.
        viewPager.setOffscreenPageLimit(8);
        viewPager.setAdapter(mAdapter);

        /**
         * ViewPager 滑动监听器
         */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The title counts from one. For example, with five URLs, position 0 shows "1/5"
                // and position 4 shows "5/5".
                title.setText((position + 1) + "/" + imageUrls.size());
                currentPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // This runs after setAdapter, so the pager already knows the page count when it jumps to
        // the requested index.
        viewpager.setCurrentItem(currentPosition);

    }


    @Override
    public void onBackPressed() {
        // Calls finish directly instead of super.onBackPressed, and the toolbar back button routes
        // through here too.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_material_iamge_viewer;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initViews() {


    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * FragmentStatePagerAdapter saves and destroys fragments that fall outside the offscreen
     * limit, and gets them back from getItem when needed.
     */
    private class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {


        public PictureSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

                // Each page gets only its own URL, so the fragment needs no access to the list.
                return PictureSlideFragment.newInstance(imageUrls.get(position));

        }


        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager recreate every page on notifyDataSetChanged
            // instead of keeping the existing fragments.
            return POSITION_NONE;
        }

    }

}
