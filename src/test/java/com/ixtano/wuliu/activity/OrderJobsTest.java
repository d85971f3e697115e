/*
 * Robolectric tests drive a driver's order jobs through the real screens: taking a cargo form,
 * quoting, paying a deposit, accepting or declining an assignment, pick-up, delivery receipt,
 * reporting an abnormality, scanning a QR code, opening a push, and retrying without a location
 * fix. Each test starts from home(), clicks through activities and dialogs with the base-class
 * helpers, and then checks both the visible text and the stored "forms", "orders" and "cars"
 * records those clicks changed. The private helpers shorten repeated steps: reaching the car
 * choice, finding the orders made from a form, drawing a QR picture and reading which screen was
 * started next.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.AddOrderAbnormalActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderAgreementActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailTipsActivity;
import com.ixtano.wuliu.activity.ui.activity.PayDepositActivity;
import com.ixtano.wuliu.activity.ui.activity.ReceiveGoodsActivity;
import com.ixtano.wuliu.activity.ui.activity.SetOfferPriceActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail2Activity;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinSignActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.QrFailedActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmWebDialog;
import com.ixtano.wuliu.activity.ui.dialog.GoodsDetailDriverPriceDialog;
import com.ixtano.wuliu.activity.ui.dialog.RequestPermissionDialog;
import com.ixtano.wuliu.activity.ui.dialog.SelectCargoTypeDialog;
import com.ixtano.wuliu.activity.ui.dialog.SelectCarDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Taking and running an order (issue 12: B5–B11, B14, B15, B17, B18, K3, K4). */
public class OrderJobsTest extends AppTestBase {

    // ---------- helpers ----------

    /** Logged-in verified driver at home, with GPS on, location permission and a position. */
    private MainActivity home() {
        // The cast assumes the base helper lands on the home screen. Any other landing activity
        // fails the test with a ClassCastException rather than an assertion message.
        return (MainActivity) driverAt("13800000001", 31.3, 120.6);
    }

    /**
     * Resolves the id in the dialog's own view tree, not the activity's. An id missing from the
     * dialog's layout gives null, which is passed unchanged to the View overload.
     */
    private void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /**
     * Scans every stored order and keeps those whose orderFormId matches. Calling equals on formId
     * means an order without that field is skipped, not an error. Tests that read get(0) rely on
     * exactly one match, since the list follows the table's iteration order.
     */
    private List<JSONObject> ordersOfForm(String formId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : table("orders").values()) {
            if (formId.equals(o.getString("orderFormId"))) list.add(o);
        }
        return list;
    }

    /** A PNG of a QR code of the text, as a picture on the device. */
    private static File qrPng(String text) throws Exception {
        // The matrix is requested at 200x200, the same size as the image below, so m.get(x, y)
        // never leaves the matrix.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            // Set modules become black (0) and all other pixels white (0xFFFFFF), giving the plain
            // two-colour picture a scanner expects.
            for (int y = 0; y < 200; y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        // The fixed file name means each call overwrites the previous picture in the app's cache
        // directory.
        File file = new File(MyApplication.getInstance().getCacheDir(), "qr.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private String startedClass(Activity from) {
        // peek leaves the intent queued, so a later follow() or getNextStartedActivity() still
        // sees it. Null means nothing was started. A started intent must be explicit, because a
        // null component would throw here.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Takes a cargo form from its detail, as far as the car choice (B5 steps). */
    private OrderDetailActivity confirm(MainActivity main, String formId) {
        // A null third argument opens a cargo form. Waybill tests instead pass the order id
        // followed by its form id, for example ("5001", "2101").
        OrderDetailActivity detail = openOrder(main, formId, null);
        click(detail, R.id.order_confirm_btn);
        // The confirmation dialog has to be accepted before any later check runs. Depending on
        // state, callers then meet the car choice, a GPS toast, the permission dialog or a no-car
        // alert.
        click(dialog(ConfirmWebDialog.class), R.id.ok_btn);
        return detail;
    }

    // ---------- B5 ----------

    @Test
    public void b5_takeCargoFormWithCarChosenFromSeveral() {
        MainActivity main = home();
        OrderDetailActivity detail = confirm(main, "2001");
        assertEquals("货源详情", text(detail, R.id.nav_title));
        click(dialog(SelectCarDialog.class), R.id.commit_btn);
        assertEquals("接单成功", toast());
        // Taking a fixed-price form marks the form 1 and its new order 3. Compare the quoted form
        // in the B6 test, whose order stays at 1.
        assertEquals(1, stored("forms", "2001").getIntValue("status"));
        List<JSONObject> taken = ordersOfForm("2001");
        assertEquals(1, taken.size());
        assertEquals(3, taken.get(0).getIntValue("status"));
        assertEquals("1201", taken.get(0).getString("carId"));
        // the home page counts it among the waybills in progress
        assertEquals("5", text(main, R.id.home_delivery_order_count));
        assertEquals("6", text(follow(detail), R.id.home_delivery_order_count));
    }

    @Test
    public void b5_gpsPermissionAndCarRules() {
        // The checks run in a fixed order: GPS first, then location permission, then cars. Each
        // stage is set up to fail in turn and is repaired before the next stage is tested.
        MainActivity main = home();
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        confirm(main, "2006");
        assertEquals("请打开GPS定位", toast());

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(MyApplication.getInstance()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        confirm(main, "2006");
        assertTrue(dialog(RequestPermissionDialog.class).isShowing());
        // Permission is granted again here so that the no-car case below is not stopped by the
        // permission check.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // no car: offered to add one
        table("cars").remove("1201");
        // The second car is kept so it can be restored later for the single-car case.
        JSONObject car2 = table("cars").remove("1202");
        OrderDetailActivity detail = confirm(main, "2006");
        assertEquals("没有可接单的车辆", alertMessage());
        pressAlertButton(AlertDialog.BUTTON_POSITIVE);
        // Accepting the no-car alert opens the driver and vehicle verification screen instead of
        // taking the order.
        assertEquals(VerifyDriverDetail2Activity.class.getName(), startedClass(detail));

        // one car: used at once
        table("cars").put("1202", car2);
        // With exactly one car no SelectCarDialog appears; the order is taken at once and uses car
        // 1202.
        confirm(main, "2006");
        assertEquals("接单成功", toast());
        assertEquals("1202", ordersOfForm("2006").get(0).getString("carId"));
    }

    // ---------- B6 ----------

    @Test
    public void b6_quoteOnNegotiableFormThenChangeTheOffer() {
        MainActivity main = home();
        OrderDetailActivity detail = confirm(main, "2002");
        click(dialog(SelectCarDialog.class), R.id.commit_btn);
        GoodsDetailDriverPriceDialog price = dialog(GoodsDetailDriverPriceDialog.class);
        click(price, R.id.commit_btn);
        // Committing with an empty price field only shows a prompt and creates no order.
        assertEquals("请输入您预期的接单价格，以便货主挑选司机", toast());
        ((TextView) price.findViewById(R.id.driver_price)).setText("3500");
        click(price, R.id.commit_btn);
        assertEquals("接单成功", toast());
        JSONObject order = ordersOfForm("2002").get(0);
        // A quoted order stays at status 1 with the typed price stored as the string "3500",
        // whereas fixed-price takes reach 3.
        assertEquals(1, order.getIntValue("status"));
        assertEquals("3500", order.getString("price"));

        // SetOfferPriceActivity (no opener in the app) changes the quote through order/confirm
        Intent intent = new Intent(detail, SetOfferPriceActivity.class).putExtra("orderId", order.getString("id"));
        // The activity is started directly with an orderId extra, since it is opened only by
        // intent here.
        SetOfferPriceActivity offer = start(SetOfferPriceActivity.class, intent);
        click(offer, R.id.commit_btn);
        assertEquals("请输入订单价格", toast());
        type(offer, R.id.set_offer_price_edittext, "3800");
        click(offer, R.id.commit_btn);
        assertTrue(offer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
        OrderDetailActivity waybill = openOrder(main, order.getString("id"), "2002");
        // The waybill shows the new price as a double, so 3800 is displayed as "3800.0".
        assertEquals("3800.0", text(waybill, R.id.delivery_order_detail_price));
    }

    // ---------- B7 ----------

    @Test
    public void b7_depositUnpaidLeavesFormUntaken() throws Exception {
        MainActivity main = home();
        OrderDetailActivity detail = openOrder(main, "2004", null);
        assertEquals("接单并支付定金", text(detail, R.id.order_confirm_btn));
        click(detail, R.id.order_confirm_btn);
        click(dialog(ConfirmWebDialog.class), R.id.ok_btn);
        click(dialog(SelectCarDialog.class), R.id.commit_btn);
        PayDepositActivity pay = (PayDepositActivity) follow(detail);
        // The deposit amount is shown as a double, "1000.0".
        assertEquals("1000.0", text(pay, R.id.select_payment2_price));
        click(pay, R.id.select_payment_method_alipay_rellay);
        waitForToast("支付失败");
        // Clearing the toasts stops the second wait from matching the first channel's failure
        // message.
        ShadowToast.reset();
        click(pay, R.id.select_payment_method_weixin_rellay);
        waitForToast("支付失败");
        assertTrue(!pay.isFinishing());
        // After failed payments the form stays at 0 and the order record exists, also at 0, so the
        // form remains open to other drivers.
        assertEquals(0, stored("forms", "2004").getIntValue("status"));
        assertEquals(0, ordersOfForm("2004").get(0).getIntValue("status"));
    }

    // ---------- B8 / B9 ----------

    @Test
    public void b8_confirmAssignmentWithCar() {
        MainActivity main = home();
        OrderDetailActivity detail = openOrder(main, "5001", "2101");
        // An assigned waybill shows the bottom bar that holds the accept and decline buttons.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_rellay1).getVisibility());
        click(detail, R.id.order_assigned_btn);
        click(dialog(ConfirmWebDialog.class), R.id.ok_btn);
        click(dialog(SelectCarDialog.class), R.id.commit_btn);
        assertEquals("接单成功", toast());
        assertEquals(3, stored("orders", "5001").getIntValue("status"));
        assertEquals("待装货", text(detail, R.id.delivery_order_tips_text));
        // After accepting, the tips text reads as awaiting loading and the pick-up button becomes
        // visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_assigned_text).getVisibility());
    }

    @Test
    public void b8_withContractAndDepositSignsThenPays() throws Exception {
        MainActivity main = home();
        OrderDetailActivity detail = openOrder(main, "5002", "2102");
        click(detail, R.id.order_assigned_btn);
        click(dialog(ConfirmWebDialog.class), R.id.ok_btn);
        // With a contract on the order, confirming starts the agreement screen for a result before
        // any car choice.
        ShadowActivity.IntentForResult agreement = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(OrderAgreementActivity.class.getName(), agreement.intent.getComponent().getClassName());
        // Returning RESULT_OK stands for a signed agreement. idle() then runs the main looper so
        // the car dialog can be posted.
        shadowOf(detail).receiveResult(agreement.intent, Activity.RESULT_OK, null);
        idle();
        click(dialog(SelectCarDialog.class), R.id.commit_btn);
        PayDepositActivity pay = (PayDepositActivity) follow(detail);
        click(pay, R.id.select_payment_method_alipay_rellay);
        waitForToast("支付失败");
        // A deposit that fails to pay leaves this order at status 13 instead of 3.
        assertEquals(13, stored("orders", "5002").getIntValue("status"));
    }

    @Test
    public void b9_declineAssignment() {
        MainActivity main = home();
        OrderDetailActivity detail = openOrder(main, "5001", "2101");
        click(detail, R.id.order_no_assigned_btn);
        // Declining closes the detail with RESULT_OK so the opener can refresh its list.
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The order moves to -1 and its form returns to 0, open again for other drivers.
        assertEquals(-1, stored("orders", "5001").getIntValue("status"));
        assertEquals(0, stored("forms", "2101").getIntValue("status"));
    }

    // ---------- B10 / B15 / K3 ----------

    @Test
    public void b10_pickUpWithPhotosAndCard_thenTips_k3PositionLogged() throws Exception {
        MainActivity main = home();
        grantPictures();
        // Marking the agreement as signed up front keeps the agreement step out of this pick-up
        // flow.
        stored("orders", "5003").put("pact", "2"); // agreement signed (its own job)
        OrderDetailActivity detail = openOrder(main, "5003", "2103");
        click(detail, R.id.order_assigned_text);
        ReceiveGoodsActivity receive = (ReceiveGoodsActivity) follow(detail);
        ((CheckBox) receive.findViewById(R.id.user_sign_agree_checkbox)).setChecked(false);
        // The validations fire in a fixed order: receipt checkbox, then pickup slip, then loading
        // photo. Each missing item is supplied in turn.
        click(receive, R.id.commit_btn);
        assertEquals("请确认货物已接收", toast());
        ((CheckBox) receive.findViewById(R.id.user_sign_agree_checkbox)).setChecked(true);
        click(receive, R.id.commit_btn);
        assertEquals("请上传提货单", toast());
        pick(receive, R.id.user_sign_card1_btn);
        click(receive, R.id.commit_btn);
        assertEquals("请上传装货照片", toast());
        // A failed validation must not leave a progress spinner showing.
        assertNoSpinner();
        pick(receive, R.id.user_live_card1_btn);

        // payee card from the card list
        click(receive, R.id.rl_bank_card);
        // The card list is started for a result. It is run as its own activity, and its result is
        // passed back to the pick-up screen by hand.
        ShadowActivity.IntentForResult toCards = shadowOf(receive).getNextStartedActivityForResult();
        UserBankCardListActivity cards = start(UserBankCardListActivity.class, toCards.intent);
        click(row(cards, R.id.list_recyclerview, 0).findViewById(R.id.rellay_item));
        shadowOf(receive).receiveResult(toCards.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("6222021001112223334", text(receive, R.id.tv_card_no));

        // The fix is moved before committing, so the recorded track point (31.5) differs from the
        // home position (31.3) and proves the commit-time position was used.
        setLocation(31.5, 120.7);
        click(receive, R.id.commit_btn);
        assertEquals("接货成功！！", toast());
        assertTrue(receive.isFinishing());
        JSONObject order = stored("orders", "5003");
        // A successful pick-up moves the order to status 4 and stores the chosen card number.
        assertEquals(4, order.getIntValue("status"));
        assertEquals("6222021001112223334", order.getString("cardNo"));
        assertEquals(31.5, order.getJSONArray("track").getJSONObject(0).getDoubleValue("lat"), 1e-6);

        // B15: the tips page after pick-up; back goes home
        OrderDetailTipsActivity tips = (OrderDetailTipsActivity) follow(detail);
        assertTrue(text(tips, R.id.order_detail_tips_title).contains("装货成功"));
        click(tips, R.id.back_btn);
        // Back on the tips screen starts the home activity instead of returning to the detail.
        assertEquals(MainActivity.class.getName(), startedClass(tips));
    }

    // ---------- B11 / B15 / K3 ----------

    @Test
    public void b11_deliveryReceiptWithSignatureAndPhotos_thenTips() throws Exception {
        MainActivity main = home();
        grantPictures();
        OrderDetailActivity detail = openOrder(main, "5004", "2104");
        click(detail, R.id.order_receipt_btn);
        BulletinSignActivity sign = (BulletinSignActivity) follow(detail);
        click(sign, R.id.commit_btn);
        // Receipt photos are checked before the signature. Both photo slots are filled before the
        // signature check is reached.
        assertEquals("请上传回执单照片", toast());
        pick(sign, R.id.user_sign_card1_btn);
        pick(sign, R.id.user_sign_card2_btn);
        type(sign, R.id.tihuo, "32");
        type(sign, R.id.xiehuo, "31.9");
        click(sign, R.id.commit_btn);
        assertEquals("请签名", toast());
        drawSignature(sign);
        ((RatingBar) sign.findViewById(R.id.user_sign_review_driver_rating)).setRating(4);
        click(sign, R.id.commit_btn);
        assertEquals("回单上传成功", toast());
        JSONObject order = stored("orders", "5004");
        assertEquals(5, order.getIntValue("status"));
        // The rating is stored as a float string, so 4 becomes "4.0".
        assertEquals("4.0", order.getString("evalOwner"));
        // When the driver has only one card it is filled in without opening the list.
        assertEquals("6222021001112223334", order.getString("cardNo")); // the single card, preselected
        assertTrue(!order.getString("signPath").isEmpty() && !order.getString("unloadPhotos").isEmpty());
        JSONArray track = order.getJSONArray("track"); // K3: the position at the receipt, from the request header
        // The last track point must equal the latitude saved in UserSp, the position sent with the
        // receipt request.
        assertEquals(UserSp.sharedInstance().Latitude, track.getJSONObject(track.size() - 1).getDoubleValue("lat"), 1e-6);

        // After the receipt the tips screen is started from the signing screen itself.
        OrderDetailTipsActivity tips = (OrderDetailTipsActivity) follow(sign);
        assertTrue(text(tips, R.id.order_detail_tips_title).contains("出色完成运输任务"));
        click(tips, R.id.back_btn);
        assertEquals(MainActivity.class.getName(), startedClass(tips));
    }

    // ---------- B14 ----------

    @Test
    public void b14_reportAbnormality() throws Exception {
        MainActivity main = home();
        grantPictures();
        OrderDetailActivity detail = openOrder(main, "5004", "2104");
        click(detail, R.id.nav_right);
        AddOrderAbnormalActivity add = (AddOrderAbnormalActivity) follow(detail);
        click(add, R.id.btn_add);
        assertEquals("请选择申报类型", toast());
        click(add, R.id.tv_abnormal_type);
        // The default selection is committed, and its label is read back so the test does not
        // depend on which type comes first.
        click(dialog(SelectCargoTypeDialog.class), R.id.commit_btn);
        String kind = text(add, R.id.tv_abnormal_type);
        click(add, R.id.btn_add);
        assertEquals("请填写异常原因", toast());
        type(add, R.id.et_reason, "轮胎爆裂，正在更换");
        pick(add, R.id.btn_add_img);
        click(add, R.id.btn_add);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());

        LinearLayout list = openOrder(main, "5004", "2104").findViewById(R.id.ll_abnormal_container);
        // The container already holds one entry, so the new report is the second child, at index
        // 1.
        assertEquals(2, list.getChildCount());
        View added = list.getChildAt(1);
        assertEquals(kind, ((TextView) added.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("轮胎爆裂，正在更换", ((TextView) added.findViewById(R.id.tv_content)).getText().toString());
        // The single picked image gives exactly one thumbnail.
        assertEquals(1, ((ViewGroup) added.findViewById(R.id.fl_pics)).getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void b17_scanQrCodeToTakeOrder() throws Throwable {
        MainActivity main = home();
        click(main, R.id.main_tab_scan);
        // Accepting the explanation alert leads to the camera permission request checked next.
        pressAlertButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer permission requests, so the result is delivered by hand
        // using the activity's own request code.
        main.onRequestPermissionsResult(MainActivity.MSG_RECEIVE_CODE, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        CheckQRCodeActivity scan = (CheckQRCodeActivity) follow(main);
        // A small picture with no code sends the scanner to the failure screen.
        answerPicker(scan, smallPng());
        assertEquals(QrFailedActivity.class.getName(), startedClass(scan));
        // Taking that intent off the queue lets follow(scan) below see only the detail started
        // after the successful scan.
        shadowOf(scan).getNextStartedActivity();
        click(scan, R.id.commit_btn);
        answerPicker(scan, qrPng("https://www.freight.example/driver/scan?orderId=2001&brokerId=651"));
        OrderDetailActivity detail = (OrderDetailActivity) follow(scan);
        assertEquals("货源详情", text(detail, R.id.nav_title));
        // The scanned form opens as a cargo source with its take button visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_confirm_btn).getVisibility());
    }

    @Test
    public void b17_cameraRefused() {
        MainActivity main = home();
        click(main, R.id.main_tab_scan);
        // Refusing the explanation alert records the refusal. The next tap shows a toast pointing
        // to the system settings instead of asking again.
        pressAlertButton(AlertDialog.BUTTON_NEGATIVE);
        click(main, R.id.main_tab_scan);
        assertEquals("您未同意打开相机权限，请去手机设置同意打开相机权限", toast());
    }

    // ---------- B18 ----------

    /** Opens the screen a push started from the application context. */
    private Activity followPush() {
        // Pushes start their screen from the application context, so the intent is read from there
        // and not from an activity.
        Intent intent = nextStartedFromApp();
        assertNotNull("no screen was started by the push", intent);
        return start(intent);
    }

    @Test
    public void b18_pushOpensOrderDetail() throws Exception {
        home();
        String extra = "{\"mtype\":\"2\",\"referID\":\"5004\",\"title\":\"运单YD5004有新的异常处理结果\"}";
        // A notification that arrives while the app is running shows its title in an alert.
        // Accepting it opens the waybill named by referID.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", extra);
        assertEquals("运单YD5004有新的异常处理结果", alertMessage());
        pressAlertButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("YD5004", text(followPush(), R.id.delivery_order_detail_no));

        // Opening the notification goes straight to the waybill with no alert.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra);
        assertEquals("YD5004", text(followPush(), R.id.delivery_order_detail_no));

        // Once logged out, the same push opens the login screen instead of the waybill.
        UserSp.sharedInstance().userLogout();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra);
        assertEquals(WxLoginActivity.class, followPush().getClass());
    }

    // ---------- K4 ----------

    @Test
    public void k4_noFixOffersLocationSettingsThenRetries() {
        MainActivity main = home();
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Clearing every provider's last location leaves the app with no fix when it checks the
        // distance limit.
        for (String provider : lm.getAllProviders()) shadowOf(lm).setLastKnownLocation(provider, null);
        OrderDetailActivity detail = confirm(main, "2001");
        assertTrue(alertMessage().startsWith("由于接单有距离限制，无法获取当前位置"));
        pressAlertButton(AlertDialog.BUTTON_POSITIVE);
        // Accepting the alert opens the system location settings for a result, with request code
        // 1000.
        ShadowActivity.IntentForResult settings = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(1000, settings.requestCode);
        // A fix is supplied before the settings screen returns. The detail retries even on
        // RESULT_CANCELED, and idle() lets that retry run.
        setLocation(31.25, 120.55);
        shadowOf(detail).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(dialog(SelectCarDialog.class).isShowing());
        // The retry saves the new fix in UserSp, so its latitude reads 31.25.
        assertEquals(31.25, UserSp.sharedInstance().Latitude, 1e-6);
    }
}
