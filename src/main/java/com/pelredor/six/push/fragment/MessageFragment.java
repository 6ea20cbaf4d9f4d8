package com.pelredor.six.push.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.message.MessageTabAdapter;
import com.pelredor.six.push.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：系统通知、消息助手两页
 */
public class MessageFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewPager;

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
        // 顺序与 MessageTabAdapter 的页一致
        List<String> titles = new ArrayList<>();
        titles.add("系统通知");
        titles.add("消息助手");
        viewPager.setAdapter(new MessageTabAdapter(getChildFragmentManager(), titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initViews() {

    }
}
