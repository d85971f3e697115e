/*
 * Shows a single, unpaged list of account entries, requested from the presenter with the filter
 * {"type":2}. bindView sets up the vertical list, shows the loading dialog and sends the request.
 * responseAccountList hides the dialog and fills the list from the returned rows.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;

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
import com.ixtano.wuliu.activity.ui.holder.UserPointListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserTotalListView;

public class UserPointListActivity extends BaseActivity implements IUserTotalListView {
    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;

    /**
     * Replaced with a new adapter on each response; nothing appends to it.
     */
    private BaseRecyclerAdapter listAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_point_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserTotalListPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserAccount.setLayoutManager(mLayoutManager);

        // The dialog is hidden again in responseAccountList.
        showLoadingDialog();
        ((UserTotalListPresenter) mPresenter).accountList("{\"type\":2}");
    }

    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> response) {
        hideLoadingDialog();
        // A missing response or missing rows leave the list empty with no message; the dialog has
        // already been hidden by then.
        if (response == null || response.rows == null) {
            return;
        }
        listAdapter = new BaseRecyclerAdapter<AccountListEntity>(response.rows,
                R.layout.adapter_user_point_list,
                UserPointListHolder.class);
        lvUserAccount.setAdapter(listAdapter);
    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
