/*
 * Robolectric tests that drive the wallet screens end to end against the app's local data store.
 * Each test seeds or edits records with stored/table/store, logs in, and reaches a screen either
 * through the wallet tab's shortcuts or by starting it directly. It then checks text shown,
 * toasts, started activities and the stored records afterwards. The private helpers chain
 * together: wallet opens the tab, walletPage reads its fragment view, shortcut clicks and follows,
 * and withdraw types an amount, commits and enters the password through payPassword. Expected
 * figures assume the seeded user 1001 with a balance of 5280.5 and the card 1401.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.FeedbackActivity;
import com.ixtano.wuliu.activity.ui.activity.PointTextActivity;
import com.ixtano.wuliu.activity.ui.activity.SelectPaymentMethodActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.StartComplainActivity;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;
import com.ixtano.wuliu.activity.ui.activity.user.InvitActivity;
import com.ixtano.wuliu.activity.ui.activity.user.MessageCenterActivity;
import com.ixtano.wuliu.activity.ui.activity.user.PaymentSetPwdActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserDepositActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserPointListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserTotalListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserWithDrawActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserWithDrawListActivity;
import com.ixtano.wuliu.activity.ui.dialog.AddBankCardDialog;
import com.ixtano.wuliu.activity.ui.dialog.ShareDialog;
import com.ixtano.wuliu.activity.ui.fragment.MainWalletFragment;
import com.ixtano.wuliu.activity.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class WalletJobsTest extends AppTestBase {

    // ---------- helpers ----------

    /** Logs in and opens the wallet tab (after the Me tab when asked: it loads whether a payment password is set). */
    private Activity wallet(String phone, boolean viaMe) {
        // Both routes return the same main activity, so later calls look up the wallet fragment
        // and follow started screens from it.
        Activity main = viaMe ? meTab(phone) : loginAs(phone);
        // walletPage expects MainWalletFragment to be attached once this third tab button has been
        // clicked.
        click(main, R.id.main_tab_btn3);
        return main;
    }

    private static View walletPage(Activity main) {
        // Only valid after wallet() has switched to the tab; before that the fragment or its view
        // may not exist yet.
        return fragment(main, MainWalletFragment.class).getView();
    }

    /** Taps a wallet shortcut and starts the screen it opened. */
    private Activity shortcut(Activity main, int id) {
        // The click goes to the fragment's view, but the screen is started from the hosting
        // activity, so follow is given main.
        click(walletPage(main).findViewById(id));
        return follow(main);
    }

    /** What the screen shows. */
    private static String shown(Activity a) {
        // Reading the decor view covers the whole window, list rows included, so callers can
        // search one string for several texts.
        return shown(a.getWindow().getDecorView());
    }

    /** Types the 6-digit payment password into the withdraw screen's password dialog. */
    private void payPassword(String pwd) {
        // Every dialog shown during the test is scanned and the last one holding et_password is
        // kept, so a dialog opened by an earlier withdraw attempt in the same test is found again.
        // With no match, dialog stays null and the isShowing call fails the test.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.et_password) != null) dialog = shown;
        }
        assertTrue(dialog.isShowing());
        TextView et = dialog.findViewById(R.id.et_password);
        // Clearing first turns the next setText into a change from empty to the full digits, even
        // when the same password is typed again.
        et.setText("");
        et.setText(pwd);
        // Advancing the main looper clock by 600 ms lets work posted with a delay run, and idle()
        // then drains whatever that work queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();
    }

    private void withdraw(Activity screen, String amount, String pwd) {
        // d3 relies on the password dialog showing even for an empty or zero amount, so the amount
        // checks only appear as toasts after the password is entered.
        type(screen, R.id.user_withdraw_price, amount);
        click(screen, R.id.commit_btn);
        payPassword(pwd);
    }

    private int drawableOf(ImageView v) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with an R.drawable constant.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Opens the bank card list from the wallet and the bind screen from there. */
    private Activity[] bindScreen() {
        // The card list is returned along with the bind screen so a test can hand the bind result
        // back to it; index 0 is the list and index 1 is the bind screen.
        Activity cards = shortcut(wallet("13800000001", false), R.id.rl_bank_card);
        click(cards, R.id.btn_add);
        return new Activity[]{cards, follow(cards)};
    }

    // ---------- D1 wallet tab ----------

    @Test
    public void d1_walletShowsFiguresAndOpensShortcuts() throws Exception {
        // income this week 2400 (now), last week at least 3000 (7 days ago): the arrow points down
        stored("flows", "3001").put("createDt", store("now"));
        // 7 * 86400000 ms is exactly seven days, so this record falls in the previous week while
        // 3001 is stamped now.
        stored("flows", "3003").put("createDt", store("fmt", new java.util.Date(System.currentTimeMillis() - 7 * 86400000L)));
        Activity main = wallet("13800000001", false);
        View page = walletPage(main);
        // The expected paid and pending figures come straight from the service, not from fixed
        // numbers, so only the text formatting is checked.
        JSONObject w = JSON.parseObject(CommonUtil.getService().userWallet().execute().body()).getJSONObject("results");
        assertEquals("5280.50", ((TextView) page.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals(w.getString("payed"), ((TextView) page.findViewById(R.id.tv_month_payed)).getText().toString());
        assertEquals(w.getString("paying"), ((TextView) page.findViewById(R.id.tv_pending_pay)).getText().toString());
        assertEquals("2400.00", ((TextView) page.findViewById(R.id.tv_week)).getText().toString());
        assertEquals(R.drawable.wallet_week_arrow_down, drawableOf(page.findViewById(R.id.iv_arrow)));

        assertEquals(UserTotalListActivity.class, shortcut(main, R.id.btn_detail).getClass());
        assertEquals(UserBankCardListActivity.class, shortcut(main, R.id.rl_bank_card).getClass());
        assertEquals(UserWithDrawListActivity.class, shortcut(main, R.id.rl_withdraw_list).getClass());
        assertEquals(InvitActivity.class, shortcut(main, R.id.btn_recommand_gift).getClass());
        assertEquals(UserWithDrawActivity.class, shortcut(main, R.id.btn_chargeout).getClass());
        int[] ids = {R.id.news_center, R.id.feedback, R.id.phone_call, R.id.start_complaint};
        Class<?>[] screens = {MessageCenterActivity.class, FeedbackActivity.class, AboutActivity.class, StartComplainActivity.class};
        // These four are not followed; getNextStartedActivity removes each intent as it is read,
        // so each click is matched only against its own intent.
        for (int i = 0; i < ids.length; i++) {
            click(page.findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // ll_payed starts no screen; it moves the main pager back to page 0.
        click(page.findViewById(R.id.ll_payed));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());
    }

    @Test
    public void d1_withdrawNeedsABalanceOfOne() {
        // 0.5 is below the one-unit minimum, which is shown as 0.50 and blocks the withdraw
        // shortcut.
        stored("users", "1001").put("balance", 0.5);
        Activity main = wallet("13800000001", false);
        assertEquals("0.50", ((TextView) walletPage(main).findViewById(R.id.tv_balance)).getText().toString());
        click(walletPage(main).findViewById(R.id.btn_chargeout));
        assertEquals("提现金额不能小于1元", toast());
        // null means no activity was started, so the toast is the only effect.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---------- D2 statement ----------

    @Test
    public void d2_statementListsStoredRecords() {
        Activity list = shortcut(wallet("13800000001", false), R.id.btn_detail);
        // Row 0 is the newest entry, while the whole-screen text below also covers rows further
        // down.
        String first = shown(row(list, R.id.user_account_listview, 0));
        assertTrue(first, first.contains("每日签到") && first.contains("5.0元"));
        String all = shown(list);
        assertTrue(all, all.contains("运费收入  YD5005") && all.contains("卡号:6222021001112223334"));
    }

    // ---------- D3 withdraw, D4 records ----------

    @Test
    public void d3_withdrawChecksAmountAndPasswordThenDebits() {
        // Going through the Me tab loads the payment-password state that the withdraw flow checks.
        Activity main = wallet("13800000001", true);
        Activity screen = shortcut(main, R.id.btn_chargeout);
        assertEquals("中国工商银行", text(screen, R.id.user_bank_name));
        assertEquals("尾号3334   储蓄卡", text(screen, R.id.user_bank_cardno));

        withdraw(screen, "", "123456");
        assertEquals("请输入转账金额", toast());
        withdraw(screen, "0", "123456");
        assertEquals("转账金额不能为0", toast());
        // 6000 exceeds the 5280.5 balance, so the request is refused before any spinner appears.
        withdraw(screen, "6000", "123456");
        assertEquals("转账金额超出余额", toast());
        assertNoSpinner();
        withdraw(screen, "100", "654321");
        assertEquals("提现密码错误！", toast());
        // A wrong password leaves the balance untouched.
        assertEquals(5280.5, stored("users", "1001").getDoubleValue("balance"), 0.001);

        // The dialog from the failed attempt is still showing and the amount 100 is still typed,
        // so only the correct password is entered here.
        payPassword("123456");
        assertEquals("提现成功", toast());
        assertTrue(screen.isFinishing());
        // 5280.5 - 100 = 5180.5, and the wallet tab text updates to match.
        assertEquals(5180.5, stored("users", "1001").getDoubleValue("balance"), 0.001);
        assertEquals("5180.50", ((TextView) walletPage(main).findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void d3_withdrawAsksForPasswordAndCard() {
        // With no payment password and card 1401 gone, the user has no card, so the withdraw
        // screen opens AddBankCardDialog.
        stored("users", "1001").remove("payPwd");
        table("cards").remove("1401");
        Activity screen = shortcut(wallet("13800000001", true), R.id.btn_chargeout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddBankCardDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.ok_btn));
        Activity cards = follow(screen);
        assertEquals(UserBankCardListActivity.class, cards.getClass());
        // The card list is opened with type 1 from the withdraw flow.
        assertEquals(1, cards.getIntent().getIntExtra("type", 0));

        type(screen, R.id.user_withdraw_price, "100");
        click(screen, R.id.commit_btn);
        // Without a stored password, committing goes to the set-password screen and shows no
        // password dialog.
        assertEquals(PaymentSetPwdActivity.class, follow(screen).getClass());
    }

    @Test
    public void d3_picksAnotherCardFromTheCardList() {
        // A second card for user 1001; in the list it sits at row 1, after card 1401.
        JSONObject card = new JSONObject();
        card.put("memberId", "1001");
        card.put("cardName", "张伟");
        card.put("cardNo", "6225880012345678");
        card.put("bankName", "招商银行");
        store("insert", "cards", card);
        Activity screen = shortcut(wallet("13800000001", true), R.id.btn_chargeout);
        click(screen, R.id.user_withdraw_bankcard_rellay);
        Activity cards = follow(screen);
        click(row(cards, R.id.list_recyclerview, 1).findViewById(R.id.rellay_item));
        // Hands the card list's result back to the withdraw screen, which then shows the chosen
        // card.
        returnResult(cards, screen);
        assertEquals("招商银行", text(screen, R.id.user_bank_name));
        assertEquals("尾号5678   储蓄卡", text(screen, R.id.user_bank_cardno));

        withdraw(screen, "200", "123456");
        assertEquals("提现成功", toast());
        // 5280.5 - 200 = 5080.5, debited even though the newly chosen card was used.
        assertEquals(5080.5, stored("users", "1001").getDoubleValue("balance"), 0.001);
    }

    @Test
    public void d4_recordsListTheWithdrawalJustMade() {
        Activity main = wallet("13800000001", true);
        // Withdrawing first makes 100 the newest record, so it appears at row 0.
        withdraw(shortcut(main, R.id.btn_chargeout), "100", "123456");
        Activity records = shortcut(main, R.id.rl_withdraw_list);
        String first = shown(row(records, R.id.user_account_listview, 0));
        // The record carries the balance left after the debit: 5280.5 - 100 = 5180.5.
        assertTrue(first, first.contains("100.0元") && first.contains("余额:5180.5") && first.contains("卡号:6222021001112223334"));
        assertTrue(shown(records).contains("1000.0元"));
        // opened without type 1: the same records through the account list
        Activity accounts = start(UserWithDrawListActivity.class);
        assertTrue(shown(row(accounts, R.id.user_account_listview, 0)).contains("100.0元"));
        // the server out of reach: no spinner stays
        System.setProperty(CommonUtil.SERVER_PROPERTY, "http://127.0.0.1:1");
        shortcut(main, R.id.rl_withdraw_list);
        assertNoSpinner();
    }

    // ---------- D5 bank cards, D6 binding ----------

    @Test
    public void d5_cardListSetsDefaultAndDeletes() {
        JSONObject card = new JSONObject();
        card.put("memberId", "1001");
        card.put("cardName", "张伟");
        card.put("cardNo", "6225880012345678");
        card.put("bankName", "招商银行");
        // The insert returns the stored record, including its generated id.
        String id = ((JSONObject) store("insert", "cards", card)).getString("id");
        Activity cards = shortcut(wallet("13800000001", false), R.id.rl_bank_card);
        String all = shown(cards);
        assertTrue(all, all.contains("尾号3334") && all.contains("尾号5678") && all.contains("开户人：张伟"));

        // The radio makes the new card the default: it gets bindStatus 1 and the old card drops to
        // 0.
        click(row(cards, R.id.list_recyclerview, 1).findViewById(R.id.radio));
        assertEquals(1, stored("cards", id).getIntValue("bindStatus"));
        assertEquals(0, stored("cards", "1401").getIntValue("bindStatus"));

        click(row(cards, R.id.list_recyclerview, 0).findViewById(R.id.btn_delete));
        assertEquals("确认要删除尾号3334的银行卡", alertMessage());
        // In this confirm dialog the negative button performs the delete, as the following asserts
        // show.
        pressAlertButton(AlertDialog.BUTTON_NEGATIVE);
        assertNull(stored("cards", "1401"));
        assertFalse(shown(cards).contains("尾号3334"));
    }

    @Test
    public void d6_bindCardLooksUpTheBankAndSaves() {
        Activity[] s = bindScreen();
        Activity bind = s[1];
        assertEquals("张伟", text(bind, R.id.user_bind_bank_owner));
        // Four digits are rejected when the keyboard's done action fires, with an error toast.
        type(bind, R.id.user_bind_bank_number, "1234");
        ((TextView) bind.findViewById(R.id.user_bind_bank_number)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("银行卡号有误", toast());

        // A 19-digit number is looked up on the done action, and the bank name field is filled
        // from the result.
        type(bind, R.id.user_bind_bank_number, "6228480012345678901");
        ((TextView) bind.findViewById(R.id.user_bind_bank_number)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("中国农业银行", text(bind, R.id.user_bind_bank_name));
        click(bind, R.id.commit_btn);
        returnResult(bind, s[0]);
        String all = shown(s[0]);
        assertTrue(all, all.contains("中国农业银行") && all.contains("尾号8901"));
        // The user now holds two cards: 1401 plus the one just bound.
        assertEquals(2, ((java.util.List<?>) store("cardsOf", stored("users", "1001"))).size());
    }

    @Test
    public void d6_scanReadsNothingAndTheNumberIsTyped() throws Exception {
        Activity bind = bindScreen()[1];
        // Granting the camera permission up front lets the click open OrcActivity directly instead
        // of asking for permission.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        click(bind, R.id.btn_camera);
        Activity orc = follow(bind);
        assertEquals(OrcActivity.class, orc.getClass());
        // answerPicker feeds the screen a small PNG as if it had been picked or taken.
        answerPicker(orc, smallPng());
        // recognised, nothing read (no recognition service here): the number stays to be typed
        assertTrue(orc.isFinishing());
        returnResult(orc, bind);
        // Nothing was recognised, so number and bank name stay empty while the owner name is kept.
        assertEquals("", text(bind, R.id.user_bind_bank_number));
        assertEquals("", text(bind, R.id.user_bind_bank_name));
        assertEquals("张伟", text(bind, R.id.user_bind_bank_owner));
    }

    // ---------- D7 margin account, D8 recharge ----------

    @Test
    public void d7_depositShowsMarginAndRecordsThenRecharge() {
        loginAs("13800000001");
        UserDepositActivity deposit = start(UserDepositActivity.class);
        // The margin is shown with two decimals, 500.00.
        assertEquals("500.00", text(deposit, R.id.user_deposit_point_text));
        assertTrue(shown(deposit).contains("保证金充值"));
        click(deposit, R.id.user_deposit_recharge_btn);
        Activity pay = follow(deposit);
        assertEquals(SelectPaymentMethodActivity.class, pay.getClass());
        // The payment screen is opened with type 3 from the deposit screen.
        assertEquals(3, pay.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void d8_rechargeNeedsAmountAndStaysUnpaid() throws Exception {
        loginAs("13800000001");
        UserDepositActivity deposit = start(UserDepositActivity.class);
        click(deposit, R.id.user_deposit_recharge_btn);
        Activity pay = follow(deposit);
        click(pay, R.id.select_payment_method_alipay_rellay);
        // The amount field is checked before any payment method is tried.
        assertEquals("请输入充值金额", toast());

        type(pay, R.id.select_payment2_price, "200");
        click(pay, R.id.select_payment_method_weixin_rellay);
        // No WeChat app is installed in the test environment, so that method stops at a toast.
        assertEquals("没有安装微信应用", toast());

        click(pay, R.id.select_payment_method_alipay_rellay);
        Thread.sleep(300); // the Alipay stand-in answers on its own thread
        idle();
        // The payment never completes: the screen stays open, the margin keeps its 500, and the
        // recharge is listed as pending.
        assertFalse(pay.isFinishing());
        assertEquals(500.0, stored("users", "1001").getDoubleValue("margin"), 0.001);
        assertTrue(shown(start(UserDepositActivity.class)).contains("保证金充值（待支付）"));
    }

    // ---------- D9 points records, D10 points rules ----------

    @Test
    public void d9_pointRecords() {
        loginAs("13800000001");
        UserPointListActivity points = start(UserPointListActivity.class);
        String first = shown(row(points, R.id.user_account_listview, 0));
        // The daily sign-in record shows as +5 points.
        assertTrue(first, first.contains("每日签到") && first.contains("+5"));
    }

    @Test
    public void d10_pointRules() {
        // The rules screen is started without logging in.
        PointTextActivity rules = start(PointTextActivity.class);
        assertTrue(shown(rules).contains("积分规则"));
        click(rules, R.id.back_btn);
        assertTrue(rules.isFinishing());
    }

    // ---------- D12 invite ----------

    @Test
    public void d12_inviteSharesThroughWeChat() {
        Activity invite = shortcut(wallet("13800000001", false), R.id.btn_recommand_gift);
        // The invite code shown is the logged-in user's id, 1001.
        assertEquals("我的邀请码：1001", text(invite, R.id.invit_code));
        click(invite, R.id.invit_share_btn);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        click(share.findViewById(R.id.share_wechat_btn));
        // Sharing through WeChat stops at the same not-installed toast as the WeChat payment.
        assertEquals("没有安装微信应用", toast());
    }
}
