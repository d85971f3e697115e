/*
 * Renders each list element as a WheelItem showing String.valueOf of it, so a null element reads
 * "null", and reuses a recycled row when one is given.
 */
package com.ixtano.wuliu.activity.library.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtano.wuliu.activity.library.wheelview.widget.WheelItem;

/**
 * Shows each item of the wheel as the text of its toString().
 */
public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {

    private Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // convertView is cast without a check; inside WheelView blank rows use their own view
        // type, so a recycled row arriving here is one this adapter made.
        if (convertView == null) {
            convertView = new WheelItem(mContext);
        }
        WheelItem item = (WheelItem) convertView;
        item.setText(String.valueOf(mList.get(position)));
        return item;
    }
}
