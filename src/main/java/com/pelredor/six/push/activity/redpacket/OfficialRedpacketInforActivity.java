/*
 * Shows one red packet's details and lets the user comment on it, reply to or delete comments, and
 * earn read credit by staying on the screen. The intent type picks the data source: "1" fills the
 * screen at once from a serialized InquireDetailsModel extra, while "11" and "666" fetch the
 * packet by id and fill it in selRedPacketDetailsSuccess. Seven presenters take this view in
 * initDatas and drop it in onDestroy, and their success callbacks drive the UI; every comment
 * change reloads the first comment page. A TimeCount countdown keeps limitTime non-"0", which
 * blocks leaving the screen; when it finishes it may report the read and then shows the back
 * button.
 */
package com.pelredor.six.push.activity.redpacket;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.find.ReplyCommentListActivity;
import com.pelredor.six.push.activity.home.BrowseTimeActivity;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.adapter.find.RedPacketCommentedListAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.BrowseContrat;
import com.pelredor.six.push.contract.DeleteCommentContract;
import com.pelredor.six.push.contract.GetInquireDetailsContract;
import com.pelredor.six.push.contract.InquireRedPacketContract;
import com.pelredor.six.push.contract.RedPackageCommentContract;
import com.pelredor.six.push.contract.RedPackageCommentListContract;
import com.pelredor.six.push.contract.ReplayCommentContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.BrowseRecordingModel;
import com.pelredor.six.push.model.CommentListModel;
import com.pelredor.six.push.model.InquireDetailsModel;
import com.pelredor.six.push.model.InquireRedPacketModel;
import com.pelredor.six.push.model.ReadSecondsModel;
import com.pelredor.six.push.model.SenderInforModel;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.CommentParam;
import com.pelredor.six.push.model.param.ReplayCommentParam;
import com.pelredor.six.push.presenter.BrowsePresenter;
import com.pelredor.six.push.presenter.DeleteCommentPresenter;
import com.pelredor.six.push.presenter.GetInquireDetailsPresenter;
import com.pelredor.six.push.presenter.InquireRedPacketPresenter;
import com.pelredor.six.push.presenter.RedPackageCommentListPresenter;
import com.pelredor.six.push.presenter.RedPackageCommentPresenter;
import com.pelredor.six.push.presenter.ReplayCommentPresenter;
import com.pelredor.six.push.utils.AnimationUtil;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.pelredor.six.push.view.CircleProgressView;
import com.pelredor.six.push.view.PileLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.mylhyl.circledialog.CircleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 官方红包信息
 */
public class OfficialRedpacketInforActivity extends BaseActivity implements InquireRedPacketContract.View, RedPackageCommentListContract.View,
        RedPackageCommentContract.View, ReplayCommentContract.View, BrowseContrat.View,
        GetInquireDetailsContract.View, DeleteCommentContract.View {
    @BindView(R.id.single_image_layout)
    RelativeLayout singleImageLayout;
    @BindView(R.id.cunrulingqian)
    ImageView cunrulingqian;
    @BindView(R.id.red_packet_num)
    TextView redPacketNum;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.comment_recycler_view)
    RecyclerView commentRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_quanguo)
    ImageView imageQuanguo;
    @BindView(R.id.write_comment)
    RelativeLayout writeComment;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.limit_time)
    TextView limitTime;
    @BindView(R.id.user_Avatar)
    CircleImageView userAvatar;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.offical_cardView)
    CardView officalCardView;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tv_count)
    CircleProgressView tvCount;
    @BindView(R.id.guankanpianke)
    ImageView guankanpianke;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.View)
    View View;
    @BindView(R.id.twice_double_image)
    ImageView twiceDoubleImage;
    @BindView(R.id.fourth_double_image)
    ImageView fourthDoubleImage;
    @BindView(R.id.pileLayout)
    PileLayout pileLayout;
    @BindView(R.id.lingqurenshu_layout)
    RelativeLayout lingqurenshuLayout;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.send_button)
    EditText sendButton;
    @BindView(R.id.receive_num)
    TextView receiveNum;
    @BindView(R.id.advance_image)
    ImageView advanceImage;
    @BindView(R.id.money_label)
    TextView moneyLabel;
    @BindView(R.id.text_label)
    TextView textLabel;
    @BindView(R.id.real_price)
    TextView realPrice;
    @BindView(R.id.old_price)
    TextView oldPrice;
    InquireRedPacketContract.Presenter mPresenter;
    RedPackageCommentListContract.Presenter redPackageCommentListPresenter;
    RedPackageCommentContract.Presenter redPackageCommentPresenter;
    ReplayCommentContract.Presenter replayCommentPresenter;
    BrowseContrat.Presenter browsePresenter;
    GetInquireDetailsContract.Presenter inquireDetailsPresenter;
    DeleteCommentContract.Presenter deleteCommentPresenter;
    RedPacketCommentedListAdapter mAdapter;
    /**
     * Packet id sent with every comment, reply, reload, details query and finishRead call; it
     * comes from a different extra for each intent type.
     */
    String redBagId;
    String redBagType;
    /**
     * Read countdown; it stays null for type "666", for type "11" with isRead set, and when the
     * intent has no type, which is why onDestroy checks it.
     */
    private TimeCount time;
    /**
     * pageNum and pageSize are set only in initDatas to 1 and 10, so each comment reload asks for
     * the first ten comments.
     */
    int pageNum;
    int pageSize;
    /**
     * Set only on the type "11" path; it decides the back result code and whether the finished
     * countdown reports a read.
     */
    boolean isRead;
    /**
     * Read from the "type" extra; only 5 and 66 make TimeCount.onFinish call finishRead, and it
     * stays 0 on the "666" path.
     */
    int type;
    /**
     * commentsId and replayId are filled by a tap on reply_user and used only when the comment box
     * hint is no longer the default one.
     */
    String commentsId;
    String replayId;
    /**
     * Filled from the intent on type "1" or by selRedPacketDetailsSuccess, and read by the ad tap
     * handler.
     */
    InquireDetailsModel mData;
    /**
     * Assigned only on the type "1" path, the only path that starts AnimationTimeCount, so the
     * timer reads a set value.
     */
    InquireDetailsModel mapData;
    private AnimationTimeCount animationTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, hence the guard; the flags around it are set
        // on every version.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(getResources().getColor(R.color.hongbaozhuangtailan));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Registered here and unregistered in onDestroy, so onMessageEvent receives events for as
        // long as this screen exists.
        RxBus.getDefault().register(this);
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_redpacket_infor;
    }

    @Override
    protected void initDatas() {
        // Each presenter is given this view before any request is made below, so replies have
        // somewhere to go.
        mPresenter = new InquireRedPacketPresenter();
        mPresenter.takeView(this);
        redPackageCommentListPresenter = new RedPackageCommentListPresenter();
        redPackageCommentListPresenter.takeView(this);
        redPackageCommentPresenter = new RedPackageCommentPresenter();
        redPackageCommentPresenter.takeView(this);
        replayCommentPresenter = new ReplayCommentPresenter();
        replayCommentPresenter.takeView(this);
        browsePresenter = new BrowsePresenter();
        browsePresenter.takeView(this);
        inquireDetailsPresenter = new GetInquireDetailsPresenter();
        inquireDetailsPresenter.takeView(this);
        deleteCommentPresenter = new DeleteCommentPresenter();
        deleteCommentPresenter.takeView(this);

        pageNum = 1;
        pageSize = 10;
        final Intent intent = getIntent();
        // With no intent type nothing is loaded and no countdown starts, but the read-seconds
        // query below still runs.
        if (intent.getType() != null) {
            if (intent.getType().equals("1")) {
                // Six seconds with a tick each second; onTick writes the truncated whole seconds
                // left into limitTime until onFinish sets "0".
                time = new TimeCount(6000, 1000);//构造CountDownTimer对象
                time.start();
                redBagId = intent.getStringExtra("redBagId");
                redBagType = intent.getStringExtra("redBagType");
                type = intent.getIntExtra("type", 0);
                mData = (InquireDetailsModel) intent.getSerializableExtra("redBagInfor");
                // The animation timer reads mapData, so it is kept alongside mData.
                mapData = mData;
                RxBus.getDefault().post(new MessageEvent("refreshMap"));//查询完之后，再刷新地图页面
                // The label image is put into the HTML as its resource id; the ImageGetter below
                // parses that id back with Integer.parseInt and draws it at its own size before
                // the packet content.
                String string = "<img src='" + R.mipmap.official_label + "'>  ";
                String need = string + mData.getContent();
                context.setText(Html.fromHtml(need, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        int id = Integer.parseInt(source);
                        Drawable drawable = getResources().getDrawable(id, null);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }
                }, null));
                // Loads the first comment page; redPackageCommentListSuccess builds the list when
                // the reply arrives.
                redPackageCommentListPresenter.redPackageCommentList(redBagId, pageNum, pageSize, 1);
                if (!TextUtils.isEmpty(mData.getAvatar()))
                    ImageLoader.loadImage(OfficialRedpacketInforActivity.this, mData.getAvatar(), userAvatar);
                if (!TextUtils.isEmpty(mData.getNickname())) {
                    nickName.setText(mData.getNickname() + "的红包");
                }
                lingqurenshuLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OfficialRedpacketInforActivity.this, RedPacketInformationActivity.class);
                        intent.setType("2");
                        intent.putExtra("redbagId", mData.getId());
                        startActivity(intent);
                    }
                });
                //红包数
                DecimalFormat df = new DecimalFormat("######0.00");
                // The amount is in cents: "1234" becomes 12.34, and "5" becomes 0.05 because the
                // pattern keeps two decimals and at least one whole digit.
                redPacketNum.setText(df.format((Double.valueOf(mData.getAmount())) / 100));
                //判断是否翻X倍红包
                if (mData.getMultiple() == 2 || mData.getMultiple() == 4) {
                    animationTime = new AnimationTimeCount(1500, 1000);
                    animationTime.start();
                }
                //头像叠加
                LayoutInflater layoutInflater = LayoutInflater.from(OfficialRedpacketInforActivity.this);
                // One avatar view is inflated and added per simple user; a non-null empty list
                // still takes this branch and sets the received text.
                if (mData.getSimpleUsers() != null) {
                    for (int i = 0; i < mData.getSimpleUsers().size(); i++) {
                        CircleImageView view = (CircleImageView) layoutInflater.inflate(R.layout.item_praise, pileLayout, false);
                        ImageLoader.loadImage(OfficialRedpacketInforActivity.this, mData.getSimpleUsers().get(i).getAvatar(), view);
                        pileLayout.addView(view);
                    }
                    receiveNum.setText(" 等人领取");
                } else {
                    receiveNum.setText("暂无人领取");
                }
                //广告
                if (!TextUtils.isEmpty(mData.getImgUrl())) {
                    ImageLoader.loadImage(OfficialRedpacketInforActivity.this, mData.getImgUrl(), advanceImage);
                }
                //拼团红包价格
                if (!TextUtils.isEmpty(mData.getLinkMobile())) {
                    DecimalFormat df1 = new DecimalFormat("######0.00");
                    realPrice.setText(df1.format((Double.valueOf(mData.getLinkMobile())) / 100));
                }
                if (!TextUtils.isEmpty(mData.getLinkWechat())) {
                    DecimalFormat df1 = new DecimalFormat("######0.00");
                    oldPrice.setText("拼单价" + " ¥ " + df1.format((Double.valueOf(mData.getLinkWechat())) / 100));
                }
            } else if (intent.getType().equals("11")) {
                redBagId = intent.getStringExtra("officialId");
                // officialType arrives as an int extra and is kept as a String; a missing extra
                // becomes "0".
                redBagType = String.valueOf(intent.getIntExtra("officialType", 0));
                isRead = intent.getBooleanExtra("isRead", false);
                type = intent.getIntExtra("type", 0);
                // An already read packet gets no countdown: limitTime is set to "0" straight away,
                // so onBackPressed lets the user leave.
                if (isRead) {
                    limitTime.setText("0");
                    limitTime.setVisibility(View.GONE);
                    toolbarBack.setVisibility(View.VISIBLE);
                } else {
                    // Unread packets on this path wait nine seconds instead of six.
                    time = new TimeCount(9000, 1000);//构造CountDownTimer对象
                    time.start();
                }
                inquireDetailsPresenter.selRedPacketDetails(redBagId);//红包信息查询接口
            } else if (intent.getType().equals("666")) {
                redBagId = intent.getStringExtra("red_id");
                inquireDetailsPresenter.selRedPacketDetails(redBagId);//红包信息查询接口
                limitTime.setText("0");
                limitTime.setVisibility(View.GONE);
                toolbarBack.setVisibility(View.VISIBLE);
            }

        }
        // Runs on every path, so the read-seconds counter fills even when the intent has no type.
        browsePresenter.getUserReadSeconds();
    }

    @Override
    protected void initViews() {
         /*
         根据滚动位置切换状态栏颜色
          */
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            @SuppressLint("NewApi")
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 240 pixels of scroll the status bar keeps the header color; past it the
                // bar turns transparent. This runs on each scroll change.
                if (scrollY < 240) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.hongbaozhuangtailan));
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.transparent));
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        });
    }

    private void initListener() {
        sendButton.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled and consumed; every other key falls through
                // to the EditText by returning false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) sendButton.getContext().getSystemService(Service.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The hint selects the mode: the default hint posts a new comment, any other
                    // hint (set by a reply tap) sends a reply to the stored comment.
                    if (sendButton.getHint().toString().equals("发表评论...")) {
                        // Empty and whitespace-only input are both refused with the same toast;
                        // accepted text is sent untrimmed.
                        if (sendButton.getText().toString().isEmpty()) {
                            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else if (sendButton.getText().toString().trim().equals("")) {
                            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else {
                            CommentParam commentParam = new CommentParam();
                            commentParam.setContent(sendButton.getText().toString());
                            commentParam.setTargetId(redBagId);
                            // Target type 1 goes with redBagId on both comments and replies from
                            // this screen.
                            commentParam.setTargetType(1);
                            redPackageCommentPresenter.redPackageComment(commentParam);
                        }
                    } else {
                        if (sendButton.getText().toString().isEmpty()) {
                            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else if (sendButton.getText().toString().trim().equals("")) {
                            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else {
                            ReplayCommentParam replayCommentParam = new ReplayCommentParam();
                            replayCommentParam.setCommentsId(commentsId);
                            replayCommentParam.setContent(sendButton.getText().toString());
                            replayCommentParam.setReplayId(replayId);
                            replayCommentParam.setTargetId(redBagId);
                            replayCommentParam.setTargetType(1);
                            replayCommentPresenter.replayComment(replayCommentParam);
                        }
                    }

                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate. The timers started in initDatas stop, and
        // each presenter that took the view there drops it below.
        RxBus.getDefault().unregister(this);
        if (time != null) {
            time.cancel();
        }
        if (animationTime != null) {
            animationTime.cancel();
        }
        mPresenter.dropView();
        redPackageCommentPresenter.dropView();
        redPackageCommentListPresenter.dropView();
        replayCommentPresenter.dropView();
        browsePresenter.dropView();
        inquireDetailsPresenter.dropView();
        deleteCommentPresenter.dropView();
    }

    /**
     * Handles the ad banner, the back arrow and the read-seconds counter.
     */
    @OnClick({R.id.single_image_layout, R.id.toolbar_back, R.id.tv_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.single_image_layout://广告栏
                Intent intent = new Intent(OfficialRedpacketInforActivity.this, OfficialRedbagWebActivity.class);
                // mData comes from the intent on type "1" or from the details reply otherwise.
                // Until one of those arrives it is null, and the tap opens nothing.
                if (mData == null) {
                    break;
                }
                intent.putExtra("linkurl", mData.getLinkUrl());
                startActivity(intent);
                break;
            case R.id.toolbar_back:
                onBackPressed();
                break;
            // The read-seconds counter opens BrowseTimeActivity.
            case R.id.tv_count:
                startActivity(new Intent(this, BrowseTimeActivity.class));
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // limitTime becomes "0" only when the countdown finishes or a path skips it; until then
        // back only shows guankanpianke and the screen stays open.
        if (!limitTime.getText().equals("0")) {
            guankanpianke.setVisibility(View.VISIBLE);
        } else {
            // Already read packets return result 1001 and all others 101.
            if (isRead) {
                setResult(1001);
            } else {
                setResult(101);
            }
            super.onBackPressed();
        }
    }

    /**
     * 获取用户评论列表接口
     *
     * @param model
     */
    @Override
    public void redPackageCommentListSuccess(CommentListModel model) {
        // A new layout manager and adapter are made on every reply, so each reload replaces the
        // list instead of adding to it, and the listeners below are set again on the new adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new RedPacketCommentedListAdapter();
        commentRecyclerView.setAdapter(mAdapter);
        mAdapter.addData(model.getRecords());
        //查看更多回复
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the reply list for the tapped comment, passing its id, author, reply count
                // and text along with the packet id.
                if (view.getId() == R.id.look_more_comment) {//查看更多回复
                    Intent intent = new Intent(OfficialRedpacketInforActivity.this, ReplyCommentListActivity.class);
                    intent.setType("3");
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    intent.putExtra("userId", mAdapter.getData().get(position).getUserId());
                    intent.putExtra("BiddingId", redBagId);
                    intent.putExtra("type", 3);
                    intent.putExtra("commentnum", mAdapter.getData().get(position).getReplayNum());
                    intent.putExtra("userAvatar", mAdapter.getData().get(position).getAvatar());
                    intent.putExtra("nickname", mAdapter.getData().get(position).getNickname());
                    intent.putExtra("commenttime", mAdapter.getData().get(position).getCreateTime());
                    intent.putExtra("context", mAdapter.getData().get(position).getContent());
                    startActivity(intent);
                } else if (view.getId() == R.id.reply_user) {
                    // A reply tap stores the comment id and its author's user id, opens the
                    // keyboard and changes the hint, which switches the Enter handler to reply
                    // mode.
                    sendButton.requestFocus();
                    commentsId = mAdapter.getData().get(position).getId();
                    replayId = mAdapter.getData().get(position).getUserId();
                    ((InputMethodManager) sendButton.getContext().getSystemService(Service.INPUT_METHOD_SERVICE)).toggleSoftInput(
                            0, InputMethodManager.HIDE_NOT_ALWAYS);
                    sendButton.setHint("回复" + mAdapter.getData().get(position).getNickname() + " : ");
                } else if (view.getId() == R.id.user_avatar) {
                    Intent intent = new Intent(OfficialRedpacketInforActivity.this, PersonalHomePageActivity.class);
                    intent.setType("11");
                    intent.putExtra("userId", mAdapter.getData().get(position).getUserId());
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, final View view, final int position) {
                // A long press on reply_user asks for confirmation before deleting the comment at
                // that position; deleteCommentSuccess then reloads the list.
                if (view.getId() == R.id.reply_user) {
                    new CircleDialog.Builder(OfficialRedpacketInforActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setText("是否删除该条评论？")
                            .setNegative("否", null)
                            .setPositive("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteCommentPresenter.deleteComment(mAdapter.getData().get(position).getId());
                                }
                            })
                            .show();
                }
                return false;
            }
        });
    }

    /**
     * 评论红包接口
     *
     * @param model
     */
    @Override
    public void redPackageCommentSuccess(SingleContent model) {
        ToastUtils.showToast("评论成功");
        // The list is reloaded before the box is cleared; the hint stays the default, so the next
        // Enter posts another comment.
        redPackageCommentListPresenter.redPackageCommentList(redBagId, pageNum, pageSize, 1);//获取用户评论列表接口
        sendButton.setText("");
    }

    /**
     * 回复评论接口
     *
     * @param model
     */
    @Override
    public void replayCommentSuccess(SingleMessage model) {
        ToastUtils.showToast("回复成功");
        redPackageCommentListPresenter.redPackageCommentList(redBagId, pageNum, pageSize, 1);//获取用户评论列表接口
        sendButton.setText("");
        // Restoring the default hint returns the Enter handler to new-comment mode.
        sendButton.setHint("发表评论...");
    }

    /**
     * 查询用户某种状态下累计的阅读时间
     *
     * @param model
     */
    @Override
    public void getUserReadSecondsSuccess(ReadSecondsModel model) {
        //超过600秒时只显示超出的部分
        int finishReadSeconds = 0;
        // 600 seconds is subtracted once: 450 shows as 450s, 750 as 150s, and exactly 600 stays
        // 600s.
        if (model.getCurrentSeconds() <= 600) {
            finishReadSeconds = model.getCurrentSeconds();
        } else {
            finishReadSeconds = model.getCurrentSeconds() - 600;
        }
        tvCount.setText(String.valueOf(finishReadSeconds) + "s");
        tvCount.setProgressColor(Color.RED);
        tvCount.setOutLineColor(0);
        tvCount.setProgressLineWidth(10);
        tvCount.setProgressType(CircleProgressView.ProgressType.COUNT);
        tvCount.setProgress(finishReadSeconds);
        tvCount.setInCircleColor(getResources().getColor(R.color.grey_light4));
    }

    /**
     * 浏览完成接口
     *
     * @param model
     */
    @Override
    public void finishReadSuccess(SingleMessage model) {
        ToastUtils.showToast("你阅读了本条红包!");
        // The counter is queried again so it shows the seconds just credited.
        browsePresenter.getUserReadSeconds();//查询用户某种状态下累计的阅读时间
    }

    /**
     * 红包信息查询接口
     *
     * @param data
     */
    @Override
    public void selRedPacketDetailsSuccess(final InquireDetailsModel data) {
        // Replacing mData gives the ad tap handler this packet's link.
        mData = data;
        //判断userMoney字段是否为空
        if (TextUtils.isEmpty(data.getUserMoney())) {
            redPacketNum.setVisibility(View.GONE);
            yuan.setVisibility(View.GONE);
            cunrulingqian.setVisibility(View.GONE);
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            redPacketNum.setText(df.format((Double.valueOf(data.getUserMoney())) / 100));
        }
        redPackageCommentListPresenter.redPackageCommentList(redBagId, pageNum, pageSize, 1);//获取用户评论列表接口
        String string = "<img src='" + R.mipmap.official_label + "'>  ";
        String need = string + data.getContent();
        context.setText(Html.fromHtml(need, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                Drawable drawable = getResources().getDrawable(id, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        if (!TextUtils.isEmpty(data.getAvatar()))
            ImageLoader.loadImage(OfficialRedpacketInforActivity.this, data.getAvatar(), userAvatar);
        if (!TextUtils.isEmpty(data.getNickname())) {
            nickName.setText(data.getNickname() + "的红包");
        }
        lingqurenshuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OfficialRedpacketInforActivity.this, RedPacketInformationActivity.class);
                intent.setType("2");
                intent.putExtra("redbagId", data.getId());
                startActivity(intent);
            }
        });
        //头像叠加
        LayoutInflater layoutInflater = LayoutInflater.from(OfficialRedpacketInforActivity.this);
        // Same avatar stacking as the type "1" path, with one view per simple user.
        if (data.getSimpleUsers() != null) {
            for (int i = 0; i < data.getSimpleUsers().size(); i++) {
                CircleImageView view = (CircleImageView) layoutInflater.inflate(R.layout.item_praise, pileLayout, false);
                ImageLoader.loadImage(OfficialRedpacketInforActivity.this, data.getSimpleUsers().get(i).getAvatar(), view);
                pileLayout.addView(view);
            }
            receiveNum.setText(" 等人领取");
        } else {
            receiveNum.setText(" 暂无人领取");
        }
        //广告
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            ImageLoader.loadImage(OfficialRedpacketInforActivity.this, data.getImgUrl(), advanceImage);
        }
        // One formatter serves both prices: a linkMobile of "9900" shows as 99.00.
        DecimalFormat df = new DecimalFormat("######0.00");
        if (!TextUtils.isEmpty(data.getLinkMobile())) {
            realPrice.setText(df.format(Double.valueOf(data.getLinkMobile()) / 100));
        }
        if (!TextUtils.isEmpty(data.getLinkWechat())) {
            oldPrice.setText("拼单价" + " ¥ " + df.format(Double.valueOf(data.getLinkWechat()) / 100));
        }
    }

    /**
     * Empty bodies here and in the later overrides meet the implemented view contracts; this
     * screen does nothing with those replies.
     */
    @Override
    public void broadcastRedPacketInforSuccess(InquireDetailsModel model) {

    }

    @Override
    public void deleteCommentSuccess(SingleMessage model) {
        ToastUtils.showToast("删除成功");
        // Reloads the first comment page so the deleted comment disappears.
        redPackageCommentListPresenter.redPackageCommentList(redBagId, pageNum, pageSize, 1);//获取用户评论列表接口
    }

    /**
     * Runs on the main thread because it touches the list; a "deleteSuccess" message reloads the
     * comments, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("deleteSuccess")) {
            redPackageCommentListPresenter.redPackageCommentList(redBagId, pageNum, pageSize, 1);//获取用户评论列表接口
        }
    }

    @Override
    public void exchangeCoinSuccess(SingleMessage model) {

    }

    @Override
    public void gameRedPacketForResultSuccess(SingleMessage model) {

    }

    @Override
    public void exchangeVitalitySuccess(SingleMessage model) {

    }

    @Override
    public void deleteReplayCommentSuccess(SingleMessage model) {

    }

    @Override
    public void getRedPacketSenderInforSuccess(SenderInforModel model) {

    }

    @Override
    public void getBrowseRecordingSuccess(BrowseRecordingModel model) {

    }

    @Override
    public void inquireMapRedPacketSuccess(List<InquireRedPacketModel> model) {

    }

    /**
     * The read countdown; its finish is what unlocks leaving the screen.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Type 5 reports the read with kind 2 unless the packet was already read, type 66
            // reports it with kind 1, and other types only unlock the screen.
            if (type == 5) {
                if (isRead) {
                    ToastUtils.showToast("你已经阅读过该条红包了");
                } else {
                    browsePresenter.finishRead(redBagId, 2);
                }
            } else if (type == 66) {
                browsePresenter.finishRead(redBagId, 1);
            }
            limitTime.setTextColor(ContextCompat.getColor(OfficialRedpacketInforActivity.this, R.color.white));
            // Setting "0" is the signal onBackPressed checks before it lets the user leave.
            limitTime.setText("0");
            limitTime.setVisibility(View.GONE);
            toolbarBack.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            limitTime.setTextColor(ContextCompat.getColor(OfficialRedpacketInforActivity.this, R.color.white));
            limitTime.setClickable(false);
            // Whole seconds left, truncated: 5400 ms remaining shows 5.
            limitTime.setText(millisUntilFinished / 1000 + "");
        }
    }

    /**
     * Delays the multiple reveal by 1.5 seconds; only onFinish does anything.
     */
    class AnimationTimeCount extends CountDownTimer {

        public AnimationTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            //2倍或四倍动画效果
            DecimalFormat df = new DecimalFormat("######0.00");//保留两位小数
            // The amount is recomputed from mapData in cents and multiplied: an amount of "250"
            // shows 2.50 at first, then 5.00 for a multiple of 2 or 10.00 for 4.
            if (mapData.getMultiple() == 2) {
                AnimationUtil.showAndHiddenAnimation(twiceDoubleImage, AnimationUtil.AnimationState.STATE_SHOW, 3000);
                AnimationUtil.showAndHiddenAnimation(twiceDoubleImage, AnimationUtil.AnimationState.STATE_HIDDEN, 3000);
                double amount = (Double.valueOf(mapData.getAmount())) / 100;
                redPacketNum.setText(df.format(amount * 2));
            } else if (mapData.getMultiple() == 4) {
                AnimationUtil.showAndHiddenAnimation(fourthDoubleImage, AnimationUtil.AnimationState.STATE_SHOW, 3000);
                AnimationUtil.showAndHiddenAnimation(fourthDoubleImage, AnimationUtil.AnimationState.STATE_HIDDEN, 3000);
                double amount = (Double.valueOf(mapData.getAmount())) / 100;
                redPacketNum.setText(df.format(amount * 4));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

        }
    }
}
