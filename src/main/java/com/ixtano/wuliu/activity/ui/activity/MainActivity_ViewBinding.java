/*
 * Binds MainActivity's view pager and four tab buttons to views found in a given hierarchy and
 * routes clicks on those buttons and the scan view to the activity's click method. The constructor
 * finds each required view, stores it in the activity's field and attaches a listener. Each
 * clickable view is also kept in this object so that unbind can detach its listener. unbind clears
 * the activity's fields, removes every listener and drops those references. It may run only once
 * per binding.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; after that it is null, which marks the binding as
   * already cleared.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach each view to remove its
   * listener after those fields are nulled.
   */
  private View btnTab1View;
  private View btnTab2View;
  private View btnTab3View;
  private View btnTab4View;
  /**
   * The scan view has a click binding but no matching field on the activity, so this is the only
   * reference to it.
   */
  private View scanView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_content_viewpager, "field 'viewPager'", NoScrollViewPager.class);
    // The same view is cast into the field and given the listener, so the description names both
    // the field and the method for the lookup error.
    view = Utils.findRequiredView(source, R.id.main_tab_btn1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.main_tab_btn1, "field 'btnTab1'", ImageButton.class);
    btnTab1View = view;
    // The debouncing listener filters out rapid repeat clicks before doClick forwards the view to
    // the activity's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_btn2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.main_tab_btn2, "field 'btnTab2'", ImageButton.class);
    btnTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_btn3, "field 'btnTab3' and method 'click'");
    target.btnTab3 = Utils.castView(view, R.id.main_tab_btn3, "field 'btnTab3'", ImageButton.class);
    btnTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_btn4, "field 'btnTab4' and method 'click'");
    target.btnTab4 = Utils.castView(view, R.id.main_tab_btn4, "field 'btnTab4'", ImageButton.class);
    btnTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Only a listener is bound here, so the view is not cast and no field on the activity is set.
    view = Utils.findRequiredView(source, R.id.main_tab_scan, "method 'click'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Fails loudly on a second call instead of calling methods on views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.btnTab3 = null;
    target.btnTab4 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // refers to the activity.
    btnTab1View.setOnClickListener(null);
    btnTab1View = null;
    btnTab2View.setOnClickListener(null);
    btnTab2View = null;
    btnTab3View.setOnClickListener(null);
    btnTab3View = null;
    btnTab4View.setOnClickListener(null);
    btnTab4View = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
