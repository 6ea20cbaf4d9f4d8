/*
 * Shows the wallet summary for the current month. initDatas creates a WalletPresenter and attaches
 * this fragment. initViews then builds the first moment of the current month as a yyyy-MM-dd
 * HH:mm:ss string, turns it into epoch milliseconds and asks the presenter for the money bag info
 * from that timestamp. getMoneyBagInforSuccess fills the bound TextViews. Because initViews calls
 * mPresenter, it relies on initDatas having run before it.
 */
package com.pelredor.six.push.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ThisMonthProfileFragment extends BaseFragment implements WalletContract.View {

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_income)
    TextView moneyIncome;
    @BindView(R.id.new_friends)
    TextView newFriends;
    @BindView(R.id.new_group)
    TextView newGroup;

    Unbinder unbinder;

    WalletContract.Presenter mPresenter;

    /**
     * Epoch milliseconds as a string, set in initViews; it stays null if the built date string
     * fails to parse.
     */
    String timeStamp;
    String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.this_month_profile_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initViews() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added. Month 3 goes through the padding branch and
        // becomes "-03", while month 11 is used as is, so the string always has a two-digit month.
        int month = calendar.get(Calendar.MONTH) + 1;

        if(month < 10) {
            date = year + "-0" + month + "-01 00:00:00";
        }
        else {
            date = year + "-" + month + "-01 00:00:00";
        }

        try {
            timeStamp = dateToStamp(date);
            Log.e("timeStamp", "" + timeStamp);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // mPresenter is only set in initDatas, so that call must come first.
        mPresenter.getMoneyBagInfor(timeStamp);
    }

    /**
     * Parses in the device's default time zone, so the returned millisecond count is local
     * midnight on the first of the month.
     */
    public String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    @Override
    protected void initDatas() {

        mPresenter = new WalletPresenter();
        mPresenter.takeView(this);

    }

    @Override
    public void takeMoneyOutSuccess(SingleMessage result) {

    }

    @Override
    public void getMoneyBagInforSuccess(UserMoneyBagInforModel result) {

        // Same conversion as in the cumulative view: the value is divided by 100 and shown with
        // two decimals, so 250 becomes 2.50.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        double amountPlus = ((double)  result.getAmountPlus()) / 100;
        money.setText(decimalFormat.format(amountPlus));

        // newFriends gets the count as an integer; newGroup gets the friends amount in the same
        // money format.
        newFriends.setText(String.valueOf(result.getFriendsCount()));

        double friendsAmount = ((double)  result.getFriendsAmount()) / 100;
        newGroup.setText(decimalFormat.format(friendsAmount));
    }

    @Override
    public void takeMoneyOutRecordingSuccess(MoneyWithDrawRecordingModel result) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.dropView();
    }
}
