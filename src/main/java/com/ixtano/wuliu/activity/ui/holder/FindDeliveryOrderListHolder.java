/*
 * Fills one delivery-order list row from a DeliveryOrderEntity and turns taps on it into EventBus
 * posts. init reads the row's numeric mode from the view tag. setData uses that mode to decide
 * whether the dispatch banner and delivery-status badge appear and whether the call button is
 * hidden. It then fills the route, vehicle, cargo and count fields the same way for every mode. A
 * row tap posts the entity itself, and a call-button tap posts a CallPhoneNumberEntity carrying
 * the contact phone, so subscribers do the follow-up work.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class FindDeliveryOrderListHolder extends BaseHolder<DeliveryOrderEntity> {
    @BindView(R.id.find_delivery_order_new_rellay)
    RelativeLayout rellayNew;
    @BindView(R.id.find_delivery_order_new_text)
    TextView tvNew;

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_order_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.delivery_order_list_type)
    TextView tvCargoType;
    @BindView(R.id.delivery_order_list_weight)
    TextView tvCargoWeight;
    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_create_count)
    TextView tvOrderCreateCount;
    @BindView(R.id.delivery_order_successed_count)
    TextView tvOrderSuccessedCount;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;
    @BindView(R.id.tv_delivery_status)
    TextView tvDeliveryStatus;
    @BindView(R.id.delivery_order_list_info)
    TextView tvOrderStatus;

    /**
     * Row mode parsed from the R.id.tag_first view tag; it stays 0 when no tag is set, and only
     * the value 1 changes what setData shows.
     */
    private int type;

    public FindDeliveryOrderListHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
        // The tag's toString is parsed as an int, so a tag whose text is not a whole number makes
        // parseInt throw NumberFormatException.
        if (mView.getTag(R.id.tag_first) != null) {
            type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
        }
    }

    @Override
    public void setData(final DeliveryOrderEntity data) {
        // Hidden up front so that only statuses 13, 3 and 4 in mode 1 can make the badge visible;
        // every other case leaves it gone.
        tvDeliveryStatus.setVisibility(View.GONE);
        // In mode 1 the banner follows typeTitle and the call button is hidden; in other modes
        // rellayNew and btnCall keep whatever visibility they already had.
        if (type == 1) {
            if (! StringUtil.isNullOrEmpty(data.typeTitle)) {
                tvNew.setText(data.typeTitle);
                rellayNew.setVisibility(View.VISIBLE);
            } else {
                rellayNew.setVisibility(View.GONE);
            }

            btnCall.setVisibility(View.GONE);

            String statusValue = "";
            if (data.status == 13) {     //13: 货主派单
                statusValue = "货主派单";
            } else if (data.status == 3) {   //3: 确认接货
                statusValue = "确认接货";
            } else if (data.status == 4) {
                statusValue = "确认送达";
            }
            if (! StringUtil.isNullOrEmpty(statusValue)) {
                tvDeliveryStatus.setText(statusValue);
                tvDeliveryStatus.setVisibility(View.VISIBLE);
            }

        }

        FrescoUtil.loadUrl(data.ownerAvatar, ivOwnerIcon);

        // The city and the first word of the address both need a non-empty fullAddress; for "A B
        // C" the area text becomes "A", otherwise both fields are cleared.
        if (data.startArea != null && !StringUtil.isNullOrEmpty(data.startArea.fullAddress)) {
            tvStartingCity.setText(data.startArea.areaName);
            tvStartingArea.setText(data.startArea.fullAddress.split(" ")[0]);
        } else {
            tvStartingCity.setText("");
            tvStartingArea.setText("");
        }
        if (data.endArea != null && !StringUtil.isNullOrEmpty(data.endArea.fullAddress)) {
            tvEndingArea.setText(data.endArea.fullAddress.split(" ")[0]);
            tvEndingCity.setText(data.endArea.areaName);
        } else {
            tvEndingArea.setText("");
            tvEndingCity.setText("");
        }
        String carType = "";
        // Length and shape each fall back to 不限 and are joined by one space: an empty length with
        // shape X gives "不限 X", and both empty give "不限 不限".
        carType += StringUtil.isNullOrEmpty(data.carLength) ? "不限" : data.carLength;
        carType += StringUtil.isNullOrEmpty(data.carShape) ? " 不限" : " " + data.carShape;
        tvCargoType.setText(carType);
        tvCreateDate.setText(data.pastTime);
        tvCargoWeight.setText(data.goodsType + " " + data.weight + "吨");
        tvOrderCreateCount.setText("发货数：" + data.orderCount);
        tvOrderSuccessedCount.setText("交易数：" + data.carryCount);
        // The status text is set for every row but shown only when orderType is 0.
        tvOrderStatus.setVisibility(data.orderType == 0 ? View.VISIBLE : View.GONE);
        tvOrderStatus.setText(StringUtil.getOrderStautsStr(data.status));

        // Listeners are attached again on each setData so they capture the entity just bound; the
        // row posts that entity, reaching subscribers of DeliveryOrderEntity.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(data);
            }
        });

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CallPhoneNumberEntity entity = new CallPhoneNumberEntity();
                entity.phoneNumber = data.contactPhone;
                EventBus.getDefault().post(entity);
            }
        });
    }
}
