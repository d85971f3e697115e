/*
 * Binds the nine view fields of UserAccountListHolder to views in an account-list row, and clears
 * them on unbind. The constructor resolves each id with findRequiredViewAsType and writes the
 * result straight into the holder's package-visible fields. A missing id or a wrong view type
 * therefore fails when the row is bound, not at first use. unbind nulls its own target before the
 * nine fields, so a second call throws IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserAccountListHolder_ViewBinding implements Unbinder {
    private UserAccountListHolder target;

    public UserAccountListHolder_ViewBinding(UserAccountListHolder target, View source) {
        this.target = target;

        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.user_account_list_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.user_account_list_price, "field 'tvPrice'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.user_account_list_createtime, "field 'tvCreateTime'", TextView.class);
        target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.user_account_status_icon, "field 'ivStatusIcon'", SimpleDraweeView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.user_account_list_price2, "field 'tvPrice2'", TextView.class);
        target.tvBankno = Utils.findRequiredViewAsType(source, R.id.user_account_list_bankno, "field 'tvBankno'", TextView.class);
        target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.bank_info, "field 'tvBankInfo'", TextView.class);
        // bank_info and bank_name are required lookups even though setData may hide them, so the
        // row layout has to contain both.
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'tvBankName'", TextView.class);
    }

    @Override
    public void unbind() {
        UserAccountListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rellayItem = null;
        target.tvType = null;
        target.tvPrice = null;
        target.tvCreateTime = null;
        target.ivStatusIcon = null;
        target.tvPrice2 = null;
        target.tvBankno = null;
        target.tvBankInfo = null;
        target.tvBankName = null;
    }
}
