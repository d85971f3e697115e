/*
 * Launch screen that shows the privacy dialog when needed and then moves on. If the dialog is not
 * needed or is accepted, it asks StartPresenter to go home and starts the app's third-party setup
 * through MyApplication; declining finishes the screen. jumpToHome, the IStartView callback,
 * stores the JPush registration id in UserSp and opens the home screen. The permission helpers
 * form a chain in which each request's result, handled in onRequestPermissionsResult, leads to the
 * next request or to home.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.StartPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IStartView;
import com.ixtano.wuliu.activity.ui.viewInterface.PositionChangedListener;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;

public class StartActivity extends BaseActivity implements IStartView {

    @Override
    public BasePresenter getPresenter() {
        return new StartPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // When an existing task is brought to the front, this extra launch instance finishes at
        // once so no second start screen appears over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // showPrivicy is cleared only on the position 1 branch; any other choice leaves it set.
        if (UserSp.sharedInstance().showPrivicy) {
            LayoutUtil.privicyDialog(StartActivity.this, new PositionChangedListener() {
                @Override
                public void changeTo(int position) {
                    // Position 1 follows the same path as when no dialog is needed; any other
                    // position finishes this activity.
                    if (position == 1) {
                        UserSp.sharedInstance().showPrivicy = false;
                        ((StartPresenter) mPresenter).jumpToHome();
                        MyApplication.getInstance().initThird();
                    } else {
                        finish();
                    }
                }
            }).show();
        } else {
            ((StartPresenter) mPresenter).jumpToHome();
            MyApplication.getInstance().initThird();
        }
    }

    @Override
    public void jumpToHome() {
        // The current JPush registration id is copied into UserSp and persisted before the home
        // screen opens.
        UserSp.sharedInstance().registId = JPushInterface.getRegistrationID(this);
        UserSp.sharedInstance().saveToPreference();
        CommonUtil.jumpToHome(mActivity, 0);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_start;
    }

    //相机权限
    private void initCameraPermission() {
        // Requests the camera permission under code 2, whose result handler does nothing further.
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        }
    }

    //电话权限
    private void initCallPermission() {
        int hasCallPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
            // If the phone permission is already held, the chain goes straight on to the storage
            // check; otherwise it continues when code 5 returns.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 5);
        } else {
            initWriteAndReadPermission();
        }
    }

    //SD卡读写权限
    private void initWriteAndReadPermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            // Write access is requested together with MOUNT_UNMOUNT_FILESYSTEMS under code 6; if
            // write access is already granted, the home screen opens directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 6);
        } else {
            CommonUtil.jumpToHome(mActivity, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes match the requests above. Code 3 starts at the phone step, 5 moves on to storage,
        // 6 goes home and 2 stops. grantResults is not read, so the chain moves on whether or not
        // the permission was granted.
        switch (requestCode) {
            case 2:
                //相机权限返回
                break;
            case 3:
                initCallPermission();
                break;
            case 5:
                //电话权限返回
                initWriteAndReadPermission();
                break;
            case 6:
                //写SD卡权限返回
                CommonUtil.jumpToHome(mActivity, 0);
                break;
        }
    }
}
