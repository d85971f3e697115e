// Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshViewHolder (BGARefreshLayout library): the only
// published build needs support libraries no registry serves. The header/footer views of a BGARefreshLayout.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {
    protected Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    private TextView mLoadMoreFooterView;

    /** isLoadingMoreEnabled: whether the layout loads more when its list reaches the end. */
    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    /** The header shown while pulling down and refreshing. */
    public abstract View getRefreshHeaderView();

    /** Header height at which a released pull starts a refresh, in px. */
    public int getRefreshHeaderHeight() {
        return (int) (50 * mContext.getResources().getDisplayMetrics().density);
    }

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    /** The footer shown while loading more; null when loading more is off. */
    public View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = new TextView(mContext);
            mLoadMoreFooterView.setGravity(Gravity.CENTER);
            mLoadMoreFooterView.setTextColor(Color.GRAY);
            mLoadMoreFooterView.setText("加载中...");
            int padding = getRefreshHeaderHeight() / 4;
            mLoadMoreFooterView.setPadding(0, padding, 0, padding);
        }
        return mLoadMoreFooterView;
    }
}
