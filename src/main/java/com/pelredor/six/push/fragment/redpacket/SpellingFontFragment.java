/*
 * Holds the user's three choices in fields, and each choice is mirrored in a label. wordId arrives
 * from the picker activity's result, gamePricingId from the tier tapped in the amount dialog, and
 * jioushu from the odd/even dialog. The send click checks those labels, not the fields, and builds
 * a SendGameRedPacketParam only when all three pass. Both presenters are attached in initDatas and
 * dropped in onDestroyView. A successful send only shows the returned message as a toast.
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
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.redpacket.TextLibraryActivity;
import com.pelredor.six.push.adapter.redpacket.ChooseRedPacketMoneyAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.GameAmountAndNumContract;
import com.pelredor.six.push.contract.SendRedPacketContract;
import com.pelredor.six.push.model.GamePriceModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.SendGameRedPacketParam;
import com.pelredor.six.push.presenter.GameAmountAndNumPresenter;
import com.pelredor.six.push.presenter.SendRedPacketPresenter;
import com.pelredor.six.push.utils.ToastUtils;

import java.util.List;

/**
 * Sends a type-3 game red packet. The user picks a word, a price tier and odd or even. mPresenter
 * loads the price tiers and sendRedPacketPresenter sends the packet.
 */
public class SpellingFontFragment extends BaseFragment implements GameAmountAndNumContract.View,SendRedPacketContract.View {
    Unbinder unbinder;

    GameAmountAndNumContract.Presenter mPresenter;
    SendRedPacketContract.Presenter sendRedPacketPresenter;

    @BindView(R.id.text_setting_word)
    TextView textSettingWord;
    @BindView(R.id.text_word)
    TextView textWord;
    @BindView(R.id.setting_word_layout)
    RelativeLayout settingWordLayout;
    @BindView(R.id.arrows_image)
    ImageView arrowsImage;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.choose_red_packet_money)
    RelativeLayout chooseRedPacketMoney;
    @BindView(R.id.geshu_label)
    TextView geshuLabel;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.put_money_into_redpacket)
    TextView putMoneyIntoRedpacket;
    @BindView(R.id.choose_single_or_double)
    RelativeLayout chooseSingleOrDouble;

    /**
     * Set only in onActivityResult from the picker's wordId and wordContext extras; wordContext is
     * also shown in textWord.
     */
    String wordId;
    String wordContext;
    /**
     * Id of the tier last tapped in the amount dialog. It stays null until a tier is tapped.
     */
    String gamePricingId;
    /**
     * Lets onActivityResult recognise the word picker's result among other requests.
     */
    private static final int REQUEST_CODE_PICK_WORD = 234;
    /**
     * Both are replaced each time the amount dialog opens. The tier click listener reads mAdapter
     * to look up the tapped row.
     */
    RecyclerView redpacdialogRecyclerView;
    ChooseRedPacketMoneyAdapter mAdapter;
    /**
     * Sent as conditionType: 1 after odd is picked, 0 after even. As an int field it starts at 0,
     * and cancelling the dialog leaves it unchanged.
     */
    int jioushu;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.spelling_font_fragment, container,
                false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;

    }

    @Override
    protected void initDatas() {
        // There is one presenter per contract this fragment implements, and each takes this
        // fragment as its view so its callbacks arrive here.
        mPresenter = new GameAmountAndNumPresenter();
        mPresenter.takeView(this);

        sendRedPacketPresenter = new SendRedPacketPresenter();
        sendRedPacketPresenter.takeView(this);
    }

    @Override
    protected void initViews() {

    }

    /**
     * The filter returns "" to drop a change whose source equals the one-space String, and null to
     * keep any other change as it is.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the whole array, so any filters the EditText had before, such as a
        // length limit, are removed.
        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds views first, then detaches both presenters that were attached in initDatas.
        unbinder.unbind();
        mPresenter.dropView();
        sendRedPacketPresenter.dropView();
    }

    @OnClick({R.id.setting_word_layout, R.id.choose_red_packet_money, R.id.put_money_into_redpacket, R.id.choose_single_or_double})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_word_layout:
                // The chosen word comes back through onActivityResult under
                // REQUEST_CODE_PICK_WORD.
                startActivityForResult(new Intent(mContext, TextLibraryActivity.class), REQUEST_CODE_PICK_WORD);
                break;
            case R.id.choose_red_packet_money:
                // Only starts the fetch; the dialog opens in gameAmountAndNumSuccess once tiers
                // arrive.
                mPresenter.gameAmountAndNum();
                break;
            case R.id.choose_single_or_double:
                setChooseSingleorDoubleNumber();
                break;
            case R.id.put_money_into_redpacket:
                // Checks run in order and the first failure shows its toast without sending.
                // textWord equal to the prompt means no word was picked, and an empty moneyNum
                // means no tier was tapped. number showing its prompt means no odd/even choice,
                // and cancel in that dialog puts the prompt back.
                if(textWord.getText().toString().equals("请选择文字")){
                    ToastUtils.showToast("请选择文字");
                }else if(TextUtils.isEmpty(moneyNum.getText().toString())){
                    ToastUtils.showToast("请选择红包金额");
                }else if(number.getText().toString().equals("请选择")){
                    ToastUtils.showToast("请选择奇偶数");
                }else {
                    SendGameRedPacketParam param = new SendGameRedPacketParam();
                    // gamePricingId comes from the tapped price tier and wordId from the word
                    // picker; both are only set by those pickers.
                    param.setConditionType(jioushu);
                    param.setGamePricingId(gamePricingId);
                    param.setGameResourceId(wordId);
                    param.setType(3);
                    sendRedPacketPresenter.sendGameRedPacket(param);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and a cancelled picker are ignored, so an earlier choice survives a
        // back press.
        if (requestCode == REQUEST_CODE_PICK_WORD && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                wordId = data.getStringExtra("wordId");
                wordContext = data.getStringExtra("wordContext");
                textWord.setText(wordContext);
            }
        }
    }

    /**
     * Builds a new bottom dialog on each call, and each of its three buttons updates the number
     * label and closes it. Cancel restores the prompt label, which blocks sending until odd or
     * even is chosen again.
     */
    public void setChooseSingleorDoubleNumber() {
        final Dialog oddEvenDialog = new Dialog(mContext, R.style.BottomDialog);
        final RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                R.layout.choose_single_or_double_dialog, null);
        oddEvenDialog.setContentView(root);
        root.setBackgroundResource(R.drawable.title_menu_bacg);

        Window dialogWindow = oddEvenDialog.getWindow();
        TextView singleNumber=root.findViewById(R.id.single_number);
        TextView doubleNumber=root.findViewById(R.id.double_number);
        TextView cannelButton=root.findViewById(R.id.cannel_button);
        singleNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number.setText("奇数");
                jioushu=1;
                oddEvenDialog.dismiss();
            }
        });
        doubleNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number.setText("偶数");
                jioushu=0;
                oddEvenDialog.dismiss();
            }
        });
        cannelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number.setText("请选择");
                oddEvenDialog.dismiss();
            }
        });
        // The window sits at the bottom, spans the full screen width and takes its height from its
        // content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.PopupWindow);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // With BOTTOM gravity, y lifts the window 24 pixels above the bottom edge.
        lp.y = 24;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs of size 0, so the measured height is what the
        // layout asks for with no limit.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        oddEvenDialog.show();
    }

    @Override
    public void sendBroadcastSuccess(SingleMessage result) {

    }

    @Override
    public void sendGameRedPacketSuccess(SingleMessage result) {
         // The form keeps all three choices after a send, so the same packet can be sent again.
         ToastUtils.showToast(result.getMsg());
    }

    /**
     * Each tier fetch builds and shows a new dialog with a new adapter, replacing the
     * redpacdialogRecyclerView and mAdapter fields. The dialog is shown first and filled by
     * addData at the end.
     */
    @Override
    public void gameAmountAndNumSuccess(List<GamePriceModel> result) {
        final Dialog amountDialog = new Dialog(mContext, R.style.BottomDialog);
        final RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                R.layout.choose_res_packet_money_dialog, null);
        amountDialog.setContentView(root);
        root.setBackgroundResource(R.drawable.title_menu_bacg);
        redpacdialogRecyclerView = root.findViewById(R.id.red_pac_dialog_recycler_view);
        Window dialogWindow = amountDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.PopupWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 24;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);

        amountDialog.show();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new ChooseRedPacketMoneyAdapter();
        // This is an item-child listener, so it fires for child views the adapter registers for
        // clicks, not for taps on the row itself.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped tier sets gamePricingId and both labels. The amount text makes
                // moneyNum non-empty, which the send check needs.
                gamePricingId=mAdapter.getData().get(position).getId();
                moneyNum.setText(mAdapter.getData().get(position).getAmount()+"  元");
                // For example, a tier with amount 5 and totalNum 10 shows "5  元" and "10  个".
                geshuLabel.setText(mAdapter.getData().get(position).getTotalNum()+"  个");
                amountDialog.dismiss();

            }
        });
        redpacdialogRecyclerView.setLayoutManager(layoutManager);
        redpacdialogRecyclerView.setAdapter(mAdapter);
        redpacdialogRecyclerView.setFocusable(false);

        // Appends to the new, empty adapter, so the list holds exactly this response's tiers.
        mAdapter.addData(result);
    }
}
