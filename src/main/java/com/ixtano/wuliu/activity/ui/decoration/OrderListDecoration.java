/*
 * Gives each RecyclerView item a top offset only: divider_5dp above the adapter's first item and
 * divider_3dp above the rest.
 */
package com.ixtano.wuliu.activity.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.R;

/**
 * 订单列表的分割线
 */
public class OrderListDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Position comes from the adapter, not the layout, so only item 0 gets the divider_5dp
        // offset; an unbound view (-1) gets divider_3dp.
        if (pos == 0) {
            outRect.top = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_5dp);
        } else {
            outRect.top = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_3dp);
        }
    }
}
