/*
 * Shows one comment with a paged list of its replies. From this screen the user can post a reply
 * by pressing Enter, open a replier's home page, or delete a reply after a long press. initDatas
 * reads the intent extras, binds three presenters to this activity as their view, sets up the
 * adapter and the refresh layout, and then starts the first load. The presenters report back
 * through the success callbacks below. The field pageNum is shared by every list request: a
 * refresh, a successful reply and a successful delete set it back to 1, and load more increments
 * it.
 */
package com.pelredor.six.push.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.adapter.find.ReplyCommentListAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.DeleteCommentContract;
import com.pelredor.six.push.contract.ReplayCommentContract;
import com.pelredor.six.push.contract.ReplayCommentListContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.ReplyCommentListModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ReplayCommentParam;
import com.pelredor.six.push.presenter.DeleteCommentPresenter;
import com.pelredor.six.push.presenter.ReplayCommentListPresenter;
import com.pelredor.six.push.presenter.ReplayCommentPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.pelredor.six.push.view.SixRefreshLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.mylhyl.circledialog.CircleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements three contract views, so the list, reply and delete presenters all call back into
 * this one instance.
 */
public class ReplyCommentListActivity extends BaseActivity implements ReplayCommentListContract.View, ReplayCommentContract.View, DeleteCommentContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;
    @BindView(R.id.send_button)
    EditText sendButton;
    ReplyCommentListAdapter mAdapter;
    ReplayCommentListContract.Presenter mPresenter;
    ReplayCommentContract.Presenter replayCommentPresenter;
    DeleteCommentContract.Presenter deleteCommentPresenter;
    /**
     * Page sent with every list request and passed to the refresh layout on success; starts at 1.
     */
    int pageNum;
    int pageSize;
    /**
     * Parent comment id used by every list request and every reply; stays null when the intent
     * type is neither "2" nor "3".
     */
    String commentId;
    /**
     * Reply target while the input still shows its default hint.
     */
    String userId;
    String targetId;
    String commentcontext;
    /**
     * Read from the int extra: 2 sends target type 2, 3 sends target type 1, and any other value
     * makes Enter send nothing.
     */
    int type;
    String userAvatar;
    String nickname;
    String commenttime;
    /**
     * Only feeds the title until the first list result replaces it with the server total.
     */
    int commentnum;
    /**
     * Null until a row's reply view is tapped.
     */
    String replyUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the window draw behind the status bar, which is needed for setStatusBarColor to
        // take effect; the colour call exists only from Lollipop on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // The light status bar flag asks for dark status bar icons, which suits a light background
        // behind the transparent bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Registered here and unregistered in onDestroy, so the two stay paired over the
        // activity's lifetime.
        RxBus.getDefault().register(this);
        // Attaches the Enter handler that sends replies.
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_comment_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        Intent mIntent = getIntent();
        // Intent types "2" and "3" read the same extras. With any other or null type the header
        // stays empty and commentId stays null, yet the list is still requested. The int extra
        // "type" is separate and later picks the target type.
        if (mIntent.getType() != null) {
            if (mIntent.getType().equals("2")) {
                commentId = mIntent.getStringExtra("id");
                userId = mIntent.getStringExtra("userId");
                targetId = mIntent.getStringExtra("BiddingId");
                type = mIntent.getIntExtra("type", 0);
                commentnum = mIntent.getIntExtra("commentnum", 0);
                userAvatar = mIntent.getStringExtra("userAvatar");
                nickname = mIntent.getStringExtra("nickname");
                commenttime = mIntent.getStringExtra("commenttime");
                commentcontext = mIntent.getStringExtra("context");
                ImageLoader.loadImage(this, userAvatar, userHead);
                initToolBar(String.valueOf(commentnum) + "条回复", true);
                userName.setText(nickname);
                createTime.setText(commenttime);
                context.setText(commentcontext);
            } else if (mIntent.getType().equals("3")) {
                commentId = mIntent.getStringExtra("id");
                userId = mIntent.getStringExtra("userId");
                targetId = mIntent.getStringExtra("BiddingId");
                type = mIntent.getIntExtra("type", 0);
                commentnum = mIntent.getIntExtra("commentnum", 0);
                userAvatar = mIntent.getStringExtra("userAvatar");
                nickname = mIntent.getStringExtra("nickname");
                commenttime = mIntent.getStringExtra("commenttime");
                commentcontext = mIntent.getStringExtra("context");
                ImageLoader.loadImage(this,userAvatar,userHead);
                initToolBar(String.valueOf(commentnum) + "条回复", true);
                userName.setText(nickname);
                createTime.setText(commenttime);
                context.setText(commentcontext);
            }
        }
        // Each presenter takes this activity as its view here and drops it in onDestroy.
        mPresenter = new ReplayCommentListPresenter();
        mPresenter.takeView(this);
        replayCommentPresenter = new ReplayCommentPresenter();
        replayCommentPresenter.takeView(this);
        deleteCommentPresenter = new DeleteCommentPresenter();
        deleteCommentPresenter.takeView(this);
        mAdapter = new ReplyCommentListAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row's reply view switches the input into reply-to-this-person mode.
                if (view.getId() == R.id.reply_comment) {
                    sendButton.requestFocus();
                    // Remembered so the next send with a changed hint replies to this row's author
                    // instead of userId.
                    replyUserId = mAdapter.getData().get(position).getUserId();
                    InputMethodManager imm = (InputMethodManager) sendButton.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the keyboard rather than forcing it open, so it shows when it is
                    // currently hidden.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    sendButton.setHint("回复" + mAdapter.getData().get(position).getNickname() + " : ");
                } else if (view.getId() == R.id.image_head) {
                    Intent mIntent = new Intent(ReplyCommentListActivity.this, PersonalHomePageActivity.class);
                    mIntent.setType("33");
                    mIntent.putExtra("userId", mAdapter.getData().get(position).getUserId());
                    startActivity(mIntent);
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on the same reply view offers deletion; the dialog cannot be
                // dismissed by touching outside or by Back, so only its two buttons close it.
                if (view.getId() == R.id.reply_comment) {
                    new CircleDialog.Builder(ReplyCommentListActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setText("是否删除该条评论？")
                            .setNegative("否", null)
                            .setPositive("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletes by the row's reply id; the result arrives in
                                    // deleteReplayCommentSuccess.
                                    deleteCommentPresenter.deleteReplayComment(mAdapter.getData().get(position).getId());
                                }
                            })
                            .show();
                }
                return false;
            }
        });
        // Ten replies per page, starting at page 1.
        pageNum = 1;
        pageSize = 10;
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setRefreshListener(() -> {
            // A pull to refresh always restarts at page 1.
            pageNum = 1;
            mPresenter.replayCommentList(commentId, pageNum, pageSize);
        });
        refreshLayout.setLoadMoreListener(() -> {
            // Incremented before the request, so the first load more asks for page 2, the next one
            // for page 3, and so on.
            pageNum++;
            mPresenter.replayCommentList(commentId, pageNum, pageSize);
        });
        // Starts the initial refresh; no other code here issues the first list request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void replayCommentListSuccess(ReplyCommentListModel model) {
        // The title count here is the thread's total number of replies, replacing the commentnum
        // from the intent.
        initToolBar(String.valueOf(model.getTotal()) + "条回复", true);
        // The layout receives the same pageNum that the request used.
        refreshLayout.onSuccess(model.getRecords(), pageNum);
    }

    @Override
    public void replayCommentSuccess(SingleMessage model) {
        ToastUtils.showToast("回复成功");
        // Reloads the list from page 1, whatever pages were loaded before.
        pageNum = 1;
        mPresenter.replayCommentList(commentId, pageNum, pageSize);
        // The input is cleared only on success, so the text stays for a retry if the reply fails;
        // the hint is not reset.
        sendButton.setText("");
    }

    protected void initListener() {
        sendButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one press sends once rather than on
                // both down and up.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 先隐藏键盘
                    InputMethodManager imm = (InputMethodManager) sendButton.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // While the hint is still the default text, the reply targets userId. After a
                    // row was tapped it targets replyUserId. The hint is never reset here, so later
                    // sends keep targeting the last tapped row.
                    if (sendButton.getHint().toString().equals("发表评论...")) {
                        // Empty text and whitespace-only text get the same prompt: "  " passes
                        // isEmpty but trims to "", so it is caught by the second check.
                        if (sendButton.getText().toString().isEmpty()) {
                            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else {
                            if (sendButton.getText().toString().trim().equals("")) {
                                Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                            } else {
                                // The intent's type picks the server target type: 2 stays 2, and 3
                                // becomes 1.
                                if (type == 2) {
                                    ReplayCommentParam param = new ReplayCommentParam();
                                    param.setCommentsId(commentId);
                                    // The content is sent untrimmed, so any leading or trailing
                                    // spaces the user typed are kept.
                                    param.setContent(sendButton.getText().toString());
                                    param.setReplayId(userId);
                                    param.setTargetId(targetId);
                                    param.setTargetType(2);
                                    replayCommentPresenter.replayComment(param);
                                } else if (type == 3) {
                                    ReplayCommentParam param = new ReplayCommentParam();
                                    param.setCommentsId(commentId);
                                    param.setContent(sendButton.getText().toString());
                                    param.setReplayId(userId);
                                    param.setTargetId(targetId);
                                    param.setTargetType(1);
                                    replayCommentPresenter.replayComment(param);
                                }
                            }
                        }
                    } else {
                        if (sendButton.getText().toString().isEmpty()) {
                            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else {
                            if (sendButton.getText().toString().trim().equals("")) {
                                Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                            } else {
                                // Same mapping as above; only the reply target differs.
                                if (type == 2) {
                                    ReplayCommentParam param = new ReplayCommentParam();
                                    param.setCommentsId(commentId);
                                    param.setContent(sendButton.getText().toString());
                                    // Uses the author of the last tapped row as the reply target.
                                    param.setReplayId(replyUserId);
                                    param.setTargetId(targetId);
                                    param.setTargetType(2);
                                    replayCommentPresenter.replayComment(param);
                                } else if (type == 3) {
                                    ReplayCommentParam param = new ReplayCommentParam();
                                    param.setCommentsId(commentId);
                                    param.setContent(sendButton.getText().toString());
                                    param.setReplayId(replyUserId);
                                    param.setTargetId(targetId);
                                    param.setTargetType(1);
                                    replayCommentPresenter.replayComment(param);
                                }
                            }
                        }
                    }
                    // Returning true consumes the Enter press, so the EditText does not handle it
                    // itself.
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter's view is dropped here, after super.onDestroy.
        mPresenter.dropView();
        replayCommentPresenter.dropView();
        deleteCommentPresenter.dropView();
        // Balances the register call made in onCreate.
        RxBus.getDefault().unregister(this);
    }

    //删除评论成功返回
    @Override
    public void deleteCommentSuccess(SingleMessage msg) {
    }

    //删除评论回复成功返回
    @Override
    public void deleteReplayCommentSuccess(SingleMessage msg) {
        // Other RxBus subscribers learn of the deletion. The list is then reloaded from page 1.
        RxBus.getDefault().post(new MessageEvent("deleteSuccess"));
        ToastUtils.showToast("删除成功");
        pageNum = 1;
        mPresenter.replayCommentList(commentId, pageNum, pageSize);
    }
}
