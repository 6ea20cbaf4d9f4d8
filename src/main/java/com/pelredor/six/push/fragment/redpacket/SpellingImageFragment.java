/*
 * Collects three choices for a game red packet (an image, an amount tier and an odd or even
 * condition) and sends them through a presenter as one request. The image comes back from
 * PictureLibraryActivity through onActivityResult. The amount list comes from
 * GameAmountAndNumPresenter, and its callback builds a bottom dialog with a RecyclerView. The odd
 * or even choice comes from a second bottom dialog. Picks are kept in fields and label texts
 * between clicks, and the send click checks them before building SendGameRedPacketParam.
 * ButterKnife binds the views in onCreateView, and onDestroyView detaches both presenters and then
 * unbinds.
 */
package com.pelredor.six.push.fragment.redpacket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.redpacket.PictureLibraryActivity;
import com.pelredor.six.push.adapter.redpacket.ChooseRedPacketMoneyAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.GameAmountAndNumContract;
import com.pelredor.six.push.contract.SendRedPacketContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.GamePriceModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.SendGameRedPacketParam;
import com.pelredor.six.push.presenter.GameAmountAndNumPresenter;
import com.pelredor.six.push.presenter.SendRedPacketPresenter;
import com.pelredor.six.push.utils.ToastUtils;

import java.util.List;

public class SpellingImageFragment extends BaseFragment implements GameAmountAndNumContract.View, SendRedPacketContract.View{

    @BindView(R.id.text_choose_image)
    TextView textChooseImage;
    @BindView(R.id.image_arrows)
    ImageView imageArrows;
    @BindView(R.id.choose_image_layout)
    RelativeLayout chooseImageLayout;
    @BindView(R.id.geshu_label)
    TextView geshuLabel;
    @BindView(R.id.put_money_into_redpacket)
    TextView putMoneyIntoRedpacket;
    @BindView(R.id.choose_red_packet_money)
    RelativeLayout chooseRedPacketMoney;
    @BindView(R.id.choose_single_or_double)
    RelativeLayout chooseSingleOrDouble;
    @BindView(R.id.arrows_image)
    ImageView arrowsImage;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.image_choose)
    ImageView imageChoose;
    Unbinder unbinder;

    /**
     * Asks for the amount tiers; the list arrives in gameAmountAndNumSuccess.
     */
    GameAmountAndNumContract.Presenter mPresenter;
    SendRedPacketContract.Presenter sendRedPacketPresenter;
    /**
     * onActivityResult reacts only to results that carry this code.
     */
    private static final int REQUEST_CODE_PICK_IMAGEURL = 0x00000e9;
    /**
     * Both are set together from the picker result. ImageUrlId is sent as the game resource id,
     * while ImageUrl only feeds the preview and acts as the "image chosen" flag on send.
     */
    String ImageUrlId,ImageUrl;
    /**
     * Set to 1 for odd or 0 for even by the dialog buttons, and stays 0 until a button is pressed.
     */
    int conditionType;
    /**
     * Id of the tier row last clicked in the amount dialog.
     */
    String gamePricingId;
    /**
     * Both are replaced each time an amount list arrives, so they always belong to the newest
     * dialog.
     */
    RecyclerView redpacdialogRecyclerView;
    ChooseRedPacketMoneyAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.spelling_image_fragment, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initDatas() {
        // Each presenter takes this fragment as its view, so its results come back through the
        // callbacks below.
        mPresenter = new GameAmountAndNumPresenter();
        mPresenter.takeView(this);
        sendRedPacketPresenter = new SendRedPacketPresenter();
        sendRedPacketPresenter.takeView(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are detached before unbind() nulls the views their callbacks write to.
        sendRedPacketPresenter.dropView();
        mPresenter.dropView();
        unbinder.unbind();
    }

    @OnClick({R.id.put_money_into_redpacket, R.id.choose_red_packet_money, R.id.choose_single_or_double,R.id.choose_image_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.put_money_into_redpacket:
                // Checks run in order: image, then amount, then odd or even. The first missing
                // item shows a toast and nothing is sent. getStringExtra gives null when the extra
                // is absent, so a picker result without "imageurl" still counts as no image.
                if(ImageUrl == null){
                    ToastUtils.showToast("请选择图片");
                }else if(TextUtils.isEmpty(moneyNum.getText().toString())){
                    ToastUtils.showToast("请选择红包金额");
                }else if(number.getText().toString().equals("请选择")){
                    ToastUtils.showToast("请选择奇偶数");
                }else {
                    SendGameRedPacketParam param = new SendGameRedPacketParam();
                    param.setConditionType(conditionType);
                    // gamePricingId is not checked here. A non-empty amount label implies it was
                    // set, because both are set in the same row click.
                    param.setGamePricingId(gamePricingId);
                    param.setGameResourceId(ImageUrlId);
                    param.setType(4);
                    sendRedPacketPresenter.sendGameRedPacket(param);
                }

                break;
            case R.id.choose_red_packet_money:
                // No dialog opens here; it is built when the presenter returns the list.
                mPresenter.gameAmountAndNum();
                break;
            case R.id.choose_single_or_double:
                setChooseSingleorDoubleNumber();
                break;
            case R.id.choose_image_layout:
                Intent intent = new Intent(mContext, PictureLibraryActivity.class);
                // The picked image arrives in onActivityResult under this request code.
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGEURL);

                break;
        }
    }
    /**
     * Each call builds a new bottom dialog. The label and conditionType are updated only from
     * its buttons.
     */
    public void setChooseSingleorDoubleNumber(){
        final Dialog oddEvenDialog = new Dialog(mContext, R.style.BottomDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.choose_single_or_double_dialog, null);
        oddEvenDialog.setContentView(root);
        root.setBackgroundResource(R.drawable.title_menu_bacg);
        Window dialogWindow = oddEvenDialog.getWindow();
        TextView single = root.findViewById(R.id.single_number);
        TextView doulble = root.findViewById(R.id.double_number);
        TextView cannel = root.findViewById(R.id.cannel_button);
        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number.setText("奇数");
                // Odd maps to 1 and is sent as the condition type.
                conditionType = 1;
                oddEvenDialog.dismiss();
            }
        });
        doulble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number.setText("偶数");
                // Even maps to 0.
                conditionType = 0;
                oddEvenDialog.dismiss();
            }
        });
        cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the label but not conditionType. The send check relies on the
                // label, so the stale value is never sent.
                number.setText("请选择");
                oddEvenDialog.dismiss();
            }
        });
        // The dialog sits at the bottom, 24 px up, and spans the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.PopupWindow);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 24;
        lp.width = getResources().getDisplayMetrics().widthPixels - 0;
        // A zero spec is MeasureSpec.UNSPECIFIED, so the root reports its natural size, and the
        // window height is set to match the content.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);


        oddEvenDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or another request code leaves the earlier image and id unchanged.
        if (requestCode == REQUEST_CODE_PICK_IMAGEURL && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ImageUrlId = data.getStringExtra("imageId");
                ImageUrl = data.getStringExtra("imageurl");
                // Shows the chosen image as a preview in the form.
                ImageLoader.loadImage(mContext,ImageUrl,imageChoose);
            }
        }
    }

    @Override
    public void sendGameRedPacketSuccess(SingleMessage message) {
        // Only the server message is shown, and the form keeps its current picks.
        ToastUtils.showToast(message.getMsg());
    }

    @Override
    public void gameAmountAndNumSuccess(List<GamePriceModel> models) {
        // Each arrival of the list builds a new dialog and a new adapter.
        final Dialog amountDialog = new Dialog(mContext, R.style.BottomDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.choose_res_packet_money_dialog, null);
        amountDialog.setContentView(root);
        root.setBackgroundResource(R.drawable.title_menu_bacg);
        redpacdialogRecyclerView = root.findViewById(R.id.red_pac_dialog_recycler_view);
        Window dialogWindow = amountDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.PopupWindow);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 24;
        lp.width = getResources().getDisplayMetrics().widthPixels - 0;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        // The dialog is shown before the adapter is attached, so the rows appear once addData
        // runs.
        amountDialog.show();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new ChooseRedPacketMoneyAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read by position from the adapter's own data. For example, a row with
                // totalNum 10 and amount 5 sets the labels to "10  个" and "5  元" and stores that
                // row's id.
                gamePricingId = mAdapter.getData().get(position).getId();
                geshuLabel.setText(mAdapter.getData().get(position).getTotalNum()+"  个");
                moneyNum.setText(mAdapter.getData().get(position).getAmount()+"  元");
                amountDialog.dismiss();
            }
        });
        redpacdialogRecyclerView.setLayoutManager(linearLayoutManager);
        redpacdialogRecyclerView.setAdapter(mAdapter);
        redpacdialogRecyclerView.setFocusable(false);
        // The adapter starts out empty, so the rows equal models exactly; an empty list shows an
        // empty dialog.
        mAdapter.addData(models);
    }

    @Override
    public void sendBroadcastSuccess(SingleMessage message) {

    }
}
