/*
 * Feeds a tab pager with exactly two possible pages, system notifications at position 0 and the
 * message assistant at position 1. The page count and titles are both taken from the title list,
 * so the list order decides which title labels which fragment.
 */
package com.pelredor.six.push.adapter.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.fragment.message.MessageAssistantFragment;
import com.pelredor.six.push.fragment.message.SystemNotificationFragment;

import java.util.List;

public class MessageTabAdapter extends FragmentPagerAdapter {

    /**
     * Tab titles, indexed by page position; its size is the page count, and positions beyond 1
     * receive a null fragment from getItem.
     */
    private List<String> list;

    public MessageTabAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.list = list;
    }

    /**
     * 实例化一个Fragment
     */
    @Override
    public Fragment getItem(int i) {
        BaseFragment fragment;

        // FragmentPagerAdapter calls this only when no fragment is already held for the position,
        // so a new instance is made once per page, not on every swipe.
        switch (i) {
            case 0:
                fragment = new SystemNotificationFragment();
                break;
            case 1:
                fragment = new MessageAssistantFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    /**
     * 返回的页数
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 获取指定页数的标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }
}
