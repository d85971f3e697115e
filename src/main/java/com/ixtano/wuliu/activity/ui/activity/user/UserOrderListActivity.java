/*
 * Shows the user's delivery orders in a pull-to-refresh list split by four status tabs, plus an
 * order count and trade total for a chosen month. Picking a tab stores a status filter and starts
 * a refresh. The refresh layout then calls back into initOrderList, which resets paging and asks
 * the presenter for the first page; that answer arrives in setAdapter. Later pages go through the
 * load-more callback and arrive in loadMore. pageIndex, isLoadEnable and status are shared by
 * these paths, and EventBus events from list rows open detail screens only while the screen is in
 * the foreground.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserDeliveryOrderListPresenter;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.FindDeliveryOrderListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserDeliveryListView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.DateUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import de.greenrobot.event.EventBus;

import java.util.Date;

public class UserOrderListActivity extends BaseActivity implements IUserDeliveryListView,
        BGARefreshLayout.BGARefreshLayoutDelegate, OnDateSetListener {
    @BindView(R.id.user_order_listview)
    RecyclerView lvOrderList;
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.user_delivery_order_tab1)
    public TextView btnTab1;
    @BindView(R.id.user_delivery_order_tab2)
    public TextView btnTab2;
    @BindView(R.id.user_delivery_order_tab3)
    public TextView btnTab3;
    @BindView(R.id.user_delivery_order_tab4)
    public TextView btnTab4;
    @BindView(R.id.order_list_carry_count)
    public TextView tvCarryCount;
    @BindView(R.id.order_list_carry_date)
    public TextView tvCarryDate;
    @BindView(R.id.order_list_carry_count_rellay)
    public RelativeLayout rellayCarryCount;

    private BaseRecyclerAdapter listAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Next page to request, starting at 1. Each successful response moves it on by one, so after a
     * full first page of 20 rows it is 2.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Cleared when a page returns fewer than pageSize rows or a response is unusable, which stops
     * further load-more requests until initOrderList sets it again.
     */
    private boolean isLoadEnable = true;
    /**
     * JSON filter sent with every list request, built in changeOrderStatus.
     */
    private String status;
    /**
     * Built lazily on first use and then reused.
     */
    private TimePickerDialog timePickerDialog;


    @Override
    public int getContentLayout() {
        return R.layout.activity_user_delivery_order_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserDeliveryOrderListPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder nrmal = new BGANormalRefreshViewHolder(mActivity, true);
        refreshLayout.setRefreshViewHolder(nrmal);
        refreshLayout.setIsShowLoadingMoreView(true);

        // Selecting the first tab here starts the first load through the refresh callback; the
        // carry summary starts at the current month.
        changeOrderStatus(0);
        getCarryCount(DateUtil.getNowString("yyyy-MM"));
    }

    /**
     * Starts the list over from page 1: it re-enables paging and empties the current adapter so
     * old rows vanish before the new first page arrives. The true flag is passed only from here;
     * the load-more path passes false.
     */
    private void initOrderList() {
        isLoadEnable = true;
        pageIndex = 1;
        if (listAdapter != null) {
            listAdapter.clear();
        }
        ((UserDeliveryOrderListPresenter) mPresenter).getOrderList(pageIndex, pageSize, true, status);
    }

    private void getCarryCount(String date) {
        // The label shows the yyyy-MM month followed by two spaces and a '>' marker. It is set
        // before the request, so it shows the chosen month whatever the count request returns.
        tvCarryDate.setText(date + "  >");
        ((UserDeliveryOrderListPresenter) mPresenter).getCarryCount(date);
    }

    @OnClick({R.id.back_btn, R.id.user_delivery_order_tab1, R.id.user_delivery_order_tab2,
            R.id.user_delivery_order_tab3, R.id.user_delivery_order_tab4, R.id.order_list_carry_date
    })
    public void click(View view) {
        // The third tab maps to status 3 and the fourth to status 2, so tab order and status value
        // differ past the second tab.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_delivery_order_tab1:
                changeOrderStatus(0);
                break;
            case R.id.user_delivery_order_tab2:
                changeOrderStatus(1);
                break;
            case R.id.user_delivery_order_tab3:
                changeOrderStatus(3);
                break;
            case R.id.user_delivery_order_tab4:
                changeOrderStatus(2);
                break;
            case R.id.order_list_carry_date:
                showSelectTimeDialog();
                break;
            default:
                break;
        }
    }

    public void showSelectTimeDialog() {
        // The picker is built once, so its allowed range, from 365 days before now up to now, is
        // fixed at the first tap and reused on later taps.
        if (timePickerDialog == null) {
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
            timePickerDialog = builder.setCallBack(this)
                    .setType(Type.YEAR_MONTH)
                    .setCyclic(false)
                    .setTitleStringId("选择装货日期")
                    .setMinMillseconds(DateUtil.getBeforeAfterDate(new Date(), -365).getTime())
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.blue_19))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setThemeColor(getResources().getColor(R.color.blue_19)).build();
        }
        timePickerDialog.show(getSupportFragmentManager(), "选择装货日期");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The loading dialog is hidden again in responseGetCarryCount.
        showLoadingDialog();
        getCarryCount(DateUtil.toPattern(new Date(millseconds), "yyyy-MM"));
    }

    /**
     * Marks the chosen tab by disabling it and enabling the other three, then rebuilds the filter;
     * position 3, for example, gives {"status":3}. beginRefreshing leads to
     * onBGARefreshLayoutBeginRefreshing and so to initOrderList.
     */
    private void changeOrderStatus(int positoin) {
        btnTab1.setEnabled(positoin != 0);
        btnTab2.setEnabled(positoin != 1);
        btnTab3.setEnabled(positoin != 3);
        btnTab4.setEnabled(positoin != 2);

        status = "{\"status\":" + positoin + "}";
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so no
        // loading-more view appears. Returning true keeps that view showing until loadMore ends
        // it.
        if (isLoadEnable) {
            ((UserDeliveryOrderListPresenter) mPresenter).getOrderList(pageIndex, pageSize, false, status);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void setAdapter(ResponseListEntity deliveryOrderResponse) {
        // Refreshing is ended before any check so the header spinner stops even when the response
        // is unusable.
        refreshLayout.endRefreshing();

        if (lvOrderList == null || deliveryOrderResponse == null || deliveryOrderResponse.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        // Each first-page response builds a new adapter rather than reusing the old one; loadMore
        // appends to whichever adapter was made here.
        listAdapter = new BaseRecyclerAdapter<DeliveryOrderEntity>(deliveryOrderResponse.rows,
                R.layout.adapter_find_delivery_order_list,
                FindDeliveryOrderListHolder.class);
        lvOrderList.setAdapter(listAdapter);

        pageIndex++;
        // A short page counts as the last one: 13 rows against a pageSize of 20, for example,
        // turns load-more off.
        if (deliveryOrderResponse.rows.size() < pageSize) {
            isLoadEnable = false;
        }
    }

    @Override
    public void setAdapter2(ResponseEntity responseEntity) {

    }

    @Override
    public void loadMore(ResponseListEntity deliveryOrderResponse) {
        refreshLayout.endLoadingMore();

        // Without an adapter from setAdapter there is nothing to append to, so this case is
        // treated as an error too.
        if (lvOrderList == null || deliveryOrderResponse == null || deliveryOrderResponse.rows == null || listAdapter == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }

        listAdapter.addAll(deliveryOrderResponse.rows);

        pageIndex++;
        if (deliveryOrderResponse.rows.size() < pageSize) {
            isLoadEnable = false;
        }
    }

    @Override
    public void loadMore2(ResponseEntity responseEntity) {

    }

    public void onEventMainThread(CallPhoneNumberEntity callPhoneNumberEntity) {
        CommonUtil.callNumber(callPhoneNumberEntity.phoneNumber, mActivity);
    }

    @Override
    public void responseGetCarryCount(ResponseEntity<DeliveryOrderEntity> response) {
        hideLoadingDialog();
        // Without results, both figures fall back to zero text.
        if (response != null && response.results != null) {
            tvCarryCount.setText("订单数" + response.results.carryCount + "交易总额" + response.results.totalPrice);
        } else {
            tvCarryCount.setText("订单数0，交易总额0");
        }
    }

    public void onEventMainThread(DeliveryOrderEntity deliveryOrderEntity) {
        // Only orders with an empty postName open the detail page; others are ignored here.
        // Request code 200 makes onActivityResult reload the list.
        if (StringUtil.isNullOrEmpty(deliveryOrderEntity.postName)) {
            Intent intent = getIntent(OrderDetailActivity.class);
            intent.putExtra("orderId", deliveryOrderEntity.id);
            startActivityForResult(intent, 200);
        }
    }

    public void onEventMainThread(BulletinOrderEntity deliveryOrderEntity) {
        // Request code 100 leaves the list as it is on return.
        Intent intent = getIntent(BulletinOrderDetailActivity.class);
        intent.putExtra("orderId", deliveryOrderEntity.id);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returning from the order detail page reloads the list
        switch (requestCode) {
            case 100:
                break;
            case 200:
                initOrderList();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means row events are handled only while
        // this screen is in the foreground. Each onEventMainThread handler runs on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
