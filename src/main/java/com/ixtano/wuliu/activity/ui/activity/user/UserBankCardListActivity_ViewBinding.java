/*
 * Connects UserBankCardListActivity to its layout via ButterKnife. The constructor fills
 * recyclerView and refreshLayout and gives back_btn and btn_add debounced listeners that both call
 * the activity's click. unbind, allowed once, nulls those fields and detaches the two listeners.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

/**
 * ButterKnife binding for the bank card list: the list, its refresh layout, and the back and add
 * buttons.
 */
public class UserBankCardListActivity_ViewBinding implements Unbinder {
  private UserBankCardListActivity target;

  private View viewBackBtn;

  private View viewBtnAdd;

  @UiThread
  public UserBankCardListActivity_ViewBinding(UserBankCardListActivity target) {
    // The decor view covers the whole window, so the content layout must be set first or the
    // required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBankCardListActivity_ViewBinding(final UserBankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'click'");
    viewBtnAdd = view;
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
    UserBankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
