package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

/**
 * One choice in CarTypeListAdapter's grid (car type, car length, goods type, price). A checked entry
 * shows as a blue button; taps are handled by the adapter.
 */
public class SelectCarTypeHolder extends BaseHolder<CarTypeEntity> {
    @BindView(R.id.tv_car_type)
    TextView tvType;

    public SelectCarTypeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CarTypeEntity entity) {
        tvType.setText(entity.fieldName);
        tvType.setSelected(entity.checked);
        tvType.setBackgroundResource(entity.checked ? R.drawable.blue_btn_bg : R.drawable.gray_btn_bg);
        tvType.setTextColor(LayoutUtil.getColor(entity.checked ? R.color.white : R.color.black));
    }
}
