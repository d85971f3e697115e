/*
 * Connects MyCarsActivity's refresh layout and list fields to views found in a given hierarchy. It
 * routes clicks on the back and add buttons to btnClicked, which tells the two apart by view ID.
 * The clickable views are kept here so that unbind can remove their listeners after clearing the
 * activity's fields. A second unbind throws an exception.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class MyCarsActivity_ViewBinding implements Unbinder {
  private MyCarsActivity target;

  /**
   * These fields exist only to detach the listeners in unbind; the activity has no fields for
   * these buttons.
   */
  private View backBtnView;
  private View btnAddView;

  public MyCarsActivity_ViewBinding(MyCarsActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarsActivity_ViewBinding(final MyCarsActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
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
    // Both buttons share one handler, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCarsActivity target = this.target;
    // Guards against a second unbind, where the views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
