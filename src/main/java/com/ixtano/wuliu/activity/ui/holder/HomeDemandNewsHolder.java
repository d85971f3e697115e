/*
 * Binds one DemandBulletinEntity to a list row and wires its two click actions. init reads a
 * numeric mode from the row view's tag once. setData, called for each item shown, uses that mode
 * to decide whether the tag label and accepted-status icon may appear; it also fills route, price,
 * distance, weight and date text and installs the listeners. A row click either opens
 * BulletinOrderDetailActivity or posts the entity on the default EventBus. The call button posts a
 * CallPhoneNumberEntity, leaving the phone action to whichever subscriber receives it.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class HomeDemandNewsHolder extends BaseHolder<DemandBulletinEntity> {
    /**
     * Display mode read from the tag in init. It stays 0 when no tag is set, and only the value 1
     * enables the badge and status logic in setData.
     */
    private int type;

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.find_delivery_order_new_rellay)
    RelativeLayout rellayNew;
    @BindView(R.id.find_delivery_order_new_text)
    TextView tvNew;
    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_order_status_icon)
    ImageView ivOrderStatus;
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
    @BindView(R.id.delivery_order_list_distance)
    TextView tvDistance;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;

    public HomeDemandNewsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
        if (mView.getTag(R.id.tag_first) != null) {
            // The tag goes through toString and parseInt, so the string "1" and the Integer 1 both
            // give mode 1, while a non-numeric tag throws NumberFormatException here.
            type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
        }
    }

    @Override
    public void setData(final DemandBulletinEntity mData) {
        // Both views are reset before branching because a reused row may still show the status
        // icon from an earlier item. Without this, a homeStatus 1 item would leave its icon on the
        // next item bound to this holder.
        ivOrderStatus.setVisibility(View.GONE);
        tvCreateDate.setVisibility(View.VISIBLE);
        // rellayNew visibility is set only inside this branch, so in any other mode it keeps
        // whatever the layout or an earlier bind left.
        if (type == 1) {
            if (!StringUtil.isNullOrEmpty(mData.typeTitle)) {
                tvNew.setText(mData.typeTitle);
                rellayNew.setVisibility(View.VISIBLE);
            } else {
                rellayNew.setVisibility(View.GONE);
            }
            // homeStatus 1 swaps the date for the accepted icon. The same value makes the row
            // click open the detail screen instead of posting the entity.
            if (mData.homeStatus == 1) {
                tvCreateDate.setVisibility(View.GONE);
                ivOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.order_list_has_accept);
            }
        }
        // Each city name is wrapped in parentheses next to its tag text; for example, startTag
        // Port A with areaName Ningbo shows as Port A and (Ningbo).
        tvStartingCity.setText("(" + mData.startArea.areaName + ")");
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText("(" + mData.endArea.areaName + ")");
        // Price is shown per ton with the yuan sign; for example, unitPrice 120 gives ￥120元/吨.
        tvCargoType.setText("￥" + mData.unitPrice + "元/吨");
        tvCreateDate.setText(mData.pastTime);
        // With no avatar, the icon is cleared.
        if (!StringUtil.isNullOrEmpty(mData.avatar)) {
            FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        } else {
            ivOwnerIcon.setImageURI((Uri) null);
        }
        // The distance field is divided by 1000 before the km suffix. When that field is an
        // integer type the division truncates, so 12500 gives 运程: 12km.
        tvDistance.setText("运程: " + mData.distance.distance / 1000 + "km");
        // Example: goodsName Coal, goodsType bulk, sumWeight 30 and residueWeight 12 give
        // Coal(bulk) 30吨 / 剩余 12吨.
        tvCargoWeight.setText(mData.goodsName + "(" + mData.goodsType + ") "
                + mData.sumWeight + "吨"
                + " / 剩余 " + mData.residueWeight + "吨");
        // A new listener is set on every bind and captures this call's mData, so a recycled row
        // always acts on the item it currently shows.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布信息-跳到详情页面
                if (mData.homeStatus == 1) {
                    Intent intent = new Intent(mContext, BulletinOrderDetailActivity.class);
                    // The detail screen receives only the entity id, under the key orderId.
                    intent.putExtra("orderId", mData.id);
                    mContext.startActivity(intent);
                } else {
                    // Items with any other homeStatus are handed to whichever subscriber is
                    // registered for DemandBulletinEntity on the default bus.
                    EventBus.getDefault().post(mData);
                }
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is wrapped in an event rather than dialed here, and contactPhone is
                // passed on unchecked.
                CallPhoneNumberEntity callPhoneNumberEntity = new CallPhoneNumberEntity();
                callPhoneNumberEntity.phoneNumber = mData.contactPhone;
                EventBus.getDefault().post(callPhoneNumberEntity);
            }
        });
    }
}
