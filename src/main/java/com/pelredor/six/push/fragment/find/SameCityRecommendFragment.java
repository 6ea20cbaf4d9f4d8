/*
 * Shows a paged list of same-city recommendations filtered by the city in textAddress, with
 * buttons to pick another city and to open the release screen. initDatas attaches a
 * BiddingPresenter and wires refresh and load-more to selBiddingList with the current city and
 * page, and selBiddingListSuccess hands each page back to the refresh layout. Picking a city
 * stores it, updates the label and reloads from page 1, and matching RxBus messages also trigger a
 * reload. Taps on a row's avatar open the poster's home page, and taps on the row body open its
 * detail screen.
 */
package com.pelredor.six.push.fragment.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.city.CityPickerActivity;
import com.pelredor.six.push.activity.find.RecommendedDetailsActivity;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.activity.home.ReleaseBiddingActivity;
import com.pelredor.six.push.adapter.find.SameCityRecommendAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.BiddingContract;
import com.pelredor.six.push.model.BiddingDetailsModel;
import com.pelredor.six.push.model.BiddingListModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.presenter.BiddingPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.view.SixRefreshLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

/**
 * 同城推荐
 */
public class SameCityRecommendFragment extends BaseFragment implements BiddingContract.View {
    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;
    Unbinder unbinder;
    SameCityRecommendAdapter mAdapter;
    /**
     * Page last requested; reset on refresh and incremented on load-more.
     */
    int pageNum;
    int pageSize;
    BiddingContract.Presenter mPresenter;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.dingwei_image)
    ImageView dingweiImage;
    @BindView(R.id.location_button)
    RelativeLayout locationButton;
    @BindView(R.id.release_button)
    TextView releaseButton;
    /**
     * Request code matched in onActivityResult to pick up the chosen city.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    /**
     * City sent with every list request; set from the label at view creation and from the picker
     * result.
     */
    String city;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.same_city_recommend_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered with each view, as onDestroyView unregisters with it.
        RxBus.getDefault().register(this);
        // Takes whatever text the layout shows as the starting city, so the first request uses
        // that label.
        city = textAddress.getText().toString();
        return view;
    }

    @Override
    protected void initDatas() {
        mPresenter = new BiddingPresenter();
        mPresenter.takeView(this);
        pageNum = 1;
        pageSize = 10;
        mAdapter = new SameCityRecommendAdapter();
        // Reads mAdapter's data at click time, so the position maps to the row currently shown.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.head_image) {
                    Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                    intent.setType("66");
                    intent.putExtra("userId", mAdapter.getData().get(position).getUserId());
                    startActivity(intent);
                }  else if (view.getId() == R.id.recommenred_layout) {
                    Intent intent = new Intent(mContext, RecommendedDetailsActivity.class);
                    intent.putExtra("redpackageId", mAdapter.getData().get(position).getId());
                    intent.putExtra("isRead",mAdapter.getData().get(position).isRead());
                   startActivity(intent);
                }
            }
        });
        refreshLayout.setAdapter(mAdapter);
        // Refresh restarts at page 1 with the current city; autoRefresh triggers it for the first
        // load and after a city change.
        refreshLayout.setRefreshListener(() -> {
            pageNum = 1;
            mPresenter.selBiddingList(city, pageNum, pageSize);
        });
        // Load-more asks for the next page with the same city, e.g. page 2 after page 1.
        refreshLayout.setLoadMoreListener(() -> {
            pageNum++;
            mPresenter.selBiddingList(city, pageNum, pageSize);
        });
        refreshLayout.autoRefresh();

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.dropView();
        // Unregisters the subscription made in onCreateView.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void releaseBiddingSuccess(SingleMessage message) {

    }

    @Override
    public void getBiddingDetailsSuccess(BiddingDetailsModel model) {

    }

    @Override
    public void selBiddingListSuccess(BiddingListModel model) {
        // Passes pageNum so the layout can decide how to place the records.
        refreshLayout.onSuccess(model.getRecords(), pageNum);
    }

    @Override
    public void createbiddingplusSuccess(SingleMessage message) {

    }

    @OnClick({R.id.location_button, R.id.release_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_button:
                Intent intent = new Intent(mContext, CityPickerActivity.class);
                // The result comes back to onActivityResult under this request code.
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                break;
            case R.id.release_button:
                startActivity(new Intent(mContext, ReleaseBiddingActivity.class));
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data updates the city; a cancelled pick keeps the old city and
        // list.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Reads the picked city from the "picked_city" extra; the label and the next
                    // requests both use it.
                    city = data.getStringExtra("picked_city");
                    textAddress.setText(city);
                    // Triggers the refresh listener, so the list restarts at page 1 for the new
                    // city.
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches the refresh layout; either of the two message
     * texts reloads the list from page 1, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("shuaxinquanchengtuijian")) {
            refreshLayout.autoRefresh();
        } else if (event.getMessage().equals("isRead")) {
            refreshLayout.autoRefresh();
        }
    }


}
