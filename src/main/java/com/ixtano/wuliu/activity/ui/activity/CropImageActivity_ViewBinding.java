/*
 * Binds the crop screen's crop view field and sends taps on the rotate-left, rotate-right and done
 * buttons to the activity's click method, debounced against rapid repeats. The one-argument
 * constructor searches the window's decor view, so the layout must be set first. unbind clears the
 * field and the three listeners, and throws on a second call.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.library.cropView.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View view7f0900c7;
  private View view7f0900c9;
  private View view7f0900c8;

  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // A missing crop view, or one of the wrong type, fails here at bind time with the field named
    // in the error.
    target.mCropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonRotateLeft, "method 'click'");
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRotateRight, "method 'click'");
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDone, "method 'click'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropImageActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropView = null;

    // Detaching the listeners releases the references the anonymous classes hold to the activity.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
  }
}
