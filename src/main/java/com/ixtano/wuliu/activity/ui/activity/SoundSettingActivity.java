/*
 * Settings screen with a single sound switch. The switch starts from SystemSp's isSoundOpen flag.
 * Each toggle writes the new value to that shared instance and persists it at once, and the back
 * button closes the screen.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;

public class SoundSettingActivity extends BaseActivity {
    @BindView(R.id.sound_setting_switchview)
    Switch switchSoundSetting;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The state is set before the listener is attached, so this initial setChecked does not
        // trigger a save.
        if (SystemSp.sharedInstance().isSoundOpen) {
            switchSoundSetting.setChecked(true);
        } else {
            switchSoundSetting.setChecked(false);
        }

        // Saving on every change means the setting is kept however the screen is left, including
        // by the system back key.
        switchSoundSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SystemSp.sharedInstance().isSoundOpen = isChecked;
                SystemSp.sharedInstance().saveToPreference();
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_sound_setting;
    }

    @OnClick(R.id.back_btn)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
