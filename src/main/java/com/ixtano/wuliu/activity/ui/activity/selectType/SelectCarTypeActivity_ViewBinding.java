/*
 * Connects SelectCarTypeActivity to its layout: it looks up the five annotated views into the
 * activity's fields and sends clicks on the back and commit buttons to click. unbind reverses
 * every assignment and removes both listeners, and it may only run once.
 */
package com.ixtano.wuliu.activity.ui.activity.selectType;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class SelectCarTypeActivity_ViewBinding implements Unbinder {
  private SelectCarTypeActivity target;

  private View backBtnView;

  private View commitBtnView;

  public SelectCarTypeActivity_ViewBinding(SelectCarTypeActivity target) {
    // It uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarTypeActivity_ViewBinding(final SelectCarTypeActivity target, View source) {
    this.target = target;

    View view;
    // The "field '…'" strings are only used to describe the target when a required view is missing
    // or has the wrong type.
    target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.select_goods_type_listview, "field 'rvGoodsType'", RecyclerView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.select_price_listview, "field 'rvPrice'", RecyclerView.class);
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'etKeywords'", EditText.class);
    target.etPrice1 = Utils.findRequiredViewAsType(source, R.id.et_price1, "field 'etPrice1'", EditText.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.et_price2, "field 'etPrice2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap on commit does not
    // call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarTypeActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsType = null;
    target.rvPrice = null;
    target.etKeywords = null;
    target.etPrice1 = null;
    target.etPrice2 = null;

    // Listeners are removed so the button views stop holding a reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
