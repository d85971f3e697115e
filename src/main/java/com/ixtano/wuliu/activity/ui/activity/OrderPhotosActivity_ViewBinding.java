/*
 * Connects OrderPhotosActivity's annotated fields and click handler to the views of its layout,
 * then undoes this on unbind. The constructor finds each view by id and casts it to the field's
 * type. For the four clickable views it also keeps a reference and installs a debouncing listener
 * that forwards the tap to the activity's click method. unbind clears the activity's fields and
 * removes those listeners, and a second call throws.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderPhotosActivity_ViewBinding implements Unbinder {
  private OrderPhotosActivity target;

  private View signImgView;
  private View card1ImgView;
  private View card2ImgView;
  private View backBtnView;

  public OrderPhotosActivity_ViewBinding(OrderPhotosActivity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPhotosActivity_ViewBinding(final OrderPhotosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.cover1 = Utils.findRequiredViewAsType(source, R.id.user_sign_image_cover, "field 'cover1'", RelativeLayout.class);
    // Views that are both a field and a click target are found once and then cast, so one
    // reference serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.user_sign_image, "field 'signImg' and method 'click'");
    target.signImg = Utils.castView(view, R.id.user_sign_image, "field 'signImg'", SimpleDraweeView.class);
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    signImgView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open two zoom screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cover2 = Utils.findRequiredViewAsType(source, R.id.user_sign_card1_image_rellay, "field 'cover2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_sign_card1_image, "field 'img1' and method 'click'");
    target.img1 = Utils.castView(view, R.id.user_sign_card1_image, "field 'img1'", SimpleDraweeView.class);
    card1ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cover3 = Utils.findRequiredViewAsType(source, R.id.user_sign_card2_image_rellay, "field 'cover3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_sign_card2_image, "field 'img2' and method 'click'");
    target.img2 = Utils.castView(view, R.id.user_sign_card2_image, "field 'img2'", SimpleDraweeView.class);
    card2ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.leftTitle = Utils.findRequiredViewAsType(source, R.id.left_title, "field 'leftTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // The back button has no field, so only its listener is stored and installed.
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
    OrderPhotosActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.cover1 = null;
    target.signImg = null;
    target.cover2 = null;
    target.img1 = null;
    target.cover3 = null;
    target.img2 = null;
    target.leftTitle = null;
    target.rightTitle = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks, which capture target.
    signImgView.setOnClickListener(null);
    signImgView = null;
    card1ImgView.setOnClickListener(null);
    card1ImgView = null;
    card2ImgView.setOnClickListener(null);
    card2ImgView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
