/*
 * Binds OpenLocationServiceActivity's switch field to its view and routes back-button clicks to
 * the activity's click method. unbind clears the field, removes the listener and marks the binding
 * as cleared. Calling unbind a second time throws an exception.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class OpenLocationServiceActivity_ViewBinding implements Unbinder {
  private OpenLocationServiceActivity target;

  /**
   * The back button has no field on the activity, so this reference is what lets unbind remove its
   * listener.
   */
  private View backBtnView;

  public OpenLocationServiceActivity_ViewBinding(OpenLocationServiceActivity target) {
    // Searches from the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OpenLocationServiceActivity_ViewBinding(final OpenLocationServiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.switchOpenLocation = Utils.findRequiredViewAsType(source, R.id.open_location_switchview, "field 'switchOpenLocation'", Switch.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenLocationServiceActivity target = this.target;
    // Throws on a repeat call rather than working with fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchOpenLocation = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
