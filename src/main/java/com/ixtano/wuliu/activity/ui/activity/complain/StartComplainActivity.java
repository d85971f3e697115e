/*
 * Pages the driver's waybills into a footer adapter through the BGARefreshLayout callbacks and
 * fills a second list with past complaints. Both network calls answer through this activity as
 * MyCallBackListener, told apart by tag 100 for orders and 200 for history. onResume starts a
 * refresh, which clears the order list, re-enables paging and requests page 1 of both lists.
 * Load-more asks for the next order page while paging is enabled, and each order response turns
 * paging off once a page comes back short. Row taps arrive as EventBus events, so the activity
 * registers in bindView and unregisters in onDestroy.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.content.Intent;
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
import com.ixtano.wuliu.activity.db.entity.ComplaintItemEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.ComplaintBulletinListHolder;
import com.ixtano.wuliu.activity.ui.holder.ComplaintHistoryHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 我要投诉: all of the driver's waybills (order/mylist, status 0), 20 a page. A row's "投诉" button
 * opens ComplainActivity for that order (the holder does it); tapping the row opens its detail.
 * Below, the complaints already sent (complaint/history_list); both reload when the screen comes back.
 */
public class StartComplainActivity extends BaseActivity implements MyCallBackListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.list_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.list_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.complaint_history_listview)
    RecyclerView historyView;

    /**
     * Holds the loaded waybill pages; its isLoadEnable flag decides whether load-more fetches
     * another page.
     */
    private FooterRecyclerAdapter<DeliveryOrderEntity> adapter;
    private BaseRecyclerAdapter<ComplaintItemEntity> historyAdapter;
    /**
     * Used as the page size for both requests and as the threshold in the short-page test.
     */
    private int pageSize = 20;

    @Override
    public int getContentLayout() {
        return R.layout.activity_start_complain;
    }

    /**
     * There is no presenter: both requests go directly through CommonUtil.getService with this
     * activity as the callback.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        adapter = new FooterRecyclerAdapter<DeliveryOrderEntity>(R.layout.adapter_complaint_bulletin_list,
                ComplaintBulletinListHolder.class);
        recyclerView.setAdapter(adapter);
        historyView.setLayoutManager(new LinearLayoutManager(mActivity));
        historyAdapter = new BaseRecyclerAdapter<ComplaintItemEntity>(new ArrayList<ComplaintItemEntity>(),
                R.layout.adapter_complaint_cell, ComplaintHistoryHolder.class);
        historyView.setAdapter(historyAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first start, so both lists are rebuilt
        // from page 1 each time.
        refreshLayout.beginRefreshing();
    }

    private void loadData(int pageIndex) {
        // The status filter is sent as a JSON string with status 0.
        CommonUtil.getService().getUserOrderList("{\"status\":0}", pageIndex, pageSize)
                .enqueue(new MyListCallback<DeliveryOrderEntity>(100, this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request means the response lands in an empty list. Resetting
        // isLoadEnable keeps an earlier short page from blocking paging.
        adapter.clear();
        adapter.isLoadEnable = true;
        loadData(1);
        // Only the first history page is ever requested; the history list is not paged further.
        CommonUtil.getService().complaintHistory(1, pageSize).enqueue(new MyListCallback<ComplaintItemEntity>(200, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load is running, so its loading footer is not
        // left showing.
        if (adapter.isLoadEnable) {
            loadData(adapter.getPageIndex(pageSize));
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity responseEntity) {
        // Both indicators are stopped on every response, because either a refresh or a load-more
        // may be in progress.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (tag == 100) {
            // With pageSize 20, a page of 20 rows keeps load-more on, and a following page of 7 is
            // appended and turns it off. An empty first page turns paging off and shows tvEmpty.
            ResponseListEntity<DeliveryOrderEntity> page = (ResponseListEntity<DeliveryOrderEntity>) responseEntity.results;
            // A short page is the last one.
            adapter.isLoadEnable = page.rows.size() >= pageSize;
            adapter.addAll(page.rows);
            tvEmpty.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (tag == 200) {
            // History is replaced, not appended, because each refresh fetches it again from page
            // 1.
            historyAdapter.clear();
            historyAdapter.addAll(((ResponseListEntity<ComplaintItemEntity>) responseEntity.results).rows);
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        // A failure leaves both lists and the paging flag as they were, so pulling up again
        // retries the same page.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Row tap: the waybill's detail, as from the order list.
     */
    public void onEventMainThread(DeliveryOrderEntity entity) {
        // Only rows with an empty postName open the detail; any other row does nothing.
        if (StringUtil.isNullOrEmpty(entity.postName)) {
            Intent intent = getIntent(OrderDetailActivity.class);
            intent.putExtra("orderId", entity.id);
            startActivity(intent);
        }
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in bindView; without it the bus would keep this destroyed activity
        // as a subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
