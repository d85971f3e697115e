/*
 * Shows one shop search result as a fixed-size row and reports taps by posting the shop entity on
 * the default EventBus. setData sizes the row and colors it by position. It then fills the name,
 * address, distance and icon, and installs the click listener. Each bind sets every view it
 * touches, so a reused row keeps nothing from its previous shop.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class SearchShopListHolder extends BaseHolder<ShopDetailEntity> {
    @BindView(R.id.search_shop_list_icon)
    SimpleDraweeView ivShopIcon;
    @BindView(R.id.search_shop_list_name)
    TextView tvShopName;
    @BindView(R.id.search_shop_list_address)
    TextView tvShopAddress;
    @BindView(R.id.search_shop_list_distance)
    TextView tvShopDistance;
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    public SearchShopListHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final ShopDetailEntity mData) {
        // New LayoutParams on each bind replace the inflated size, so every row is full screen
        // width by 80 dp converted to pixels by dip2px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 80));
        rellayItem.setLayoutParams(params);

        // Odd positions get green_ed and even ones white, so positions 0, 1 and 2 give white,
        // green, white. Both branches set a color, so a recycled row never keeps the previous
        // stripe.
        if (getAdapterPosition() % 2 == 1) {
            rellayItem.setBackgroundResource(R.color.green_ed);
        } else {
            rellayItem.setBackgroundResource(R.color.white);
        }

        tvShopAddress.setText(mData.address);
        // mData.distance must be non-null here. Its inner distance value is divided by 1000 and
        // shown with a km suffix.
        tvShopDistance.setText((mData.distance.distance / 1000) + "km");
        tvShopName.setText(mData.shopName);

        // Only the first file's path is used as the icon. With no files or an empty path the icon
        // stays cleared.
        ivShopIcon.setImageURI((Uri) null);
        if (null != mData.files && mData.files.size() > 0){
            if (!StringUtil.isNullOrEmpty(mData.files.get(0).filePath)){
                FrescoUtil.loadUrl(mData.files.get(0).filePath,ivShopIcon);
            }
        }

        // The listener captures this bind's mData, and setOnClickListener replaces any earlier
        // listener, so a recycled row posts the shop it currently shows.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });
    }
}
