// Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshLayout (BGARefreshLayout library): the only published
// build needs support libraries no registry serves. A vertical LinearLayout around its one content view: pulling
// down (or beginRefreshing) refreshes, and scrolling the RecyclerView inside to its end loads more.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Load-more here is watched only on a RecyclerView found inside the content; the library also
 * handles list views, scroll views and other content types.
 */
public class BGARefreshLayout extends LinearLayout {
    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private View mFooterView;
    private View mContentView;
    private RecyclerView mRecyclerView;
    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;
    private boolean mIsShowLoadingMoreView = true;
    private boolean mIsPulling;
    private float mDownY;
    private final int mTouchSlop;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 1) {
            throw new IllegalStateException(BGARefreshLayout.class.getSimpleName() + "必须有且只有一个子控件");
        }
        mContentView = getChildAt(0);
        // The content takes the height left by the header and footer.
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        mRecyclerView = findRecyclerView(mContentView);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState != RecyclerView.SCROLL_STATE_DRAGGING && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * The header is shown and hidden here by visibility and height, whereas the library keeps it
     * above the content with a negative top padding and animates that padding.
     */
    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mHeaderView.setVisibility(mIsRefreshing ? VISIBLE : GONE);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, refreshViewHolder.getRefreshHeaderHeight()));
        mFooterView = refreshViewHolder.getLoadMoreFooterView();
        if (mFooterView != null) {
            mFooterView.setVisibility(mIsLoadingMore && mIsShowLoadingMoreView ? VISIBLE : GONE);
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Whether the loading-more footer shows while more is loading. */
    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    /** Shows the refreshing header and calls the delegate at once, unless no delegate is set or a refresh runs. */
    public void beginRefreshing() {
        if (mIsRefreshing || mDelegate == null) {
            return;
        }
        mIsRefreshing = true;
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToRefreshing();
            setHeaderHeight(mRefreshViewHolder.getRefreshHeaderHeight());
        }
        mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    /**
     * Hides the header at once and leaves the holder's text as it was; the library slides the
     * header back and resets the holder to its idle state.
     */
    public void endRefreshing() {
        mIsRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
    }

    private void beginLoadingMore() {
        if (mIsLoadingMore || mIsRefreshing || mDelegate == null
                || mRefreshViewHolder == null || !mRefreshViewHolder.isLoadingMoreEnabled()) {
            return;
        }
        // Set before the call, so an endLoadingMore made inside the delegate is not undone.
        mIsLoadingMore = true;
        if (!mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = false;
            return;
        }
        if (mIsLoadingMore && mIsShowLoadingMoreView && mFooterView != null) {
            mFooterView.setVisibility(VISIBLE);
        }
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    private void setHeaderHeight(int height) {
        if (mHeaderView == null) {
            return;
        }
        mHeaderView.getLayoutParams().height = height;
        mHeaderView.setVisibility(VISIBLE);
        mHeaderView.requestLayout();
    }

    private boolean canStartPull(float y) {
        View target = mRecyclerView != null ? mRecyclerView : mContentView;
        return !mIsRefreshing && mDelegate != null && y - mDownY > mTouchSlop
                && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mIsPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsPulling && canStartPull(ev.getY())) {
                    mIsPulling = true;
                }
                break;
        }
        return mIsPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsPulling && canStartPull(ev.getY())) {
                    mIsPulling = true;
                }
                if (mIsPulling && mRefreshViewHolder != null) {
                    // The header follows half the finger's travel.
                    int height = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                    if (height >= mRefreshViewHolder.getRefreshHeaderHeight()) {
                        mRefreshViewHolder.changeToReleaseRefresh();
                    } else {
                        mRefreshViewHolder.changeToPullDown();
                    }
                    setHeaderHeight(height);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsPulling) {
                    mIsPulling = false;
                    int threshold = mRefreshViewHolder != null ? mRefreshViewHolder.getRefreshHeaderHeight() : 0;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - mDownY) / 2 >= threshold) {
                        beginRefreshing();
                    } else if (mHeaderView != null) {
                        mHeaderView.setVisibility(GONE);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface BGARefreshLayoutDelegate {
        /** Starts a refresh. */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Starts loading more; false when there is nothing more to load. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
