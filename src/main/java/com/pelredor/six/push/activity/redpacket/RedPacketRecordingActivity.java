/*
 * Shows red packet records as four swipeable tabbed pages: received and sent broadcast packets,
 * and received and sent game packets. onCreate makes the status bar transparent with dark icons.
 * initDatas sets the toolbar title, hands the four titles to the pager adapter and links the tab
 * bar to the pager. It then posts setIndicator, which spaces out the tabs with 5 dip margins on
 * each side.
 */
package com.pelredor.six.push.activity.redpacket;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.redpacket.ReceivedSendedAdapter;
import com.pelredor.six.push.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RedPacketRecordingActivity extends BaseActivity {
    @BindView(R.id.red_packet_recording_tablayout)
    TabLayout redPacketRecordingTablayout;
    @BindView(R.id.red_packet_recording_Collection)
    ViewPager redPacketRecordingCollection;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_recording;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The flag lets the window draw the status bar background, so the transparent colour set
        // next takes effect; that colour call exists only from Lollipop on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // A light status bar asks for dark icons over the light content.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    @Override
    protected void initDatas() {
        initToolBar("红包记录", true);

        // The adapter receives these titles in this order.
        List<String> strings = new ArrayList<>();
        strings.add("收的广播");
        strings.add("发的广播");
        strings.add("收的游戏");
        strings.add("发的游戏");

        redPacketRecordingCollection.setAdapter(new ReceivedSendedAdapter(getSupportFragmentManager(), strings));
        redPacketRecordingTablayout.setupWithViewPager(redPacketRecordingCollection);
        // A limit of 2 keeps the pages beside the current one alive when switching.
        redPacketRecordingCollection.setOffscreenPageLimit(2);

        // Posting queues the spacing to run after initDatas returns, when setupWithViewPager has
        // already filled the tab strip with tab views.
        redPacketRecordingTablayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(redPacketRecordingTablayout, 5, 5);
            }
        });

    }


    // Sets left/right margins on each tab through TabLayout's private tab strip
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField searches only this exact runtime class, so the private field is looked
        // up on the class of the passed tab layout.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system screen density and truncates: 5 dip at density
        // 2.75 is 13.75, stored as 13.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Zeroing the padding leaves the margins as the only space between tabs.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally, so each of four tabs takes a
            // quarter, less its margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
