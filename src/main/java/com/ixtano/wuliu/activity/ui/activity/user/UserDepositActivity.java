/*
 * Shows the user's deposit balance above a list of account records, and lets the user open the
 * payment-method screen to top up. When the view is bound, it shows a loading dialog and sends two
 * independent presenter requests: one for the balance, and one for the account list with type 3.
 * Each response callback calls hideLoadingDialog on its own; neither waits for the other. The
 * balance callback writes the formatted margin into the text view, and the list callback installs
 * a fresh adapter over the returned rows.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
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
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserDepositPresenter;
import com.ixtano.wuliu.activity.ui.activity.SelectPaymentMethodActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserAccountListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserDepositView;
import com.ixtano.wuliu.activity.util.StringUtil;

public class UserDepositActivity extends BaseActivity implements IUserDepositView {

    @BindView(R.id.user_deposit_point_text)
    TextView tvUserDeposit;
    @BindView(R.id.user_deposit_list_listview)
    RecyclerView lvUserAccount;
    
    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;
    
    @Override
    public BasePresenter getPresenter() {
        // A new presenter is returned on every call. bindView casts mPresenter to
        // UserDepositPresenter, so this must keep returning that type or the cast fails.
        return new UserDepositPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The layout manager is attached before any adapter arrives, because a RecyclerView lays
        // out nothing without one.
        mLayoutManager = new LinearLayoutManager(mActivity);
        lvUserAccount.setLayoutManager(mLayoutManager);
        showLoadingDialog();
        ((UserDepositPresenter) mPresenter).getUserTotal();
        ((UserDepositPresenter) mPresenter).getAccountList("{\"type\":3}");
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_user_deposit;
    }

    @OnClick({R.id.back_btn, R.id.user_deposit_recharge_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_deposit_recharge_btn:
                Intent intent = getIntent(SelectPaymentMethodActivity.class);
                // Type 3 is the same value sent in the account-list query in bindView. The result
                // comes back under request code 100.
                intent.putExtra("type", 3);
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void responseGetAccountList(ResponseListEntity<AccountListEntity> response) {
        hideLoadingDialog();
        // A new adapter replaces any previous list rather than appending to it, so repeated
        // responses never duplicate rows.
        listAdapter = new BaseRecyclerAdapter<AccountListEntity>(response.rows, R.layout.adapter_user_account_list, UserAccountListHolder.class);
        lvUserAccount.setAdapter(listAdapter);
    }

    @Override
    public void responseGetUserTotal(UserAccountEntity entity) {
        hideLoadingDialog();
        if (entity != null) {
            // Margin is shown with two decimal places through StringUtil. When the entity is null,
            // the dialog is still hidden but the text keeps its previous value.
            tvUserDeposit.setText(StringUtil.getFormattedDouble(entity.margin, 2));
        }
    }

}
