/*
 * Shows one order to a driver, either as a cargo source (type 1) or as a waybill (any other type),
 * and runs the accept, assign, pick-up and receipt flows from it. Each onResume re-requests the
 * detail through the presenter and the driver's cars through the service. Answers come back
 * through responseGetOrderDetail and responseSuccess/responseFail, keyed by request tags 100, 11
 * and 101. The detail fills orderDetail and orderEntity, which initOrderData and
 * initOrderStatusData turn into visible fields and buttons. Action flows check GPS and location
 * permission, pick a car from carArray, then open a payment or agreement screen or post a request.
 * Those screens report back through onActivityResult codes 200, 500, 600 and 1000.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.AbnormalEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.DeliveryOrderDetailPresenter;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinSignActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmWebDialog;
import com.ixtano.wuliu.activity.ui.dialog.GoodsDetailDriverPriceDialog;
import com.ixtano.wuliu.activity.ui.dialog.RequestPermissionDialog;
import com.ixtano.wuliu.activity.ui.dialog.SelectCarDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IDeliveryOrderDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.ixtano.wuliu.activity.widget.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 运单详情
 */
public class OrderDetailActivity extends BaseActivity implements IDeliveryOrderDetailView, MyCallBackListener {

    /**
     * Reject-remark row, shown only for a waybill whose order status is 2 and whose rejectMark is
     * non-empty.
     */
    @BindView(R.id.demand_detail_rejectremark)
    RelativeLayout rejectView;
    @BindView(R.id.delivery_order_detail_rejectremark)
    TextView rejectText;
    @BindView(R.id.demand_detail_cancelremark)
    RelativeLayout cancelRemarkView;
    @BindView(R.id.delivery_order_detail_cancelremark)
    TextView cancelRemarkText;
    /**
     * Order-number row, shown only for waybills that carry an orderNo.
     */
    @BindView(R.id.order_no_view)
    LinearLayout orderNoView;
    @BindView(R.id.delivery_order_detail_no)
    TextView orderNo;
    /**
     * Entrust-number row, shown only for waybills that carry an orderFormNo.
     */
    @BindView(R.id.weituo_no_view)
    LinearLayout weituoNoView;
    @BindView(R.id.weituo_no)
    TextView weituoNo;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvCargoLoadTime;
    @BindView(R.id.delivery_order_detail_cargo_type)
    TextView tvCargoType;
    @BindView(R.id.delivery_order_detail_cargo_unload)
    TextView tvCargoUnload;
    @BindView(R.id.delivery_order_detail_car_length)
    TextView tvCarLength;
    @BindView(R.id.delivery_order_detail_car_type)
    TextView tvCarType;
    @BindView(R.id.delivery_order_detail_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.delivery_order_detail_cargo_weight)
    TextView cargoWeight;
    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;
    /**
     * Section heading that switches between broker info and cargo-owner info, depending on whether
     * the detail has a broker with a contact name.
     */
    @BindView(R.id.owner_or_economic)
    TextView ownerOrEconomic;
    @BindView(R.id.delivery_order_detail_publish_issuer_icon)
    SimpleDraweeView ivIssuserIcon;
    @BindView(R.id.delivery_order_detail_publish_issuer_name)
    TextView tvIssuerName;
    @BindView(R.id.delivery_order_detail_publish_issuer_phone)
    TextView tvIssuerPhone;
    @BindView(R.id.delivery_order_tips_text)
    TextView tvTips;
    /**
     * Shown only at order status 3. Its click id is order_assigned_text, which starts the
     * agreement or goods pick-up flow.
     */
    @BindView(R.id.order_assigned_text)
    TextView tvOrderAssigned;
    /**
     * Receipt button, shown at status 4, and at status 52 with re-upload text.
     */
    @BindView(R.id.order_receipt_btn)
    TextView btnOrderReceipt;
    @BindView(R.id.delivery_order_detail_car_cube)
    TextView tvCarCube;
    /**
     * Accept button, shown only for cargo sources that no driver has taken yet. Its text changes
     * when a deposit is required.
     */
    @BindView(R.id.order_confirm_btn)
    TextView btnOrderConfirm;
    @BindView(R.id.delivery_order_publish_issuer_rellay)
    RelativeLayout rellayPublishIssuer;
    @BindView(R.id.delivery_order_detail_publish_issuer_ratingbar)
    RatingBar ratingBarIssuer;
    @BindView(R.id.order_detail_contact_address)
    TextView tvContactAddress;
    @BindView(R.id.order_detail_owner_name)
    TextView tvOwnerContactName;
    @BindView(R.id.order_detail_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.order_detail_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.order_detail_contact_detail_rellay)
    LinearLayout rellayContactDetail;
    @BindView(R.id.order_detail_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.order_detail_receiver_detail_rellay)
    LinearLayout rellayReceiverDetail;
    /**
     * Bottom action bar, shown only at status 13.
     */
    @BindView(R.id.bottom_rellay1)
    LinearLayout linlayBottom;
    /**
     * Shown when the order has a broker but no payee, together with the price text chosen in that
     * branch.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;

    @BindView(R.id.load_arrow)
    ImageView loadArrow;
    @BindView(R.id.unload_arrow)
    ImageView unloadArrow;
    /**
     * Entry to the abnormal-complaint screen, visible only for waybills with a status above 0.
     */
    @BindView(R.id.nav_right)
    TextView navRight;
    /**
     * Agreement button, shown only for waybills with no broker and a non-empty pactUrl.
     */
    @BindView(R.id.xieyi_btn)
    TextView xieyiBtn;
    @BindView(R.id.nav_title)
    TextView navTitle;
    /**
     * Car block. For waybills it shows the order's driver and plate. For cargo sources it shows
     * the driver who took the source.
     */
    @BindView(R.id.order_detail_car_info)
    LinearLayout orderDetailCarInfo;
    //车主名称
    @BindView(R.id.order_detail_car_owner_name)
    TextView carOwnerName;
    //车牌号
    @BindView(R.id.order_detail_car_no)
    TextView carNumber;
    @BindView(R.id.order_detail_receipt_contact_address)
    TextView tvReceiptContactAddress;
    @BindView(R.id.order_detail_receipt_contact_name)
    TextView tvReceiptContactName;
    @BindView(R.id.order_detail_receipt_contact_phone)
    TextView huidanPhone;
    @BindView(R.id.order_detail_receipt_address_rellay)
    LinearLayout rellayReceiptAddress;
    @BindView(R.id.select_card_name)
    TextView tvCardName;
    @BindView(R.id.select_bank_name)
    TextView tvBankName;
    @BindView(R.id.bank_card_info)
    LinearLayout llBank;
    @BindView(R.id.select_bank_icon)
    SimpleDraweeView bankIcon;
    /**
     * Shown only in broker mode when the order has complete bank card details.
     */
    @BindView(R.id.tv_broker_shoukuan)
    TextView brokerDaishou;
    @BindView(R.id.call_broker_phone)
    ImageView callBrokerPhone;
    /**
     * Visible only in cargo-owner mode. Broker mode hides it, together with the rating bar.
     */
    @BindView(R.id.isGo)
    ImageView isGo;
    /**
     * Refilled from scratch by initOrderAbnormal on every detail response that carries an abnormal
     * list.
     */
    @BindView(R.id.ll_abnormal_container)
    LinearLayout llAbnormalContainer;
    /**
     * Wrapper of the abnormal list, visible only when that list is non-empty.
     */
    @BindView(R.id.order_detail_abnormal_list)
    LinearLayout llAbnormal;
    @BindView(R.id.order_detail_start_info)
    RelativeLayout orderStartInfo;
    @BindView(R.id.order_detail_end_info)
    RelativeLayout orderEndInfo;
    @BindView(R.id.ll_sign_container)
    LinearLayout signContainer;
    /**
     * Bulk-order section, hidden at the start of each render and shown only for waybills whose
     * orderFormType is 1.
     */
    @BindView(R.id.order_detail_dz_cover)
    LinearLayout dazongCover;
    @BindView(R.id.order_detail_settle_rule)
    TextView settleRuleText;
    @BindView(R.id.order_detail_lose_rule)
    TextView loseRuleText;
    @BindView(R.id.order_detail_lose_price)
    TextView losePriceText;


    /**
     * Cars the driver can accept with. It stays null until the tag 101 response arrives. Both null
     * and empty lead to the no-car dialog in the accept and assign flows.
     */
    List<DriverCarEntity> carArray;
    /**
     * Read from the launching intent. Detail, reject, agreement and accept requests all key on it.
     * When it is empty, no detail request is made.
     */
    private String orderId; // 订单id
    /**
     * 1 means cargo source, anything else means waybill; a missing extra gives 0. It is sent with
     * the detail request and gates most of the rendering branches.
     */
    private int type = 0;
    private int fromScanf = 0;
    /**
     * Set when a car is chosen, automatically if the driver has exactly one. It is sent as carId
     * by the accept and assign requests and the deposit screen.
     */
    private String selectCarId = ""; //接单-选车id
    /**
     * Stays empty unless the intent supplies a non-empty value. Only then is it added to the
     * accept request.
     */
    private String brokerId = ""; //经纪人的ID
    /**
     * Kept in a field so onResume can dismiss it once location permission has been granted in
     * system settings.
     */
    public RequestPermissionDialog dialog;
    /**
     * The order part of orderDetail, reassigned on each successful detail response. Every render
     * and action reads from it.
     */
    private DeliveryOrderEntity orderEntity;
    /**
     * Null until the driver-price dialog sets it. It keeps the last entered value and is sent as
     * driverSetPrice, or passed on to the deposit screen.
     */
    private String driverPrice; //司机报价

    @Override
    public int getContentLayout() {
        // Layout inflated for this screen.
        return R.layout.activity_delivery_order_detail;
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so returning from payment, signing or settings
        // screens shows fresh order state and a fresh car list.
        super.onResume();
        getOrderDetail();
        getMyCars();

        // After the user grants location permission in app settings, the still-open permission
        // dialog is closed here and a location request is started.
        if (initLocationPermission()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                MyApplication.getInstance().requestLocation();
            }
        }
    }

    /**
     * EventBus delivers String events here on the main thread. A deposit success triggers a detail
     * refresh. The pick-up event opens the tips page with type 2 and uploads the location. Other
     * strings are ignored.
     */
    public void onEventMainThread(String msg) {
        if (msg.equals("order_deposit_success")) {
            getOrderDetail();
        } else if (msg.equals("order_assigned_text")) {
            // Goods picked up in ReceiveGoodsActivity: the tips page, as after orderReceive.
            Intent intent = getIntent(OrderDetailTipsActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
            ((DeliveryOrderDetailPresenter) mPresenter).uploadLocation();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // mPresenter is cast to this presenter type throughout the class, so it must stay a
        // DeliveryOrderDetailPresenter.
        return new DeliveryOrderDetailPresenter();
    }

    @Override
    public void getIntentValue() {
        // May be null, in which case getOrderDetail sends nothing.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
        fromScanf = getIntent().getIntExtra("fromScanf", 0);
        // The extra is read twice: once for the empty check and once to keep it, so an absent or
        // empty value leaves brokerId as the empty default.
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("brokerId"))) {
            brokerId = getIntent().getStringExtra("brokerId");
        }
    }

    /**
     * Whole detail response: order, company, broker, driver, check and abnormal list. Null until
     * the first successful detail response.
     */
    private DeliveryOrderListEntity orderDetail;

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Needed so both onEventMainThread methods receive posts. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Address texts are underlined because tapping them opens the map screen.
        tvContactAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvReceiverAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Only the title depends on type here; the rest of the screen waits for the detail
        // response.
        if (type == 1) {
            navTitle.setText("货源详情");
        } else {
            navTitle.setText("运单详情");
        }
    }

    /**
     * Builds a JSON body holding orderId and type, the type as a string, and hands it to the
     * presenter. The loading dialog shown here is hidden in responseGetOrderDetail.
     */
    private void getOrderDetail() {
        if (!StringUtil.isNullOrEmpty(orderId)) {
            showLoadingDialog();
            JSONObject ob = new JSONObject();
            try {
                ob.put("orderId", orderId);
                ob.put("type", type + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((DeliveryOrderDetailPresenter) mPresenter).getOrderDetail(ob.toString());
        }
    }

    /**
     * Lists the driver's cars with type "1" under request tag 101. responseSuccess replaces
     * carArray with the returned rows.
     */
    private void getMyCars() {

        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        CommonUtil.getService().getDriverCars(map).enqueue(new MyListCallback(101, this));
    }

    /**
     * Hides the tips and every action control so each render starts from nothing.
     * initOrderStatusData then re-shows only what the current status allows.
     */
    private void initDefaultView() {
        tvTips.setVisibility(View.GONE);
        linlayBottom.setVisibility(View.GONE);
        btnOrderConfirm.setVisibility(View.GONE);
        tvOrderAssigned.setVisibility(View.GONE);
        btnOrderReceipt.setVisibility(View.GONE);
    }

    /**
     * Requires both orderEntity and orderDetail to be set. The phone is shown masked, and the call
     * buttons use the raw numbers. It can run twice in one render, through showAddress and through
     * the status branch. This is harmless because it only sets the same views.
     */
    private void initReceiverDetailData() {
        rellayContactDetail.setVisibility(View.VISIBLE);
        rellayReceiverDetail.setVisibility(View.VISIBLE);

        tvOwnerContactName.setText(orderEntity.contactName);
        tvContactPhone.setText(StringUtil.getMaskPhoneStr(orderEntity.contactPhone));
        tvContactAddress.setText(orderEntity.startAddress);
        tvReceiverAddress.setText(orderEntity.endAddress);
        tvReceiverName.setText(orderEntity.receiveName);

        // The receipt mailing address appears only at status 6, and only when the check record has
        // a non-empty address. Area name and address are joined with no separator.
        if (orderDetail.check != null && orderEntity.status == 6) {
            if (!StringUtil.isNullOrEmpty(orderDetail.check.receiptContactAddress)) {
                rellayReceiptAddress.setVisibility(View.VISIBLE);
                tvReceiptContactAddress.setText(orderDetail.check.receiptContactAreaName + orderDetail.check.receiptContactAddress);
                tvReceiptContactName.setText(orderDetail.check.receiptContactName);
                huidanPhone.setText(orderDetail.check.receiptContactPhone);
            }
        }

    }

    /**
     * Renders the whole detail. It runs only after a successful detail response, once orderEntity
     * and orderDetail are set.
     */
    private void initOrderData() {
        //清空配置
        initDefaultView();
        // The bulk section is hidden first so a later render of a non-bulk order does not keep it.
        dazongCover.setVisibility(View.GONE);

        if (orderEntity != null) {
            // Volume is shown only if it is positive and either unit is 2 or orderFormType is 0.
            // For example, volume 30 with unit 1 and orderFormType 1 shows "-".
            tvCarCube.setText(orderEntity.volume > 0 && (orderEntity.unit == 2 || orderEntity.orderFormType == 0) ? String.valueOf(orderEntity.volume) : "-");
            tvCargoLoadTime.setText(orderEntity.loadTime);
            tvCargoType.setText(orderEntity.goodsType + "(" + orderEntity.goodsName + ")");
            tvCargoUnload.setText(orderEntity.loadMethod);
            // An empty car length or shape means no requirement, shown as 不限.
            if (StringUtil.isNullOrEmpty(orderEntity.carLength)) {
                tvCarLength.setText("不限");
            } else {
                tvCarLength.setText(orderEntity.carLength);
            }

            if (StringUtil.isNullOrEmpty(orderEntity.carShape)) {
                tvCarType.setText("不限");
            } else {
                tvCarType.setText(orderEntity.carShape);
            }
            // Weight follows the same rule as volume, with unit 1 instead of unit 2.
            tvCarWeight.setText(orderEntity.weight > 0 && (orderEntity.unit == 1 || orderEntity.orderFormType == 0) ? String.valueOf(orderEntity.weight) : "-");
            tvCreateDate.setText(orderEntity.pastTime);
            tvRemark.setText(orderEntity.remark);
            // Keeps only the first space-separated token of the full address. For example, "A B C"
            // shows "A".
            tvStartingArea.setText(orderEntity.startArea.fullAddress.split(" ")[0]);
            tvEndingArea.setText(orderEntity.endArea.fullAddress.split(" ")[0]);
            tvStartingCity.setText(orderEntity.startArea.areaName);
            tvEndingCity.setText(orderEntity.endArea.areaName);

            // Contact and receiver details are shown early only when showAddress is exactly 1.
            // Otherwise they wait for the status branch in initOrderStatusData.
            if (orderEntity.showAddress != null) {
                if (orderEntity.showAddress == 1)
                    initReceiverDetailData();
            }

            // The distance value is divided by 1000 and labelled km.
            tvDensity.setText((orderEntity.distance.distance / 1000) + "km");

            String weightStr = "";
            String volumeStr = "";
            // Uses the same conditions as the weight and volume cells. With orderFormType 0, both
            // parts can appear. When neither qualifies, the text is a single space.
            if ((orderEntity.weight > 0 && (orderEntity.unit == 1 || orderEntity.orderFormType == 0)))
                weightStr = String.valueOf(orderEntity.weight) + "吨";
            if (orderEntity.volume > 0 && (orderEntity.unit == 2 || orderEntity.orderFormType == 0))
                volumeStr = String.valueOf(orderEntity.volume) + "方";
            cargoWeight.setText(weightStr + " " + volumeStr);

            // A deposit takes precedence: priceStr plus the deposit amount. Without one, a broker
            // with no payee shows ll1 and then negotiable for "0.0", else driverFee when positive,
            // else price. A broker with a payee hides ll1 and leaves the price text unchanged.
            // With no broker, the text is price, or negotiable for "0.0".
            if (orderEntity.deposit > 0) {
                tvPrice.setText(orderEntity.priceStr + "（定金：￥" + String.valueOf(orderEntity.deposit) + "）");
            } else {
                if (!StringUtil.isNullOrEmpty(orderEntity.brokerId)) {
                    if (StringUtil.isNullOrEmpty(orderEntity.payeeId)) {
                        ll1.setVisibility(View.VISIBLE);
                        if (orderEntity.price.equals("0.0")) {
                            tvPrice.setText("面议");
                        } else if (orderEntity.driverFee > 0) {
                            tvPrice.setText(String.valueOf(orderEntity.driverFee));
                        } else {
                            tvPrice.setText(orderEntity.price);
                        }
                    } else {
                        ll1.setVisibility(View.GONE);
                    }
                } else {
                    if (orderEntity.price.equals("0.0")) {
                        tvPrice.setText("面议");
                    } else {
                        tvPrice.setText(orderEntity.price);
                    }
                }
            }

            // Applied after every branch above, so showPrice 1 always masks the price as "**".
            if (orderEntity.showPrice == 1) {
                tvPrice.setText("**");
            }

            if (orderDetail != null) {
                //货主信息
                if (orderDetail.company != null) {
                    rellayPublishIssuer.setVisibility(View.VISIBLE);

                    if (!StringUtil.isNullOrEmpty(orderDetail.company.avatarFile))
                        FrescoUtil.loadUrl(orderDetail.company.avatarFile, ivIssuserIcon);

                    if (orderDetail.broker != null) {
                        // Broker mode shows the broker's name and phone with a call button, and
                        // hides the rating and the owner link arrow.
                        if (!StringUtil.isNullOrEmpty(orderDetail.broker.contactName)) { //经纪人
                            tvIssuerName.setText(orderDetail.broker.contactName);
                            tvIssuerPhone.setVisibility(View.VISIBLE);
                            callBrokerPhone.setVisibility(View.VISIBLE);
                            tvIssuerPhone.setText(orderDetail.broker.contactPhone);
                            isGo.setVisibility(View.GONE);
                            ratingBarIssuer.setVisibility(View.GONE);
                            ownerOrEconomic.setText("经纪人信息");
                            // The card is shown as bank name plus a mask of the first four and
                            // last four digits. For example, cardNo "1234567890123456" becomes
                            // "1234********3456".
                            if (!StringUtil.isNullOrEmpty(orderEntity.bankName) && !StringUtil.isNullOrEmpty(orderEntity.cardName) && !StringUtil.isNullOrEmpty(orderEntity.cardNo)) {
                                brokerDaishou.setVisibility(View.VISIBLE);
                                llBank.setVisibility(View.VISIBLE);
                                tvBankName.setText(orderEntity.bankName + "(" + orderEntity.cardNo.substring(0, 4) + "********" + orderEntity.cardNo.substring(orderEntity.cardNo.length() - 4) + ")");
                                tvCardName.setText("开户人" + orderEntity.cardName);
                            }
                        } else {
                            // Cargo-owner mode: company name, rating and link arrow. The phone
                            // text is set but the view is hidden.
                            tvIssuerName.setText(orderDetail.company.name);
                            isGo.setVisibility(View.VISIBLE);
                            ratingBarIssuer.setVisibility(View.VISIBLE);
                            //隐藏经纪人电话
                            callBrokerPhone.setVisibility(View.GONE);
                            tvIssuerPhone.setVisibility(View.GONE);

                            tvIssuerPhone.setText(orderDetail.company.contactPhone);
                            ownerOrEconomic.setText("货主信息");

                            if (!StringUtil.isNullOrEmpty(orderEntity.bankName) && !StringUtil.isNullOrEmpty(orderEntity.cardName) && !StringUtil.isNullOrEmpty(orderEntity.cardNo)) {
                                llBank.setVisibility(View.VISIBLE);
                                tvBankName.setText(orderEntity.bankName + "(" + orderEntity.cardNo.substring(0, 4) + "********" + orderEntity.cardNo.substring(orderEntity.cardNo.length() - 4) + ")");
                                tvCardName.setText("开户人" + orderEntity.cardName);
                            }
                            // Company evaluation is halved for the rating bar; for example, 8
                            // shows 4 stars.
                            ratingBarIssuer.setRating(orderDetail.company.evaluation / 2);
                        }
                    } else {
                        // With no broker object at all, the screen uses the same cargo-owner
                        // layout as a broker with an empty name.
                        tvIssuerName.setText(orderDetail.company.name);
                        isGo.setVisibility(View.VISIBLE);
                        ratingBarIssuer.setVisibility(View.VISIBLE);
                        tvIssuerPhone.setText(orderDetail.company.contactPhone);
                        tvIssuerPhone.setVisibility(View.GONE);
                        callBrokerPhone.setVisibility(View.GONE);
                        ownerOrEconomic.setText("货主信息");
                        ratingBarIssuer.setRating(orderDetail.company.evaluation / 2);
                        if (!StringUtil.isNullOrEmpty(orderEntity.bankName) && !StringUtil.isNullOrEmpty(orderEntity.cardName) && !StringUtil.isNullOrEmpty(orderEntity.cardNo)) {
                            llBank.setVisibility(View.VISIBLE);
                            tvBankName.setText(orderEntity.bankName + "(" + orderEntity.cardNo.substring(0, 4) + "********" + orderEntity.cardNo.substring(orderEntity.cardNo.length() - 4) + ")");
                            tvCardName.setText("开户人" + orderEntity.cardName);
                        }
                    }

                }
            }

            // For waybills, the car block shows the assigned driver and plate only once the order
            // has a carId.
            if (type == 0 && orderDetail != null && orderDetail.order != null && !StringUtil.isNullOrEmpty(orderDetail.order.carId)) {
                orderDetailCarInfo.setVisibility(View.VISIBLE);
                carOwnerName.setText(orderDetail.order.driverName);
                carNumber.setText(orderDetail.order.carNo);
            } else {
                orderDetailCarInfo.setVisibility(View.GONE);
            }

            // The arrows show that photos exist. The start/end info click handlers open the photos
            // under the same conditions.
            if (type == 0 && orderDetail != null
                    && orderDetail.order != null
                    && !StringUtil.isNullOrEmpty(orderDetail.order.ladingPath)) {
                loadArrow.setVisibility(View.VISIBLE);
            } else {
                loadArrow.setVisibility(View.GONE);
            }

            if (type == 0 && orderDetail != null
                    && orderDetail.order != null
                    && !StringUtil.isNullOrEmpty(orderDetail.order.receiptPath)) {
                unloadArrow.setVisibility(View.VISIBLE);
            } else {
                unloadArrow.setVisibility(View.GONE);
            }

            if (type == 0 && orderDetail != null
                    && orderDetail.order != null
                    && orderDetail.order.status == 2
                    && !StringUtil.isNullOrEmpty(orderDetail.order.rejectMark)) {
                rejectView.setVisibility(View.VISIBLE);
                rejectText.setText(orderDetail.order.rejectMark);
            } else {
                rejectView.setVisibility(View.GONE);
            }

            if (type == 0 && orderDetail != null
                    && orderDetail.order != null
                    && !StringUtil.isNullOrEmpty(orderDetail.order.orderNo)) {
                orderNoView.setVisibility(View.VISIBLE);
                orderNo.setText(orderDetail.order.orderNo);
            } else {
                orderNoView.setVisibility(View.GONE);
            }
            if (type == 0 && orderDetail != null
                    && orderDetail.order != null
                    && !StringUtil.isNullOrEmpty(orderDetail.order.orderFormNo)) {
                weituoNoView.setVisibility(View.VISIBLE);
                weituoNo.setText(orderDetail.order.orderFormNo);
            } else {
                weituoNoView.setVisibility(View.GONE);
            }


            // orderDetail is not null-checked here. It is set together with orderEntity in
            // responseGetOrderDetail before this method runs.
            if (type == 0 && orderEntity != null && orderDetail.broker == null && !StringUtil.isNullOrEmpty(orderEntity.pactUrl)) {
                xieyiBtn.setVisibility(View.VISIBLE);
            } else {
                xieyiBtn.setVisibility(View.GONE);
            }

            if (type == 0 && orderEntity != null && orderEntity.status > 0)
                navRight.setVisibility(View.VISIBLE);
            else
                navRight.setVisibility(View.GONE);

            //司机已接货源
            if (type == 1 && orderDetail != null && orderDetail.driver != null && !StringUtil.isNullOrEmpty(orderDetail.driver.id)) {
                orderDetailCarInfo.setVisibility(View.VISIBLE);

                if (!StringUtil.isNullOrEmpty(orderDetail.driver.name)) {
                    carOwnerName.setText(orderDetail.driver.name);
                }
                if (!StringUtil.isNullOrEmpty(orderDetail.driver.carNo)) {
                    carNumber.setText(orderDetail.driver.carNo);
                }

            }

            //大宗运单
            if (type == 0 && orderDetail != null
                    && orderDetail.order != null
                    && orderDetail.order.orderFormType == 1) {
                dazongCover.setVisibility(View.VISIBLE);

                settleRuleText.setText(orderDetail.order.settlementStandardStr);
                loseRuleText.setText(orderDetail.order.loseWeightStr);
                // For example, a loss-weight price of 50 and a max loss of 0.2 read "亏吨单价:50元
                // 允许亏损:0.2吨", with values printed as their fields give them.
                losePriceText.setText("亏吨单价:" + orderDetail.order.loseWeightPrice + "元   允许亏损:" + orderDetail.order.maxLoseWeight + "吨");
            }
            // Runs last so it can re-show the controls that initDefaultView hid at the top.
            initOrderStatusData();
        }

    }

    /**
     * For cargo sources, only the accept button matters. It is shown unless a driver is already on
     * the source. For waybills, the status picks the extras: 13 shows the bottom bar, 3 shows the
     * pick-up control, 4 shows the receipt button, and 52 shows it with re-upload text. 23, 41, 5,
     * 50, 51, 6 and 7 only show contact details. Any other status shows none. The waybill branch
     * does not null-check orderEntity, since initOrderData calls this only inside its own null
     * check.
     */
    private void initOrderStatusData() {
        if(orderEntity!=null){
            // The deposit label is set before the type check, so it applies to the accept button
            // for either type.
            if (orderEntity.deposit > 0) {
                btnOrderConfirm.setText("接单并支付定金");
            }
        }
        if (type == 1) {
            btnOrderConfirm.setVisibility(View.VISIBLE);
            //司机已接货源
            if (orderDetail != null && orderDetail.driver != null && !StringUtil.isNullOrEmpty(orderDetail.driver.id)) {
                btnOrderConfirm.setVisibility(View.GONE);
            }

        } else {
            //订单状态
            if (!StringUtil.isNullOrEmpty(orderEntity.statusStr)) {
                tvTips.setVisibility(View.VISIBLE);

                tvTips.setText(orderEntity.statusStr);
            } else {
                tvTips.setVisibility(View.GONE);
            }

            if (orderEntity.status == 13) {
                // 有人接单 待指派
                linlayBottom.setVisibility(View.VISIBLE);
            } else if (orderEntity.status == 23) {
                initReceiverDetailData();
            } else if (orderEntity.status == 3) {
                initReceiverDetailData();
                tvOrderAssigned.setVisibility(View.VISIBLE);
            } else if (orderEntity.status == 41) {
                initReceiverDetailData();
            } else if (orderEntity.status == 4) {
                initReceiverDetailData();
                btnOrderReceipt.setVisibility(View.VISIBLE);
            } else if (orderEntity.status == 5) {
                initReceiverDetailData();
            } else if (orderEntity.status == 50) {
                initReceiverDetailData();
            } else if (orderEntity.status == 51) {
                initReceiverDetailData();
            } else if (orderEntity.status == 52) {
                // 已驳回
                initReceiverDetailData();
                btnOrderReceipt.setText("重新上传回单");
                btnOrderReceipt.setVisibility(View.VISIBLE);
            } else if (orderEntity.status == 6) {
                initReceiverDetailData();
            } else if (orderEntity.status == 7) {
                initReceiverDetailData();
            }
        }
    }


    @OnClick({R.id.back_btn, R.id.call_broker_phone, R.id.delivery_order_publish_issuer_rellay, R.id.nav_right, R.id.order_assigned_btn, R.id.order_assigned_text, R.id.order_confirm_btn, R.id.order_detail_contact_address, R.id.order_detail_contact_phone_call, R.id.order_detail_end_info, R.id.order_detail_receiver_address, R.id.order_detail_receiver_phone_call, R.id.order_detail_start_info, R.id.order_no_assigned_btn, R.id.order_receipt_btn, R.id.xieyi_btn})
    public void click(View view) {

        // One handler for every bound click. Flows that need an order read orderEntity, and
        // several of them do not null-check it.
        switch (view.getId()) {
            // Declines the order with status -1. responseOrderConfirm receives index -1, so on
            // success it sets RESULT_OK and finishes.
            case R.id.order_no_assigned_btn: //不接单
                showLoadingDialog();
                JSONObject ob = new JSONObject();
                try {
                    ob.put("orderId", orderId);
                    ob.put("status", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ((DeliveryOrderDetailPresenter) mPresenter).orderConfirm(ob.toString(), -1);
                break;
            case R.id.delivery_order_publish_issuer_rellay: // 货主详情
                //跳转货主详情
                if (orderDetail != null && orderDetail.company != null) {
                    // The owner page opens only in cargo-owner mode. With a broker, the tap does
                    // nothing.
                    if (orderDetail.broker == null) {
                        Intent intent = getIntent(OwnerDetailActivity.class);
                        intent.putExtra("companyId", orderDetail.company.id);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.order_assigned_text: // 协议
                if (orderEntity != null) {
                    // If the order needs an agreement that has a URL, the agreement screen opens
                    // first under request 600. Its OK result leads to orderConfirmToEsgin.
                    if (!StringUtil.isNullOrEmpty(orderEntity.pact) && orderEntity.pact.equals("1")) {
                        if (!StringUtil.isNullOrEmpty(orderEntity.pactUrl)) { //有协议
                            Intent intent = getIntent(OrderAgreementActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("pactUrl", orderEntity.pactUrl);
                            intent.putExtra("protocol", 1);
                            startActivityForResult(intent, 600);
                            return;
                        }
                    }
                }

                // Pick-up needs GPS on and both location permissions; otherwise it shows a toast
                // or the permission dialog and stops.
                if (!initGPS()) { //检查GPS打开与否
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }
                if (!initLocationPermission()) { //检查APP定位权限
                    showRequestPermission();
                    return;
                }
                Intent intent = getIntent(ReceiveGoodsActivity.class);
                intent.putExtra("order", orderEntity);
                // Request 100 has no branch in onActivityResult. The refreshed state comes from
                // onResume and the pick-up event.
                startActivityForResult(intent, 100);
                break;

            case R.id.order_assigned_btn: // 接货并签协议
                // Index 1 routes the protocol dialog's confirm to assignConfirm.
                viewAnnouncement(1);
                break;
            case R.id.order_receipt_btn:
                // The electronic receipt needs the same GPS and permission checks as pick-up.
                if (!initGPS()) { //检查GPS打开与否
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }
                if (!initLocationPermission()) { //检查APP定位权限
                    showRequestPermission();
                    return;
                }
                //跳转电子回单
                Intent receiptIntent = getIntent(BulletinSignActivity.class);
                receiptIntent.putExtra("order", orderEntity);
                startActivityForResult(receiptIntent, 100);
                break;
            case R.id.order_confirm_btn:
                // Index 0 routes the protocol dialog's confirm to orderConfirm, the driver accept
                // flow.
                viewAnnouncement(0);
                break;
            case R.id.order_detail_receiver_phone_call: // 电话卸货人
                if (orderDetail != null && orderDetail.order != null && !StringUtil.isNullOrEmpty(orderDetail.order.receivePhone)) {
                    // Dials the raw number from the order, while the screen shows the masked one.
                    CommonUtil.callNumber(orderDetail.order.receivePhone, mActivity);
                }
                break;
            case R.id.order_detail_contact_phone_call: // 电话装货人
                if (orderDetail != null && orderDetail.order != null && !StringUtil.isNullOrEmpty(orderDetail.order.contactPhone)) {
                    CommonUtil.callNumber(orderDetail.order.contactPhone, mActivity);
                }
                break;

            case R.id.back_btn:
                finish();
                break;
            case R.id.nav_right: //投诉异常
                // This intent is the variable declared in the order_assigned_text case. A switch
                // body is one scope, so later cases assign it without declaring it, and moving or
                // renaming that declaration breaks them.
                intent = getIntent(AddOrderAbnormalActivity.class);
                // Passes the order number to the complaint screen.
                intent.putExtra("orderNo", orderEntity.orderNo);
                startActivity(intent);
                break;
            case R.id.xieyi_btn:
                if (orderEntity != null) {
                    // With an agreement required, the screen opens with protocol 1. Otherwise it
                    // opens without that extra. Both use request 600, and orderConfirmToEsgin then
                    // does nothing unless the status is 13.
                    if (!StringUtil.isNullOrEmpty(orderEntity.pact) && orderEntity.pact.equals("1")) {
                        if (!StringUtil.isNullOrEmpty(orderEntity.pactUrl)) { //有协议
                            intent = getIntent(OrderAgreementActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("pactUrl", orderEntity.pactUrl);
                            intent.putExtra("protocol", 1);
                            startActivityForResult(intent, 600);
                            return;
                        }
                    }
                }

                intent = getIntent(OrderAgreementActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("pactUrl", orderEntity.pactUrl);
                startActivityForResult(intent, 600);
                break;
            case R.id.call_broker_phone:
                if (orderDetail != null) {
                    if (orderDetail.broker != null) {
                        if (!StringUtil.isNullOrEmpty(orderDetail.broker.contactPhone)) {
                            CommonUtil.callNumber(orderDetail.broker.contactPhone, mActivity);
                        }
                    }
                }
                break;
            case R.id.order_detail_start_info:  //装货图片
                // Photos open only for waybills that have a lading path (type 0 extra) or a
                // receipt path (type 1 extra), matching when the arrows are visible.
                if (type == 0) {
                    if (orderDetail != null && orderDetail.order != null && !StringUtil.isNullOrEmpty(orderDetail.order.ladingPath)) {
                        intent = getIntent(OrderPhotosActivity.class);
                        intent.putExtra("order", orderEntity);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.order_detail_end_info:  //卸货图片
                if (type == 0) {
                    if (orderDetail != null && orderDetail.order != null && !StringUtil.isNullOrEmpty(orderDetail.order.receiptPath)) {
                        intent = getIntent(OrderPhotosActivity.class);
                        intent.putExtra("order", orderEntity);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.order_detail_contact_address:
                // The map opens only when the start coordinates are positive; otherwise a position
                // error toast is shown. The type extra is 1 for the loading point and 2 for the
                // unloading point.
                if (orderEntity.distance.start.latitude > 0 && orderEntity.distance.start.longitude > 0) {
                    intent = getIntent(OrderDetailMapActivity.class);
                    intent.putExtra("order", orderEntity);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("位置信息错误！！");
                }
                break;
            case R.id.order_detail_receiver_address: // 卸货点地图
                if (orderEntity.distance.start.latitude > 0 && orderEntity.distance.start.longitude > 0) {
                    intent = getIntent(OrderDetailMapActivity.class);
                    intent.putExtra("order", orderEntity);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("位置信息错误！！");
                }
                break;
        }
    }

    /**
     * 协议确认弹框
     *
     * @param index 1-指派确认 0-接单确认
     */
    public void viewAnnouncement(final int index) {
        ConfirmWebDialog dialog = new ConfirmWebDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.dismiss();

                if (index==1) {
                    assignConfirm(); //协议

                } else {
                    orderConfirm();
                }
            }
        });
        dialog.show();

        dialog.setData("https://resource.freight.example/protocal/driver/order_protocal.html", "确认", "取消");
    }

    /**
     * Assign flow: GPS and permission first, then only at status 13. The agreement screen comes
     * first when required, and its OK result (request 600) resumes in orderConfirmToEsgin. Without
     * an agreement, this goes straight there. Any other status does nothing.
     */
    public void assignConfirm() {
        //检查GPS
        if (!initGPS()) { //检查GPS打开与否
            ToastUtil.showToast("请打开GPS定位");
            return;
        }
        if (!initLocationPermission()) { //检查APP定位权限
            showRequestPermission();
            return;
        }

        if (orderEntity != null && orderEntity.status == 13) {
            // 有人接单 待指派

            //接单弹框协议
            if (!StringUtil.isNullOrEmpty(orderEntity.pact) && orderEntity.pact.equals("1")) {
                if (!StringUtil.isNullOrEmpty(orderEntity.pactUrl)) { //有协议
                    Intent intent = getIntent(OrderAgreementActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("pactUrl", orderEntity.pactUrl);
                    intent.putExtra("protocol", 1);
                    startActivityForResult(intent, 600);
                    return;
                }
            }

            orderConfirmToEsgin();
        }
    }

    /**
     * Driver accept flow. After the GPS and permission checks it asks the location SDK for a fix
     * and waits for the callback. A null fix offers the location settings under request 1000, and
     * onActivityResult retries this method whatever the result code. With a fix, the car list
     * decides: none offers the add-car screen, one is chosen automatically, and several open
     * SelectCarDialog. getOrder follows whichever car is chosen.
     */
    public void orderConfirm() {
        //检查GPS
        if (!initGPS()) { //检查GPS打开与否
            ToastUtil.showToast("请打开GPS定位");
            return;
        }
        if (!initLocationPermission()) { //检查APP定位权限
            showRequestPermission();
            return;
        }

        showLoadingDialog();
        MyApplication.getInstance().startBDLocation(true, new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The loading dialog is hidden on every callback, before the null check, so
                // neither branch leaves it spinning.
                hideLoadingDialog();
                if (bdLocation == null) {
                    AlertDialog.Builder adb = new AlertDialog.Builder(OrderDetailActivity.this).setMessage("由于接单有距离限制，无法获取当前位置，请检查位置信息设置！若还无法解决，请尝试退出应用并重新进入！")
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, 1000);
                                }
                            })
                            .setNegativeButton("知道了", null);
                    adb.show();
                } else {

                    if (orderEntity != null) {
                        // A null list means the car request has not answered or returned no rows.
                        // It is treated like an empty list.
                        if (carArray != null) {
                            //如果无车
                            if (carArray.size() <= 0) {
                                hideLoadingDialog();
                                new AlertDialog.Builder(OrderDetailActivity.this).setMessage("没有可接单的车辆")
                                        .setPositiveButton("添加车辆", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(getIntent(VerifyDriverDetail2Activity.class));
                                            }
                                        }).setNegativeButton("取消", null).show();
                            } else if (carArray.size() == 1) {
                                // With exactly one car, no dialog is shown.
                                selectCarId = carArray.get(0).id;
                                getOrder();
                            } else {
                                //选择车辆
                                new SelectCarDialog(mActivity, carArray).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog) {
                                        DriverCarEntity car = ((SelectCarDialog) dialog).getSelectedItem();
                                        selectCarId = car.id;
                                        getOrder();

                                        dialog.cancel();
                                    }
                                }).show();
                            }
                        } else {
                            //如果无车
                            new AlertDialog.Builder(OrderDetailActivity.this).setMessage("没有可接单的车辆")
                                    .setPositiveButton("添加车辆", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(getIntent(VerifyDriverDetail2Activity.class));
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }
                    }
                }

            }
        });
    }

    /**
     * Final step of the assign flow. A deposit opens PayDepositActivity with type 0 under request
     * 500, whose OK result finishes this screen. Without a deposit, orderSendDeposit is posted
     * under tag 100, which toasts and refreshes. It reads orderDetail.order, the same object as
     * orderEntity after each detail response.
     */
    public void ownerAssignedOrder() {
        if (orderEntity != null) {
            if (orderEntity.deposit > 0) {
                Intent intent = getIntent(PayDepositActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("orderId", orderId);
                intent.putExtra("carId", selectCarId);
                intent.putExtra("deposit", String.valueOf(orderDetail.order.deposit));
                intent.putExtra("status", String.valueOf(orderDetail.order.status));
                startActivityForResult(intent, 500);
            } else {
                showLoadingDialog();

                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderId);
                map.put("carId", selectCarId);
                CommonUtil.getService().orderSendDeposit(map).enqueue(new MyCallback(100, this, String.class));
            }
        }
    }


    /**
     * 接单
     */
    public void getOrder() {
        if (orderEntity != null) {
            if (orderEntity.price.equals("面议") || orderEntity.price.equals("0.0")) {
                showDirverPrice();
            } else {
                GoGetOrder();
            }
        }

    }

    /**
     * A deposit opens PayDepositActivity with type 1 under request 500, and the driver price is
     * passed along. Without a deposit, the accept request goes out with empty type, deposit and
     * mpcode under tag 11. On success, tag 11 jumps to MainActivity's order tab.
     */
    private void GoGetOrder() {
        if (orderEntity.deposit > 0) {
            Intent intent = getIntent(PayDepositActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", 1);
            intent.putExtra("carId", selectCarId);
            intent.putExtra("deposit", String.valueOf(orderEntity.deposit));
            intent.putExtra("status", String.valueOf(orderDetail.order.status));
            intent.putExtra("driverPrice", driverPrice);
            startActivityForResult(intent, 500);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "");
            map.put("deposit", "");
            map.put("orderFormId", orderId);
            map.put("carId", selectCarId);
            map.put("mpcode", "");
            map.put("driverSetPrice", driverPrice);
            // brokerId is added only when the launching intent supplied one.
            if(!StringUtil.isNullOrEmpty(brokerId)){
                map.put("brokerId", brokerId);
            }
            CommonUtil.getService().orderAcceptDeposit(map).enqueue(new MyCallback(11, this, null));
        }
    }

    /**
     * 填写司机报价
     */
    private void showDirverPrice() {
        // On confirm, the entered price is stored before GoGetOrder runs, so that request carries
        // it. Cancelling leaves driverPrice unchanged and accepts nothing.
        new GoodsDetailDriverPriceDialog(mActivity).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                driverPrice = ((GoodsDetailDriverPriceDialog) dialog).getDriverPrice();
                GoGetOrder();
                dialog.cancel();
                hideLoadingDialog();
            }
        }).show();
    }


    /**
     * Clears the container, then inflates one row per abnormal report. The processing time shows
     * only when status is "1". Photos are a comma-separated list, so "a.jpg,b.jpg" gives two
     * tiles. Each tile is tagged with its URL, which its click reads to open the zoom screen. The
     * delete icon is hidden because the tiles are read-only.
     */
    private void initOrderAbnormal(List<AbnormalEntity> orderAbnormalDto) {
        llAbnormalContainer.removeAllViews();
        for (AbnormalEntity obj : orderAbnormalDto) {
            View orderAbnormalView = LayoutUtil.inflate(this, R.layout.adapter_abnormal_list_item, llAbnormalContainer, false);
            TextView tvTitle = (TextView) orderAbnormalView.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) orderAbnormalView.findViewById(R.id.tv_content);
            TextView tvCreateDt = (TextView) orderAbnormalView.findViewById(R.id.tv_create_dt);
            TextView tvProcessTime = (TextView) orderAbnormalView.findViewById(R.id.tv_process_time);

            tvTitle.setText(obj.orderType);
            tvContent.setText(obj.orderReason);
            tvCreateDt.setText("申报时间：" + obj.createDt);
            tvProcessTime.setText("处理时间：" + obj.updateDt);
            tvProcessTime.setVisibility(obj.status.equals("1") ? View.VISIBLE : View.GONE);
            if (!StringUtil.isNullOrEmpty(obj.orderPhoto)) {
                FlowLayout flowLayout = (FlowLayout) orderAbnormalView.findViewById(R.id.fl_pics);
                String[] pics = obj.orderPhoto.split(",");

                for (int i = 0; i < pics.length; i++) {

                    View inflate = LayoutUtil.inflate(this, R.layout.public_image_item, flowLayout, false);
                    inflate.setTag(pics[i]);
                    FrescoUtil.loadUrl(pics[i], (SimpleDraweeView) inflate.findViewById(R.id.iv_add_img));
                    inflate.findViewById(R.id.iv_delete).setVisibility(View.GONE);
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = getIntent(ZoomImageActivity .class);
                            intent.putExtra("path", v.getTag().toString());
                            startActivity(intent);
                        }
                    });
                    flowLayout.addView(inflate);
                }
            }

            llAbnormalContainer.addView(orderAbnormalView);
        }
    }

    @Override
    public void responseGetOrderDetail(ResponseEntity response) {
        // Hidden first because getOrderDetail showed it, and every branch below either renders or
        // finishes.
        hideLoadingDialog();

        // A null response, or any code other than "10000", closes the screen after a toast. The
        // screen cannot run without a detail.
        if (response == null) {
            ToastUtil.showToast("请求错误");
            finish();
        } else if (response.code.equals("10000")) {
            orderDetail = (DeliveryOrderListEntity) response.results;
            orderEntity = orderDetail.order;
            initOrderData();
            // A null abnormal list leaves the section as it was. An empty list hides it and clears
            // the rows.
            if (orderDetail.orderAbnormalDto != null) {
                llAbnormal.setVisibility(orderDetail.orderAbnormalDto.size() > 0 ? View.VISIBLE : View.GONE);
                initOrderAbnormal(orderDetail.orderAbnormalDto);
            }

            // At status 3, an order that needs an agreement prompts for signing right away.
            // Signing opens the agreement screen under request 600. Note that the negative button
            // signs and the positive button cancels.
            if (orderEntity != null && orderEntity.status == 3) {
                //先签协议
                if (!StringUtil.isNullOrEmpty(orderEntity.pact) && orderEntity.pact.equals("1")) {
                    if (!StringUtil.isNullOrEmpty(orderEntity.pactUrl)) { //有协议
                        new AlertDialog.Builder(OrderDetailActivity.this).setMessage("签署货物运输交易协议").setNegativeButton("签协议", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = getIntent(OrderAgreementActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("pactUrl", orderEntity.pactUrl);
                                intent.putExtra("protocol", 1);
                                startActivityForResult(intent, 600);
                            }
                        }).setPositiveButton("取消", null).show();
                        return;
                    }
                }
            }

        } else {
            ToastUtil.showToast(response.message);
            finish();
        }
    }

    @Override
    public void responseOrderConfirm(ResponseEntity response, int index) {
        // Whatever happens, the accept and bottom controls are hidden once any response arrives,
        // so they cannot be pressed twice.
        hideLoadingDialog();
        if (response != null) {
            linlayBottom.setVisibility(View.GONE);
            btnOrderConfirm.setVisibility(View.GONE);

            // Only category "info" counts as success. Index 1 stays on the screen, refreshes and
            // uploads the location. Any other index, such as -1 from the decline button, returns
            // RESULT_OK and closes.
            if (response.category.equals("info")) {
                if (index == 1) {
                    getOrderDetail();
                    ((DeliveryOrderDetailPresenter) mPresenter).uploadLocation();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                ToastUtil.showToast(response.message);
            }

            // Posted for every non-null response, including non-info ones, so listening screens
            // refresh either way.
            EventBus.getDefault().post("order_status_change");
        } else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseOrderReceive(ResponseEntity response) {
        // On success, the pick-up control is hidden at once, the detail refreshes, the tips page
        // opens with type 2, and the location is uploaded.
        hideLoadingDialog();
        if (response != null) {
            if (response.category.equals("info")) {
                tvOrderAssigned.setVisibility(View.GONE);
                ToastUtil.showToast("已接货");
                getOrderDetail();
                Intent intent = getIntent(OrderDetailTipsActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                ((DeliveryOrderDetailPresenter) mPresenter).uploadLocation();
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity result) {
    }

    /**
     * Only type 2 refresh events reload the detail. Other types are ignored.
     */
    public void onEventMainThread(RefreshCompanyDetailEntity event) {
        if (event.type == 2) {
            getOrderDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results continue a flow. 200 opens the tips page with type 3 and uploads
        // the location. 500, a finished deposit payment, closes this screen. 600, a signed
        // agreement, continues assignment.
        if (resultCode == RESULT_OK) {

            if (requestCode==200){
                Intent intent = getIntent(OrderDetailTipsActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                ((DeliveryOrderDetailPresenter) mPresenter).uploadLocation();
            }
            if (requestCode == 500) {
                finish();
            }
            if (requestCode == 600) {
                orderConfirmToEsgin();
            }
        }
        // Outside the RESULT_OK check, so returning from location settings always retries the
        // accept flow.
        if (requestCode == 1000) {
            orderConfirm();
        }
    }

    /**
     * Runs only at status 13. It uses the same car choice as orderConfirm (none, one automatic, or
     * several in a dialog), but continues with ownerAssignedOrder instead of getOrder.
     */
    public void orderConfirmToEsgin() {
        if (orderEntity != null && orderEntity.status == 13) {
            if (carArray != null) {
                //如果无车
                if (carArray.size() <= 0) {
                    new AlertDialog.Builder(this).setMessage("没有可接单的车辆")
                            .setPositiveButton("添加车辆", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(getIntent(VerifyDriverDetail2Activity.class));
                                }
                            }).setNegativeButton("取消", null).show();
                } else if (carArray.size() == 1) {
                    selectCarId = carArray.get(0).id;
                    ownerAssignedOrder();
                } else {
                    //选择车辆
                    new SelectCarDialog(mActivity, carArray).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog) {
                            DriverCarEntity car = ((SelectCarDialog) dialog).getSelectedItem();
                            selectCarId = car.id;
                            ownerAssignedOrder();

                            dialog.cancel();
                        }
                    }).show();
                }
            } else {

                //如果无车
                new AlertDialog.Builder(this).setMessage("没有可接单的车辆")
                        .setPositiveButton("添加车辆", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(getIntent(VerifyDriverDetail2Activity.class));
                            }
                        }).setNegativeButton("取消", null).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindView, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Checks only the GPS provider, so location from the network alone counts as off.
     */
    private boolean initGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        //判断GPS是否正常启动
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    /**
     * True only when both coarse and fine location are granted.
     */
    private boolean initLocationPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * The confirm button opens the app's system settings page without dismissing the dialog.
     * onResume dismisses it once permission is granted.
     */
    private void showRequestPermission() {
        dialog = new RequestPermissionDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                startActivity(getAppDetailSettingIntent());
            }
        });
        dialog.show();
    }

    /**
     * API 9 and above use the app details settings action with a package URI. Older versions open
     * the settings app's installed-app screen by class name. NEW_TASK is added for both.
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    @Override
    public void responseSuccess(int requestTag, ResponseEntity response) {
        hideLoadingDialog();

        // Tag 100 is the assign request without a deposit. Success refreshes the detail so the new
        // status renders.
        if (requestTag == 100) {
            ToastUtil.showToast("接单成功");
            getOrderDetail();
        }

        // Tag 11 is the driver accept request without a deposit. Success returns to MainActivity
        // with CLEAR_TOP and opens its order tab (orderIndex 1).
        if (requestTag == 11) {
            ToastUtil.showToast("接单成功");
            Intent intent = getIntent(MainActivity.class);
            intent.putExtra("orderIndex", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // Tag 101 is the car list. Its rows replace carArray; null rows count as no car in the
        // accept flows.
        if (requestTag == 101) {
            ResponseListEntity returnListEntity = (ResponseListEntity) response.results;

            if (carArray != null && carArray.size() > 0) {
                carArray = null;
            }

            carArray = returnListEntity.rows;
        }
    }

    @Override
    public void responseFail(int requestTag, String errorCode, String errorMessage) {
        // Failures of every tag show the server message and hide the loading dialog. No flow is
        // retried.
        ToastUtil.showToast(errorMessage);
        hideLoadingDialog();
    }
}
