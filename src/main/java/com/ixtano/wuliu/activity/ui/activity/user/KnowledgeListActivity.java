package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.KnowledgeSummaryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserNotificationPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.KnowledgeListHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import java.util.List;

/**
 * Paged knowledge list filtered by category, plus a summary of totals and study progress. Request
 * codes are 10 for categories, 100 for list pages and 200 for the summary.
 */
public class KnowledgeListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        MyCallBackListener {

    @BindView(R.id.user_notification_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.user_notification_listview)
    RecyclerView lvUserNotification;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_finished)
    TextView tvFinished;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;

    private FooterRecyclerAdapter listAdapter;

    /**
     * Pages are 1-based. A refresh resets this to 1 and loading more increments it.
     */
    private int pageIndex = 1;
    /**
     * A page shorter than this marks the end of the list (see responseSuccess).
     */
    private int pageSize = 20;
    /**
     * Null or empty means no type filter, which is what the "全部" chip sets.
     */
    private String selCategory;

    /**
     * Advanced on every refresh, so list pages requested before it are ignored when they arrive.
     */
    private int listGeneration;

    private LinearLayoutManager mLayoutManager;

    @Override
    public BasePresenter getPresenter() {
        return new UserNotificationPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_knowledge_list;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserNotification.setLayoutManager(mLayoutManager);

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        listAdapter = new FooterRecyclerAdapter(R.layout.adapter_knowledge_list, KnowledgeListHolder.class);
        lvUserNotification.setAdapter(listAdapter);

        // Triggers onBGARefreshLayoutBeginRefreshing, which loads page 1 and the summary. onResume
        // calls it again, so the list reloads each time the screen comes back to the front.
        refreshLayout.beginRefreshing();

        loadCategory();
    }

    private void loadData(){
        JSONObject param = new JSONObject();
        // The type key is sent only when a category is chosen.
        if(!StringUtil.isNullOrEmpty(selCategory)){
            param.put("type", selCategory);
        }
        final int generation = listGeneration;
        CommonUtil.getService().getKnowledgeList(param.toJSONString(), pageIndex, pageSize)
                .enqueue(new MyListCallback<>(100, new MyCallBackListener() {
            @Override
            public void responseSuccess(int requestCode, ResponseEntity response) {
                if(generation == listGeneration){
                    KnowledgeListActivity.this.responseSuccess(requestCode, response);
                }
            }

            @Override
            public void responseFail(int requestCode, String code, String msg) {
                if(generation == listGeneration){
                    KnowledgeListActivity.this.responseFail(requestCode, code, msg);
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.beginRefreshing();
    }

    private void loadSummary(){
        CommonUtil.getService().getDriverKnowledgeSummary()
                .enqueue(new NewMyCallback<KnowledgeSummaryEntity>(200, this));
    }

    private void loadCategory(){
        CommonUtil.getService().getEnums("knowledgeType")
                .enqueue(new MyListCallback<CarTypeEntity>(10, new MyCallBackListener() {
            @Override
            public void responseSuccess(int requestCode, ResponseEntity response) {
                // Prepends a "全部" entry with an empty value, so the first chip clears the filter.
                List<CarTypeEntity> l = (List<CarTypeEntity>)response.results;
                CarTypeEntity all = new CarTypeEntity();
                all.fieldName = "全部";
                all.fieldValue = "";
                l.add(0, all);

                llCategory.removeAllViews();
                for(CarTypeEntity e : l){
                    TextView v = (TextView) LayoutUtil.inflate(KnowledgeListActivity.this, R.layout.public_knowledge_category_item, llCategory, false);
                    v.setTag(e.fieldValue);
                    v.setText(e.fieldName);
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-enables every chip and then disables the tapped one. The single
                            // disabled chip marks the current selection.
                            for(int i=0; i<llCategory.getChildCount(); i++){
                                llCategory.getChildAt(i).setEnabled(true);
                            }
                            v.setEnabled(false);
                            // The tag holds fieldValue, and an empty tag means no filter.
                            selCategory = v.getTag().toString();
                            refreshLayout.beginRefreshing();
                        }
                    });
                    llCategory.addView(v);
                }

                // The "全部" chip starts selected, which matches selCategory being unset.
                llCategory.getChildAt(0).setEnabled(false);
            }

            @Override
            public void responseFail(int requestCode, String code, String msg) {

            }
        }));
    }

    @OnClick({
            R.id.back_btn
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets paging and clears the adapter before reloading, so rows from another category are
        // not mixed in.
        pageIndex = 1;
        listGeneration++;
        listAdapter.isLoadEnable = true;
        listAdapter.clear();

        loadData();
        loadSummary();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // After a short page has arrived, returning false tells the refresh layout there is
        // nothing more to load.
        if(listAdapter.isLoadEnable) {
            pageIndex++;
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Both indicators are ended on every response, because this listener serves list and
        // summary requests alike.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();

        if(requestCode == 100){
            List list = ((ResponseListEntity) response.results).rows;
            listAdapter.addAll(list);
            // With pageSize 20, a page of 20 rows keeps loading enabled, while a page of 13 rows
            // disables it.
            listAdapter.isLoadEnable = list.size() == pageSize;
        }

        if(requestCode == 200){
            KnowledgeSummaryEntity summaryEntity = (KnowledgeSummaryEntity) response.results;
            // Without a summary, the three figures keep their previous text.
            if(summaryEntity != null){
                tvTotal.setText(StringUtil.getColorStr(0, R.color.black, 2f, summaryEntity.KnowledgeSum +"", "个"));
                tvFinished.setText(StringUtil.getColorStr(0, R.color.black, 2f, summaryEntity.KnowledgeStudySum +"", "个"));
                tvRate.setText(StringUtil.getColorStr(0, R.color.black, 2f, summaryEntity.KnowledgeStudyRate +"", "%"));
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String msg) {
        // Ends both indicators on failure too, so the spinner does not stay visible.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if(requestCode == 100 && pageIndex > 1){
            pageIndex--;
        }
    }

}
