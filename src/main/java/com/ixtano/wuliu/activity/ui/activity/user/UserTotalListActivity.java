/*
 * Pages through the driver's account entries with the presenter, 20 at a time, into a
 * FooterRecyclerAdapter of UserAccountListHolder rows. Pulling down clears the adapter and asks
 * for page 1. Loading more asks for the page index the adapter returns for the page size. Both
 * requests end in responseAccountList, which appends the rows and decides whether another page may
 * be requested.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserTotalListPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserAccountListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserTotalListView;

/**
 * 账户明细: all of the driver's account entries (account/list with an empty filter), 20 a page,
 * pull down to reload and up for the next page.
 */
public class UserTotalListActivity extends BaseActivity implements IUserTotalListView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;
    @BindView(R.id.delivery_order_list_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private FooterRecyclerAdapter<AccountListEntity> listAdapter;
    /**
     * Serves as the request size and as the threshold that decides whether more pages exist.
     */
    private int pageSize = 20;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_total_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserTotalListPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lvUserAccount.setLayoutManager(layoutManager);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        listAdapter = new FooterRecyclerAdapter<AccountListEntity>(R.layout.adapter_user_account_list,
                UserAccountListHolder.class);
        lvUserAccount.setAdapter(listAdapter);
        // Starts the refresh, whose delegate callback below sends the first request.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing the adapter and enabling loading again makes a refresh restart from page 1,
        // even after the last page was reached.
        listAdapter.clear();
        listAdapter.isLoadEnable = true;
        ((UserTotalListPresenter) mPresenter).accountList1("{}", 1, pageSize);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load.
        if (listAdapter.isLoadEnable) {
            ((UserTotalListPresenter) mPresenter).accountList1("{}", listAdapter.getPageIndex(pageSize), pageSize);
            return true;
        }
        return false;
    }

    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> response) {
        // Both end calls run whichever action started the request, so one handler serves refresh
        // and load-more.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // A null response or null rows leaves the data and isLoadEnable as they were. Otherwise 20
        // rows keep loading enabled, while 13 turn it off.
        if (response != null && response.rows != null) {
            // A short page is the last one.
            listAdapter.isLoadEnable = response.rows.size() >= pageSize;
            listAdapter.addAll(response.rows);
        }
        // Checked on every response, so a first load that returns nothing still shows the empty
        // text.
        tvEmpty.setVisibility(listAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }
}
