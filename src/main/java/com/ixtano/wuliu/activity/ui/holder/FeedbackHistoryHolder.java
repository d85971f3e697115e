/*
 * Row holder for the feedback history. setData shows the text, creation time and reply count. It
 * also sets a click listener on the row that opens FeedbackDetailActivity with the feedback's id
 * under the key feedId.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryListEntity;
import com.ixtano.wuliu.activity.ui.activity.FeedbackDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;

/**
 * One feedback the driver sent, with its number of replies; tapping it opens the thread.
 */
public class FeedbackHistoryHolder extends BaseHolder<FeedbackHistoryListEntity> {
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_create_dt)
    TextView tvCreateDt;
    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;

    public FeedbackHistoryHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void setData(final FeedbackHistoryListEntity mData) {
        tvContent.setText(mData.feedbackContent);
        tvCreateDt.setText(mData.createDt);
        // A null reply list counts as zero, so the label shows 0 replies instead of failing.
        int count = mData.feedbackReplyDtoList == null ? 0 : mData.feedbackReplyDtoList.size();
        tvReplyCount.setText(count + "条回复");
        // The listener is replaced on every bind, so a recycled row opens the feedback it now
        // shows; mData is final so the listener can capture it.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FeedbackDetailActivity.class);
                intent.putExtra("feedId", mData.id);
                mContext.startActivity(intent);
            }
        });
    }
}
