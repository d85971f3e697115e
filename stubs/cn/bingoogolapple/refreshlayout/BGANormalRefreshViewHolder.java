// Stand-in for cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder (BGARefreshLayout library, not served
// by a registry): a text header that follows the pull.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private TextView mHeaderView;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // Unlike the library's header, which also shows an arrow and an animated progress image,
        // this stub's header is text only.
        if (mHeaderView == null) {
            mHeaderView = new TextView(mContext);
            mHeaderView.setGravity(Gravity.CENTER);
            mHeaderView.setTextColor(Color.GRAY);
            mHeaderView.setText("下拉刷新");
        }
        return mHeaderView;
    }

    @Override
    public void changeToPullDown() {
        mHeaderView.setText("下拉刷新");
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderView.setText("释放更新");
    }

    @Override
    public void changeToRefreshing() {
        mHeaderView.setText("加载中...");
    }
}
