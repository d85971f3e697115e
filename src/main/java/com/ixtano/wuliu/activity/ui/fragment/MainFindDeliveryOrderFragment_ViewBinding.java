/*
 * Connects MainFindDeliveryOrderFragment's annotated fields and click handler to a view hierarchy.
 * The constructor looks up each view by id in source, casts it and stores it on the fragment. The
 * four filter buttons and the clear button get debounced listeners that forward to the fragment's
 * click(View). unbind reverses this by nulling the fragment's view fields and detaching every
 * listener. It can run only once per binding.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class MainFindDeliveryOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private MainFindDeliveryOrderFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; the clear button has no
   * field on the fragment.
   */
  private View viewFilterType1;

  private View viewFilterType2;

  private View viewFilterType3;

  private View viewFilterType4;

  private View viewClear;

  public MainFindDeliveryOrderFragment_ViewBinding(MainFindDeliveryOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws IllegalStateException; the quoted text
    // names the field in that message.
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.find_delivery_list_refreshlayout2, "field 'refreshLayout2'", BGARefreshLayout.class);
    target.lvOrderList2 = Utils.findRequiredViewAsType(source, R.id.find_delivery_list_listview2, "field 'lvOrderList2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn1, "field 'btnFilterType1' and method 'click'");
    target.btnFilterType1 = Utils.castView(view, R.id.find_delivery_filter_type_btn1, "field 'btnFilterType1'", TextView.class);
    viewFilterType1 = view;
    // The debouncing listener ignores further clicks until the current one has finished posting,
    // so a quick double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn2, "field 'btnFilterType2' and method 'click'");
    target.btnFilterType2 = Utils.castView(view, R.id.find_delivery_filter_type_btn2, "field 'btnFilterType2'", TextView.class);
    viewFilterType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn3, "field 'btnFilterType3' and method 'click'");
    target.btnFilterType3 = Utils.castView(view, R.id.find_delivery_filter_type_btn3, "field 'btnFilterType3'", TextView.class);
    viewFilterType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn4, "field 'btnFilterType4' and method 'click'");
    target.btnFilterType4 = Utils.castView(view, R.id.find_delivery_filter_type_btn4, "field 'btnFilterType4'", TextView.class);
    viewFilterType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filters_conatiner, "field 'llFilterContainer'", LinearLayout.class);
    target.llFilters = Utils.findRequiredViewAsType(source, R.id.ll_filters, "field 'llFilters'", LinearLayout.class);
    target.dialogCover = Utils.findRequiredView(source, R.id.dialog_cover, "field 'dialogCover'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // Only a listener is bound here, because the fragment declares no field for btn_clear.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'click'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainFindDeliveryOrderFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout2 = null;
    target.lvOrderList2 = null;
    target.btnFilterType1 = null;
    target.btnFilterType2 = null;
    target.btnFilterType3 = null;
    target.btnFilterType4 = null;
    target.llFilterContainer = null;
    target.llFilters = null;
    target.dialogCover = null;
    target.tvEmpty = null;

    // Detaching the listeners drops the views' references to the target through these anonymous
    // listeners.
    viewFilterType1.setOnClickListener(null);
    viewFilterType1 = null;
    viewFilterType2.setOnClickListener(null);
    viewFilterType2 = null;
    viewFilterType3.setOnClickListener(null);
    viewFilterType3 = null;
    viewFilterType4.setOnClickListener(null);
    viewFilterType4 = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
