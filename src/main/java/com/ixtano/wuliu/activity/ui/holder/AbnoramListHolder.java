/*
 * Binds one abnormal-report record into a list row: setData shows the order type and reason, adds
 * labels to the report and update times, and shows the processing-time line only when status is
 * the string "1".
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AbnormalEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;

public class AbnoramListHolder extends BaseHolder<AbnormalEntity> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_create_dt)
    TextView tvCreateDt;
    @BindView(R.id.tv_process_time)
    TextView tvProcessTime;


    public AbnoramListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData( AbnormalEntity mData ) {
        super.setData(mData);
        tvTitle.setText(mData.orderType);
        tvContent.setText(mData.orderReason);
        tvCreateDt.setText("申报时间：" + mData.createDt);
        tvProcessTime.setText("处理时间：" + mData.updateDt);
        // Visibility is set on every bind, so a reused row that showed a processing time hides it
        // for a record whose status is not "1".
        tvProcessTime.setVisibility(mData.status.equals("1") ? View.VISIBLE : View.GONE);
    }
}
