/*
 * Connects BulletinConfirmActivity to its layout. It finds the offer-price EditText and the back
 * and commit buttons under the source view. Both buttons send their clicks to target.click through
 * debouncing listeners. unbind reverses every step and may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class BulletinConfirmActivity_ViewBinding implements Unbinder {
  private BulletinConfirmActivity target;

  private View view2131230764;

  private View view2131230887;

  /**
   * The window's decor view serves as the search root, so the content view must already be set
   * when this runs.
   */
  public BulletinConfirmActivity_ViewBinding(BulletinConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BulletinConfirmActivity_ViewBinding(final BulletinConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.etOfferPrice = Utils.findRequiredViewAsType(source, R.id.set_offer_price_edittext, "field 'etOfferPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BulletinConfirmActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOfferPrice = null;

    // Removing the listeners drops the views' references to the activity, so it can be collected.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
  }
}
