/*
 * Lets the user pick a picture from a two-level list: a vertical list of groups on the left and a
 * two-column grid of the chosen group's resources. initDatas creates the presenter, attaches this
 * activity as its view and requests data; the presenter answers through
 * getGameWordAndImageSuccess. That callback uses both adapters, so initViews must have created
 * them before data arrives. Tapping a grid item returns that resource's id and content to the
 * caller as an activity result and closes the screen. onDestroy detaches the view from the
 * presenter.
 */
package com.pelredor.six.push.activity.redpacket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.redpacket.PictureListAdapter;
import com.pelredor.six.push.adapter.redpacket.PictureListItemAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.GameImageAndWordContract;
import com.pelredor.six.push.model.WordAndImageModel;
import com.pelredor.six.push.presenter.GameImageAndWordPresenter;

import java.util.List;

public class PictureLibraryActivity extends BaseActivity implements GameImageAndWordContract.View {
    @BindView(R.id.one_level_recyclerview)
    RecyclerView oneLevelRecyclerview;
    @BindView(R.id.two_level_recyclerview)
    RecyclerView twoLevelRecyclerview;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    PictureListAdapter mAdapter;
    PictureListItemAdapter  itemAdapter;

    /**
     * Set in initDatas and used again in onDestroy to detach this view; it stays null until
     * initDatas runs.
     */
    GameImageAndWordContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_library;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initDatas() {
        initToolBar("图片库", true);
        mPresenter =new GameImageAndWordPresenter();
        mPresenter.takeView(this);
        mPresenter.getGameWordAndImage(3);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new PictureListAdapter();
        oneLevelRecyclerview.setLayoutManager(manager);
        oneLevelRecyclerview.setAdapter(mAdapter);

        // GridLayoutManager extends LinearLayoutManager, so it can be held as that type; span
        // count 2 gives two columns, filled row by row because of the vertical orientation.
        LinearLayoutManager manager1 = new GridLayoutManager(this,2);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        itemAdapter = new PictureListItemAdapter();
        twoLevelRecyclerview.setLayoutManager(manager1);
        twoLevelRecyclerview.setAdapter(itemAdapter);
    }

    @Override
    public void getGameWordAndImageSuccess(final List<WordAndImageModel> data) {
      // An empty list skips the loop, so neither adapter changes and no listeners are set. A
      // non-empty list shows all groups on the left and the first group's resources in the grid.
      for(int i =0;i<data.size();i++){
          mAdapter.setNewData(data);
          itemAdapter.setNewData(data.get(0).getGameResources());

          mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
              @Override
              public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                  // position indexes into the same list given to mAdapter, so tapping the third
                  // group shows data.get(2)'s resources in the grid.
                  WordAndImageModel wordAndImageModel = data.get(position);
                  itemAdapter.setNewData(wordAndImageModel.getGameResources());
              }
          });

          itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
              @Override
              public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                  // Reads itemAdapter's data at click time, so the returned id and content belong
                  // to whichever group the grid shows at that moment.
                  Intent intent =new Intent();
                  intent.putExtra("imageId",itemAdapter.getData().get(position).getId());
                  intent.putExtra("imageurl",itemAdapter.getData().get(position).getContent());
                  // The caller must read the extras under "imageId" and "imageurl"; finish()
                  // returns right after, delivering RESULT_OK together with this intent.
                  setResult(RESULT_OK,intent);
                  finish();

              }
          });

      }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dropView runs after super.onDestroy, so the presenter stops calling back into the
        // finished activity.
        mPresenter.dropView();
    }

}
