/*
 * Runs a timed spelling game for a red packet: the target text from the launching Intent is cut
 * into single-character tiles, shuffled and shown in a five-column grid. Tapping a tile toggles it
 * and rebuilds the answer label from the selected tiles in tap order. After each tap,
 * checkSpelling compares that label with the target. A match sends the elapsed seconds through the
 * presenter, whose success callback refreshes the map over RxBus and opens a result popup. A
 * full-length mismatch or a zeroed timer label opens GameFailedActivity instead. The TimeCount
 * timer and the click handler share the timer label, secondsLeft and gameEnded, which together
 * decide how a game ends.
 */
package com.pelredor.six.push.activity.spellimage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.redpacket.SecondSpellPlayAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.InquireRedPacketContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.InquireDetailsModel;
import com.pelredor.six.push.model.InquireRedPacketModel;
import com.pelredor.six.push.model.SelectedWordModel;
import com.pelredor.six.push.model.SenderInforModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.SpellWordModel;
import com.pelredor.six.push.model.param.GameForResultParam;
import com.pelredor.six.push.presenter.InquireRedPacketPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SecondSpellPlayRedPacActivity extends BaseActivity implements InquireRedPacketContract.View {

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.text_time)
    TextView textTime;
    /**
     * One tile per character of textWord, in shuffled display order; each keeps its 1-based
     * position in the target as its number.
     */
    List<SpellWordModel> mDatas = new ArrayList<>();
    /**
     * Tiles currently selected, in the order they were tapped; their words joined in this order
     * form the answer label.
     */
    List<SelectedWordModel> selectedWordModels = new ArrayList<>();
    SecondSpellPlayAdapter mAdapter;
    private TimeCount time;
    SpellWordModel spellWordModel;

    //游戏已结束，计时显示归零
    boolean gameEnded;
    /**
     * Target text and packet id, both read from the Intent extras in initDatas.
     */
    String textWord,redBagId;

    /**
     * secondsLeft is seconds left when the last tile was tapped; gameTime is seconds used.
     */
    int secondsLeft,gameTime;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Created in initDatas and bound to this view; only gameRedPacketForResult is called on it
     * here.
     */
    InquireRedPacketContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        // Registration is paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
        // 31 seconds with 1-second ticks, so the label counts down from about 30, matching the 30
        // that checkSpelling subtracts from.
        time = new TimeCount(31000, 1000);//构造CountDownTimer对象
        time.start();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_spell_play_red_pac;
    }

    @Override
    protected void initDatas() {
        initToolBar("秒拼", true);
        mPresenter = new InquireRedPacketPresenter();
        mPresenter.takeView(this);

        Intent mIntent = getIntent();
        textWord = mIntent.getStringExtra("redBagContent");
        redBagId = mIntent.getStringExtra("redBagId");

        // Five tiles per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SecondSpellPlayAdapter();
        recyclerView.setAdapter(mAdapter);

        // Numbers run 1 to length in target order, so "abc" gives (1,a), (2,b), (3,c). substring
        // splits by UTF-16 unit, so each char becomes its own tile.
        for (int i = 1; i < textWord.length() + 1; i++) {
            String s = textWord.substring(i - 1, i);
            spellWordModel = new SpellWordModel();
            spellWordModel.setNumber(i);
            spellWordModel.setWord(s);
            mDatas.add(spellWordModel);
        }

        // Every order is equally likely, so the tile order differs from run to run while each
        // tile keeps its original number.
        Collections.shuffle(mDatas);

        mAdapter.addData(mDatas);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tile's current state decides the branch: a selected tile is deselected and
                // removed from the answer, an unselected one is selected and appended.
                boolean selected = mAdapter.getData().get(position).isSelected();
                String word;
                SelectedWordModel model;
                if (selected) {//被按下
                    mAdapter.getData().get(position).setSelected(false);
                    String defaultword = "";
                    // The tile's number identifies its entry in selectedWordModels, and the label
                    // is rebuilt from the remaining entries. Example: taps on b(2) then a(1) show
                    // "ba"; tapping b again leaves "a".
                    for (int i = 0; i < selectedWordModels.size(); i++) {
                        if (mAdapter.getData().get(position).getNumber() == selectedWordModels.get(i).getCount()) {
                            selectedWordModels.remove(i);
                            for (int j = 0; j < selectedWordModels.size(); j++) {
                                String selectword = selectedWordModels.get(j).getWord();
                                defaultword = defaultword + selectword;
                                textView.setText(defaultword);
                            }

                            // The rebuild loop sets no text when nothing is left, so the label is
                            // cleared here.
                            if (selectedWordModels.size() < 1) {
                                textView.setText("");
                            }
                        }
                    }
                } else {
                    // The new tile is appended to the end of the selected list and the whole label
                    // is rebuilt, so letters appear in tap order.
                    mAdapter.getData().get(position).setSelected(true);
                    String textstring = "";
                    word = mAdapter.getData().get(position).getWord();
                    model = new SelectedWordModel();
                    model.setWord(word);
                    model.setCount(mAdapter.getData().get(position).getNumber());
                    selectedWordModels.add(model);
                    for (int i = 0; i < selectedWordModels.size(); i++) {
                        String selectword = selectedWordModels.get(i).getWord();
                        textstring = textstring + selectword;
                        textView.setText(textstring);
                    }
                }

                // Redraws every tile so the selection states just changed are shown.
                mAdapter.notifyDataSetChanged();

                // Remaining seconds are read back from the timer label: "24s" gives 24 and "0 s"
                // gives 0. This must run before checkSpelling(), which derives gameTime from
                // secondsLeft.
                String timeText = textTime.getText().toString().replace("s", "").trim();
                secondsLeft = Integer.parseInt(timeText);
                checkSpelling();
            }
        });
    }

    /**
     * Decides the outcome from the answer label and the timer label. Several branches can apply in
     * one call, and each checks the labels as they stand.
     */
    private void checkSpelling() {
        // On a correct spelling, elapsed time is reported to the server and gameEnded is set,
        // which makes the next tick show "0 s".
        if (textView.getText().toString().equals(textWord)) {
            ToastUtils.showToast("success");
            GameForResultParam param = new GameForResultParam();
            // With secondsLeft 24, taken from a "24s" label, gameTime is 30 - 24 = 6.
            gameTime = 30 - secondsLeft;
            param.setRedBagId(redBagId);
            param.setSeconds(gameTime);
            mPresenter.gameRedPacketForResult(param);
            gameEnded = true;
        }

        // All characters are placed but in the wrong order, so the game is lost at once rather
        // than waiting for the timer.
        if (textView.getText().toString().length() == textWord.length()) {
            if (!textView.getText().toString().equals(textWord)) {
                startActivity(new Intent(SecondSpellPlayRedPacActivity.this, GameFailedActivity.class));
                gameEnded = true;
                finish();
            }
        }

        // The label reads "0 s" after onFinish() or once gameEnded is set, so a click at that point
        // also ends as a failure.
        if (textTime.getText().toString().equals("0 s")) {
                startActivity(new Intent(SecondSpellPlayRedPacActivity.this, GameFailedActivity.class));
                gameEnded = true;
                finish();
        }
    }

    @Override
    public void onErrorInfo(String msg, int errorCode) {
        super.onErrorInfo(msg, errorCode);
    }

    /**
     * Builds the result popup from the game_success_dialog layout: time used, whether it is odd or
     * even, and the user's avatar and nickname from App.userDetails. It falls back to a bundled
     * avatar when none is set.
     */
    private void showSuccessDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.game_success_dialog, null);
        CircleImageView userAvatar = view.findViewById(R.id.user_avatar);
        TextView userName = view.findViewById(R.id.user_name);
        TextView useTime = view.findViewById(R.id.use_time);
        TextView singleOrDouble = view.findViewById(R.id.single_or_double);

        useTime.setText(String.valueOf(gameTime) + "秒");
        if (isOdd(gameTime)) {
            singleOrDouble.setText("奇数");
        } else {
            singleOrDouble.setText("偶数");
        }

        //设置头像和昵称
        if (!TextUtils.isEmpty(App.userDetails.getAvatar())) {
            ImageLoader.loadImage(SecondSpellPlayRedPacActivity.this, App.userDetails.getAvatar(), userAvatar);
        } else {
            ImageLoader.loadImage(SecondSpellPlayRedPacActivity.this, R.mipmap.userhead, userAvatar);
        }
        if (!TextUtils.isEmpty(App.userDetails.getNickname())) {
            userName.setText(App.userDetails.getNickname());
        }

        // Outside touches are disabled on the popup below, so this button closes the popup and the
        // screen.
        ImageView imageView = view.findViewById(R.id.close_button);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                finish();
            }
        });
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(view)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .enableBackgroundDark(true)
                .enableOutsideTouchableDissmiss(false)
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //popWindow消失监听方法
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }


    /**
     * Uses num % 2 != 0, so negative odd numbers also count: -3 % 2 is -1, which returns true.
     */
    public boolean isOdd(int num) {
        if (num % 2 != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The contract's other result callbacks have nothing to do on this screen.
     */
    @Override
    public void broadcastRedPacketInforSuccess(InquireDetailsModel mModel) {

    }

    @Override
    public void inquireMapRedPacketSuccess(List<InquireRedPacketModel> mRedPacketModelList) {

    }

    @Override
    public void getRedPacketSenderInforSuccess(SenderInforModel mSenderInforModel) {

    }

    /**
     * Called once the game result is accepted. It posts "refreshMap" for other listeners, then
     * shows the success popup with gameTime.
     */
    @Override
    public void gameRedPacketForResultSuccess(SingleMessage message) {
        RxBus.getDefault().post(new MessageEvent("refreshMap"));
        showSuccessDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views or calling
        // checkSpelling after the screen is gone.
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        time.cancel();
    }


    /**
     * Inner class so its callbacks can write textTime and read gameEnded. Its label text is the
     * only channel from the timer to the click handler and checkSpelling.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            textTime.setTextColor(ContextCompat.getColor(SecondSpellPlayRedPacActivity.this, R.color.white));
            textTime.setClickable(false);
            // Once the game has ended, every later tick shows "0 s". A tap after that therefore
            // falls into the "0 s" branch of checkSpelling.
            if (gameEnded) {
                textTime.setText("0 s");
            } else {
                // Integer division drops the fraction: 24 600 ms left shows "24s".
                textTime.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            textTime.setClickable(false);
            textTime.setText("0 s");
            // If time runs out with no result, checkSpelling runs once more; since the label now
            // reads "0 s", it reaches the failure branch.
            if (!gameEnded) {
                checkSpelling();
            }
        }
    }
}
