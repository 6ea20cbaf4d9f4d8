package com.pelredor.six.push.adapter.redpacket;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.fragment.redpacket.ReceivedRedPacketBroadcastFragment;
import com.pelredor.six.push.fragment.redpacket.ReceivedRedPacketGameFragment;
import com.pelredor.six.push.fragment.redpacket.SendedRedPacketBroadcastFragment;
import com.pelredor.six.push.fragment.redpacket.SendedRedPacketGameFragment;

import java.util.List;

/**
 * Pager with four fixed pages whose titles come from the list passed in. The list order must match
 * the switch below.
 */
public class ReceivedSendedAdapter extends FragmentPagerAdapter {

    private List<String> list;

    public ReceivedSendedAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.list = list;
    }

    /**
     * 实例化一个Fragment
     */
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;

        // Page 0 is the received broadcasts, page 1 the sent broadcasts, then the received and the
        // sent game packets. getCount follows the list size, so the list is expected to hold four
        // titles.
        switch (position) {
            case 0:
                fragment = new ReceivedRedPacketBroadcastFragment();
                break;
            case 1:
                fragment = new SendedRedPacketBroadcastFragment();
                break;
            case 2:
                fragment = new ReceivedRedPacketGameFragment();
                break;
            case 3:
                fragment = new SendedRedPacketGameFragment();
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
