/*
 * Row holder for one message in a feedback thread. setData labels the writer and sets the text and
 * time. It then rebuilds the picture strip: the FlowLayout is emptied and refilled with one 80dp
 * square SimpleDraweeView per non-empty URL, each loaded through Fresco.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryItemEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.ixtano.wuliu.activity.widget.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One message of a feedback thread: who wrote it (replyPeople 1 is the driver), the text, its
 * pictures (additionalImgUrl, comma separated) and the time.
 */
public class FeedbackDetailHolder extends BaseHolder<FeedbackHistoryItemEntity> {
    @BindView(R.id.tv_reply_people)
    TextView tvReplyPeople;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_create_dt)
    TextView tvCreateDt;
    @BindView(R.id.fl_pics)
    FlowLayout flPics;

    public FeedbackDetailHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void setData(FeedbackHistoryItemEntity mData) {
        // replyPeople 1 gives the driver's own label; any other number shows as a customer-service
        // reply.
        tvReplyPeople.setText(mData.replyPeople == 1 ? "我的反馈" : "客服回复");
        tvContent.setText(mData.replyContent);
        tvCreateDt.setText(mData.createDt);
        // Emptying first is needed because holders are reused; without it, a recycled row would
        // keep the pictures of the message it showed before.
        flPics.removeAllViews();
        if (!StringUtil.isNullOrEmpty(mData.additionalImgUrl)) {
            int size = LayoutUtil.dip2px(mContext, 80);
            for (String url : mData.additionalImgUrl.split(",")) {
                // Skipping empty pieces handles stray commas, so "a,,b" yields two pictures, not
                // three.
                if (!StringUtil.isNullOrEmpty(url)) {
                    SimpleDraweeView pic = new SimpleDraweeView(mContext);
                    flPics.addView(pic, new FlowLayout.MarginLayoutParams(size, size));
                    FrescoUtil.loadUrl(url, pic);
                }
            }
        }
    }
}
