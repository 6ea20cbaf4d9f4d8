/*
 * Gives TabPagerFragment two tab titles and a FindTabAdapter built on the child fragment manager.
 * The base class then attaches them to the pager and the tab strip.
 */
package com.pelredor.six.push.fragment;

import android.support.v4.view.PagerAdapter;

import com.pelredor.six.push.adapter.find.FindTabAdapter;

import java.util.List;

/**
 * 发现：同城推荐、热门广播两页
 */
public class FindFragment extends TabPagerFragment {

    @Override
    protected PagerAdapter createAdapter(List<String> titles) {
        return new FindTabAdapter(getChildFragmentManager(), titles);
    }

    @Override
    protected String[] titles() {
        return new String[]{"同城推荐", "热门广播"};
    }
}
