package com.ixtano.wuliu.activity.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtano.wuliu.activity.app.MyApplication;

/**
 * Device-wide settings that do not belong to the logged-in user, kept in the private "systemInfo"
 * preferences file and not cleared on logout: push sound, location reporting, and whether the
 * phone permission was granted.
 */
public class SystemSp {

    private static final String fileName = "systemInfo";
    public boolean isSoundOpen = true;
    public boolean isLocationOpened = true;
    public boolean isCallRequest = false;

    private static volatile SystemSp systemSp;

    public SystemSp() {

    }

    /**
     * Loads the settings the first time it is called; later calls return the same object. A fresh
     * install has sound and location reporting on.
     */
    public static SystemSp sharedInstance() {
        if (systemSp == null) {
            synchronized (SystemSp.class) {
                if (systemSp == null) {
                    SystemSp instance = new SystemSp();
                    SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(
                            fileName, Context.MODE_PRIVATE);
                    instance.isSoundOpen = sp.getBoolean("isSoundOpen", true);
                    instance.isLocationOpened = sp.getBoolean("isLocationOpened", true);
                    instance.isCallRequest = sp.getBoolean("isCallRequest", false);
                    systemSp = instance;
                }
            }
        }
        return systemSp;
    }

    public void saveToPreference() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(
                fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isSoundOpen", isSoundOpen);
        editor.putBoolean("isLocationOpened", isLocationOpened);
        editor.putBoolean("isCallRequest", isCallRequest);
        editor.commit();
    }
}
