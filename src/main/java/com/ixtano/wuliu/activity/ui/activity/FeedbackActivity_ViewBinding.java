/*
 * Connects FeedbackActivity's bound fields and its click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each id under the given root view and stores the
 * cast view in the activity's field. For the five clickable views it installs a debouncing
 * listener that forwards to click(View). unbind nulls the activity's fields and removes the
 * listeners, and may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private FeedbackActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the back and commit buttons
   * have no field in the activity.
   */
  private View tab1View;

  private View tab2View;

  private View adviceImgView;

  private View backBtnView;

  private View commitBtnView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The one-argument form searches the window's decor view, so every required id must already
    // exist under it.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.feedback_section1, "field 'tab1' and method 'click'");
    target.tab1 = Utils.castView(view, R.id.feedback_section1, "field 'tab1'", TextView.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_section2, "field 'tab2' and method 'click'");
    target.tab2 = Utils.castView(view, R.id.feedback_section2, "field 'tab2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etFeedback'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.feedback_history_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.feedback_history_list_listview, "field 'lvOrderList'", RecyclerView.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.write_advice, "field 'writeLayout'", LinearLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history, "field 'historyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.advice_img, "field 'adviceImg' and method 'click'");
    target.adviceImg = Utils.castView(view, R.id.advice_img, "field 'adviceImg'", SimpleDraweeView.class);
    adviceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.complaintList = Utils.findRequiredViewAsType(source, R.id.select_complaint_listview, "field 'complaintList'", RecyclerView.class);
    // The back and commit buttons only need the listener, not a field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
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
    FeedbackActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.etFeedback = null;
    target.refreshLayout = null;
    target.lvOrderList = null;
    target.writeLayout = null;
    target.historyLayout = null;
    target.adviceImg = null;
    target.complaintList = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    adviceImgView.setOnClickListener(null);
    adviceImgView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
