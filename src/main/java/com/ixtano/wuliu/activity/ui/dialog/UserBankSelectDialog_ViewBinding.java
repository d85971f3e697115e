/*
 * Fills UserBankSelectDialog's list and addBank fields from a root view and routes taps on the add
 * and cancel controls to its click method. add_bank_card is looked up once and used both as the
 * LinearLayout field and as a click source. Listeners debounce rapid repeat taps. unbind clears
 * both fields and both listeners, and throws if it runs again.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserBankSelectDialog_ViewBinding implements Unbinder {
  private UserBankSelectDialog target;

  /**
   * Holds add_bank_card, and view2131230752 holds cancel_btn, so that unbind can remove their
   * listeners.
   */
  private View view2131230749;

  private View view2131230752;

  @UiThread
  public UserBankSelectDialog_ViewBinding(UserBankSelectDialog target) {
    // Searching the window's decor view needs the dialog content to be set already, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBankSelectDialog_ViewBinding(final UserBankSelectDialog target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card, "field 'addBank' and method 'click'");
    target.addBank = Utils.castView(view, R.id.add_bank_card, "field 'addBank'", LinearLayout.class);
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBankSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.addBank = null;

    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
  }
}
