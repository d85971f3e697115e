/*
 * Connects a StartComplainActivity to its views. The constructor looks up four required views by
 * id and stores them in the activity's fields. It also wires the back button to the activity's
 * click through a debouncing listener. unbind later nulls those fields and detaches that listener,
 * and a second unbind throws IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

/**
 * ButterKnife binding for the complaint order list, the complaint history and the back button.
 */
public class StartComplainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, so null marks a
   * binding already released.
   */
  private StartComplainActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewBackBtn;

  /**
   * Binds against the whole window, so it is valid only after the activity has set its content
   * view; every lookup searches the decor view's tree.
   */
  @UiThread
  public StartComplainActivity_ViewBinding(StartComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartComplainActivity_ViewBinding(final StartComplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the message names the quoted field, so a layout change fails here rather than
    // later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.complaint_history_listview, "field 'historyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    // The debouncing listener ignores a further click that arrives before the main thread has
    // handled the first, so a quick double tap reaches click once.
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
    // The target is read into a local and the field is cleared first, so a repeated unbind throws
    // instead of nulling the fields twice.
    StartComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.historyView = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
