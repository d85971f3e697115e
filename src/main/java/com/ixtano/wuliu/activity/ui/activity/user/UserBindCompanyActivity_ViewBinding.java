/*
 * Connects UserBindCompanyActivity's @BindView fields and its click handler to the layout. Each
 * view is looked up by id and assigned, and the commit, back and search buttons get debouncing
 * listeners that call click(). unbind clears the fields and those listeners, and throws if called
 * a second time.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserBindCompanyActivity_ViewBinding implements Unbinder {
  private UserBindCompanyActivity target;

  /**
   * Keeps the commit button so unbind can detach its listener; the next two fields do the same for
   * the back and search buttons.
   */
  private View view7f0800a7;

  private View view7f08002c;

  private View view7f0802bf;

  @UiThread
  public UserBindCompanyActivity_ViewBinding(UserBindCompanyActivity target) {
    // Searches from the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBindCompanyActivity_ViewBinding(final UserBindCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.user_bind_company_search_edittext, "field 'etSearch'", EditText.class);
    target.lvCompany = Utils.findRequiredViewAsType(source, R.id.user_bind_company_listview, "field 'lvCompany'", RecyclerView.class);
    target.linlaySearch = Utils.findRequiredViewAsType(source, R.id.user_bind_company_search_linlay, "field 'linlaySearch'", RelativeLayout.class);
    // commit_btn is found once, cast for btnCommit, and also used as a click target.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvBindText = Utils.findRequiredViewAsType(source, R.id.user_bind_company_text, "field 'tvBindText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f08002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_driver_btn, "method 'click'");
    view7f0802bf = view;
    // Debounced, so rapid repeated taps on search do not each start a search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.lvCompany = null;
    target.linlaySearch = null;
    target.btnCommit = null;
    target.tvBindText = null;

    // Removing the listeners drops their references to the activity passed to the constructor.
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
  }
}
