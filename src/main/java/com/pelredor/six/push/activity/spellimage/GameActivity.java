/*
 * Runs a timed image puzzle for a game red packet and claims the packet when the puzzle is done.
 * initViews reads the packet id and token from the launching intent, shows the shared App.bitmap
 * as the reference image and starts the game. The game view's tick callback keeps usedSeconds
 * current, and its completion callback sends that value with the id through the presenter. A
 * successful claim posts a "refreshMap" event and closes the screen after a dialog. The clock
 * pauses and resumes with the activity.
 */
package com.pelredor.six.push.activity.spellimage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.InquireRedPacketContract;
import com.pelredor.six.push.model.InquireDetailsModel;
import com.pelredor.six.push.model.InquireRedPacketModel;
import com.pelredor.six.push.model.SenderInforModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.GameForResultParam;
import com.pelredor.six.push.presenter.InquireRedPacketPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.List;

/**
 * Timed puzzle screen. It shows the reference image and runs a 30-second game; a finished puzzle
 * claims the game packet with the seconds used, and the screen closes when time runs out.
 */
public class GameActivity extends BaseActivity implements InquireRedPacketContract.View {
    @BindView(R.id.gameview)
    GameView gameview;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.image_yuantu)
    ImageView imageYuantu;
    /**
     * Taken from the "id" extra, with 0 when the extra is missing.
     */
    private int Id;
    /**
     * getStringExtra gives null when "requesttoken" is absent.
     */
    private String requestToken;
    private String url;
    /**
     * Seconds spent so far. It stays 0 until the first tick arrives.
     */
    int usedSeconds;
    InquireRedPacketContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //透明状态栏
        Window window = getWindow();
        // Let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(option);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initViews() {
        //游戏红包领取到的 游戏的id和领取是需要的token
        Intent intent = getIntent();
        Id = intent.getIntExtra("id", 0);
        requestToken = intent.getStringExtra("requesttoken");

        // App.bitmap is shared static state. When it is null, the layout's own image stays in
        // place.
        if (App.bitmap != null) {
            imageYuantu.setImageBitmap(App.bitmap);
        }

        // The game needs the bound gameview, so it starts only after the views exist.
        startGame();
    }

    /**
     * 开始一盘游戏
     */
    protected void startGame() {
        // init comes before the timer settings, so they apply to the fresh game.
        gameview.init();
        gameview.setTimeEnabled(true);
        // 30 must match the 30 used in timeChanged; change both together.
        gameview.countTimeBaseLevel(30);
        gameview.setOnGameListener(new GameView.GamePintuListener() {

            @Override
            public void gameOver() {
                new AlertDialog.Builder(GameActivity.this).setTitle("游戏结束")
                        .setMessage("很遗憾没有在规定时间内完成！")
                        .setNegativeButton("下次再来", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Expiry only closes the screen; no claim is sent.
                                finish();
                            }
                        }).show();
            }

            @Override
            public void nextLevel(final int nextLevel) {
                // 拼好了：按用时领取游戏红包
                GameForResultParam param = new GameForResultParam();
                // The id goes out as text. For example, a missing extra sends "0".
                param.setRedBagId(String.valueOf(Id));
                param.setSeconds(usedSeconds);
                mPresenter.gameRedPacketForResult(param);
            }

            @Override
            public void timeChanged(int currentTime) {

                // Elapsed seconds. For example, currentTime 12 gives usedSeconds 18.
                usedSeconds = 30 - currentTime;
                Log.e("ding", "" + currentTime);
                tvTime.setText("倒计时：" + currentTime);
            }

        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the screen is hidden, so background time is not charged.
        gameview.pauseGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameview.resumeGame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter attached in initDatas.
        mPresenter.dropView();
    }

    @Override
    protected void initDatas() {
        mPresenter = new InquireRedPacketPresenter();
        mPresenter.takeView(this);
    }

    @Override
    public void gameRedPacketForResultSuccess(SingleMessage message) {
        // The event is posted before the dialog, so subscribers can refresh the map while it
        // shows.
        RxBus.getDefault().post(new MessageEvent("refreshMap"));
        new AlertDialog.Builder(GameActivity.this).setTitle("拼图成功")
                .setMessage(message.getMsg())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /**
     * The contract's other callbacks have no work on this screen.
     */
    @Override
    public void broadcastRedPacketInforSuccess(InquireDetailsModel model) {

    }

    @Override
    public void inquireMapRedPacketSuccess(List<InquireRedPacketModel> list) {

    }

    @Override
    public void getRedPacketSenderInforSuccess(SenderInforModel model) {

    }

    @Override
    public void onError(String error) {
        super.onError(error);

        // Only this exact message closes the screen. Any other error leaves the game open after
        // the base handling.
        if (error.equals("游戏红包 未领取到")) {
            finish();
        }
    }
}
