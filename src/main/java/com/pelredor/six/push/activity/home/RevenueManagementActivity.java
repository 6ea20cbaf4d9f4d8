/*
 * Shows a two-page income screen: a ViewPager whose pages come from RevenueManagementTabAdapter
 * built with the titles list, linked to a TabLayout, plus a month label that opens a picker.
 * Picking a month changes the label and posts a MessageAndStringEvent on RxBus. The activity keeps
 * no month of its own, so the pages learn the choice only from that event.
 */
package com.pelredor.six.push.activity.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.home.RevenueManagementTabAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.event.MessageAndStringEvent;
import com.luck.picture.lib.rxbus2.RxBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 收入管理：红包收入、好友进贡两页；选一个月份（"yyyy/MM"）后两页都只看那个月。
 */
public class RevenueManagementActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.choose_month)
    TextView chooseMonth;
    @BindView(R.id.revenue_tab_layout)
    TabLayout revenueTabLayout;
    @BindView(R.id.revenue_view_pager)
    ViewPager revenueViewPager;

    /**
     * Tab labels in page order: the red envelope income page first, then the friend tribute page.
     * initDatas adds both, and the adapter receives this same list.
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revenue_management;
    }

    @Override
    protected void initDatas() {
        initToolBar("收入管理", true);
        titles.add("红包收入");
        titles.add("好友进贡");
    }

    @Override
    protected void initViews() {
        // The tabs are built from the pager's adapter, one per page, so the adapter is set on the
        // pager before the TabLayout is linked.
        revenueViewPager.setAdapter(new RevenueManagementTabAdapter(getSupportFragmentManager(), titles));
        revenueTabLayout.setupWithViewPager(revenueViewPager);
    }

    /**
     * 近 12 个月里选一个，发给两页（"yearmonth"）。
     */
    @OnClick(R.id.choose_month)
    public void onViewClicked(View view) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM");
        Calendar calendar = Calendar.getInstance();
        // Slot 0 holds the current month and each later slot is one month earlier, so slot 11 is
        // eleven months back. Calendar.add carries the year back when stepping past January, so a
        // January entry is followed by December of the previous year.
        final String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = format.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
        }
        new AlertDialog.Builder(this)
                .setTitle("选择月份")
                .setItems(months, (dialog, which) -> {
                    chooseMonth.setText(months[which]);
                    // Only the "yyyy/MM" string is sent, not a Calendar, so receivers must parse
                    // that format.
                    RxBus.getDefault().post(new MessageAndStringEvent("yearmonth", months[which]));
                })
                .show();
    }
}
