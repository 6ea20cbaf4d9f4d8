/*
 * Supplies the two pages of the find screen's tab pager: position 0 is the same-city recommend
 * page and position 1 is the broadcast page. Titles and the page count come from the list passed
 * in.
 */
package com.pelredor.six.push.adapter.find;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.fragment.find.BroadcastTopFragment;
import com.pelredor.six.push.fragment.find.SameCityRecommendFragment;

import java.util.List;

public class FindTabAdapter extends FragmentPagerAdapter {

    private List<String> list;

    public FindTabAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int i) {
        BaseFragment fragment =null;
        // Only positions 0 and 1 create a fragment, so the title list must hold at most two
        // entries; any other position returns null.
        switch (i) {
            case 0:
                fragment = new SameCityRecommendFragment();
                break;
            case 1:
                fragment = new BroadcastTopFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }


}
