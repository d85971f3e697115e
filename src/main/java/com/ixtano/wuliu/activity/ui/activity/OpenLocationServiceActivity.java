/*
 * Settings screen whose switch mirrors SystemSp's isLocationOpened flag. bindView first sets the
 * switch from the stored flag. Each later toggle writes the new value back into the shared
 * SystemSp instance and saves it.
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

/**
 * 开启定位服务设置页
 */
public class OpenLocationServiceActivity extends BaseActivity {

    @BindView(R.id.open_location_switchview)
    Switch switchOpenLocation;

    @Override
    public int getContentLayout() {
        return R.layout.activity_open_location_service;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Copies the stored flag into the switch before the listener is attached, so this initial
        // setChecked does not trigger a save.
        if (SystemSp.sharedInstance().isLocationOpened) {
            switchOpenLocation.setChecked(true);
        } else {
            switchOpenLocation.setChecked(false);
        }

        switchOpenLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates the in-memory flag first and then saves, so other readers of
                // sharedInstance see the new value even before the save completes.
                SystemSp.sharedInstance().isLocationOpened = isChecked;
                SystemSp.sharedInstance().saveToPreference();

            }
        });
    }

    @OnClick(R.id.back_btn)
    public void click(View view) {
        int id = view.getId();
        // Only the back button is bound to this handler, so this ID check is the only branch that
        // can run.
        if (id == R.id.back_btn) {
            finish();
        }
    }
}
