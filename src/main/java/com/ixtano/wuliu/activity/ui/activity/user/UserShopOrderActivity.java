package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserTotalListPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserAccountListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserTotalListView;

/**
 * 商城订单: the driver's shop payments, read as account entries of type 5 in one request.
 */
public class UserShopOrderActivity extends BaseActivity implements IUserTotalListView {
    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_shop_order;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserTotalListPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserAccount.setLayoutManager(layoutManager);
        showLoadingDialog();
        ((UserTotalListPresenter) mPresenter).accountList("{\"type\":5}");
    }

    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> response) {
        hideLoadingDialog();
        if (response == null || response.rows == null || response.rows.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        lvUserAccount.setAdapter(new BaseRecyclerAdapter<AccountListEntity>(response.rows,
                R.layout.adapter_user_account_list, UserAccountListHolder.class));
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }
}
