/*
 * Looks up the five views of a bank card row under source, assigns them to the holder's fields,
 * and clears them again on unbind. Each lookup throws if its id is missing or the view has another
 * type, so the layout must contain all five.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserSelectBankHolder_ViewBinding implements Unbinder {
  private UserSelectBankHolder target;

  public UserSelectBankHolder_ViewBinding(UserSelectBankHolder target, View source) {
    this.target = target;

    target.selectItem = Utils.findRequiredViewAsType(source, R.id.select_item, "field 'selectItem'", RelativeLayout.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.user_bank_icon, "field 'ivBankIcon'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bank_name, "field 'tvBankName'", TextView.class);
    target.selectBank = Utils.findRequiredViewAsType(source, R.id.select_bank, "field 'selectBank'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works only once. The target is read and cleared first, so a second call hits the null
    // check and throws IllegalStateException.
    UserSelectBankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable.
    target.selectItem = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.selectBank = null;
    target.tvCardName = null;
  }
}
