/*
 * Paged list of one kind of notification inside a SixRefreshLayout. initDatas sets up the
 * presenter and the paging state. initViews wires the adapter and the refresh and load-more
 * listeners, then starts an automatic refresh. Every request sends pageNum, pageSize and the
 * subclass's getRecordType, and the presenter answers through userNotificationRecordSuccess.
 */
package com.pelredor.six.push.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.message.MessageInformationListActivity;
import com.pelredor.six.push.adapter.message.MessageAssistantAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.NotificationRecordContract;
import com.pelredor.six.push.model.NotificationRecordModel;
import com.pelredor.six.push.presenter.NotificationRecordPresenter;
import com.pelredor.six.push.view.SixRefreshLayout;

/**
 * 一类通知的分页列表，点一条进消息详情。子类给出通知类型。
 */
public abstract class NotificationRecordFragment extends BaseFragment implements NotificationRecordContract.View {

    SixRefreshLayout refreshLayout;
    MessageAssistantAdapter mAdapter;
    NotificationRecordContract.Presenter mPresenter;
    /**
     * The page to request next, where 1 is the first page. Refresh resets it and load more
     * advances it. For example, a refresh followed by two load-mores asks for pages 1, 2 and 3,
     * each with a pageSize of 10.
     */
    int pageNum;
    int pageSize;

    /**
     * userNotificationRecord 的 type
     */
    protected abstract int getRecordType();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_record_fragment, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        return view;
    }

    @Override
    protected void initDatas() {
        mPresenter = new NotificationRecordPresenter();
        mPresenter.takeView(this);
        // These are set here because initViews starts autoRefresh, whose listener sends these
        // values.
        pageNum = 1;
        pageSize = 10;
    }

    @Override
    protected void initViews() {
        mAdapter = new MessageAssistantAdapter();
        refreshLayout.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.message_layout) {
                // Only the message_layout child opens the detail screen, and the tapped record's
                // title and createTime go along as extras.
                NotificationRecordModel.RecordsBean item = mAdapter.getItem(position);
                startActivity(new Intent(mContext, MessageInformationListActivity.class)
                        .putExtra("title", item.getTitle()).putExtra("createTime", item.getCreateTime()));
            }
        });
        refreshLayout.setRefreshListener(() -> {
            pageNum = 1;
            mPresenter.userNotificationRecord(pageNum, pageSize, getRecordType());
        });
        refreshLayout.setLoadMoreListener(() -> {
            // pageNum is incremented before the request, so the new number is both sent and later
            // passed to onSuccess.
            pageNum++;
            mPresenter.userNotificationRecord(pageNum, pageSize, getRecordType());
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void userNotificationRecordSuccess(NotificationRecordModel notificationRecordModel) {
        // This uses the current pageNum, the value the latest request was sent with.
        refreshLayout.onSuccess(notificationRecordModel.getRecords(), pageNum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.dropView();
    }
}
