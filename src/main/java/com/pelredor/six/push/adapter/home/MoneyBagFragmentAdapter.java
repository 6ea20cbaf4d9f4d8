/*
 * Supplies the two wallet tabs to a ViewPager, with this month's profile at position 0 and the
 * cumulative profile at position 1. The tab titles come from the list passed to the constructor.
 */
package com.pelredor.six.push.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.fragment.home.CumulativeProfileFragment;
import com.pelredor.six.push.fragment.home.ThisMonthProfileFragment;

import java.util.List;

/**
 * 我的钱包
 */

public class MoneyBagFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    public MoneyBagFragmentAdapter(FragmentManager fm,List<String> titles) {
        super(fm);
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount() follows titles.size(), so titles should hold at most two entries. For
        // position 2 or higher this method returns null to FragmentPagerAdapter.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new ThisMonthProfileFragment();
                break;
            case 1:
                fragment = new CumulativeProfileFragment();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }
    /**
     * Titles are read straight from the caller's list, index for index with the fragments created
     * in getItem.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
