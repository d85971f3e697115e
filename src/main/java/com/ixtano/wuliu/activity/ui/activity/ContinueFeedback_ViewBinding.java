/*
 * Attaches the follow-up feedback screen's text field and image view to the activity. Taps on the
 * image, the back button and the commit button go to its click method, debounced against rapid
 * repeats. The one-argument constructor searches the window's decor view. unbind clears the two
 * fields, removes all three listeners, and throws if called a second time.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContinueFeedback_ViewBinding implements Unbinder {
  private ContinueFeedback target;

  private View view7f0900ab;
  private View view7f090066;
  private View view7f0905cc;

  public ContinueFeedback_ViewBinding(ContinueFeedback target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContinueFeedback_ViewBinding(final ContinueFeedback target, View source) {
    this.target = target;

    View view;
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etFeedback'", EditText.class);
    // The image view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.advice_img, "field 'adviceImg' and method 'click'");
    target.adviceImg = Utils.castView(view, R.id.advice_img, "field 'adviceImg'", SimpleDraweeView.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back and commit buttons only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view7f0905cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContinueFeedback target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.adviceImg = null;

    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0905cc.setOnClickListener(null);
    view7f0905cc = null;
  }
}
