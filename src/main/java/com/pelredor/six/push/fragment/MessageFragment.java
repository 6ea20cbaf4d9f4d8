/*
 * Gives TabPagerFragment two tab titles and a MessageTabAdapter built on the child fragment
 * manager. The base class attaches both to the pager and the tab strip.
 */
package com.pelredor.six.push.fragment;

import android.support.v4.view.PagerAdapter;

import com.pelredor.six.push.adapter.message.MessageTabAdapter;

import java.util.List;

/**
 * 消息：系统通知、消息助手两页
 */
public class MessageFragment extends TabPagerFragment {

    @Override
    protected PagerAdapter createAdapter(List<String> titles) {
        // 顺序与 MessageTabAdapter 的页一致
        return new MessageTabAdapter(getChildFragmentManager(), titles);
    }

    @Override
    protected String[] titles() {
        return new String[]{"系统通知", "消息助手"};
    }
}
