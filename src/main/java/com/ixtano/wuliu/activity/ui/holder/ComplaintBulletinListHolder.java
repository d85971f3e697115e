/*
 * Fills a list row for a delivery order on the complaint screen and switches between two layouts.
 * Orders without an orderFormId show cargo, car and distance blocks; orders with one show order
 * number, car, goods, price and time bars. The private type field selects extra badge logic, route
 * texts and a car-type summary are built from the order, and the complaint button opens
 * ComplainActivity with the order. A tap on the row posts the order itself on the default EventBus
 * for a subscriber to handle.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.ui.activity.complain.ComplainActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class ComplaintBulletinListHolder extends BaseHolder<DeliveryOrderEntity> {
    @BindView(R.id.really_item)
    LinearLayout rellayItem;
    @BindView(R.id.find_delivery_order_new_text)
    TextView tvNew;
    @BindView(R.id.find_delivery_order_new_rellay)
    RelativeLayout rellayNew;
    @BindView(R.id.ivOwnerIcon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_owner_name)
    TextView ownerName;
    @BindView(R.id.start_p)
    TextView tvStartingArea;
    @BindView(R.id.start_c)
    TextView tvStartingCity;
    @BindView(R.id.end_p)
    TextView tvEndingArea;
    @BindView(R.id.end_c)
    TextView tvEndingCity;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.distance_value)
    TextView distanceValue;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.past_time)
    TextView pastTime;
    @BindView(R.id.goods_type_cover)
    LinearLayout goodsTypeCover;
    @BindView(R.id.cell_bottom)
    LinearLayout cellBottom;
    @BindView(R.id.order_goods_name_bar)
    LinearLayout orderGoodsNameBar;

    @BindView(R.id.order_goods_name)
    TextView orderGoodsName;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_time_bar)
    LinearLayout orderTimeBar;
    /**
     * Read in setData to choose the badge logic: 1 runs the new-tag and status-bar check, 0 runs
     * the status text badge.
     */
    private int type;

    public ComplaintBulletinListHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.order_status_bar)
    RelativeLayout orderStatusBar;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.car_type_cover)
    LinearLayout carTypeCover;
    @BindView(R.id.order_car)
    TextView orderCar;
    @BindView(R.id.order_status_image)
    TextView orderStatusImage;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.tousu_btn)
    TextView tousuBtn;

    @Override
    public void init() {
        super.init();
    }
    @Override
    public void setData(final DeliveryOrderEntity mData) {
        orderStatusBar.setVisibility(View.GONE);
        // Every bar or block changed in one branch is also set in the other, so a reused row that
        // switches layouts keeps no bar from its previous order.
        if (StringUtil.isNullOrEmpty(mData.orderFormId)) {
            orderStatusBar.setVisibility(View.GONE);
            goodsTypeCover.setVisibility(View.VISIBLE);
            orderGoodsNameBar.setVisibility(View.GONE);
            orderTimeBar.setVisibility(View.GONE);
            cellBottom.setVisibility(View.VISIBLE);
            carTypeCover.setVisibility(View.VISIBLE);
        } else {
            orderStatusBar.setVisibility(View.VISIBLE);
            goodsTypeCover.setVisibility(View.GONE);
            orderGoodsNameBar.setVisibility(View.VISIBLE);
            orderTimeBar.setVisibility(View.VISIBLE);
            cellBottom.setVisibility(View.GONE);
            carTypeCover.setVisibility(View.GONE);
            orderNo.setText("No:" + mData.orderNo);
            orderCar.setText(mData.carNo);
            // The goods text is the type followed by the name in parentheses; for example, type T
            // and name N give "T(N)".
            orderGoodsName.setText(mData.goodsType + "(" + mData.goodsName + ")");
            orderPrice.setText("￥" + mData.price);
            orderTime.setText(mData.createDt);
        }
        // In mode 1 a non-empty typeTitle shows as the tag. The status code then maps 13, 3 and 4
        // to the owner-dispatch, confirm-pickup and confirm-delivery labels. A matched code only
        // makes the status bar visible; it never hides it.
        if (type == 1) {
            if (!StringUtil.isNullOrEmpty(mData.typeTitle)) {
                tvNew.setText(mData.typeTitle);
                rellayNew.setVisibility(View.VISIBLE);
            } else {
                rellayNew.setVisibility(View.GONE);
            }

            String orderStatusStr = "";
            if (mData.status == 13) {
                orderStatusStr = "货主派单";
            } else if (mData.status == 3) {
                orderStatusStr = "确认接货";
            } else if (mData.status == 4) {
                orderStatusStr = "确认送达";
            }
            if (!StringUtil.isNullOrEmpty(orderStatusStr)) {
                orderStatusBar.setVisibility(View.VISIBLE);
            }
        }
        // In mode 0 a non-empty statusStr is shown on a blue badge; an empty one clears the badge
        // text.
        if (type == 0) {
            if (!StringUtil.isNullOrEmpty(mData.statusStr)) {
                orderStatusImage.setText(mData.statusStr);
                orderStatusImage.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrderBlue));

            } else {
                orderStatusImage.setText("");
            }
        }
        FrescoUtil.loadUrl(mData.ownerAvatar, ivOwnerIcon);

        // Start and end texts are set when the area and its fullAddress are present, else cleared.
        if (mData.startArea != null && !StringUtil.isNullOrEmpty(mData.startArea.fullAddress)) {
            tvStartingCity.setText(mData.startArea.areaName);
            // Only the text before the first space is shown; for example, a fullAddress of "P C D"
            // gives "P".
            String addr = mData.startArea.fullAddress.split(" ")[0];
            tvStartingArea.setText(addr);
        } else {
            tvStartingCity.setText("");
            tvStartingArea.setText("");
        }
        if (mData.endArea != null && !StringUtil.isNullOrEmpty(mData.endArea.fullAddress)) {
            String addr = mData.endArea.fullAddress.split(" ")[0];
            String city = mData.endArea.areaName;
            tvEndingArea.setText(addr);
            tvEndingCity.setText(city);
        } else {
            tvEndingArea.setText("");
            tvEndingCity.setText("");
        }

        // The car summary joins length and shape with a space and uses 不限 (no limit) for each
        // missing part. For example, length L with no shape gives "L 不限", and when both are
        // missing the result collapses to a single "不限".
        String contentTxt = StringUtil.isNullOrEmpty(mData.carLength) ? "不限" : ("" + mData.carLength);
        contentTxt += StringUtil.isNullOrEmpty(mData.carShape) ? " 不限" : " " + mData.carShape;
        contentTxt = contentTxt.equals("不限 不限") ? "不限" : contentTxt;
        carType.setText(contentTxt);
        pastTime.setText(mData.pastTime);
        // The complaint screen gets the order as a Serializable under "order", plus an int extra
        // "type" set to 1.
        tousuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ComplainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", mData);
                intent.putExtras(bundle);
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
            }
        });
        rellayItem.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity itself is the event, so subscribers match on DeliveryOrderEntity and
                // not on a wrapper type.
                EventBus.getDefault().post(mData);
            }
        });

        goodsType.setText(mData.goodsType + "(" + mData.goodsName + ")");
        // A positive deposit is added after the price. For example, price P and deposit D give
        // "￥P(定金D元)"; a deposit of zero or less shows only the price.
        if(mData.deposit > 0) {
            goodsPrice.setText("￥" + mData.price + "(定金" + String.valueOf(mData.deposit) + "元)");
        } else {
            goodsPrice.setText("￥" + mData.price);
        }
        // Two distance figures come from separate fields. The first is distance.distance divided
        // by 1000L with a km suffix. The second is juli divided by 1000.0 (12345 becomes 12.345),
        // then formatted by StringUtil with 2 as its second argument.
        distance.setText(String.valueOf(mData.distance.distance / 1000L) + "km");
        distanceValue.setText(StringUtil.getFormattedDouble(mData.juli / 1000.0, 2));
    }
}
