/*
 * Shows one feedback entry and its replies as a single list, with buttons to go back, close or add
 * a follow-up. The feedback id arrives in the intent extra "feedId" and is sent as "id" on each
 * refresh. A refresh starts in bindView and again on every onResume, so returning from
 * ContinueFeedback reloads the thread. responseSuccess builds the list from the first returned
 * row: the original feedback first, followed by its replies.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryItemEntity;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.FeedbackPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.decoration.OrderListDecoration;
import com.ixtano.wuliu.activity.ui.holder.FeedbackDetailHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    /**
     * Read from the intent in bindView; sent as the request id and passed on to ContinueFeedback.
     */
    private String feedId;

    @BindView(R.id.feedback_detail_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.feedback_detail_list_listview)
    public RecyclerView lvOrderList;
    private BaseRecyclerAdapter adapter;
    private String imgId;

    @Override
    public BasePresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh while refreshLayout is still null.
        if(refreshLayout!=null){
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        feedId=getIntent().getStringExtra("feedId");
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(linearLayoutManager);
        adapter=new BaseRecyclerAdapter(new ArrayList(), R.layout.adapter_advice_detail, FeedbackDetailHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());
        refreshLayout.beginRefreshing();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback_detail;
    }

    @OnClick({R.id.back_btn, R.id.feedback_detail_continue, R.id.feedback_detail_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.feedback_detail_continue:
                // Passes the same feedId on, so the follow-up belongs to this entry.
                Intent intent=new Intent(this, ContinueFeedback.class);
                intent.putExtra("feedId",feedId);
                startActivity(intent);
                break;
            case R.id.feedback_detail_close:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)  {
        // Cleared first, so every refresh, including the one from onResume, rebuilds the list
        // instead of appending to it.
        adapter.clear();
        Map<String,String> params=new HashMap<>();
        params.put("id",feedId);
        CommonUtil.getService().getFeedbackDetail(params).enqueue(new MyListCallback(100, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the whole thread comes from the refresh request.
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        // The spinner is ended before the request code is checked.
        refreshLayout.endRefreshing();
        if(requestCode==100){
            ResponseListEntity responseListEntity=(ResponseListEntity)result.results;
            List list=responseListEntity.rows;
            // Only row 0 is used; an empty row list leaves the list empty after the clear.
            if(responseListEntity.rows.size()>0){
                FeedbackHistoryListEntity feedback=(FeedbackHistoryListEntity)list.get(0);
                List<FeedbackHistoryItemEntity> listDto=feedback.feedbackReplyDtoList;
                // 将反馈内容本身作为第一条记录插入回复列表
                FeedbackHistoryItemEntity historyItemEntity=new FeedbackHistoryItemEntity();
                historyItemEntity.id=feedback.id;
                historyItemEntity.createDt=feedback.createDt;
                // Id, date, content and images are copied from the feedback, and replyPeople is
                // set to 1, so the entry has the shape of a reply item. For example, a feedback
                // with two replies gives three rows, with the feedback on top. The insert changes
                // feedbackReplyDtoList itself.
                historyItemEntity.replyPeople=1;
                historyItemEntity.replyContent=feedback.feedbackContent;
                historyItemEntity.additionalImgUrl=feedback.additionalImgUrl;
                historyItemEntity.additionalImg=feedback.additionalImg;
                listDto.add(0,historyItemEntity);
                adapter.addAll(listDto);
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String msg, String code) {
        // A failure only stops the spinner, so the list stays empty after the clear.
        refreshLayout.endRefreshing();
    }
}
