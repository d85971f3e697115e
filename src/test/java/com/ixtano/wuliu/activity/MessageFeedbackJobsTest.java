/*
 * Drives the message, push, knowledge, feedback and complaint screens under Robolectric against
 * the seeded server, checking row texts, red dots, toasts, dialogs and started intents. Push cases
 * feed JPush broadcast actions with JSON payloads through push, then check the dialog, the number
 * of players made, the log file and which screen a tap opens. Several cases also call the API
 * directly through CommonUtil.getService(), either to change server state or to read back what a
 * screen sent. The rows helper collects one text view from every row of a list, so whole lists are
 * compared as strings in adapter order.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.db.entity.ComplaintItemEntity;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryListEntity;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.ui.activity.ContinueFeedback;
import com.ixtano.wuliu.activity.ui.activity.FeedbackActivity;
import com.ixtano.wuliu.activity.ui.activity.FeedbackDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.ComplainActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.StartComplainActivity;
import com.ixtano.wuliu.activity.ui.activity.user.KnowledgeDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.user.KnowledgeListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.MessageCenterActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindCompanyActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserNotificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Jobs F1–F6 (messages, push, knowledge) and G1–G6 (feedback, complaints). */
public class MessageFeedbackJobsTest extends AppTestBase {

    /**
     * Text of the seeded dispatch message; it is the latest entry in the message centre's first
     * category and the top of the notification list until the dispatch is accepted.
     */
    private static final String DISPATCH = "苏州恒达物流有限公司向您派单：苏州→上海 洗衣液，请及时确认";

    /**
     * Each category row shows the text of its latest message. Dots 1 and 3 start shown and dot 2
     * hidden, following each category's unread state as the server reports it.
     */
    @Test
    public void f1_messageCenterShowsLatestPerCategoryAndReloadsOnPush() {
        Activity main = meTab("13800000001");
        click(main, R.id.note_center);
        MessageCenterActivity center = (MessageCenterActivity) follow(main);
        assertEquals(DISPATCH, text(center, R.id.tv_content1));
        assertEquals("运单YD5005运费2400.00元已到账", text(center, R.id.tv_content2));
        assertEquals(View.VISIBLE, center.findViewById(R.id.v_dot1).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.v_dot2).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.v_dot3).getVisibility());

        // opening a row lists the messages, which marks them read; a new push makes the centre reload
        click(center, R.id.btn_order_message);
        // The message list is opened only for its effect of marking messages read; nothing on it
        // is checked.
        follow(center);
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"mtype\":\"1\",\"title\":\"公告\"}");
        assertEquals(View.GONE, center.findViewById(R.id.v_dot1).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.v_dot3).getVisibility());
    }

    @Test
    public void f2_notificationListShowsServerMessagesAndRefreshes() throws Exception {
        Activity main = loginAs("13800000001");
        click(main, R.id.notification_btn);
        UserNotificationActivity list = (UserNotificationActivity) follow(main);
        assertEquals(DISPATCH, rows(list, R.id.user_notification_listview, R.id.notification_list_text).get(0));

        // the dispatched waybill is accepted (the request OrderDetailActivity sends); a pull refreshes the list
        Map<String, String> accept = new HashMap<>();
        accept.put("orderId", "5001");
        accept.put("carId", "1201");
        // The accept call goes straight to the API rather than through the detail screen, so only
        // the notification the server adds is checked.
        CommonUtil.getService().orderSendDeposit(accept).execute();
        ((BGARefreshLayout) list.findViewById(R.id.user_notification_refreshlayout)).beginRefreshing();
        idle();
        List<String> texts = rows(list, R.id.user_notification_listview, R.id.notification_list_text);
        assertEquals("您已接受货主派单，请按时装货：YD5001", texts.get(0));
        // Accepting puts one new notification on top, giving 4 rows in all.
        assertEquals(4, texts.size());

        // the server down → "数据加载错误!"
        server.stop();
        ((BGARefreshLayout) list.findViewById(R.id.user_notification_refreshlayout)).beginRefreshing();
        idle();
        // The failed refresh is reported as a toast.
        assertEquals("数据加载错误!", toast());
    }

    /**
     * The dot goes away when the bell is tapped, and it must stay hidden after the notifications
     * screen returns cancelled.
     */
    @Test
    public void f3_homeDotFollowsUnreadCount() {
        Activity main = loginAs("13800000001");
        View dot = main.findViewById(R.id.main_message_red_icon);
        assertEquals(View.VISIBLE, dot.getVisibility());
        click(main, R.id.notification_btn);
        assertEquals(View.GONE, dot.getVisibility());
        // The notifications intent is taken from the queue, started for real and finished, so that
        // its result can be delivered back to main.
        Intent opened = shadowOf(main).getNextStartedActivity();
        start(UserNotificationActivity.class, opened).finish();
        // Delivers RESULT_CANCELED with no data to main as that screen's result, the return path
        // that must not bring the dot back.
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void f4_pushLogsPlaysShowsDialogAndRoutesTaps() throws Exception {
        Activity main = loginAs("13800000001");
        final AtomicInteger played = new AtomicInteger();
        // Counts the MediaPlayer instances Robolectric creates; a sound counts as played when a
        // player is made for it.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                played.incrementAndGet();
            }
        });
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED",
                "{\"mtype\":\"2\",\"referID\":\"5001\",\"title\":\"您有新的派单\",\"sound\":\"bulletin_driver_acceptance2\"}");
        // the named sound plays (a player is made for res/raw/<sound>)
        long end = System.currentTimeMillis() + 5000;
        while (played.get() == 0 && System.currentTimeMillis() < end) Thread.sleep(20);
        // The loop above polls every 20 ms for up to 5 s, so a player created after push returns
        // is still counted; exactly one is expected.
        assertEquals(1, played.get());
        // The push leaves exactly one log file in the jpush folder under the data path.
        File[] logs = new File(FileUtil.getDataPath() + "jpush").listFiles();
        assertEquals(1, logs.length);
        assertEquals("您有新的派单", alertMessage());
        // The dialog's positive button opens the waybill named by referID, as an
        // OrderDetailActivity carrying orderId 5001.
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        Intent order = nextStartedFromApp();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("5001", order.getStringExtra("orderId"));

        // mtype 3: "查看" opens the notifications, and the home dot shows; sound off → none plays
        SystemSp.sharedInstance().isSoundOpen = false;
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"mtype\":\"3\",\"title\":\"系统通知\",\"sound\":\"bulletin_driver_acceptance2\"}");
        assertEquals("系统通知", alertMessage());
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(UserNotificationActivity.class.getName(), nextStartedFromApp().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_message_red_icon).getVisibility());
        // Waits long enough for a second player to appear; the count staying at 1 shows the sound
        // switch stopped the second sound.
        Thread.sleep(500);
        assertEquals(1, played.get());

        // a tapped notification routes by mtype
        String[][] routes = {{"2", OrderDetailActivity.class.getName()}, {"3", UserNotificationActivity.class.getName()},
                {"6", UserBindCompanyActivity.class.getName()}, {"7", BulletinOrderDetailActivity.class.getName()}};
        // The same referID is sent with mtype 2, 3, 6 and 7, and each tap must start the screen
        // paired with it in routes.
        for (String[] route : routes) {
            push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"mtype\":\"" + route[0] + "\",\"referID\":\"7001\"}");
            assertEquals(route[1], nextStartedFromApp().getComponent().getClassName());
        }
        // With both Token and apiKey cleared, the same tap that opened the waybill before now
        // leads to the login screen.
        UserSp.sharedInstance().Token = "";
        UserSp.sharedInstance().apiKey = "";
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"mtype\":\"2\",\"referID\":\"5001\"}");
        assertEquals(WxLoginActivity.class.getName(), nextStartedFromApp().getComponent().getClassName());
    }

    @Test
    public void f5_f6_knowledgeTabsSummaryListAndArticle() {
        Activity main = meTab("13800000001");
        click(main, R.id.knowledge_btn);
        KnowledgeListActivity list = (KnowledgeListActivity) follow(main);
        ViewGroup tabs = list.findViewById(R.id.ll_category);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        // The category tabs are TextViews in ll_category, with the all tab first.
        assertEquals("[全部, 安全驾驶, 法律法规, 货物装载]", names.toString());
        assertEquals("6个", text(list, R.id.tv_total));
        assertEquals("33%", text(list, R.id.tv_rate));
        assertEquals(6, rows(list, R.id.user_notification_listview, R.id.tv_title).size());
        // Child 2 is the third tab, so the list narrows to that category's two articles.
        click(tabs.getChildAt(2));
        assertEquals("[道路货物运输管理规定解读, 超限超载治理常见问题]", rows(list, R.id.user_notification_listview, R.id.tv_title).toString());

        // F6: the article page with the driver's token; a link with app_action=100 closes it
        click(row(list, R.id.user_notification_listview, 0).findViewById(R.id.rl_content));
        KnowledgeDetailActivity detail = (KnowledgeDetailActivity) follow(list);
        assertEquals("道路货物运输管理规定解读", text(detail, R.id.tv_title));
        WebView web = detail.findViewById(R.id.web_content);
        // The loaded URL carries the driver's apiKey as its token parameter, and the double slash
        // after the host is part of the expected string.
        assertEquals("https://resource.example//driver_view_agreement/knowledge.html?id=303&token=" + UserSp.sharedInstance().apiKey,
                shadowOf(web).getLastLoadedUrl());
        // shouldOverrideUrlLoading returns false for an ordinary link, leaving the WebView to load
        // it, and true for the app_action=100 link.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://resource.example/next.html"));
        assertFalse(detail.isFinishing());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://resource.example/done.html?app_action=100"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void g1_g2_feedbackWithImageIsSentAndListed() throws Exception {
        Activity main = meTab("13800000001");
        click(main, R.id.profile_menu_feedback_btn);
        FeedbackActivity feedback = (FeedbackActivity) follow(main);
        // The four feedback types are listed, and submitting with no text is refused with a toast.
        assertEquals("[功能建议, 系统问题, 运单问题, 其他]", rows(feedback, R.id.select_complaint_listview, R.id.tv_complaint_type).toString());
        click(feedback, R.id.commit_btn);
        assertEquals("请输入意见反馈", toast());

        // Row 1 is the second type and is stored as feebackType 2, so the type sent is the row
        // index plus one.
        click(row(feedback, R.id.select_complaint_listview, 1));
        // The image attached here shows up in additionalImg of the stored feedback, checked below.
        pick(feedback, R.id.advice_img);
        type(feedback, R.id.feedback_edittext, "接单页面偶尔白屏");
        click(feedback, R.id.commit_btn);
        assertEquals("反馈发送成功", toast());
        assertTrue(feedback.isFinishing());
        // Reads the stored feedback back through the API; the newest comes first, as it also does
        // in the history tab below.
        FeedbackHistoryListEntity sent = CommonUtil.getService().getFeedbackHistory(new com.alibaba.fastjson.JSONObject())
                .execute().body().results.rows.get(0);
        assertEquals("2", sent.feebackType);
        assertFalse(sent.additionalImg.isEmpty());

        // G2: the history tab lists it, newest first
        click(main, R.id.profile_menu_feedback_btn);
        feedback = (FeedbackActivity) follow(main);
        click(feedback, R.id.feedback_section2);
        assertEquals("[接单页面偶尔白屏, 上传回单照片时一直转圈]", rows(feedback, R.id.feedback_history_list_listview, R.id.tv_content).toString());
        // The new feedback has no replies yet.
        assertEquals("0条回复", rows(feedback, R.id.feedback_history_list_listview, R.id.tv_reply_count).get(0));
    }

    @Test
    public void g3_g4_feedbackThreadAndFollowUp() {
        Activity main = meTab("13800000001");
        click(main, R.id.profile_menu_feedback_btn);
        FeedbackActivity feedback = (FeedbackActivity) follow(main);
        click(feedback, R.id.feedback_section2);
        click(row(feedback, R.id.feedback_history_list_listview, 0));
        FeedbackDetailActivity detail = (FeedbackDetailActivity) follow(feedback);
        // The thread lists the original text and then the reply.
        assertEquals("[上传回单照片时一直转圈, 您好，问题已修复，请重新尝试上传。]",
                rows(detail, R.id.feedback_detail_list_listview, R.id.tv_content).toString());

        click(detail, R.id.feedback_detail_continue);
        ContinueFeedback more = (ContinueFeedback) follow(detail);
        click(more, R.id.commit_btn);
        assertEquals("请输入意见反馈", toast());
        type(more, R.id.feedback_edittext, "重新上传后还是不行");
        click(more, R.id.commit_btn);
        assertEquals("反馈发送成功", toast());
        assertTrue(more.isFinishing());

        // After comeBack the thread is shown again, with the follow-up as its third entry after
        // the original and the reply.
        comeBack(detail);
        assertEquals("重新上传后还是不行", rows(detail, R.id.feedback_detail_list_listview, R.id.tv_content).get(2));
    }

    @Test
    public void g5_startComplainListsOrdersAndOpensComplaint() {
        Activity main = meTab("13800000001");
        click(main, R.id.complaint_btn);
        StartComplainActivity start = (StartComplainActivity) follow(main);
        List<String> orders = rows(start, R.id.list_recyclerview, R.id.order_no);
        assertTrue(orders.contains("No:YD5001"));
        assertEquals(0, rows(start, R.id.complaint_history_listview, R.id.tv_content).size());
        click(row(start, R.id.list_recyclerview, 0).findViewById(R.id.tousu_btn));
        ComplainActivity complain = (ComplainActivity) follow(start);
        assertEquals(View.VISIBLE, complain.findViewById(R.id.combine_order).getVisibility());
    }

    @Test
    public void g6_complaintIsSentAndShownInHistory() throws Exception {
        Activity main = meTab("13800000001");
        click(main, R.id.complaint_btn);
        StartComplainActivity start = (StartComplainActivity) follow(main);
        click(row(start, R.id.list_recyclerview, 0).findViewById(R.id.tousu_btn));
        ComplainActivity complain = (ComplainActivity) follow(start);
        assertEquals("[货主失联, 运费纠纷, 虚假货源, 装卸问题, 其他]", rows(complain, R.id.select_complaint_listview, R.id.tv_complaint_type).toString());
        click(complain, R.id.complaint_commit);
        assertEquals("请输入投诉内容", toast());

        // As with feedback, row 1 is stored as complaintType 2.
        click(row(complain, R.id.select_complaint_listview, 1));
        pick(complain, R.id.complaint_img);
        type(complain, R.id.feedback_edittext, "运费迟迟未结");
        click(complain, R.id.complaint_commit);
        assertEquals("投诉成功，请耐心等待工作人员处理", toast());
        assertTrue(complain.isFinishing());
        // complaintHistory(1, 20) reads the stored complaints back; the newest, first, carries the
        // waybill's orderId and the attached image.
        ComplaintItemEntity sent = CommonUtil.getService().complaintHistory(1, 20).execute().body().results.rows.get(0);
        assertEquals("2", sent.complaintType);
        assertFalse(sent.additionalImg.isEmpty());
        assertFalse(sent.orderId.isEmpty());

        // Back on the start screen, the history lists the one complaint just sent.
        comeBack(start);
        assertEquals("[运费迟迟未结]", rows(start, R.id.complaint_history_listview, R.id.tv_content).toString());
    }

    // ----- helpers -----

    /** The text of the given view in each row of a list. */
    private List<String> rows(Activity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Reads every item the adapter reports, in adapter order, through row, so the result has
        // one text per row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), textId));
        }
        return texts;
    }
}
