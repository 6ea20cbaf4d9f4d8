/*
 * Shows a splash screen, then opens MainActivity if App.user is set and LoginActivity if not, and
 * finishes. This happens two seconds after initDatas starts the timer. A "tuisong" extra received
 * from NotificationReceiver is passed on to MainActivity. The timer subscription sits in a
 * CompositeSubscription that onDestroy cancels.
 */
package com.pelredor.six.push;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelredor.six.push.activity.login.LoginActivity;
import com.pelredor.six.push.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StartUpPageActivity extends BaseActivity {

    protected CompositeSubscription mCompositeSubscription;
    private String tuisong;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //允许绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏透明
        window.setStatusBarColor(getResources().getColor(R.color.transparent));
        // Requests dark status-bar icons over the bar that was just made transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        tuisong =intent.getStringExtra("tuisong");
        mCompositeSubscription = new CompositeSubscription();
        // interval(2, 1, SECONDS) emits 0 after two seconds and then once per second. Only the
        // first tick acts; finish() ends the activity, and its onDestroy then cancels the later
        // ticks.
        mCompositeSubscription.add(Observable.interval(2, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (aLong == 0) {//两秒跳转逻辑
                            if (App.user != null) {
                                // A missing or empty extra starts MainActivity without it, while
                                // any non-empty value is passed on as the fixed string "tuisong".
                                if(TextUtils.isEmpty(tuisong)){
                                    startActivity(new Intent(StartUpPageActivity.this, MainActivity.class));
                                }else{
                                    Intent intent = new Intent(StartUpPageActivity.this, MainActivity.class);
                                    intent.putExtra("tuisong","tuisong");
                                    startActivity(intent);
                                }
                            } else {
                                startActivity(new Intent(StartUpPageActivity.this, LoginActivity.class));
                            }
                            finish();
                        }
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval if the activity is destroyed before the first tick, so no navigation
        // starts from a closed screen.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_up_page;
    }

    @Override
    protected void initViews() {

    }
}
