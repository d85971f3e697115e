/*
 * Shows one account record as a row: time, description, amount, balance, optional bank name and
 * card info, a reference text and a status icon. setData sets the row to full screen width by 120
 * dp, then fills each view from AccountListEntity. Each optional part is either set or explicitly
 * hidden or cleared, so recycled rows carry nothing over. No click handling is installed here.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserAccountListHolder extends BaseHolder<AccountListEntity> {
    @BindView(R.id.user_account_list_type)
    TextView tvType;
    @BindView(R.id.user_account_list_price)
    TextView tvPrice;
    @BindView(R.id.user_account_list_createtime)
    TextView tvCreateTime;
    @BindView(R.id.user_account_status_icon)
    SimpleDraweeView ivStatusIcon;
    @BindView(R.id.user_account_list_price2)
    TextView tvPrice2;
    @BindView(R.id.user_account_list_bankno)
    TextView tvBankno;
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.bank_info)
    TextView tvBankInfo;
    @BindView(R.id.bank_name)
    TextView tvBankName;

    public UserAccountListHolder(View convertView) {
        super(convertView);
    }

    /**
     * init is overridden with an empty body, so BaseHolder's init is not run for this holder.
     */
    @Override
    public void init() {

    }

    @Override
    public void setData(AccountListEntity mData) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext,120));

        rellayItem.setLayoutParams(params);

        tvCreateTime.setText(mData.createDt);

        // remark1 is appended after two spaces only when it is non-empty. For example, remark
        // "Withdraw" and remark1 "Done" give "Withdraw  Done".
        if(StringUtil.isNullOrEmpty(mData.remark1)){
            tvType.setText(mData.remark);
        }else{
            tvType.setText(mData.remark + "  "  + mData.remark1);
        }

        if(StringUtil.isNullOrEmpty(mData.blankId)){
            tvBankName.setVisibility(View.GONE);
            tvBankInfo.setVisibility(View.GONE);
        }else{
            tvBankInfo.setVisibility(View.VISIBLE);
            tvBankName.setVisibility(View.VISIBLE);
            // blankId holds comma-separated parts: the first is shown as the bank name and the
            // second, if present, as the card number. The -1 limit keeps trailing empty parts. So
            // "Bank," gives two parts and shows "卡号:" with nothing after it, while "Bank" gives
            // one part and an empty info line.
            String[] bank = mData.blankId.split(",", -1);
            tvBankName.setText(bank[0]);
            tvBankInfo.setText(bank.length > 1 ? "卡号:"+bank[1] : "");
        }

        // The amount gets a 元 suffix and the balance a 余额: prefix, both built by string
        // concatenation.
        tvPrice.setText(mData.count+"元");
        tvPrice2.setText("余额:"+mData.totalCount);
        // payNo is checked after results, so payNo wins when both are set. When neither is set,
        // tvBankno is cleared.
        tvBankno.setText("");
        if (!StringUtil.isNullOrEmpty(mData.results)){
            tvBankno.setText(mData.results);
        }

        if (!StringUtil.isNullOrEmpty(mData.payNo)){
            tvBankno.setText(mData.payNo);
        }

        // The icon loads only for a non-empty URL and is cleared otherwise.
        if (!StringUtil.isNullOrEmpty(mData.icon)) FrescoUtil.loadUrl(mData.icon,ivStatusIcon);
        else ivStatusIcon.setImageURI((Uri) null);
    }
}
