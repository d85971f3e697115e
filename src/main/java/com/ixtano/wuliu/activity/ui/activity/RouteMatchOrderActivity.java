/*
 * Shows freight orders matching a route passed in the starting intent and lets the driver open
 * one. bindView builds a filter from the route's start and end areas and asks the presenter for
 * the first page; the presenter answers through setAdapter, which fills the list or shows the
 * empty label. A tapped order arrives as an EventBus event, its id is saved in orderId, and the
 * presenter's driver lookup answers in responseGetDriverInfo, which opens either the order detail
 * or a verification dialog. Registration with EventBus in bindView is paired with unregistering in
 * onDestroy.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.UpdateRouteEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.RouteMatchOrderPresenter;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.holder.FindDeliveryOrderListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IRouteMatchOrderView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class RouteMatchOrderActivity extends BaseActivity implements IRouteMatchOrderView {

    @BindView(R.id.user_route_listview)
    RecyclerView lvOrderList;
    @BindView(R.id.tv_empty)
    TextView empty;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;

    private UpdateRouteEntity routeDetail;
    private FindOrderFilterEntity filterEntity;
    /**
     * pageIndex is never changed in this class, so only the first page of up to 20 orders is ever
     * requested.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    public String orderId;
    public DriverInfoEntity driverInfoEntity;

    @Override
    public BasePresenter getPresenter() {
        return new RouteMatchOrderPresenter();
    }

    @Override
    public void getIntentValue() {
        // If the extra is missing, routeDetail stays null and bindView makes no request, so the
        // list stays empty and no loading dialog appears.
        routeDetail = (UpdateRouteEntity) getIntent().getSerializableExtra("route");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registering here lets onEventMainThread receive order taps; onDestroy must unregister so
        // the bus does not keep this activity alive.
        EventBus.getDefault().register(this);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager);
        if (routeDetail != null) {
            filterEntity = new FindOrderFilterEntity();
            // Concatenating with an empty string turns the area values into strings for the
            // filter.
            filterEntity.startArea = routeDetail.startArea + "";
            filterEntity.endArea = routeDetail.endArea + "";
            ((RouteMatchOrderPresenter) mPresenter).getOrderList(pageIndex, pageSize, filterEntity);
            // setAdapter hides this dialog again when the presenter responds.
            showLoadingDialog();
        }
    }

    @Override
    public void setAdapter(ResponseListEntity entity) {
        hideLoadingDialog();
        // The lvOrderList check keeps a response that arrives after unbinding from crashing. A
        // null entity or null rows counts as a load error and shows a toast, while an empty rows
        // list shows the empty label.
        if (lvOrderList != null && entity != null && entity.rows != null) {
            if (entity.rows.size() <= 0) {
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.GONE);
            }
            // Every response builds a new adapter, so the list is replaced rather than appended
            // to.
            listAdapter = new BaseRecyclerAdapter<DeliveryOrderEntity>(entity.rows, R.layout.adapter_find_delivery_order_list, FindDeliveryOrderListHolder.class);
            lvOrderList.setAdapter(listAdapter);
        } else {
            ToastUtil.showToast("数据加载错误!");
        }
    }

    @OnClick({R.id.back_btn})
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    /**
     * Because of the onEventMainThread name, EventBus delivers posted DeliveryOrderEntity objects
     * here on the main thread.
     */
    public void onEventMainThread(DeliveryOrderEntity entity) {
        // Only an order whose postName is null or empty starts the driver lookup; all other orders
        // are ignored.
        if (StringUtil.isNullOrEmpty(entity.postName)) {
            orderId = entity.id;
            showLoadingDialog();
            ((RouteMatchOrderPresenter) mPresenter).getDriverInfo();
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity entity) {
        hideLoadingDialog();
        if (entity != null) {
            driverInfoEntity = entity;
        }
        // This reduces to entity == null or status != 1. Missing driver info, or any status other
        // than 1, shows the verification dialog instead of opening the order detail.
        if (entity == null || !(entity != null && entity.status == 1)) {
            showVerifyDialog();
        } else {
            // The detail screen receives the saved orderId and type 1.
            Intent intent = getIntent(OrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showVerifyDialog() {
        ConfirmVerifyDialog mValidateDialog = new ConfirmVerifyDialog(mActivity);
        mValidateDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                Intent intent;
                // Without driver info or its validate value, the dialog opens the first
                // verification screen with no extras.
                if (driverInfoEntity == null || driverInfoEntity.validate == null) {
                    intent = getIntent(VerifyDriverDetailActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    return;
                }
                // If CommonUtil.verifyUserStatus rejects the driver, the second verification
                // screen opens; otherwise the profile screen opens. Either screen gets id, type 2
                // and the driver object only when the driver id is non-empty.
                if (!CommonUtil.verifyUserStatus(driverInfoEntity)) {
                    intent = getIntent(VerifyDriverDetail1Activity.class);
                } else {
                    intent = getIntent(UserProfileActivity.class);
                }
                if (intent != null) {
                    if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                        intent.putExtra("id", driverInfoEntity.id);
                        intent.putExtra("type", 2);
                        intent.putExtra("driver", driverInfoEntity);
                    }
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        mValidateDialog.show();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_route_match_order;
    }
}
