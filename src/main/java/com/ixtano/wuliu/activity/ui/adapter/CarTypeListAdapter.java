package com.ixtano.wuliu.activity.ui.adapter;

import android.view.View;

import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * A grid of dictionary entries (car type, car length, goods type, price) the user checks by tapping.
 * One entry is checked at a time unless isMuti. The "不限" entry the screens put first stands for
 * "no choice": in multi mode it is checked exactly when nothing else is.
 */
public class CarTypeListAdapter extends BaseRecyclerAdapter<CarTypeEntity> {

    private static final String UNLIMITED = "不限";

    /** Several entries may be checked at once. */
    public boolean isMuti;

    public CarTypeListAdapter(int layoutId, Class<? extends BaseHolder> holderClass) {
        super(new ArrayList<CarTypeEntity>(), layoutId, holderClass);
    }

    @Override
    public void onBindViewHolder(BaseHolder<CarTypeEntity> holder, int position) {
        super.onBindViewHolder(holder, position);
        final CarTypeEntity entity = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(entity);
            }
        });
    }

    private void select(CarTypeEntity entity) {
        if (isMuti && !UNLIMITED.equals(entity.fieldName)) {
            entity.checked = !entity.checked;
            boolean anyChecked = false;
            for (CarTypeEntity item : mList) {
                if (item.checked && !UNLIMITED.equals(item.fieldName)) {
                    anyChecked = true;
                }
            }
            for (CarTypeEntity item : mList) {
                if (UNLIMITED.equals(item.fieldName)) {
                    item.checked = !anyChecked;
                }
            }
        } else {
            for (CarTypeEntity item : mList) {
                item.checked = item == entity;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Type 1: the screen's own typed value replaces the entries, so none stays checked. Type 0:
     * the entries are in use again; with none checked, "不限" is.
     */
    public void setType(int type) {
        if (type == 1) {
            for (CarTypeEntity item : mList) {
                item.checked = false;
            }
        } else if (getSelItem() == null) {
            for (CarTypeEntity item : mList) {
                item.checked = UNLIMITED.equals(item.fieldName);
            }
        }
        notifyDataSetChanged();
    }

    /** The first checked entry, or null. */
    public CarTypeEntity getSelItem() {
        for (CarTypeEntity item : mList) {
            if (item.checked) {
                return item;
            }
        }
        return null;
    }

    /** Names of the checked entries but "不限", comma separated; empty when there are none. */
    public String getSelStr() {
        StringBuilder names = new StringBuilder();
        for (CarTypeEntity item : mList) {
            if (item.checked && !UNLIMITED.equals(item.fieldName)) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(item.fieldName);
            }
        }
        return names.toString();
    }
}
