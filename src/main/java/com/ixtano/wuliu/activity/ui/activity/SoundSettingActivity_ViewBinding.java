/*
 * Connects SoundSettingActivity to its layout. It fills switchSoundSetting and sends debounced
 * back_btn clicks to click. unbind clears the field and the listener, and throws on a second call.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class SoundSettingActivity_ViewBinding implements Unbinder {
  private SoundSettingActivity target;

  private View view2131296676;

  /**
   * Uses the window's decor view, so the activity must have set its content view first.
   */
  public SoundSettingActivity_ViewBinding(SoundSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoundSettingActivity_ViewBinding(final SoundSettingActivity target, View source) {
    this.target = target;

    View view;
    target.switchSoundSetting = Utils.findRequiredViewAsType(source, R.id.sound_setting_switchview, "field 'switchSoundSetting'", Switch.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoundSettingActivity target = this.target;
    // target is nulled first, so a repeated unbind is reported instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchSoundSetting = null;

    // Removing the listener stops back_btn from keeping the activity reachable through the
    // anonymous class.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
