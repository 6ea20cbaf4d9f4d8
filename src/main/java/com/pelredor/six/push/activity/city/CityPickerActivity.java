/*
 * Shows a fixed, built-in list of 40 city names in a ListView; tapping a row ends the screen with
 * that name as its result, with no lookup of any kind.
 */
package com.pelredor.six.push.activity.city;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;

/**
 * 选择城市：点一个城市名，以 "picked_city" 带回（RESULT_OK）。
 */
public class CityPickerActivity extends BaseActivity {

    /**
     * Display order of the list; an item's row position is also its index here, which the click
     * handler relies on.
     */
    private static final String[] CITIES = {
            "北京", "上海", "广州", "深圳", "天津", "重庆", "杭州", "南京", "苏州", "武汉",
            "成都", "西安", "长沙", "郑州", "青岛", "厦门", "福州", "合肥", "济南", "沈阳",
            "大连", "哈尔滨", "长春", "石家庄", "太原", "南昌", "南宁", "昆明", "贵阳", "海口",
            "兰州", "西宁", "银川", "乌鲁木齐", "呼和浩特", "拉萨", "宁波", "无锡", "东莞", "佛山"
    };

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.city_list)
    ListView cityList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initDatas() {
        initToolBar("选择城市", true);
    }

    @Override
    protected void initViews() {
        // simple_list_item_1 renders each String as a single text row.
        cityList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES));
        // position indexes CITIES directly because the adapter was built from that same array;
        // tapping the third row returns '广州'.
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("picked_city", CITIES[position]);
            setResult(RESULT_OK, data);
            // Leaving with Back sets no result, so the caller gets RESULT_CANCELED and no data.
            finish();
        });
    }
}
