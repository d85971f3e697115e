package com.ixtano.wuliu.activity.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixtano.wuliu.activity.app.MyApplication;

public class ToastUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast. Callers on other threads (location callbacks, timers) are moved to the
     * main thread first.
     */
    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
