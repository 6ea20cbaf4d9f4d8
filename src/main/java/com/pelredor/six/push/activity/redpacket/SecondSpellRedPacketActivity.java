/*
 * Shows two tabbed, swipeable pages for the word and picture puzzles under a toolbar with its own
 * title. onCreate sets a transparent status bar with dark icons. initDatas wires the pager adapter
 * to the tab bar and posts setIndicator. setIndicator gives each tab equal width and 12 dip side
 * margins through the tab layout's private strip.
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
import com.pelredor.six.push.adapter.redpacket.SecondSpellRedPacketAdapter;
import com.pelredor.six.push.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SecondSpellRedPacketActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.second_spell_tablayout)
    TabLayout secondSpellTablayout;
    @BindView(R.id.second_spell_Collection)
    ViewPager secondSpellCollection;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_spell_red_packet;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initDatas() {
        initToolBar("秒拼", true);

        // Two titles, so the adapter receives two pages in this order.
        List<String> strings = new ArrayList<>();
        strings.add("拼字");
        strings.add("拼图");

        secondSpellCollection.setAdapter(new SecondSpellRedPacketAdapter(getSupportFragmentManager(), strings));
        secondSpellTablayout.setupWithViewPager(secondSpellCollection);
        // With only two pages, a limit of 3 keeps both alive at all times.
        secondSpellCollection.setOffscreenPageLimit(3);
        // Posted so it runs after initDatas returns, when the tabs from setupWithViewPager already
        // exist.
        secondSpellTablayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(secondSpellTablayout, 12, 12);
            }
        });

    }
    // Sets left/right margins on each tab through TabLayout's private tab strip
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the private strip that holds the tab views; the field is looked up only on the
            // runtime class of the passed tab layout.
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

        // 12 dip at density 3.0 gives 36 px; any fraction is dropped by the cast.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Zeroing the padding leaves the margins as the only space between tabs.
            child.setPadding(0, 0, 0, 0);
            // Width 0 and weight 1 make the two tabs share the strip equally between their
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            // Redraws the tab with its new layout params.
            child.invalidate();
        }
    }
}
