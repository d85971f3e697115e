/*
 * Lists withdrawal records in a pull-to-refresh list with load-more. The type extra picks the
 * source. Type 1 pages through myWithdraw using pageIndex and pageSize, and the reply arrives in
 * responseSuccess. Any other value asks the presenter for the whole account list with type 4, and
 * the reply arrives in responseAccountList. A refresh clears the adapter and restarts at page 1,
 * and load-more raises pageIndex while the adapter allows it.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserWithDrawListPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserAccountListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserWithDrawListView;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.List;

/**
 * @description: 提现记录
 */
public class UserWithDrawListActivity extends BaseActivity implements IUserWithDrawListView, MyCallBackListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;
    private LinearLayoutManager mLayoutManager;
    /**
     * Footer adapter whose isLoadEnable flag decides whether load-more may run; both reply paths
     * set it.
     */
    private FooterRecyclerAdapter listAdapter;
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Stays 0 unless the caller passes a type extra; UserWithDrawActivity passes 1.
     */
    int type = 0;

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserWithDrawListPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvUserAccount.setLayoutManager(mLayoutManager);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        //初始化提现记录列表的adapter，并绑定recyclerview
        listAdapter = new FooterRecyclerAdapter<AccountListEntity>(R.layout.adapter_user_account_list,
                UserAccountListHolder.class);
        lvUserAccount.setAdapter(listAdapter);
        // beginRefreshing calls onBGARefreshLayoutBeginRefreshing through the delegate set above,
        // which makes the first request; whichever reply arrives hides the dialog.
        showLoadingDialog();
        // 刚打开的时候，自动加载数据
        refreshLayout.beginRefreshing();
    }

    //刷新进来就是从第一页拿起
    private int pageIndex = 1;
    /**
     * Rows per page for the paged request; the unpaged presenter path ignores both page fields.
     */
    private int pageSize = 20;

    private void loadData() {
        if (type == 1) {
            CommonUtil.getService().myWithdraw(pageIndex, pageSize).enqueue(new MyListCallback(10, UserWithDrawListActivity.this));
        } else {
            ((UserWithDrawListPresenter) mPresenter).accountList("{\"type\":4}");
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request keeps refreshed rows from being appended to the old ones.
        listAdapter.clear();
        pageIndex = 1;
        loadData();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load has started. With isLoadEnable true, a
        // load-more after page 1 asks for page 2.
        if (listAdapter.isLoadEnable) {
            ++pageIndex;
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> accountListEntityResponseEntity) {
        hideLoadingDialog();
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
        // A null reply still ends the animations, but it leaves the rows and the load-more state
        // as they were.
        if (accountListEntityResponseEntity != null) {
            List<AccountListEntity> list = accountListEntityResponseEntity.rows;
            // This request is not paged: it brings the whole list at once.
            listAdapter.isLoadEnable = false;
            listAdapter.addAll(list);
        }
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_withdraw_list;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        if (requestCode == 10) {
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
            hideLoadingDialog();
            // results is cast to a list response of AccountListEntity rows, so the callback has to
            // have parsed it into that type.
            ResponseListEntity<AccountListEntity> responseListEntity = (ResponseListEntity<AccountListEntity>) responseEntity.results;
            List<AccountListEntity> list = responseListEntity.rows;
            // Load-more stays on while a page returns any rows. Page 2 with 20 rows allows page 3,
            // and a page with 0 rows stops it.
            listAdapter.isLoadEnable = list.size() > 0;
            listAdapter.addAll(list);
            // The empty view is shown only when the adapter holds no rows after this page is
            // added.
            if(listAdapter.isEmpty()){
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String msg) {
        // A failure stops both animations and the loading dialog. pageIndex stays at the value
        // already incremented for load-more.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
        hideLoadingDialog();
    }

}
