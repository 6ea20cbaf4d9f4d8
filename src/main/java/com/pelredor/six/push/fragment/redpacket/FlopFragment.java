/*
 * A red-packet screen that holds a chosen amount in moneyNum and has a button to submit it, backed
 * by SendRedPacketPresenter. Clicks on the amount chooser and on the submit button reach
 * onViewClicked through the bindings made in onCreateView. When the presenter answers through
 * sendBroadcastSuccess, the fragment opens the payment page with the returned order number and the
 * amount read from moneyNum. The presenter is attached in initDatas and detached in onDestroy.
 */
package com.pelredor.six.push.fragment.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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

import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.find.PaymentPageActivity;
import com.pelredor.six.push.adapter.redpacket.ChooseRedPacketMoneyAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.SendRedPacketContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.presenter.SendRedPacketPresenter;
import com.pelredor.six.push.utils.ToastUtils;

public class FlopFragment extends BaseFragment implements SendRedPacketContract.View {

    SendRedPacketContract.Presenter mPresenter;
    int gameId;
    Unbinder unbinder;
    ChooseRedPacketMoneyAdapter mAdapter;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.geshu_label)
    TextView geshuLabel;
    @BindView(R.id.arrows_image)
    ImageView arrowsImage;
    @BindView(R.id.choose_red_packet_money)
    RelativeLayout chooseRedPacketMoney;
    @BindView(R.id.put_money_into_redpacket)
    TextView putMoneyIntoRedpacket;
    RecyclerView redpacdialogRecyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flop_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
    }


    @Override
    protected void initDatas() {
        mPresenter = new SendRedPacketPresenter();
        mPresenter.takeView(this);
    }


    /**
     * Both bound views share this handler and are told apart by id. Choosing an amount does
     * nothing here, and submitting with an empty moneyNum shows a toast asking the user to pick
     * the red-packet amount.
     */
    @OnClick({R.id.choose_red_packet_money, R.id.put_money_into_redpacket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_red_packet_money:
                break;
            case R.id.put_money_into_redpacket:
                if (moneyNum.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请选择红包的金额");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    @Override
    public void sendGameRedPacketSuccess(SingleMessage model) {

    }
    /**
     * Opens PaymentPageActivity with type "5", the model's msg as "ordernumber", and the amount
     * without its unit suffix as "allmoney".
     */
    @Override
    public void sendBroadcastSuccess(SingleMessage model) {
        Intent intent = new Intent(mContext, PaymentPageActivity.class);
        intent.setType("5");
        intent.putExtra("ordernumber", model.getMsg());
        // Only the exact text of two spaces followed by 元 is removed, so "20  元" becomes "20"
        // while "20 元" stays unchanged.
        intent.putExtra("allmoney", moneyNum.getText().toString().replace("  元",""));
        startActivity(intent);
    }
}
