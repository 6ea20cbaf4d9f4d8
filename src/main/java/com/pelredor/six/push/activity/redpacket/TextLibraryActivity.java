/*
 * Shows a two-level word library and hands the chosen entry back to the screen that opened it.
 * initDatas attaches the presenter and requests the data; getGameWordAndImageSuccess then fills
 * the title list with the whole result and the entry list with the first title's resources.
 * Tapping a title swaps in that title's entries. Tapping an entry returns its id and content as
 * the activity result and closes the screen. The adapters created in initViews must exist before
 * the success callback runs, and the presenter is detached in onDestroy.
 */
package com.pelredor.six.push.activity.redpacket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.redpacket.TextListAdapter;
import com.pelredor.six.push.adapter.redpacket.TextTitleAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.GameImageAndWordContract;
import com.pelredor.six.push.model.WordAndImageModel;
import com.pelredor.six.push.presenter.GameImageAndWordPresenter;

import java.util.List;

public class TextLibraryActivity extends BaseActivity implements  GameImageAndWordContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.one_level_recyclerview)
    RecyclerView oneLevelRecyclerview;
    @BindView(R.id.two_level_recyclerview)
    RecyclerView twoLevelRecyclerview;
    /**
     * Created and attached in initDatas, detached in onDestroy.
     */
    GameImageAndWordContract.Presenter mPresenter;


    /**
     * mAdapter holds the titles; itemAdapter holds the entries of the title selected last.
     */
    TextTitleAdapter mAdapter;
    TextListAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //透明状态栏
        Window window = getWindow();
        // Let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only exists from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // Asks for dark status-bar icons over the transparent bar.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(option);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_library;
    }

    @Override
    protected void initDatas() {
        initToolBar("文字库", true);
        mPresenter = new GameImageAndWordPresenter();
        mPresenter.takeView(this);
        // The argument 2 is passed through as is. The reply arrives in getGameWordAndImageSuccess.
        mPresenter.getGameWordAndImage(2);
    }

    @Override
    protected void initViews() {
        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two lists at once.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //线性排列
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new TextTitleAdapter();
        oneLevelRecyclerview.setLayoutManager(manager);
        oneLevelRecyclerview.setAdapter(mAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        //线性排列
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        itemAdapter = new TextListAdapter();
        twoLevelRecyclerview.setLayoutManager(manager1);
        twoLevelRecyclerview.setAdapter(itemAdapter);
    }

    @Override
    public void getGameWordAndImageSuccess(final List<WordAndImageModel> data) {
        // Every pass sets the same data and listeners, so the end state matches a single pass.
        // With an empty list the body never runs, so both lists keep their old contents and no
        // click listeners are set.
        for (int i = 0; i < data.size(); i++) {
            mAdapter.setNewData(data);
            // Entries start with the first title's resources. For example, titles [A, B] first
            // show A's entries.
            itemAdapter.setNewData(data.get(0).getGameResources());
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the same list that mAdapter shows, so position 1 loads B's
                    // entries.
                    itemAdapter.setNewData(data.get(position).getGameResources());
                }
            });

            itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //选择  并返回值给评论
                    Intent intent = new Intent();
                    // The entry is read from itemAdapter at click time, so it belongs to whichever
                    // title was selected last.
                    intent.putExtra("wordId",itemAdapter.getData().get(position).getId());
                    intent.putExtra("wordContext",itemAdapter.getData().get(position).getContent());//切记的写这个值
                    // The caller reads the "wordId" and "wordContext" extras.
                    TextLibraryActivity.this.setResult(RESULT_OK, intent);
                    // setResult must come before finish so the caller receives the extras.
                    TextLibraryActivity.this.finish();

                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the presenter attached in initDatas.
        mPresenter.dropView();
    }
}
