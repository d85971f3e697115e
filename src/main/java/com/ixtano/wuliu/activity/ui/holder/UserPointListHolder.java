/*
 * Shows one AccountListEntity as a points row; setData writes the remark, the signed count and the
 * creation time into three text views.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;

/**
 * One points entry: what it was for, the points (a gain shows "+") and when.
 */
public class UserPointListHolder extends BaseHolder<AccountListEntity> {
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.user_point_list_type)
    TextView tvType;
    @BindView(R.id.user_point_list_count)
    TextView tvCount;
    @BindView(R.id.user_point_list_createtime)
    TextView tvCreateTime;

    public UserPointListHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void setData(AccountListEntity mData) {
        tvType.setText(mData.remark);
        String count = StringUtil.getFormattedDouble(mData.count, 0);
        // Only a count above zero gets a "+" before the formatted text; zero and negative counts
        // show the formatted text as it is.
        tvCount.setText(mData.count > 0 ? "+" + count : count);
        tvCreateTime.setText(mData.createDt);
    }
}
