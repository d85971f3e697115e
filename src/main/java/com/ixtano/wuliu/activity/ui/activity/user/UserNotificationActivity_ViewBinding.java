/*
 * Connects UserNotificationActivity's refresh layout, recycler view and click method to the
 * inflated layout, and releases them on unbind. The constructor finds both views by id, then
 * attaches a debouncing listener to the back button that forwards to target.click. unbind may run
 * once; it nulls both activity fields, detaches the listener and drops the stored button.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class UserNotificationActivity_ViewBinding implements Unbinder {
  private UserNotificationActivity target;

  private View view2131230764;

  /**
   * The decor view is the lookup root, so the content layout must already be in place.
   */
  public UserNotificationActivity_ViewBinding(UserNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserNotificationActivity_ViewBinding(final UserNotificationActivity target, View source) {
    this.target = target;

    View view;
    // The refresh layout is bound before the list. bindView in the activity uses both, so either
    // lookup failing aborts binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.user_notification_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvUserNotification = Utils.findRequiredViewAsType(source, R.id.user_notification_listview, "field 'lvUserNotification'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230764 = view;
    // Rapid repeated taps on back are collapsed into one call to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserNotificationActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvUserNotification = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
  }
}
