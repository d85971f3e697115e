/*
 * Lists the driver's cars in a pull-to-refresh list and handles per-car actions that arrive as
 * DriverCarEvent over EventBus. Each refresh clears the adapter and requests the car list with
 * request code 100. The reply comes back through responseSuccess or responseFail, and both stop
 * the refresh animation. A refresh starts on every resume and again when the add-car screen
 * returns OK. Events of type 0 set the default car, type 1 deletes a car after confirmation, and
 * type 2 opens the car's insurance screen. Events are received between the register call in
 * bindView and the unregister call in onDestroy.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.DriverCarEvent;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.decoration.OrderListDecoration;
import com.ixtano.wuliu.activity.ui.holder.CarItemHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的车辆列表界面
 */

public class MyCarsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    @BindView(R.id.list_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.list_refreshlayout)
    public BGARefreshLayout refreshLayout;

    /**
     * Holds the DriverCarEntity rows. The refresh, set-default and delete paths all read or change
     * this same list.
     */
    private BaseRecyclerAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_cars;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Pairs with the unregister call in onDestroy; while registered, onEvent receives
        // DriverCarEvent posts.
        EventBus.getDefault().register(this);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(viewHolder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<DriverCarEntity>(new ArrayList<DriverCarEntity>(), R.layout.adapter_car_list_item, CarItemHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new OrderListDecoration());
    }

    @Override
    public void onResume() {
        // beginRefreshing calls back into onBGARefreshLayoutBeginRefreshing, so the list reloads
        // each time the screen comes back to the front.
        refreshLayout.beginRefreshing();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Dispatches on event.type: 0 sets the default car, 1 deletes after confirmation, 2 opens
     * insurance. Any other value is ignored.
     */
    public void onEvent(final DriverCarEvent event){
        if (event.type == 0) {
            showLoadingDialog();
            JSONObject js = new JSONObject();
            js.put("id", event.car.id);
            CommonUtil.getService().setDefaultCar(js).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Success means the parsed code is exactly "10000". If the parsed result is
                    // null, only the loading dialog is hidden. For any other code, the server
                    // message is also shown.
                    ResponseEntity result = JSONObject.parseObject(response.body(), ResponseEntity.class);
                    if (result == null || !"10000".equals(result.code)) {
                        hideLoadingDialog();
                        if (result != null) {
                            ToastUtil.showToast(result.message);
                        }
                        return;
                    }
                    // Clears isDefault on every loaded row and then sets it on event.car. The list
                    // shows the new default when event.car is the same object the adapter holds.
                    for(int i = 0; i < adapter.getItemCount(); i++) {
                        DriverCarEntity entity= (DriverCarEntity) adapter.getItem(i);
                        entity.isDefault = 0;
                    }
                    event.car.isDefault = 1;
                    adapter.notifyDataSetChanged();
                    hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network failure only the dialog is hidden; no message is shown.
                    hideLoadingDialog();
                }
            });
        }else if (event.type == 1) {
            // The listener that runs the delete is on the negative-side button, which is labelled
            // as the confirm choice. The positive-side button has no listener and just closes the
            // dialog.
            new AlertDialog.Builder(this).setMessage("确认要删除车辆" +
                    event.car.carNo).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showLoadingDialog();
                    JSONObject js = new JSONObject();
                    js.put("id", event.car.id);
                    CommonUtil.getService().deleteCar(js).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // The dialog is hidden before parsing, so it closes on every outcome.
                            // A null parse result returns with no message.
                            hideLoadingDialog();
                            ResponseEntity entity = JSONObject.parseObject(response.body(),
                                    ResponseEntity.class);
                            if (entity == null) {
                                return;
                            }
                            if ("10000".equals(entity.code)) {
                                // Removes the car object from the adapter's list and then redraws
                                // the whole list.
                                adapter.delete(event.car);
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showToast(entity.message);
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
        }else if (event.type == 2) {

            // Type 2 passes the car's id to the insurance screen as the "carId" extra.
            Intent intent = getIntent(VehicleInsuranceActivity.class);
            intent.putExtra("carId",event.car.id);
            startActivity(intent);
        }
    }


    @OnClick({R.id.back_btn, R.id.btn_add})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_add:
                // Request code 100 is the one onActivityResult checks before reloading.
                startActivityForResult(getIntent(VerifyDriverDetail2Activity.class), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 starts a reload; a cancelled add-car screen leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes the addAll in responseSuccess replace the list rather than append
        // to it. If the request fails, the list stays empty.
        adapter.clear();
        Map<String, String> map = new HashMap<>();
        map.put("type", "");
        // Request code 100 together with this listener routes the reply to responseSuccess or
        // responseFail below.
        CommonUtil.getService().getDriverCars(map).enqueue(new MyListCallback<>(100, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Nothing is loaded page by page; the whole list comes from the refresh request.
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseObject) {
        // Stops the refresh animation for any request code before the code is checked.
        refreshLayout.endRefreshing();
        if (requestCode == 100) {
            // results is cast to ResponseListEntity, and its rows fill the adapter that was
            // emptied when the refresh began.
            adapter.addAll(((ResponseListEntity) responseObject.results).rows);
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // A failed request only stops the animation, so the cleared list stays empty until the
        // next refresh.
        refreshLayout.endRefreshing();
    }
}
