package com.ixtano.wuliu.activity.ui.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter for one row layout and one BaseHolder class. Each row view is inflated from
 * layoutId, gets the tags given with setTag, and is handed to a new holder (made through its
 * (View) constructor), whose init() then runs once. Every bind calls setData(item, extra).
 * The list passed in is used as is, not copied.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected List<T> mList;
    protected int layoutId;
    protected Class<? extends BaseHolder> holderClass;
    protected Object extra;
    private final SparseArray<Object> tags = new SparseArray<>();

    public BaseRecyclerAdapter(List<T> list, int layoutId, Class<? extends BaseHolder> holderClass) {
        this.mList = list;
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    /**
     * extra is handed to every holder's setData(item, extra), e.g. whether a row may be deleted.
     */
    public BaseRecyclerAdapter(List<T> list, int layoutId, Class<? extends BaseHolder> holderClass, Object extra) {
        this(list, layoutId, holderClass);
        this.extra = extra;
    }

    /**
     * The value is set as a view tag (key = an id resource) on every row made from now on; the
     * holders read it in init().
     */
    public void setTag(int key, Object value) {
        tags.put(key, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        for (int i = 0; i < tags.size(); i++) {
            view.setTag(tags.keyAt(i), tags.valueAt(i));
        }
        BaseHolder<T> holder;
        try {
            holder = holderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + holderClass.getName(), e);
        }
        holder.init();
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.setData(mList.get(position), extra);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    public void addAll(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the item; callers refresh the list themselves.
     */
    public void delete(T item) {
        mList.remove(item);
    }
}
