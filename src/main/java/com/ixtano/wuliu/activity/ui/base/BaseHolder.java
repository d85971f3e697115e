package com.ixtano.wuliu.activity.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * One list row. The row's views are bound (butterknife) when the holder is made; BaseRecyclerAdapter
 * then calls init() once, with the adapter's tags already on mView, and setData for every bind.
 * A holder overrides setData(T) or, when it needs the adapter's extra, setData(T, Object).
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    protected View mView;
    protected Context mContext;

    public BaseHolder(View view) {
        super(view);
        mView = view;
        mContext = view.getContext();
        ButterKnife.bind(this, view);
    }

    /**
     * Runs once after the holder is made.
     */
    public void init() {
    }

    public void setData(T data) {
    }

    public void setData(T data, Object extra) {
        setData(data);
    }
}
