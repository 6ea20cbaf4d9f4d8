/*
 * Feeds a two-page pager for the spelling red packet: position 0 is the text spelling page and
 * position 1 the image spelling page. Page count and titles come from the supplied title list, so
 * its order must match these positions.
 */
package com.pelredor.six.push.adapter.redpacket;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.fragment.redpacket.SpellingFontFragment;
import com.pelredor.six.push.fragment.redpacket.SpellingImageFragment;

import java.util.List;

public class SecondSpellRedPacketAdapter extends FragmentPagerAdapter {

    /**
     * Tab titles by position; its size is the page count, and any position past 1 gets a null
     * fragment from getItem.
     */
    private List<String> list;

    public SecondSpellRedPacketAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.list = list;
    }

    /**
     * 实例化一个Fragment
     */
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;

        // FragmentPagerAdapter asks for a page only when it holds none for that position, so each
        // fragment is created once and then reused.
        switch (position) {
            case 0:
                fragment = new SpellingFontFragment();
                break;
            case 1:
                fragment = new SpellingImageFragment();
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
