/*
 * Shows the company the user is bound to, or lets them search for one and bind it. bindView
 * registers on the EventBus and asks the presenter for the current binding. If that returns a
 * company with an id, the search bar, hint and commit button are hidden and only that company is
 * listed. Otherwise a search lists just its first hit, remembered in companyEntity, and commit
 * sends that id to bindCompany, with success leading to the home screen. A posted CompanyEntity
 * event opens OwnerDetailActivity for that company.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserBindCompanyPresenter;
import com.ixtano.wuliu.activity.ui.activity.OwnerDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserBindCompanyHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserBindCompanyView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定挂靠公司页面
 */
public class UserBindCompanyActivity extends BaseActivity implements IUserBindCompanyView {

    @BindView(R.id.user_bind_company_search_edittext)
    EditText etSearch;
    @BindView(R.id.user_bind_company_listview)
    RecyclerView lvCompany;
    @BindView(R.id.user_bind_company_search_linlay)
    RelativeLayout linlaySearch;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.user_bind_company_text)
    TextView tvBindText;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;
    /**
     * The company that commit will bind, taken from the first search hit; it is null until a
     * search returns rows, and commit does nothing while it is null.
     */
    private CompanyEntity companyEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_bind_company;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserBindCompanyPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        tvBindText.setVisibility(View.VISIBLE);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvCompany.setLayoutManager(mLayoutManager);

        showLoadingDialog();
        ((UserBindCompanyPresenter) mPresenter).getBindCompanyDetail();
    }

    @Override
    public void responseBindCompany(ResponseEntity entity) {
        hideLoadingDialog();
        if (entity != null) {
            // "info" marks success: the user is sent home with 0 and this page closes.
            if (entity.category.equals("info")) {
                CommonUtil.jumpToHome(mActivity, 0);
                finish();
            } else {
                ToastUtil.showToast(entity.message);
            }
        } else {
            ToastUtil.showToast("绑定失败");
        }
    }

    @Override
    public void responseSearchCompany(ResponseListEntity<CompanyEntity> entity) {
        hideLoadingDialog();
        if (entity != null) {
            // Only the first row is kept: three hits, for example, become a one-item list holding
            // the first. An empty result changes nothing, so an earlier hit stays selected.
            if (entity.rows.size() > 0) {
                tvBindText.setVisibility(View.GONE);
                companyEntity = entity.rows.get(0);
                entity.rows.clear();
                entity.rows.add(companyEntity);
                listAdapter = new BaseRecyclerAdapter<>(entity.rows, R.layout.adapter_user_bind_company, UserBindCompanyHolder.class);
                lvCompany.setAdapter(listAdapter);
            }
        }
    }

    @OnClick({R.id.commit_btn, R.id.back_btn, R.id.search_driver_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.commit_btn:
                if(companyEntity != null)
                    requestCommit();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_driver_btn:
                showLoadingDialog();
                ((UserBindCompanyPresenter) mPresenter).searchCompany(etSearch.getText().toString());
                break;
        }
    }

    private void requestCommit() {
        // The body is built by concatenation; an id of 42 gives {"companyId":"42"}.
        String bindCompanyParam = "{\"companyId\":\"" + companyEntity.id + "\"}";
        showLoadingDialog();
        ((UserBindCompanyPresenter) mPresenter).bindCompany(bindCompanyParam);
    }

    @Override
    public void responseGetBindCompanyDetail(CompanyEntity entity) {
        hideLoadingDialog();
        if (entity != null) {
            // A null or empty id means no company is bound yet, so the search controls stay
            // visible.
            if(!StringUtil.isNullOrEmpty(entity.id)) {
                tvBindText.setVisibility(View.GONE);
                linlaySearch.setVisibility(View.GONE);
                btnCommit.setVisibility(View.GONE);

                List<CompanyEntity> mList = new ArrayList<>();
                mList.add(entity);
                listAdapter = new BaseRecyclerAdapter<>(mList, R.layout.adapter_user_bind_company, UserBindCompanyHolder.class);
                lvCompany.setAdapter(listAdapter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls a method named onEventMainThread on the main thread for each posted event of
     * its parameter type; here any posted CompanyEntity opens OwnerDetailActivity with its id as
     * "companyId".
     */
    public void onEventMainThread(CompanyEntity event) {
        Intent intent = getIntent(OwnerDetailActivity.class);
        intent.putExtra("companyId", event.id);
        startActivity(intent);
    }
}
