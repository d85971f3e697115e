package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ComplaintListEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

/**
 * One complaint or feedback type in ComplaintListAdapter's grid. The checked type shows as a blue
 * button; taps are handled by the adapter.
 */
public class SelectComplaintHolder extends BaseHolder<ComplaintListEntity> {
    @BindView(R.id.tv_complaint_type)
    TextView tvType;

    public SelectComplaintHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ComplaintListEntity entity) {
        tvType.setText(entity.fieldName);
        tvType.setSelected(entity.checked);
        tvType.setBackgroundResource(entity.checked ? R.drawable.blue_btn_bg : R.drawable.gray_btn_bg);
        tvType.setTextColor(LayoutUtil.getColor(entity.checked ? R.color.white : R.color.black));
    }
}
