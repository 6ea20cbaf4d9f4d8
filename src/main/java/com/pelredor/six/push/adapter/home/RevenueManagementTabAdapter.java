/*
 * Supplies the two revenue tabs to a ViewPager, with red-packet income at position 0 and friend
 * contributions at position 1. Tab titles come from the caller's list.
 */
package com.pelredor.six.push.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.fragment.home.FriendsTributeFragment;
import com.pelredor.six.push.fragment.home.RedPacketIncomeFragment;

import java.util.List;

/**
 * 收入管理Adapter
 */

public class RevenueManagementTabAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    public RevenueManagementTabAdapter(FragmentManager fm,List<String> titles) {
        super(fm);
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment. FragmentPagerAdapter asks for one only when none is
        // attached yet for that position. If the titles list is longer than two, this returns null
        // for every index above 1.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new RedPacketIncomeFragment();
                break;
            case 1:
                fragment = new FriendsTributeFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }
    /**
     * Titles are read by the same index as the fragments, so the caller's list order must match
     * income first, then contributions.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
