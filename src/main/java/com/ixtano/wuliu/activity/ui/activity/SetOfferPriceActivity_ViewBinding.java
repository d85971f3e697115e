/*
 * Connects SetOfferPriceActivity to its layout. It fills etOfferPrice and routes debounced clicks
 * on back_btn and commit_btn to the activity's click method. unbind clears the field and both
 * listeners, and throws if called twice.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class SetOfferPriceActivity_ViewBinding implements Unbinder {
  private SetOfferPriceActivity target;

  private View view2131296676;

  private View view2131296425;

  /**
   * Uses the window's decor view, so the content view must be set before this runs.
   */
  public SetOfferPriceActivity_ViewBinding(SetOfferPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetOfferPriceActivity_ViewBinding(final SetOfferPriceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if set_offer_price_edittext is missing from the layout or is not an EditText.
    target.etOfferPrice = Utils.findRequiredViewAsType(source, R.id.set_offer_price_edittext, "field 'etOfferPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetOfferPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOfferPrice = null;

    // Clearing the listeners breaks the views' reference to the activity through the anonymous
    // classes.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
