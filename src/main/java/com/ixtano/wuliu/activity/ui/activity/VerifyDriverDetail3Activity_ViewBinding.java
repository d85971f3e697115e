/*
 * Connects the layout's views to VerifyDriverDetail3Activity's fields and sends clicks on four
 * views to its click method. The one-argument constructor searches the window's decor view. Each
 * lookup throws if a view is missing or has the wrong type. The clickable views are kept so unbind
 * can detach their listeners; unbind then nulls the fields and works only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VerifyDriverDetail3Activity_ViewBinding implements Unbinder {
  private VerifyDriverDetail3Activity target;

  /**
   * Clicked views are held here because two of them, back and help, have no field on the activity.
   */
  private View peopleCarIconView;
  private View commitBtnView;
  private View backBtnView;
  private View geniusBtnView;

  @UiThread
  public VerifyDriverDetail3Activity_ViewBinding(VerifyDriverDetail3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyDriverDetail3Activity_ViewBinding(final VerifyDriverDetail3Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.people_and_car_icon, "field 'peopleCarIcon' and method 'click'");
    target.peopleCarIcon = Utils.castView(view, R.id.people_and_car_icon, "field 'peopleCarIcon'", SimpleDraweeView.class);
    peopleCarIconView = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap reaches click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.peopleCarFailed = Utils.findRequiredViewAsType(source, R.id.people_and_car_icon_failed_text, "field 'peopleCarFailed'", TextView.class);
    target.driverAddress = Utils.findRequiredViewAsType(source, R.id.driver_address_text, "field 'driverAddress'", EditText.class);
    target.yesJoin = Utils.findRequiredViewAsType(source, R.id.is_join1, "field 'yesJoin'", RadioButton.class);
    target.noJoin = Utils.findRequiredViewAsType(source, R.id.is_join2, "field 'noJoin'", RadioButton.class);
    target.relationShip = Utils.findRequiredViewAsType(source, R.id.relation_ship_text, "field 'relationShip'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.isJoin = Utils.findRequiredViewAsType(source, R.id.is_join, "field 'isJoin'", RadioGroup.class);

    // The back and help buttons get only a listener, not a field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
    geniusBtnView = view;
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
    VerifyDriverDetail3Activity target = this.target;
    // Clearing target makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleCarIcon = null;
    target.peopleCarFailed = null;
    target.driverAddress = null;
    target.yesJoin = null;
    target.noJoin = null;
    target.relationShip = null;
    target.scrollView = null;
    target.btnCommit = null;
    target.isJoin = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    peopleCarIconView.setOnClickListener(null);
    peopleCarIconView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    geniusBtnView.setOnClickListener(null);
    geniusBtnView = null;
  }
}
