/*
 * Shows the detail of one red packet: a header with the sender and amounts above a refreshable
 * list of claim records. initDatas reads the packet id from the launching intent, creates the
 * presenter and adapter, and starts an automatic refresh. The refresh asks the presenter for the
 * record, and the answer arrives in redPackageMoneyRecordSuccess, which fills the header and hands
 * the claim list to the refresh layout. onCreate builds the header into the adapter, so mAdapter
 * must already exist by then. onDestroy detaches the view from the presenter.
 */
package com.pelredor.six.push.activity.redpacket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.adapter.redpacket.RedPacketInformationAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.RedPackageMoneyRecordContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.RedPacketMoneyRecordModel;
import com.pelredor.six.push.presenter.RedPackageMoneyRecordPresenter;
import com.pelredor.six.push.view.SixRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class RedPacketInformationActivity extends BaseActivity implements RedPackageMoneyRecordContract.View {
    @BindView(R.id.sixRefreshLayout)
    SixRefreshLayout sixRefreshLayout;

    RedPacketInformationAdapter mAdapter;
    private View headerView;
    /**
     * Page counter passed to the refresh layout; a refresh resets it to 1 and each load more adds
     * one.
     */
    int currentPage;
    RedPackageMoneyRecordContract.Presenter mPresenter;
    /**
     * Set from the intent extra chosen by the intent type; stays null when the type is neither "1"
     * nor "2".
     */
    String RedPacketId;
    /**
     * Intent type kept for the success callback, which picks the fallback avatar and title by it.
     */
    String type;
    CircleImageView userHead;
    TextView RedPacketName;
    TextView Money;
    //服务费
    TextView RedPacketInfor, cunQian, yuan;
    //返回
    ImageView toolbarBack;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_information;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The refresh layout is passed only for layout params; the header is not attached here but
        // added to the adapter below.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.activity_red_packet_infor_header, sixRefreshLayout, false);
        userHead = headerView.findViewById(R.id.user_head);
        RedPacketName = headerView.findViewById(R.id.red_packet_name);
        Money = headerView.findViewById(R.id.get_money);
        cunQian = headerView.findViewById(R.id.cunqian);
        yuan = headerView.findViewById(R.id.yuan);
        toolbarBack = headerView.findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RedPacketInfor = headerView.findViewById(R.id.red_packet_infor);

        // mAdapter is dereferenced here, so it must be created before this line runs.
        mAdapter.addHeaderView(headerView);
        // Showing the header even when the list is empty keeps the packet summary visible when
        // nobody has claimed yet; the footer stays hidden then.
        mAdapter.setHeaderFooterEmpty(true, false);


        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.hongbaozhuangtailan));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    @Override
    protected void initDatas() {
        mPresenter = new RedPackageMoneyRecordPresenter();
        mPresenter.takeView(this);
        Intent intent = getIntent();
        // "1" and "2" read the same id from different extra keys; any other type leaves
        // RedPacketId unset.
        if (intent.getType() != null) {
            type = intent.getType();
            if (intent.getType().equals("1")) {
                RedPacketId = intent.getStringExtra("redpacketId");
            } else if (intent.getType().equals("2")) {
                RedPacketId = intent.getStringExtra("redbagId");

            }
        }


        mAdapter = new RedPacketInformationAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on an item's layout open the user's home page; the position indexes
                // the adapter's data to find the user id.
                if (view.getId() == R.id.item_layout) {
                    //跳转个人个人主界面
                    Intent intent = new Intent(RedPacketInformationActivity.this, PersonalHomePageActivity.class);
                    intent.putExtra("userId", mAdapter.getData().get(position).getUserId());
                    intent.setType("44");
                    startActivity(intent);

                }
            }
        });
        sixRefreshLayout.setAdapter(mAdapter);

        // A refresh restarts at page 1 and loads the whole record, so a load more has nothing
        // left to fetch and only ends the list.
        sixRefreshLayout.setRefreshListener(() -> {
            currentPage = 1;
            mPresenter.redPackageMoneyRecord(RedPacketId);
        });
        sixRefreshLayout.setLoadMoreListener(() -> {
            currentPage++;
            sixRefreshLayout.onSuccess(null, currentPage);
        });
        sixRefreshLayout.autoRefresh();


    }


    @Override
    public void redPackageMoneyRecordSuccess(RedPacketMoneyRecordModel data) {
        // Type "1" falls back to the default user head and a blank name, and type "2" falls back
        // to the app logo and an official-packet title. Both show the nickname followed by a
        // red-packet suffix when a nickname is present.
        if (type.equals("1")) {
            if (TextUtils.isEmpty(data.getAvatar())) {
                ImageLoader.loadImage(this, R.mipmap.userhead, userHead);
            } else {
                ImageLoader.loadImage(this, data.getAvatar(), userHead);
            }
            if (TextUtils.isEmpty(data.getNickname())) {
                RedPacketName.setText("");
            } else {
                RedPacketName.setText(data.getNickname() + "的红包");
            }

        } else if (type.equals("2")) {
            if (TextUtils.isEmpty(data.getAvatar())) {
                ImageLoader.loadImage(this, R.mipmap.app_logo, userHead);
            } else {
                ImageLoader.loadImage(this, data.getAvatar(), userHead);
            }
            if (TextUtils.isEmpty(data.getNickname())) {
                RedPacketName.setText("官方红包");
            } else {
                RedPacketName.setText(data.getNickname() + "的红包");
            }
        }

        // The pattern always gives two decimals and at least one integer digit, e.g. 0.5 formats
        // as "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        // Amounts arrive in hundredths. A total of 1000 becomes 10.0, and the net shown is 10.0 ×
        // 0.65 = "6.50", which is the total less the 35% service fee.
        double money = Double.valueOf("" + data.getTotalAmount()) / 100;
        String netAmount = df.format(money * 0.65);
        // Only the packet's own sender sees the claim summary, and others get the line hidden. For
        // example, a total of 10 with 3 left reads 7 / 10.
        if (App.userDetails.getId().equals(data.getUserId())) {
            RedPacketInfor.setText("已领 " + String.valueOf(data.getTotalNum() - data.getCurrentNum()) + " / "
                    + data.getTotalNum() + " ,  共 " + netAmount + "元 ，服务费35%");
        } else {
            RedPacketInfor.setVisibility(View.GONE);

        }

        // A zero share hides the amount along with both of its labels; otherwise a share of 256
        // shows as "2.56".
        if (data.getMyAmount() == 0) {
            Money.setVisibility(View.GONE);
            cunQian.setVisibility(View.GONE);
            yuan.setVisibility(View.GONE);

        } else {
            Money.setVisibility(View.VISIBLE);
            cunQian.setVisibility(View.VISIBLE);
            yuan.setVisibility(View.VISIBLE);

            Money.setText(df.format(data.getMyAmount() / (double) 100));
        }

        // The claim list goes to the refresh layout with the page number set by the listener that
        // started the load.
        sixRefreshLayout.onSuccess(data.getSimpleUserAmounts(), currentPage);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view taken in initDatas, pairing takeView with dropView.
        mPresenter.dropView();
    }

}
