// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served by a registry; a push service): no
// push service runs here, so the app is never registered and receives no pushes; its own notifications can
// still be cleared.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Logs, in debug mode, that no push service is started. */
    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "no push service here: " + context.getPackageName() + " is not registered");
        }
    }

    /** The registration id; empty, as before any registration, since no push service registers the app. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Cancels every notification the app shows. */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
