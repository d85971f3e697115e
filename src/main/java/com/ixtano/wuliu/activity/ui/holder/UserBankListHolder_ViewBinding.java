/*
 * Resolves the seven views of a bank-card row into UserBankListHolder's fields, and nulls them
 * again on unbind. Each lookup requires the id to exist with the stated view type. unbind may run
 * once: it clears target first, so a repeat call throws IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserBankListHolder_ViewBinding implements Unbinder {
    private UserBankListHolder target;

    public UserBankListHolder_ViewBinding(UserBankListHolder target, View source) {
        this.target = target;

        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.user_bank_icon, "field 'ivBankIcon'", SimpleDraweeView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bank_name, "field 'tvBankName'", TextView.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.user_bank_cardno, "field 'tvCardNo'", TextView.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.user_bank_cardname, "field 'tvCardName'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
        // The radio is looked up as a RadioButton, which matches the checked state and click
        // listener that setData puts on it.
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    }

    @Override
    public void unbind() {
        UserBankListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rellayItem = null;
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.tvCardNo = null;
        target.tvCardName = null;
        target.btnDelete = null;
        target.radio = null;
    }
}
