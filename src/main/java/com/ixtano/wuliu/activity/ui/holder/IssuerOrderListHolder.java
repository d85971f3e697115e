/*
 * Shows the start and end areas of a DeliveryOrderEntity in a fixed-size row. setData first
 * resizes the row, then fills each side's area and city text, or blanks both when that side has no
 * full address.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

public class IssuerOrderListHolder extends BaseHolder<DeliveryOrderEntity> {
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.delivery_order_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;

    public IssuerOrderListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(DeliveryOrderEntity mData) {
        // Width is the screen width from LayoutUtil minus 54, and height is 50dp converted to
        // pixels. Replacing the params on every bind keeps recycled rows the same size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext) - 54, LayoutUtil.dip2px(mContext, 50));
        rellayItem.setLayoutParams(layoutParams);
        if (!StringUtil.isNullOrEmpty(mData.startArea.fullAddress)) {
            tvStartingCity.setText(mData.startArea.areaName);
            // Only the first space-separated token of fullAddress is shown; for example, Jiangsu
            // Nanjing Gulou gives Jiangsu. An address without spaces is shown whole.
            tvStartingArea.setText(mData.startArea.fullAddress.split(" ")[0]);
        } else {
            // Both views are blanked rather than left alone, so a reused row does not keep a
            // previous order's route.
            tvStartingCity.setText("");
            tvStartingArea.setText("");
        }
        if (!StringUtil.isNullOrEmpty(mData.endArea.fullAddress)) {
            tvEndingArea.setText(mData.endArea.fullAddress.split(" ")[0]);
            tvEndingCity.setText(mData.endArea.areaName);
        } else {
            tvEndingArea.setText("");
            tvEndingCity.setText("");
        }
    }
}
