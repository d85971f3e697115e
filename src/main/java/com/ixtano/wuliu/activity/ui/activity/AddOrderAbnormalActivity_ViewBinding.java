/*
 * Binds AddOrderAbnormalActivity's fields and clicks by resource id and releases them again. The
 * constructor finds each required view, casts the ones stored into activity fields to their
 * declared types, and gives four clickable views debounced listeners. Every listener forwards to
 * btnClicked, which switches on the view id. unbind nulls the fields and listeners and may run
 * only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.widget.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddOrderAbnormalActivity_ViewBinding implements Unbinder {
  private AddOrderAbnormalActivity target;

  private View tvAbnormalTypeView;
  private View btnAddImgView;
  private View backBtnView;
  private View btnAddView;

  public AddOrderAbnormalActivity_ViewBinding(AddOrderAbnormalActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrderAbnormalActivity_ViewBinding(final AddOrderAbnormalActivity target, View source) {
    this.target = target;

    View view;
    // This view serves both as a field and as a click target. castView checks it is a TextView,
    // and the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_abnormal_type, "field 'tvAbnormalType' and method 'btnClicked'");
    target.tvAbnormalType = Utils.castView(view, R.id.tv_abnormal_type, "field 'tvAbnormalType'", TextView.class);
    tvAbnormalTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.imgContainer = Utils.findRequiredViewAsType(source, R.id.img_container, "field 'imgContainer'", FlowLayout.class);
    // The add-image view is stored as btnAdd, which the activity shows and hides as photos are
    // added or removed.
    view = Utils.findRequiredView(source, R.id.btn_add_img, "field 'btnAdd' and method 'btnClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add_img, "field 'btnAdd'", SimpleDraweeView.class);
    btnAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // The back and submit views are clickable only and get no field; they are kept just so unbind
    // can clear their listeners.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'btnClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrderAbnormalActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.tvAbnormalType = null;
    target.etReason = null;
    target.imgContainer = null;
    target.btnAdd = null;

    // Removing the listeners releases the listeners' references to the activity.
    tvAbnormalTypeView.setOnClickListener(null);
    tvAbnormalTypeView = null;
    btnAddImgView.setOnClickListener(null);
    btnAddImgView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
