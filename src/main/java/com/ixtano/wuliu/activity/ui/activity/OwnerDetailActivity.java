/*
 * Shows an owner's profile with rating and counts and a list of their orders, and lets the user
 * call the owner or toggle following them. bindView asks OwnerDetailPresenter for the details of
 * the companyId read in getIntentValue. responseGetIssuerModel then stores the result in
 * companyListEntity and fills the views through initIssuerData. The call and follow buttons read
 * that stored entity and do nothing until it arrives. A follow request goes through the presenter,
 * and when the reply category is "info" responseFollowOwner flips isFollow and the button text;
 * each request shows the loading dialog and its response hides it.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.OwnerDetailPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.IssuerOrderListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IOwnerDetailView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 货主资料界面
 */
public class OwnerDetailActivity extends BaseActivity implements IOwnerDetailView {
    @Override
    public BasePresenter getPresenter() {
        // The casts of mPresenter in bindView and click rely on this returning an
        // OwnerDetailPresenter.
        return new OwnerDetailPresenter();
    }

    /**
     * Null until the detail response arrives; the click handler checks it before use.
     */
    private CompanyListEntity companyListEntity;
    private String companyId;

    @BindView(R.id.publish_issuer_detail_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.publish_issuer_detail_name)
    TextView tvName;
    @BindView(R.id.publish_issuer_detail_phone)
    TextView tvPhone;
    @BindView(R.id.publish_issuer_detail_ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.publish_issuer_detail_order_count)
    TextView tvOrderCount;
    @BindView(R.id.publish_issuer_detail_successed_count)
    TextView tvSuccessedCount;
    @BindView(R.id.publish_issuer_detail_feedback_rate)
    TextView tvFeedBackRate;
    @BindView(R.id.publish_issuer_detail_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.publish_issuer_detail_company_name)
    TextView tvCompanyName;
    @BindView(R.id.follow_btn)
    TextView btnFollow;

    @BindView(R.id.publish_issuer_detail_delivery_listview)
    RecyclerView lvOrders;

    @Override
    public void getIntentValue() {
        companyId = getIntent().getStringExtra("companyId");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Without a companyId no request is sent and the screen stays unfilled.
        if (!StringUtil.isNullOrEmpty(companyId)) {
            // Hidden again in responseGetIssuerModel; the request body is JSON built by string
            // concatenation, so companyId abc gives {"companyId":"abc"}.
            showLoadingDialog();
            ((OwnerDetailPresenter) mPresenter).getIssuserDetail("{\"companyId\":\"" + companyId + "\"}");
        }
    }

    @OnClick({R.id.back_btn, R.id.call_btn, R.id.follow_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.call_btn:
                // Before the details have loaded, the call button does nothing.
                if (companyListEntity != null && companyListEntity.datail != null)
                    CommonUtil.callNumber(companyListEntity.datail.contactPhone, this);
                break;
            case R.id.follow_btn:
                if (companyListEntity == null || companyListEntity.datail == null)
                    break;
                showLoadingDialog();
                // The follow toggle is keyed by the loaded datail.memberId; memberId 7 sends
                // {"ownerId":"7"}.
                String para = "{\"ownerId\":\"" + companyListEntity.datail.memberId + "\"}";
                ((OwnerDetailPresenter)mPresenter).followOwner(para);
                break;
        }
    }

    private void initIssuerData() {
        // isFollow 1 means already followed, so the button offers to unfollow; any other value
        // shows the follow text.
        if (this.companyListEntity.datail != null) {
            if (this.companyListEntity.datail.isFollow == 1)
                btnFollow.setText("取消关注");
            else
                btnFollow.setText("关注");
        }

        // A new layout manager is built on each call, so a repeated response replaces the list
        // setup instead of adding to it.
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvOrders.setLayoutManager(mLayoutManager);
        if(companyListEntity != null) {
            if(companyListEntity.datail != null) {
                if(!StringUtil.isNullOrEmpty(companyListEntity.datail.avatarFile)) {
                    FrescoUtil.loadUrl(companyListEntity.datail.avatarFile, ivIcon);
                }
                tvCompanyAddress.setText(companyListEntity.datail.address);
                tvCompanyName.setText(companyListEntity.datail.name);
                tvName.setText(companyListEntity.datail.name);
                tvPhone.setText(companyListEntity.datail.contactPhone);
                // The bar shows evaluation halved, so evaluation 8 sets a rating of 4.
                ratingBar.setRating(companyListEntity.datail.evaluation / 2);
                tvOrderCount.setText(companyListEntity.datail.orderCount + "");
                tvSuccessedCount.setText(companyListEntity.datail.carryCount + "");
                // The percentage is evaluation / 10 * 100, with 10.0 forcing floating-point
                // division; evaluation 8 gives 80, passed to getFormattedDouble with 2 and
                // followed by a % sign.
                tvFeedBackRate.setText(StringUtil.getFormattedDouble(companyListEntity.datail.evaluation / 10.0 * 100,
                            2) + "%");
            }
            if(companyListEntity.orders != null) {
                // The adapter builds IssuerOrderListHolder rows from orders.rows with the given
                // layout; no adapter is set when orders is null.
                listAdapter = (new BaseRecyclerAdapter(
                        companyListEntity.orders.rows,
                        R.layout.adapter_publish_issuer_delivery_list,
                        IssuerOrderListHolder.class));
                lvOrders.setAdapter(listAdapter);
            }
        }
    }

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_delivery_publish_issuer_detail;
    }

    @Override
    public void responseGetIssuerModel(CompanyListEntity model) {
        hideLoadingDialog();
        // A null model only hides the dialog and leaves any earlier data on screen.
        if(model != null) {
            companyListEntity = model;
            initIssuerData();
        }
    }

    @Override
    public void responseFollowOwner(ResponseEntity entity) {
        hideLoadingDialog();
        if(entity == null) {
            ToastUtil.showToast("请求错误");
        } else {
            // Only category "info" counts as success; the local isFollow flag and the button text
            // are flipped without re-reading the server state, and any other category shows the
            // returned message.
            if(entity.category.equals("info")) {
                if (companyListEntity.datail.isFollow == 1) {
                    companyListEntity.datail.isFollow = 0;
                    btnFollow.setText("关注");
                } else {
                    companyListEntity.datail.isFollow = 1;
                    btnFollow.setText("取消关注");
                }
            } else {
                ToastUtil.showToast(entity.message);
            }
        }
    }
}
