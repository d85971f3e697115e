/*
 * Row holder for the complaint history: setData copies the complaint text and creation time
 * straight into two TextViews and turns the status into a label.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ComplaintItemEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;

/**
 * One complaint the driver sent: its text, time and whether it has been handled (status 1).
 */
public class ComplaintHistoryHolder extends BaseHolder<ComplaintItemEntity> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_create_dt)
    TextView tvCreateDt;
    /**
     * The status label is bound from the id tv_reply_count.
     */
    @BindView(R.id.tv_reply_count)
    TextView tvStatus;

    public ComplaintHistoryHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void setData(ComplaintItemEntity mData) {
        tvContent.setText(mData.complaintContent);
        tvCreateDt.setText(mData.createDt);
        // Only the string "1" counts as handled; any other value, null included, shows the
        // in-progress label.
        tvStatus.setText("1".equals(mData.status) ? "已处理" : "处理中");
    }
}
