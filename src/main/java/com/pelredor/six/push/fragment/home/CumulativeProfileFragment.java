/*
 * Shows a wallet summary. When data is set up, it creates a WalletPresenter, attaches itself as
 * the view and asks for the money bag info with "0" as the argument. The presenter answers through
 * getMoneyBagInforSuccess, which fills the bound TextViews; the other WalletContract callbacks do
 * nothing here. Views are bound in onCreateView and released, together with the presenter, in
 * onDestroyView.
 */
package com.pelredor.six.push.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.WalletContract;
import com.pelredor.six.push.model.MoneyWithDrawRecordingModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserMoneyBagInforModel;
import com.pelredor.six.push.presenter.WalletPresenter;

import java.text.DecimalFormat;

public class CumulativeProfileFragment extends BaseFragment implements WalletContract.View {

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_income)
    TextView moneyIncome;
    @BindView(R.id.new_friends)
    TextView newFriends;
    @BindView(R.id.new_group)
    TextView newGroup;

    Unbinder unbinder;

    /**
     * Created in initDatas; onDestroyView calls dropView on it, so initDatas must have run before
     * the view is destroyed.
     */
    WalletContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cumulative_profile_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

        mPresenter = new WalletPresenter();
        mPresenter.takeView(this);

        // Passes "0" as the argument, whereas ThisMonthProfileFragment passes the millisecond
        // timestamp of the current month's start.
        mPresenter.getMoneyBagInfor("0");

    }

    @Override
    public void takeMoneyOutSuccess(SingleMessage result) {

    }

    @Override
    public void getMoneyBagInforSuccess(UserMoneyBagInforModel result) {

        // Amounts arrive as whole numbers and are divided by 100 for display with two decimals.
        // For example, 12345 becomes 123.45, and 5 becomes 0.05 because the 0 before the point
        // keeps a leading zero.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        double amountPlus = ((double)  result.getAmountPlus()) / 100;
        money.setText(decimalFormat.format(amountPlus));

        // newFriends shows the friend count as a plain integer; newGroup shows the friends amount
        // in the same two-decimal form as money.
        newFriends.setText(String.valueOf(result.getFriendsCount()));

        double friendsAmount = ((double)  result.getFriendsAmount()) / 100;
        newGroup.setText(decimalFormat.format(friendsAmount));

    }

    @Override
    public void takeMoneyOutRecordingSuccess(MoneyWithDrawRecordingModel result) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the four bound TextViews; each view created in onCreateView gets its own
        // unbinder.
        super.onDestroyView();
        unbinder.unbind();
        // The presenter is dropped with the view that took it, before an answer can reach the
        // TextViews that unbind has nulled.
        mPresenter.dropView();
    }
}
