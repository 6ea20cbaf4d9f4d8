/*
 * Base for screens made of a tab strip above a ViewPager. Subclasses supply the titles and a
 * matching PagerAdapter. This class inflates the shared layout, installs the adapter and links the
 * tabs to the pager.
 */
package com.pelredor.six.push.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 主页的分页标签：标签条在上，页面在下
 */
public abstract class TabPagerFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewPager;

    /** 按标签顺序给出页面 */
    protected abstract PagerAdapter createAdapter(List<String> titles);

    /**
     * Tab labels in page order; the list built from them is passed to createAdapter.
     */
    protected abstract String[] titles();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_tab_pager_fragment, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        return view;
    }

    @Override
    protected void initDatas() {
        viewPager.setAdapter(createAdapter(Arrays.asList(titles())));
        // setupWithViewPager makes one tab per adapter page from its page titles and keeps the
        // selected tab and the pager position in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initViews() {

    }
}
