package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import de.greenrobot.event.EventBus;
import okhttp3.OkHttpClient;

/**
 * Runs the app in Robolectric against the backend replacement started in-process on a free port,
 * with the app's server setting pointing at it. Activities are started the way the app starts
 * them: a test follows the intents a screen sends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // The app keeps its session and settings in process-wide singletons: start each test fresh.
        restartProcess();
        server = BackendServer.start(0);
        System.setProperty(CommonUtil.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = controllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
        System.clearProperty(CommonUtil.SERVER_PROPERTY);
        server.stop();
    }

    /** A new process: the settings held in memory are forgotten, the next read comes from the stored preferences. */
    protected static void restartProcess() throws Exception {
        clearStatic(UserSp.class, "userSp");
        clearStatic(SystemSp.class, "systemSp");
        ShadowDialog.reset();
    }

    private static void clearStatic(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** A field's value, read by reflection (declared on the object's class or a superclass). */
    protected static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + target.getClass().getSimpleName());
    }

    /** Calls a method of the in-process server's store (backend.Store, package-private), for set-up and checks. */
    @SuppressWarnings("unchecked")
    protected <T> T store(String method, Object... args) {
        Object db = field(server, "db");
        for (Method m : db.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                try {
                    return (T) m.invoke(db, args);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new AssertionError("no Store." + method);
    }

    /** A table of the server's store, read and changed as the server keeps it. */
    protected Map<String, JSONObject> table(String name) {
        return store("table", name);
    }

    /** A stored record of the server (table, id), or null. */
    protected JSONObject stored(String table, String id) {
        return store("get", table, id);
    }

    /** Gives the device a last known position, as the location stand-ins read it. */
    protected void setLocation(double lat, double lng) {
        LocationManager manager = (LocationManager) MyApplication.getInstance().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** Runs the main looper until no request is in flight and nothing more is posted. */
    protected void idle() {
        OkHttpClient client = client();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = client != null && client.dispatcher().runningCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sleeps 50 ms while the main looper's clock moves on as much, then idles. */
    protected void sleepAndIdle() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        idle();
    }

    private static OkHttpClient client() {
        try {
            Field field = CommonUtil.class.getDeclaredField("client");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(MyApplication.getInstance(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** Starts the screen the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that the given one has just opened, as Android would. */
    protected Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        return start(intent);
    }

    /** The screen (or outside intent) last started from the application context, not from a screen. */
    protected static Intent nextStartedFromApp() {
        return shadowOf(MyApplication.getInstance()).getNextStartedActivity();
    }

    private ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " was not started here");
    }

    /**
     * Returns from a finished screen as Android does: the screen that opened it, stopped while the other
     * was open, gets its result, then starts and resumes again.
     */
    protected void returnResult(Activity finished, Activity opener) {
        assertTrue(finished.isFinishing());
        ActivityController<?> controller = controller(opener).pause().stop();
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        controller.restart().resume();
        idle();
    }

    /** Brings a screen back to the front, as when the one opened over it closes. */
    protected void comeBack(Activity activity) {
        controller(activity).pause().resume();
        idle();
    }

    /** Logs in through LoginActivity with the seeded password, as a user does; returns the screen it opened. */
    protected Activity loginAs(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_user_phone, phone);
        type(login, R.id.login_user_pwd, "123456");
        click(login, R.id.commit_btn);
        return follow(login);
    }

    /** Logs the driver in with GPS on, location permission and a position. */
    protected Activity driverAt(String phone, double lat, double lng) {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        setLocation(lat, lng);
        return loginAs(phone);
    }

    /** Taps an order's list row as its holder does (posts the entity), and opens the detail the main screen starts. */
    protected OrderDetailActivity openOrder(Activity main, String id, String orderFormId) {
        DeliveryOrderEntity row = new DeliveryOrderEntity();
        row.id = id;
        row.orderFormId = orderFormId;
        EventBus.getDefault().post(row);
        idle();
        return (OrderDetailActivity) follow(main);
    }

    /** Logs in and opens the "me" tab (page 3) of the main screen. */
    protected Activity meTab(String phone) {
        Activity main = loginAs(phone);
        click(main, R.id.main_tab_btn4);
        return main;
    }

    /** The fragment of the class the screen shows. */
    protected static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Sends a JPush broadcast as the SDK does: the action, the app's category and the payload extra. */
    protected void push(String action, String extra) {
        Intent intent = new Intent(action).addCategory(MyApplication.getInstance().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra);
        MyApplication.getInstance().sendBroadcast(intent);
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of every visible TextView under the view, one a line: what the view shows. */
    protected static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** The row at a position of a list as the user sees it after scrolling to it. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    protected View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    /** Taps the first row of the list that shows the text. */
    protected void tap(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (shown(row).contains(text)) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    protected static NumberPicker firstNumberPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstNumberPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The newest dialog of the class that is showing. */
    protected static <T extends Dialog> T dialog(Class<T> cls) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return cls.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** No loading spinner is left over the screen. */
    protected static void assertNoSpinner() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            ViewGroup content = shown.findViewById(android.R.id.content);
            assertFalse(shown.isShowing() && content.getChildAt(0) instanceof ProgressBar);
        }
    }

    protected static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Presses a button of the newest alert (its click arrives through the main looper). */
    protected void pressAlertButton(int button) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    protected static void grantPictures() {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A 1×1 PNG in the app's cache dir, as a picture taken on the device. */
    protected static File smallPng() {
        File png = new File(MyApplication.getInstance().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png;
    }

    /** Answers the device's image picker the screen has just opened with the picture. */
    protected void answerPicker(Activity activity, File picture) {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /** Taps a picture field (camera and storage allowed) and answers the device's picker with a small PNG. */
    protected void pick(Activity activity, int id) {
        grantPictures();
        click(activity, id);
        answerPicker(activity, smallPng());
    }

    /** Draws a stroke on a receipt screen's signature pad. */
    protected void drawSignature(Activity sign) {
        View pad = sign.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 60, 0));
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the toast shows (for results that come back on other threads). */
    protected void waitForToast(String expected) {
        for (int i = 0; i < 100 && !expected.equals(toast()); i++) {
            sleepAndIdle();
        }
        assertEquals(expected, toast());
    }
}
