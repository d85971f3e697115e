/*
 * Shows one company as a row with avatar, name and contact name, and posts the CompanyEntity on
 * the default EventBus when the row is tapped. On each bind setData resizes the row, sets or
 * clears the avatar and the two texts, and replaces the click listener.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class UserBindCompanyHolder extends BaseHolder<CompanyEntity> {
    @BindView(R.id.user_bind_company_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.user_bind_company_name)
    TextView tvCompanyName;
    @BindView(R.id.user_bind_company_car_info)
    TextView tvCompanyCarInfo;
    @BindView(R.id.user_bind_company_order_count)
    TextView tvCompanyOrderCount;
    @BindView(R.id.user_bind_company_ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    public UserBindCompanyHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final CompanyEntity mData) {
        // New LayoutParams on each bind override the inflated size: full screen width by 100 dp,
        // converted to pixels by dip2px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext,100));

        rellayItem.setLayoutParams(params);

        // The avatar loads only when avatarFile is non-empty, and is cleared otherwise.
        if (!StringUtil.isNullOrEmpty(mData.avatarFile)) FrescoUtil.loadUrl(mData.avatarFile,ivIcon);
        else ivIcon.setImageURI((Uri) null);

        // tvCompanyCarInfo shows contactName. tvCompanyOrderCount and ratingBar are bound, but
        // setData writes nothing to them, so they show whatever the layout defines.
        tvCompanyCarInfo.setText(mData.contactName);
        tvCompanyName.setText(mData.name);

        // The listener captures this bind's mData, so a recycled row posts the company it
        // currently shows.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });
    }
}
