/*
 * Shows the friend list in a RecyclerView and lets the user take vitality from a friend or open
 * that friend's home page. initDatas creates the presenter and adapter and starts the first load,
 * and the presenter answers through getFriendsListSuccess and getFriendsVitalitySuccess. From
 * onCreate until onDestroyView the fragment is registered on the RxBus, where it listens for a
 * refresh request. After a successful take it posts a request for the home screen to fetch
 * vitality again.
 */
package com.pelredor.six.push.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.PersonalHomePageActivity;
import com.pelredor.six.push.adapter.friend.FriendListAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.FriendsContract;
import com.pelredor.six.push.model.FriendsListModel;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.model.param.GetFriendsVitalityParam;
import com.pelredor.six.push.presenter.FriendsPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.List;

/**
 * 好友列表：点红包领取好友的体力，点头像看好友主页
 */
public class FriendListFragment extends BaseFragment implements FriendsContract.View {

    RecyclerView recyclerView;
    FriendListAdapter mAdapter;
    FriendsContract.Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onMessageEvent receive refresh requests; onDestroyView
        // unregisters.
        RxBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.friend_list_fragment, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        return view;
    }

    /**
     * This creates mAdapter, which initViews uses, so it must run before initViews. takeView comes
     * before getFriendsList so the presenter already holds this view when the result arrives.
     */
    @Override
    protected void initDatas() {
        mPresenter = new FriendsPresenter();
        mPresenter.takeView(this);
        mAdapter = new FriendListAdapter();
        recyclerView.setAdapter(mAdapter);
        mPresenter.getFriendsList();
    }

    @Override
    protected void initViews() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which getFriendsListSuccess replaces on
            // every load.
            FriendsListModel friend = mAdapter.getData().get(position);
            // Clicks on any other child view match neither branch and do nothing.
            if (view.getId() == R.id.repacket_image) {
                GetFriendsVitalityParam param = new GetFriendsVitalityParam();
                param.setFriendId(friend.getId());
                mPresenter.getFriendsVitality(param);
            } else if (view.getId() == R.id.user_head) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                intent.setType("55");
                intent.putExtra("userId", friend.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getFriendsListSuccess(List<FriendsListModel> list) {
        // The whole list is replaced rather than appended to, so each load shows only the latest
        // list.
        mAdapter.setNewData(list);
    }

    @Override
    public void getFriendsVitalitySuccess(SingleContent singleContent) {
        ToastUtils.showToast(singleContent.getContent());
        // 自己的体力变了，首页重新取体力
        RxBus.getDefault().post(new MessageEvent("shuaxintili"));
        // The list is fetched again so the rows show the friend's state after the take.
        mPresenter.getFriendsList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Every message other than refreshfriends is ignored.
        if (event.getMessage().equals("refreshfriends")) {
            mPresenter.getFriendsList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with takeView in initDatas.
        mPresenter.dropView();
        RxBus.getDefault().unregister(this);
    }
}
