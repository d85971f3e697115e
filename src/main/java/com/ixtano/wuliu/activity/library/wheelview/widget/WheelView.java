/*
 * Shows a picker wheel as a ListView whose adapter is wrapped in RowAdapter, which pads the items
 * with getHalf() blank rows on each side. List row p therefore holds item p - getHalf(), and once
 * the top row is aligned, the first visible row's index equals the index of the item in the
 * middle. Rows have a fixed height and the view is measured to exactly mWheelSize rows. While
 * scrolling, onScroll only restyles rows around the item nearest the middle; when scrolling stops,
 * settle snaps the nearest row into place and only then records and reports the selection.
 * mCurrentPosition, an item index, is shared by settle, setSelection, row styling and
 * getSelectionItem.
 */
package com.ixtano.wuliu.activity.library.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtano.wuliu.activity.library.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * A picker wheel: a vertical list showing wheelSize rows, the middle one being the selected item.
 * Scrolling stops with a row snapped into the middle, which becomes the selection; tapping a row
 * selects it too. Blank rows above and below let the first and last items reach the middle.
 */
public class WheelView<T> extends ListView {

    public enum Skin {
        /** Plain rows. */
        None,
        /** Two lines in holoBorderColor above and below the selected row. */
        Holo
    }

    /** Colours (ARGB) and text sizes (sp) of the wheel. */
    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int textSize = 14;
        public int selectedTextSize = 16;
        public int holoBorderColor = Color.LTGRAY;
    }

    /**
     * position is the item's index in the wheel adapter's list, not the padded list row.
     */
    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /**
     * Every row, item or blank, gets this height; settle, centerPosition, onMeasure and the Holo
     * lines all rely on that fixed height.
     */
    private static final int ITEM_HEIGHT_DP = 40;

    /**
     * ITEM_HEIGHT_DP in pixels, rounded: at density 2.75 it is 110.
     */
    private final int mItemHeight;
    private final Paint mBorderPaint = new Paint();
    private int mWheelSize = 3;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private BaseWheelAdapter<T> mWheelAdapter;
    private RowAdapter mRowAdapter;
    /**
     * Item index of the selection, starting at 0; RowAdapter.getView reads it to style new rows.
     */
    private int mCurrentPosition;
    private OnWheelItemSelectedListener<T> mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = Math.round(ITEM_HEIGHT_DP * density);
        // At least one pixel wide, so the Holo lines do not vanish at densities below 1.
        mBorderPaint.setStrokeWidth(Math.max(1, density));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setCacheColorHint(Color.TRANSPARENT);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a scroll coming to rest triggers snapping; during a drag or fling onScroll
                // just restyles the rows.
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Restyles on each scroll step so the row nearest the middle looks selected before
                // the wheel settles; mCurrentPosition is left unchanged here.
                refreshRows(centerPosition());
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Blank rows are disabled, so position is an item row; subtracting getHalf() turns
                // it into an item index, e.g. row 3 on a 3-row wheel is item 2.
                setSelection(position - getHalf());
            }
        });
    }

    /**
     * Must be called before setWheelData, which uses mWheelAdapter without a null check.
     */
    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        mRowAdapter = new RowAdapter();
        // Forwards the wheel adapter's changes so the row count, blank padding included, is
        // recomputed after setData.
        mWheelAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                mRowAdapter.notifyDataSetChanged();
            }
        });
        setAdapter(mRowAdapter);
    }

    /** Hands the items to the adapter (by reference). */
    public void setWheelData(List<T> list) {
        mWheelAdapter.setData(list);
    }

    /** Number of rows shown at once; an odd number puts one row in the middle. */
    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        // The padding count depends on getHalf(), so the rows must be recounted; the null check
        // allows setting the size before an adapter exists.
        if (mRowAdapter != null) {
            mRowAdapter.notifyDataSetChanged();
        }
        // onMeasure derives the height from mWheelSize.
        requestLayout();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        setBackgroundColor(style.backgroundColor);
        // Reapplies colours and sizes to rows already on screen; rows built later read mStyle in
        // getView.
        refreshRows(mCurrentPosition);
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    /** Brings the item at position into the middle and makes it the selection. */
    @Override
    public void setSelection(int position) {
        // Stored before the rows are rebuilt, since RowAdapter.getView styles each row against
        // mCurrentPosition.
        mCurrentPosition = position;
        // Puts list row position at the top, which places item position in the middle thanks to
        // the getHalf() blank rows.
        super.setSelection(position);
        refreshRows(position);
        // Reports even when position equals the previous selection.
        notifySelected();
    }

    /** The selected item, or null while the wheel has no items. */
    public T getSelectionItem() {
        // setSelection does not range-check its argument, so a stored index outside the list
        // yields null here.
        if (mWheelAdapter == null || mCurrentPosition < 0 || mCurrentPosition >= mWheelAdapter.getCount()) {
            return null;
        }
        return mWheelAdapter.getItem(mCurrentPosition);
    }

    private int getHalf() {
        // Integer division: 3 rows give 1, 5 give 2, and an even 4 also gives 2.
        return mWheelSize / 2;
    }

    /** Index of the item nearest the middle: the first visible row, or the next one past half way. */
    private int centerPosition() {
        View first = getChildAt(0);
        if (first == null) {
            // Before any child is laid out, falls back to the stored selection.
            return mCurrentPosition;
        }
        // With 120px rows, first visible row 4 and its top at -70: 70 > 60, so the item nearest
        // the middle is 5.
        return getFirstVisiblePosition() + (-first.getTop() > mItemHeight / 2 ? 1 : 0);
    }

    /** Snaps the nearest row into the middle; once aligned, that row becomes the selection. */
    private void settle() {
        View first = getChildAt(0);
        if (first == null) {
            return;
        }
        int top = first.getTop();
        if (top != 0) {
            // Scrolls forward when more than half the top row is hidden, else back: with 120px
            // rows, top -70 scrolls by 50 and top -30 by -30. The selection is taken only by a
            // settle call that finds top at 0.
            smoothScrollBy(-top > mItemHeight / 2 ? mItemHeight + top : top, 100);
            return;
        }
        int position = getFirstVisiblePosition();
        // Skipping an unchanged position keeps the listener from hearing the same selection twice;
        // the count check rejects rows past the last item.
        if (position != mCurrentPosition && mWheelAdapter != null && position < mWheelAdapter.getCount()) {
            mCurrentPosition = position;
            refreshRows(position);
            notifySelected();
        }
    }

    private void notifySelected() {
        // Also stays silent when the selected element itself is null.
        if (mListener != null && getSelectionItem() != null) {
            mListener.onItemSelected(mCurrentPosition, getSelectionItem());
        }
    }

    private void refreshRows(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i shows list row getFirstVisiblePosition() + i, which holds item index that
            // minus getHalf().
            styleRow(getChildAt(i), getFirstVisiblePosition() + i - getHalf() == selected);
        }
    }

    private void styleRow(View row, boolean selected) {
        // Views that are not TextViews, such as the blank padding rows, keep their look.
        if (row instanceof TextView) {
            TextView text = (TextView) row;
            text.setTextColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mStyle.selectedTextSize : mStyle.textSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the height the parent offers: the wheel is always exactly mWheelSize rows tall,
        // e.g. 3 rows of 80px at density 2 give 240px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo) {
            mBorderPaint.setColor(mStyle.holoBorderColor);
            // Drawn after the children, so the lines sit over the rows and bound the middle one:
            // with 5 rows of 120px they fall at 240 and 360.
            float top = mItemHeight * getHalf();
            float bottom = top + mItemHeight;
            canvas.drawLine(0, top, getWidth(), top, mBorderPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mBorderPaint);
        }
    }

    /** The items of the wheel adapter with getHalf() blank rows before and after them. */
    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // With 5 items on a 3-row wheel this is 7, with the items at rows 1 to 5.
            return mWheelAdapter.getCount() + getHalf() * 2;
        }

        @Override
        public Object getItem(int position) {
            return isItem(position) ? mWheelAdapter.getItem(position - getHalf()) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Separate view types keep blank and item views in different recycling pools, so the
            // wheel adapter only gets back item rows as convertView.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return isItem(position) ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabled blank rows cannot be clicked, which keeps onItemClick on item rows.
            return isItem(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row;
            if (isItem(position)) {
                row = mWheelAdapter.getView(position - getHalf(), convertView, parent);
                // A recycled row may still carry another row's style, so it is restyled here
                // against the current selection.
                styleRow(row, position - getHalf() == mCurrentPosition);
            } else {
                row = convertView != null ? convertView : new View(parent.getContext());
            }
            // Replaces whatever layout params the wheel adapter set, so every row is mItemHeight
            // tall.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
            return row;
        }

        private boolean isItem(int position) {
            // Item rows run from getHalf() to getHalf() + count - 1; the rest are padding.
            return position >= getHalf() && position < getHalf() + mWheelAdapter.getCount();
        }
    }
}
