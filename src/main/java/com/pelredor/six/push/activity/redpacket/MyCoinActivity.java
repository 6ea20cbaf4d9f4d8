/*
 * Shows the user's coin balance and links to the coin history and coin store screens. On creation
 * it makes the status bar transparent with dark icons. initDatas creates a GetMyScorePresenter,
 * attaches this activity as its view and requests the balance, which comes back through
 * getMyCoinSuccess and is written into coinNum. onDestroy detaches the view again.
 */
package com.pelredor.six.push.activity.redpacket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.CoinRecordingActivity;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.GetMyScoreContract;
import com.pelredor.six.push.model.CoinModel;
import com.pelredor.six.push.model.ScoreListModel;
import com.pelredor.six.push.presenter.GetMyScorePresenter;

public class MyCoinActivity extends BaseActivity implements GetMyScoreContract.View {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.coin_num)
    TextView coinNum;
    @BindView(R.id.to_exchange_button)
    TextView toExchangeButton;
    @BindView(R.id.coin_record)
    TextView coinRecord;
    @BindView(R.id.text_context1)
    TextView textContext1;
    @BindView(R.id.text_context2)
    TextView textContext2;
    @BindView(R.id.text_context3)
    TextView textContext3;
    @BindView(R.id.clear_cache)
    RelativeLayout clearCache;
    @BindView(R.id.coin_label)
    TextView coinLabel;

    GetMyScoreContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // setStatusBarColor exists only from Lollipop on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // Replaces the decor view's system UI flags with the light-status-bar flag alone, which
        // asks for dark status-bar icons over the transparent bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initDatas() {
        mPresenter = new GetMyScorePresenter();
        // The view is attached before getMyCoin is called, so the presenter has a view to send the
        // result to.
        mPresenter.takeView(this);
        mPresenter.getMyCoin();

    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.coin_record, R.id.to_exchange_button,R.id.toolbar_back})
    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped view; the three ids listed in @OnClick are the ones
        // bound to this method, and coin_record and to_exchange_button each open a new screen over
        // this one.
        switch (view.getId()) {
            case R.id.coin_record:
                Intent intent2=new Intent(MyCoinActivity.this,CoinRecordingActivity.class);
                startActivity(intent2);
                break;
            case R.id.to_exchange_button:
                Intent intent = new Intent(MyCoinActivity.this, CoinStoreActivity.class);
                startActivity(intent);
                break;
            case R.id.toolbar_back:
                onBackPressed();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the takeView call in initDatas, so the presenter and this activity are
        // detached when the screen is destroyed.
        mPresenter.dropView();
    }
    @Override
    public void getMyCoinSuccess(CoinModel model) {
        coinNum.setText(model.getCoinNum());
    }

    @Override
    public void getMyCoinListSuccess(ScoreListModel model) {

    }
}
