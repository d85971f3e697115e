/*
 * Shows a NotificationEntity's content and creation time in a row that setData stretches to the
 * full screen width.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

public class NotificationListHolder extends BaseHolder<NotificationEntity> {
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.notification_list_text)
    TextView tvNotificationDetail;
    @BindView(R.id.notification_list_time)
    TextView tvCreateTime;

    public NotificationListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(NotificationEntity mData) {
        // New params are set on every bind, so a recycled row takes the current screen width and
        // its height follows the length of its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LinearLayout.LayoutParams.WRAP_CONTENT);
        rellayItem.setLayoutParams(layoutParams);
        // content and createDt are shown as received, with no formatting or null handling here.
        tvNotificationDetail.setText(mData.content);
        tvCreateTime.setText(mData.createDt);
    }
}
