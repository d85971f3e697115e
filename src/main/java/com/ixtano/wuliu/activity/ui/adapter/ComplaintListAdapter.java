/*
 * Shows complaint or feedback types in a list where a tap checks only the tapped entry, and
 * getComplaintStr returns that entry's fieldValue; the checked flags on the entries in mList are
 * the state both share.
 */
package com.ixtano.wuliu.activity.ui.adapter;

import android.view.View;

import com.ixtano.wuliu.activity.db.entity.ComplaintListEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * The complaint or feedback types; tapping one checks it and unchecks the others.
 */
public class ComplaintListAdapter extends BaseRecyclerAdapter<ComplaintListEntity> {

    public ComplaintListAdapter(int layoutId, Class<? extends BaseHolder> holderClass) {
        super(new ArrayList<ComplaintListEntity>(), layoutId, holderClass);
    }

    @Override
    public void onBindViewHolder(BaseHolder<ComplaintListEntity> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Captured per bind, so the click compares entries by identity rather than by position.
        final ComplaintListEntity entity = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ComplaintListEntity item : mList) {
                    // Reference equality: after a tap only the tapped entry is checked.
                    item.checked = item == entity;
                }
                // Redraws every row, since any of them may have changed.
                notifyDataSetChanged();
            }
        });
    }

    /** The fieldValue of the checked type, or null when none is checked. */
    public String getComplaintStr() {
        // Returns the first checked entry's value; after a tap only one is checked.
        for (ComplaintListEntity item : mList) {
            if (item.checked) {
                return item.fieldValue;
            }
        }
        return null;
    }
}
