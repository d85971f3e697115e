/*
 * Supplies wheel-picker rows for a list of CarTypeEntity items, each row a WheelItem showing that
 * entity's fieldName.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.library.wheelview.adapter.BaseWheelAdapter;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelItem;

public class CargoTypeAdapter extends BaseWheelAdapter<CarTypeEntity> {
    private Context mContext;

    public CargoTypeAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and assumed to be a WheelItem; any other view type would fail
        // the cast below.
        if (convertView == null) {
            convertView = new WheelItem(mContext);
        }
        WheelItem wheelItem = (WheelItem) convertView;
        wheelItem.setText(mList.get(position).fieldName);
        return wheelItem;
    }
}
