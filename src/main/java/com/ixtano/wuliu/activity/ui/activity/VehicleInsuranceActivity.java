/*
 * Shows the paged insurance records of one vehicle, identified by the carId intent extra, and lets
 * the user add a record, delete one, or view its photo. A pull-to-refresh or a return to the
 * screen clears the list and requests the first page. Loading more requests further pages until a
 * page comes back empty. Both paths end in responseSuccess or responseFail under callback id 100.
 * Row actions arrive from list items as InsuranceEvent posts on the default EventBus, so
 * registration in bindView and removal in onDestroy bracket the activity's life.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.InsuranceEvent;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.decoration.OrderListDecoration;
import com.ixtano.wuliu.activity.ui.holder.VehicleInsuranceHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleInsuranceActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    @BindView(R.id.list_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    /**
     * Read once from the intent. A missing extra leaves it null, and that null is then sent both
     * as the list filter and to the add screen.
     */
    private String carId;
    /**
     * Rows requested per page. It is also passed to getPageIndex so the adapter can turn its
     * current state into the next page number.
     */
    private int pageSize = 10;

    private FooterRecyclerAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_vehicle_insurance;
    }

    @Override
    public void getIntentValue() {
        carId = getIntent().getStringExtra("carId");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registration must happen before any row posts an InsuranceEvent; otherwise the delete
        // and photo actions do not reach this screen.
        EventBus.getDefault().register(this);
        refreshLayout.setDelegate(this);
        // The true argument enables the load-more footer, which is what makes
        // onBGARefreshLayoutBeginLoadingMore fire.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FooterRecyclerAdapter<>(R.layout.adapter_vehicle_insurance_item, VehicleInsuranceHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new OrderListDecoration());
    }

    @Override
    public void onResume() {
        // Beginning a refresh on every resume reloads the list from page one, including after
        // returning from the photo viewer or the add screen. beginRefreshing leads to
        // onBGARefreshLayoutBeginRefreshing, which clears the adapter first.
        refreshLayout.beginRefreshing();
        super.onResume();
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter; requests go straight to CommonUtil.getService() from this class.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by its onEvent name. Type 1 asks to delete the record in event.entity,
     * type 2 opens its photo, and any other type does nothing.
     */
    public void onEvent(final InsuranceEvent event) {
        if (event.type == 1) {
            // The delete request runs from the negative button's handler; the positive button only
            // dismisses the dialog.
            new AlertDialog.Builder(VehicleInsuranceActivity.this).setMessage("确认要删除该保险信息？").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showLoadingDialog();
                    JSONObject object = new JSONObject();
                    // Only the record id is sent in the delete body.
                    object.put("id", event.entity.id);
                    CommonUtil.getService().deleteVehicleInsurance(object).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            hideLoadingDialog();
                            // The body arrives as a raw string and is parsed here. A body that
                            // parses to null is reported as a failed delete, and only code 10000
                            // removes the row; any other code shows the server's message.
                            ResponseEntity responseEntity = JSONObject.parseObject(response.body(), ResponseEntity.class);
                            if (responseEntity == null) {
                                ToastUtil.showToast("删除失败");
                                return;
                            }
                            if (responseEntity.code.equals("10000")) {
                                // The row is removed locally instead of reloading, so the pages
                                // already shown stay in place.
                                adapter.delete(event.entity);
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showToast(responseEntity.message);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            hideLoadingDialog();
                            ToastUtil.showToast("删除失败，请检查网络");
                        }
                    });
                }
            }).setPositiveButton("取消", null).show();
        }

        if (event.type == 2) {
            // A record with no photo path ignores the tap rather than opening the viewer with
            // nothing to show.
            if (!StringUtil.isNullOrEmpty(event.entity.insurancePhoto)) {
                Intent intent = getIntent(ZoomImageActivity.class);
                intent.putExtra("path", event.entity.insurancePhoto);
                startActivity(intent);
            }
        }
    }

    /**
     * Both the add button and the empty-list hint open the add screen for this carId with request
     * code 100, which onActivityResult matches.
     */
    @OnClick({R.id.back_btn, R.id.btn_add, R.id.tv_empty})
    public void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
            case R.id.tv_empty:
                Intent intent = getIntent(AddVehicleInsuranceActivity.class);
                intent.putExtra("carId", carId);
                startActivityForResult(intent, 100);
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result starts a refresh here. A cancelled add leaves the list as it is,
        // though onResume still begins a refresh when this screen comes back.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    refreshLayout.beginRefreshing();
                    break;
            }
        }
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        // The page index is read from the adapter at call time, so it depends on whether
        // onBGARefreshLayoutBeginRefreshing has just cleared it. The reply goes to responseSuccess
        // or responseFail tagged with 100.
        CommonUtil.getService().getVehicleInsurance(params, adapter.getPageIndex(pageSize), pageSize)
                .enqueue(new MyListCallback<>(100, this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before loadData restarts paging from the emptied adapter and drops the old
        // rows, so the first page is not appended after them.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so no load-more
        // request is made.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int callBackId, ResponseEntity responseEntity) {
        // Both end calls run on every reply, because the same callback serves refresh and
        // load-more and cannot tell which one started the request.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
        if (callBackId == 100) {
            ResponseListEntity entity = (ResponseListEntity) responseEntity.results;
            List list = entity.rows;
            // Paging stops only on an empty page. If the server returns 10, 10 and then 3 rows,
            // isLoadEnable is still true after the 3, and only a following reply of 0 rows turns
            // it off.
            adapter.isLoadEnable = list.size() > 0;
            adapter.addAll(list);
            // The empty hint depends on the adapter's total count after appending, so an empty
            // later page does not hide rows already shown.
            tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void responseFail(int callBackId, String errCode, String errMsg) {
        // On failure the spinners stop, but isLoadEnable and the rows stay as they were, so the
        // user can retry by pulling or scrolling again.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }
}
