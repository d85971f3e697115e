/*
 * Connects UserFollowOwnerActivity's recycler-view field and its click method to the inflated
 * layout, and releases them on unbind. The constructor finds the list by id and attaches a
 * debouncing listener to the back button that forwards to target.click. unbind may run once; it
 * clears the field, detaches the listener and drops the stored view.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserFollowOwnerActivity_ViewBinding implements Unbinder {
  private UserFollowOwnerActivity target;

  private View view2131230764;

  /**
   * The window's decor view is the search root, so the content layout must already be set.
   */
  public UserFollowOwnerActivity_ViewBinding(UserFollowOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFollowOwnerActivity_ViewBinding(final UserFollowOwnerActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or is not a RecyclerView. The field is public in the
    // activity, which this assignment relies on.
    target.lvUserFollow = Utils.findRequiredViewAsType(source, R.id.user_follow_list_listview, "field 'lvUserFollow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230764 = view;
    // Rapid repeated taps on back are collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFollowOwnerActivity target = this.target;
    // A second unbind reaches this throw because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserFollow = null;

    // Removing the listener releases the activity reference held by the anonymous listener.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
  }
}
