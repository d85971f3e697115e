/*
 * Renders one freight bulletin order. It shows the start and end area names in parentheses with
 * their tags, the unit price per ton, the posting age, the owner avatar, the distance, and the
 * goods and weight. Two taps are wired to EventBus: the row posts the BulletinOrderEntity itself,
 * and the call button posts a new CallPhoneNumberEntity carrying contactPhone. The row keeps its
 * inflated size.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class UserBulletinListHolder extends BaseHolder<BulletinOrderEntity> {
    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.delivery_order_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_list_type)
    TextView tvCargoType;
    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_list_distance)
    TextView tvDistance;
    @BindView(R.id.delivery_order_list_weight)
    TextView tvCargoWeight;
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;

    public UserBulletinListHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final BulletinOrderEntity mData) {
        // startArea, endArea and distance are read without checks, so they must be non-null. An
        // areaName of Xi'an shows as (Xi'an).
        tvStartingCity.setText("(" + mData.startArea.areaName + ")");
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText("(" + mData.endArea.areaName + ")");
        // tvCargoType shows unitPrice between ￥ and 元/吨, so 120 gives ￥120元/吨.
        tvCargoType.setText("￥" + mData.unitPrice + "元/吨");
        tvCreateDate.setText(mData.pastTime);
        if (!StringUtil.isNullOrEmpty(mData.avatar)) FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        else ivOwnerIcon.setImageURI((Uri) null);
        // Division binds tighter than +, so the quotient of distance.distance by 1000 is computed
        // first and then appended to the text.
        tvDistance.setText("运程: " + mData.distance.distance / 1000 + "km");
        // goodsName Coal, goodsType bulk and weight 30 give "Coal(bulk) 接单重量30吨".
        tvCargoWeight.setText(mData.goodsName + "(" + mData.goodsType + ") 接单重量" + mData.weight + "吨");

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });

        // The button passes only contactPhone onward in a new CallPhoneNumberEntity. It starts no
        // call itself.
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneNumberEntity entity = new CallPhoneNumberEntity();
                entity.phoneNumber = mData.contactPhone;
                EventBus.getDefault().post(entity);
            }
        });
    }
}
