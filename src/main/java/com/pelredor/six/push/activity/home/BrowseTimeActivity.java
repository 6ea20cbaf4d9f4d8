/*
 * Shows two tabs, 我的 and 好友, each backed by a fragment in a ViewPager. The TabLayout follows the
 * pager for its labels and selection, and its labels come from TITLES through getPageTitle.
 */
package com.pelredor.six.push.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.fragment.browsetime.FriendsFragment;
import com.pelredor.six.push.fragment.browsetime.MineFragment;

/**
 * 浏览时长：我的（换体力）、好友（换金币）两页
 */
public class BrowseTimeActivity extends BaseActivity {

    private static final String[] TITLES = {"我的", "好友"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse_time;
    }

    @Override
    protected void initDatas() {
        initToolBar("浏览时长", true);
    }

    @Override
    protected void initViews() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that position yet, so a fragment made here is reused while it is kept.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives FriendsFragment, so adding a third title to
                // TITLES also needs a new branch here.
                return position == 0 ? new MineFragment() : new FriendsFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Tab labels are read from getPageTitle, so the order of TITLES must match the fragments
        // returned by getItem.
        tabLayout.setupWithViewPager(viewPager);
    }
}
