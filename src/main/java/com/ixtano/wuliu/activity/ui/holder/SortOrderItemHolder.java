/*
 * Binds a CarTypeEntity to a single-text row, showing fieldName and disabling the text while the
 * entry is checked.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;

public class SortOrderItemHolder extends BaseHolder<CarTypeEntity> {
    @BindView(R.id.tv_value_sort)
    TextView tvValue;

    public SortOrderItemHolder(View convertView) {
        super(convertView);
    }


    @Override
    public void setData(CarTypeEntity entity) {
        tvValue.setText(entity.fieldName);
        // Enabled is the inverse of checked, and both states are written, so a recycled row always
        // reflects its current entity.
        tvValue.setEnabled(!entity.checked);
    }
}
