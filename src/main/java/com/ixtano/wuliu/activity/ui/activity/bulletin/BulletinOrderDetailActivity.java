/*
 * Shows one transport order to the driver and offers the actions allowed by its status. orderId
 * comes from the starting intent or from a later intent delivered through onNewIntent.
 * getOrderDetail sends it to the presenter, whose answer in responseOrderDetail is stored in
 * orderDetail and drawn by initData. Click handlers read orderDetail to start navigation, place
 * calls or open BulletinSignActivity for the receipt upload. Cancelling goes through a reason
 * dialog to ownerCancelOrder, and responseCancelOrder then reloads the order and posts a refresh
 * event.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.BulletinDetailPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.UserCancelDeliveryOrderDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class BulletinOrderDetailActivity extends BaseActivity implements IBulletinDetailView {

    @BindView(R.id.bulletin_detail_contact_name)
    TextView tvContactName;
    @BindView(R.id.bulletin_detail_contact_address)
    TextView tvStartAddress;
    @BindView(R.id.bulletin_detail_receiver_name)
    TextView tvReceiveName;
    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvLoadTime;
    @BindView(R.id.bulletin_detail_receiver_address)
    TextView tvEndAddress;
    @BindView(R.id.delivery_order_detail_goodtype)
    TextView tvGoodType;
    @BindView(R.id.delivery_order_detail_weight)
    TextView tvWeight;
    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;
    @BindView(R.id.delivery_order_detail_odd)
    TextView tvOdd;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.delivery_order_detail_settlement)
    TextView tvSettlement;
    @BindView(R.id.delivery_order_detail_fixedfee)
    TextView tvFixedFee;
    @BindView(R.id.delivery_order_detail_loseWeight)
    TextView tvLoseWeight;
    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;
    @BindView(R.id.delivery_order_tips_text)
    TextView tvOrderTips;
    @BindView(R.id.delivery_order_detail_realweight_rellay)
    RelativeLayout rellayRealWeight;
    @BindView(R.id.delivery_order_detail_realweight)
    TextView tvRealWeight;
    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;
    @BindView(R.id.demand_detail_cancelremark)
    RelativeLayout rellayCancelRemark;
    @BindView(R.id.demand_detail_rejectremark)
    RelativeLayout rellayRejectRemark;
    @BindView(R.id.delivery_order_detail_cancelremark)
    TextView tvCancelRemark;
    @BindView(R.id.delivery_order_detail_rejectremark)
    TextView tvRejectRemark;
    @BindView(R.id.delivery_order_detail_orderno)
    TextView tvOrderNo;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.cancel_btn)
    TextView btnCancel;
    @BindView(R.id.ll_amount_container)
    LinearLayout llAmountContainer;
    @BindView(R.id.delivery_order_detail_amount1)
    TextView tvAmount1;
    @BindView(R.id.delivery_order_detail_amount1_remark)
    TextView tvAmount1Remark;
    @BindView(R.id.delivery_order_detail_amount2)
    TextView tvAmount2;
    @BindView(R.id.delivery_order_detail_amount2_remark)
    TextView tvAmount2Remark;
    @BindView(R.id.delivery_order_detail_amount3)
    TextView tvAmount3;
    @BindView(R.id.delivery_order_detail_amount3_remark)
    TextView tvAmount3Remark;
    @BindView(R.id.delivery_order_detail_amount4)
    TextView tvAmount4;
    @BindView(R.id.delivery_order_detail_amount4_remark)
    TextView tvAmount4Remark;
    @BindView(R.id.delivery_order_detail_amount5)
    TextView tvAmount5;
    @BindView(R.id.delivery_order_detail_amount5_remark)
    TextView tvAmount5Remark;
    @BindView(R.id.delivery_order_detail_realprice)
    TextView tvRealPrice;
    @BindView(R.id.delivery_order_detail_sumprice)
    TextView tvSumPrice;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;
    /**
     * Set by getIntentValue and replaced by onNewIntent. When it is null or empty, no detail or
     * cancel request is sent.
     */
    private String orderId;
    /**
     * Stays null until the first successful detail response. Every click that reads it checks both
     * it and its order before use.
     */
    BulletinDetailEntity orderDetail;

    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public BasePresenter getPresenter() {
        return new BulletinDetailPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_order_detail;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        getOrderDetail();
        // Both address texts are underlined to show they can be tapped; the click handler opens
        // navigation to them.
        tvStartAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvEndAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the new order, and the
        // detail is then fetched again.
        setIntent(intent);
        orderId = getIntent().getStringExtra("orderId");
        getOrderDetail();
    }

    /**
     * The loading dialog is shown only when a request is actually sent. For example, orderId 42
     * sends {"orderId":"42"}. The answer comes back in responseOrderDetail.
     */
    private void getOrderDetail() {
        if (!StringUtil.isNullOrEmpty(orderId)) {
            showLoadingDialog();
            ((BulletinDetailPresenter) mPresenter).getOrderDetail("{\"orderId\":\"" + orderId + "\"}");
        }
    }

    /**
     * All actions except back and cancel need a loaded order, so taps made before the detail
     * response arrives do nothing.
     */
    @OnClick({R.id.back_btn, R.id.bulletin_detail_call_btn1, R.id.bulletin_detail_call_btn2, R.id.commit_btn, R.id.cancel_btn,
            R.id.bulletin_detail_contact_address, R.id.bulletin_detail_receiver_address})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.bulletin_detail_contact_address:
                if(orderDetail != null && orderDetail.order != null) {
                    LayoutUtil.gotoNavigation(this, orderDetail.startLatitude, orderDetail.startLongitude, orderDetail.order.startAddress);
                }
                break;
            case R.id.bulletin_detail_receiver_address:
                if(orderDetail != null && orderDetail.order != null) {
                    LayoutUtil.gotoNavigation(this, orderDetail.endLatitude, orderDetail.endLongitude, orderDetail.order.endAddress);
                }
                break;
            case R.id.commit_btn:
                if(orderDetail != null && orderDetail.order != null) {
                    // The sign screen receives the order id, its bulletin id and the reOrder flag
                    // from the loaded detail, not from orderId.
                    Intent intent = getIntent(BulletinSignActivity.class);
                    intent.putExtra("orderId", orderDetail.order.id);
                    intent.putExtra("bulletinId", orderDetail.order.bulletinId);
                    intent.putExtra("reOrder", orderDetail.reOrder);
                    startActivity(intent);
                }
                break;
            case R.id.bulletin_detail_call_btn1:
                if(orderDetail != null && orderDetail.order != null) {
                    CommonUtil.callNumber(orderDetail.order.contactPhone, mActivity);
                }
                break;
            case R.id.bulletin_detail_call_btn2:
                if(orderDetail != null && orderDetail.order != null) {
                    CommonUtil.callNumber(orderDetail.order.receivePhone, mActivity);
                }
                break;
            // Cancelling relies on orderId alone, so it is offered even before the detail has
            // loaded.
            case R.id.cancel_btn:
                getOrderCancel();
                break;
        }
    }

    /**
     * The dialog closes itself before the request is sent. The reason is quoted with
     * JSON.toJSONString: a reason of say "no" becomes "say \"no\"" inside the body.
     */
    private void getOrderCancel() {
        UserCancelDeliveryOrderDialog mDialog = new UserCancelDeliveryOrderDialog(this);
        mDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.cancel();
                if (!StringUtil.isNullOrEmpty(orderId)) {
                    showLoadingDialog();
                    // the reason is user text, so it is escaped as a JSON string
                    ((BulletinDetailPresenter) mPresenter).ownerCancelOrder("{\"orderId\":\"" + orderId + "\",\"remark\":"
                            + JSON.toJSONString(String.valueOf(mDialog.getReason())) + "}");
                }
            }
        });
        mDialog.show();
    }

    /**
     * Both action buttons are hidden first so that a reload, for example after a cancel, cannot
     * leave buttons from the previous status visible; the status block below shows them again.
     * This method expects orderDetail.order, startArea, endArea and distance to be non-null.
     */
    private void initData() {
        btnCommit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        tvOrderNo.setText(orderDetail.order.orderNo);
        tvLoadTime.setText(orderDetail.order.loadTime);
        // Goods name and type are shown together, so name Coal and type A display as Coal(A).
        tvGoodType.setText(orderDetail.order.goodsName + "(" + orderDetail.order.goodsType + ")");
        if (!StringUtil.isNullOrEmpty(orderDetail.order.cancelRemark)) {
            rellayCancelRemark.setVisibility(View.VISIBLE);
            tvCancelRemark.setText(orderDetail.order.cancelRemark);
        }
        if (!StringUtil.isNullOrEmpty(orderDetail.order.rejectRemark)) {
            rellayRejectRemark.setVisibility(View.VISIBLE);
            tvRejectRemark.setText(orderDetail.order.rejectRemark);
        }
        tvStartAddress.setText(orderDetail.order.startAddress);
        tvEndAddress.setText(orderDetail.order.endAddress);
        tvContactName.setText(orderDetail.order.contactName);
        tvReceiveName.setText(orderDetail.order.receiveName);
        tvWeight.setText(orderDetail.order.weight + "吨");
        tvRemark.setText(orderDetail.order.remark);
        tvStartingPointArea.setText(orderDetail.order.startTag);
        tvEndingPointArea.setText(orderDetail.order.endTag);
        tvStartingPointCity.setText(orderDetail.order.startArea.areaName);
        tvEndingPointCity.setText(orderDetail.order.endArea.areaName);
        tvCreateDate.setText(orderDetail.order.pastTime);

        tvPrice.setText("￥" + orderDetail.order.unitPrice + "元/吨");
        // The raw distance is divided by 1000 before the km suffix is added.
        tvDensity.setText((orderDetail.order.distance.distance / 1000L) + "km");
        tvSettlement.setText(orderDetail.settlementStandard);
        tvFixedFee.setText(orderDetail.fixFeeRemark);
        tvOdd.setText(orderDetail.amountOdd);
        tvLoseWeight.setText(orderDetail.loseWeight);
        tvAmount1.setText("" + orderDetail.order.amount1);
        // Amounts 2 to 4 are shown with a leading minus sign; amounts 1 and 5 are shown as they
        // are.
        tvAmount2.setText("-" + orderDetail.order.amount2);
        tvAmount3.setText("-" + orderDetail.order.amount3);
        tvAmount4.setText("-" + orderDetail.order.amount4);
        tvAmount5.setText("" + orderDetail.order.amount5);
        tvAmount1Remark.setText(orderDetail.order.amountRemark1);
        tvAmount2Remark.setText(orderDetail.order.amountRemark2);
        tvAmount3Remark.setText(orderDetail.order.amountRemark3);
        tvAmount4Remark.setText(orderDetail.order.amountRemark4);
        tvAmount5Remark.setText(orderDetail.order.amountRemark5);
        tvRealPrice.setText("" + orderDetail.order.amount7);
        tvSumPrice.setText("" + orderDetail.order.sumPrice);

        tvRealWeight.setText(orderDetail.order.realWeight + "吨");
        //1 运输中 2 回单待审批 3 回单被拒 4 待支付 5 已支付 -1 已取消
        if (orderDetail.order.status == 1) { //运输中
            tvOrderTips.setText("运输中");
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setText("上传回单");
            btnCancel.setVisibility(View.VISIBLE);
        } else if (orderDetail.order.status == 2) {//回单待审批
            tvOrderTips.setText("回单已上传，请等待货主审核");
        } else if (orderDetail.order.status == 3) {//回单被拒
            tvOrderTips.setText("回单待已拒绝，请重新上传");
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setText("重新上传回单");
        } else if (orderDetail.order.status == 4) { //待支付
            tvOrderTips.setText("待支付");
            rellayRealWeight.setVisibility(View.VISIBLE);
            llAmountContainer.setVisibility(View.VISIBLE);
        } else if (orderDetail.order.status == 5) { //已支付
            tvOrderTips.setText("已支付");
            rellayRealWeight.setVisibility(View.VISIBLE);
            llAmountContainer.setVisibility(View.VISIBLE);
        } else if (orderDetail.order.status == -1) { //已取消
            tvOrderTips.setText("已取消");
        }
    }

    /**
     * A null entity keeps whatever is already on screen; the loading dialog is hidden either way.
     */
    @Override
    public void responseOrderDetail(BulletinDetailEntity entity) {
        hideLoadingDialog();
        if (entity != null) {
            orderDetail = entity;
            initData();
        }
    }

    /**
     * The result content is not checked. Reloading the detail redraws the screen with the new
     * status, and the event lets list screens refresh.
     */
    @Override
    public void responseCancelOrder(ResponseEntity result) {
        ToastUtil.showToast("取消运单成功!");
        getOrderDetail();
        EventBus.getDefault().post(new RefreshMainEntity());
    }

}
