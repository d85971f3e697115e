/*
 * Wires VehicleInsuranceActivity to its layout. The refresh layout, list and empty hint are stored
 * in the activity's fields. Clicks on the empty hint and the back and add buttons all go to
 * btnClicked, which tells them apart by view id. The views holding listeners are kept here so that
 * unbind can remove them; unbind is allowed once and leaves those activity fields null.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class VehicleInsuranceActivity_ViewBinding implements Unbinder {
  private VehicleInsuranceActivity target;

  private View viewTvEmpty;

  private View viewBackBtn;

  private View viewBtnAdd;

  public VehicleInsuranceActivity_ViewBinding(VehicleInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleInsuranceActivity_ViewBinding(final VehicleInsuranceActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // tvEmpty is both a bound field and a click target, so one lookup fills the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'btnClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    viewTvEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'btnClicked'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleInsuranceActivity target = this.target;
    // A repeated unbind fails here instead of reaching the listener fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    viewTvEmpty.setOnClickListener(null);
    viewTvEmpty = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
