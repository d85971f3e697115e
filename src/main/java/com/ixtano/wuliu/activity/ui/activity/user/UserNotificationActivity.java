/*
 * Shows the user's notifications in a paged list with pull-to-refresh and load-more, driven by
 * BGARefreshLayout. The activity acts as the layout's delegate. A refresh calls initOrderList,
 * which resets the page and the load-more flag and requests page 1. A load-more increments the
 * page and requests it only while isLoadEnable is true. setAdapter replaces the list and loadMore
 * appends to it. Both first stop their indicator, then clear isLoadEnable when the response is
 * unusable or holds fewer than pageSize rows.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserNotificationPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.NotificationListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserNotificationView;
import com.ixtano.wuliu.activity.util.ToastUtil;

/**
 * 用户消息
 */
public class UserNotificationActivity extends BaseActivity implements IUserNotificationView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.user_notification_listview)
    RecyclerView lvUserNotification;

    @BindView(R.id.user_notification_refreshlayout)
    BGARefreshLayout refreshLayout;

    private LinearLayoutManager mLayoutManager;

    /**
     * Pages are 1-based. The page counter grows by one per accepted load-more and returns to 1 on
     * each refresh.
     */
    private int pageIndex = 1;
    /**
     * This is both the page size requested and the threshold for spotting the last page.
     */
    private int pageSize = 20;

    private BaseRecyclerAdapter listAdapter;
    /**
     * This turns false once a short page or an error shows there is nothing more to fetch. Only a
     * refresh turns it back on.
     */
    private boolean isLoadEnable = true;

    @Override
    public BasePresenter getPresenter() {
        return new UserNotificationPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserNotification.setLayoutManager(mLayoutManager);
        refreshLayout.setDelegate(this);
        // The true argument enables the load-more footer in BGA's holder.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        initOrderList();
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_user_notification;
    }

    private void initOrderList() {
        isLoadEnable = true;
        pageIndex = 1;
        // The refresh indicator is shown before the request, so setAdapter's endRefreshing has
        // something to close.
        refreshLayout.beginRefreshing();
        ((UserNotificationPresenter) mPresenter).getNotificationList("{}", pageSize, pageIndex, true);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page advances only when more data is expected. For example, after a full first page
        // of 20 rows, pageIndex becomes 2 and page 2 is requested.
        if (isLoadEnable) {
            pageIndex++;
            ((UserNotificationPresenter) mPresenter).getNotificationList("{}", pageSize, pageIndex, false);
            // Returning true keeps the layout's loading-more state. Returning false tells BGA
            // there is nothing to load, so no request is made and the counter is not advanced.
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(ResponseListEntity<NotificationEntity> response) {
        // The indicator is stopped before the checks, so it also ends on error.
        refreshLayout.endRefreshing();
        if (lvUserNotification == null || response == null || response.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
        } else {
            listAdapter = new BaseRecyclerAdapter<NotificationEntity>(response.rows, R.layout.adapter_notification_list, NotificationListHolder.class);
            lvUserNotification.setAdapter(listAdapter);
            // A short page marks the end. For example, 7 rows against a pageSize of 20 disables
            // further load-more.
            if (response.rows.size() < pageSize) {
                isLoadEnable = false;
            }
        }
    }

    @Override
    public void loadMore(ResponseListEntity<NotificationEntity> response) {
        // The loading-more indicator is ended first, so it also ends when the response is
        // rejected.
        refreshLayout.endLoadingMore();
        // A missing adapter means no first page was shown, so the new rows are not appended.
        if (lvUserNotification == null || response == null || response.rows == null || listAdapter == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
        } else {
            listAdapter.addAll(response.rows);
            if (response.rows.size() < pageSize) {
                isLoadEnable = false;
            }
        }
    }

    @OnClick(R.id.back_btn)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
