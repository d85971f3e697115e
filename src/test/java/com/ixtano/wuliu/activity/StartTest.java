/*
 * Launches the app through the manifest's launcher intent, as the home screen does. It checks the
 * first-run privacy dialog, the guest and logged-in tab behaviour of MainActivity, and what back
 * does there. A MyApplication subclass, installed with @Config, counts initThird() runs; the tests
 * expect none while consent is pending and one per accepted launch.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A1 and A2: the app started from its launcher as a device starts it. */
@Config(application = StartTest.App.class)
public class StartTest extends AppTestBase {

    /** The manifest's application, counting its initThird() runs. */
    public static class App extends MyApplication {
        /**
         * Read through the reference a1 takes at its start; after restartProcess() it reaches 2,
         * one for each launch.
         */
        int thirdStarted;

        @Override
        public void initThird() {
            thirdStarted++;
            super.initThird();
        }
    }

    /** Starts the manifest's launcher activity as the home screen does. */
    private Activity launch(int flags) {
        // The launcher intent the package manager gives for the app's own package, so the test
        // follows the manifest rather than naming an activity.
        Intent intent = MyApplication.getInstance().getPackageManager()
                .getLaunchIntentForPackage(MyApplication.getInstance().getPackageName());
        // Extra flags let a test imitate a relaunch, such as FLAG_ACTIVITY_BROUGHT_TO_FRONT.
        intent.addFlags(flags);
        return start(intent);
    }

    private Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so one dismissed in an earlier step reads as
        // no dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Launches the app, agrees to the privacy terms when asked, and returns the home screen. */
    private MainActivity home() {
        // The dialog appears only while the terms are not yet accepted; otherwise the start screen
        // goes straight on to MainActivity.
        Activity start = launch(0);
        if (privacyDialog() != null) {
            click(privacyDialog().findViewById(R.id.btn_positive));
        }
        return (MainActivity) follow(start);
    }

    @Test
    public void a1_privacyDialogOnFirstRunThenStraightHome() throws Exception {
        App app = (App) MyApplication.getInstance();
        Activity start = launch(0);
        assertTrue(privacyDialog() != null);
        // initThird() has not run while the dialog waits for consent.
        assertEquals(0, app.thirdStarted);
        click(privacyDialog().findViewById(R.id.btn_positive));
        assertEquals(MainActivity.class, follow(start).getClass());
        assertEquals(1, app.thirdStarted);

        // After a restart the consent is remembered (showPrivicy false), no dialog shows, and
        // initThird() runs again for the new launch, making 2.
        restartProcess();
        assertFalse(UserSp.sharedInstance().showPrivicy);
        Activity next = launch(0);
        assertNull(privacyDialog());
        assertEquals(MainActivity.class, follow(next).getClass());
        assertEquals(2, app.thirdStarted);
    }

    @Test
    public void a1_disagreeClosesTheAppAndBroughtToFrontFinishes() throws Exception {
        Activity start = launch(0);
        // Disagreeing finishes the start screen without opening anything and without running
        // initThird().
        click(privacyDialog().findViewById(R.id.btn_negative));
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals(0, ((App) MyApplication.getInstance()).thirdStarted);

        // A launch flagged BROUGHT_TO_FRONT finishes at once and shows no dialog.
        Activity again = launch(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(again.isFinishing());
        assertNull(privacyDialog());
    }

    @Test
    public void a2_guestSeesTheGoodsTabAndLogsInForTheOthers() throws Exception {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.main_content_viewpager);
        // A guest lands on page 1, the goods list, which already has rows.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView goods = main.findViewById(R.id.find_delivery_list_listview2);
        assertTrue(goods.getAdapter().getItemCount() > 0);
        // Each other tab sends a guest to WxLoginActivity and leaves the pager on page 1.
        for (int tab : new int[]{R.id.main_tab_btn1, R.id.main_tab_btn3, R.id.main_tab_btn4}) {
            click(main, tab);
            assertEquals(WxLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(1, pager.getCurrentItem());
        }
    }

    @Test
    public void a2_loggedInUserMovesBetweenAllTabsAndBackMovesTaskToBack() throws Exception {
        loginAs("13800000001");
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.main_content_viewpager);
        assertEquals(0, pager.getCurrentItem());
        int[] tabs = {R.id.main_tab_btn1, R.id.main_tab_btn2, R.id.main_tab_btn3, R.id.main_tab_btn4};
        // The tabs are visited out of order. Each click selects its page and disables its own
        // button, and none of them starts an activity.
        for (int page : new int[]{2, 1, 3, 0}) {
            click(main, tabs[page]);
            assertEquals(page, pager.getCurrentItem());
            assertFalse(main.findViewById(tabs[page]).isEnabled());
        }
        assertNull(shadowOf(main).getNextStartedActivity());

        // Back on the main screen moves the task to the back instead of finishing it.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
