/*
 * Drives the driver app's cargo and waybill screens under Robolectric: each case logs a driver in,
 * or starts as a guest, then taps through the real activities and fragments and checks the rows,
 * texts, dialogs, toasts and intents built from the seeded server data. Screens opened by a tap
 * are taken up with follow, and their results are fed back with returnResult, so each case walks
 * the same path a user would. Some cases first change server state directly through
 * CommonUtil.getService() or the store helpers, then check that the screens show the change. The
 * private last helper empties the queue of started intents, so it is called before a tap whenever
 * the next check must see only what that tap started.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailMapActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderPhotosActivity;
import com.ixtano.wuliu.activity.ui.activity.OwnerDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;
import com.ixtano.wuliu.activity.ui.activity.ZoomImageActivity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectCarTypeActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserNotificationActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserOrderListActivity;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.fragment.MainFindDeliveryOrderFragment;
import com.ixtano.wuliu.activity.ui.fragment.MainHomeFragment;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Finding cargo and looking at orders (jobs B1-B4, B12, B13, B16, B19), from the main screen a
 * logged-in driver or a guest reaches, against the backend replacement.
 */
public class CargoJobsTest extends AppTestBase {

    /**
     * The first driver account has five waybills in progress, so the in-progress header sits on
     * row 0 and the latest-cargo header on row 5, the first open form; the headers are shown on
     * those rows rather than being extra rows, which is why the count is exactly 5 + 12.
     */
    @Test
    public void b1_homeListsWaybillsInProgressThenLatestCargo() throws Exception {
        MainActivity main = (MainActivity) loginAs("13800000001");
        MainHomeFragment home = fragment(main, MainHomeFragment.class);
        RecyclerView list = home.lvOrderList;
        // 5 seeded waybills in progress, then the 12 open forms
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals("进行中的运单", text(row(list, 0), R.id.find_delivery_order_new_text));
        assertEquals("No:YD5001", text(row(list, 0), R.id.order_no));
        assertEquals("最新货源", text(row(list, 5), R.id.find_delivery_order_new_text));
        // The counters come from the server: five waybills in progress and two saved routes. For
        // this driver the unread dot is shown and the verification banner is hidden.
        assertEquals("5", home.tvOrderCount.getText().toString());
        assertEquals("2", home.tvRouteCount.getText().toString());
        assertEquals(View.VISIBLE, home.ivMessageRed.getVisibility());
        assertEquals(View.GONE, home.rellayVerify.getVisibility());
        // the route counter opens the routes; a route deleted there is counted on return
        last(main);
        click(main, R.id.home_user_route_count);
        Activity routes = follow(main);
        click(row(routes.findViewById(R.id.user_route_listview), 0).findViewById(R.id.btn_delete));
        // The delete is confirmed through the dialog's negative button; the counter dropping from
        // 2 to 1 after the return shows the route was removed.
        pressAlertButton(AlertDialog.BUTTON_NEGATIVE);
        click(routes, R.id.back_btn);
        // Hands the route screen's result back to the main activity, and that result is what makes
        // the home fragment show the new route count.
        returnResult(routes, main);
        assertEquals("1", home.tvRouteCount.getText().toString());
        // the bell clears the dot and opens the notifications
        click(main, R.id.notification_btn);
        // The dot goes away on the tap itself, before the notifications screen is checked.
        assertEquals(View.GONE, home.ivMessageRed.getVisibility());
        assertEquals(UserNotificationActivity.class.getName(), last(main).getComponent().getClassName());
    }

    /**
     * The second driver has nothing in progress, so the home list holds only open forms. The 12
     * seeded forms plus the 10 added copies make 22, loaded 20 at a time: the first scroll to the
     * end brings the last 2, and a second scroll finds no further page and leaves 22.
     */
    @Test
    public void b1_homePagesLatestCargoBy20AndShowsVerifyBanner() throws Exception {
        addForms(10);
        MainActivity main = (MainActivity) loginAs("13800000002");
        MainHomeFragment home = fragment(main, MainHomeFragment.class);
        RecyclerView list = home.lvOrderList;
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(22, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(22, list.getAdapter().getItemCount());
        // a driver under review sees the banner, which opens the verification form
        assertEquals(View.VISIBLE, home.rellayVerify.getVisibility());
        // Discards earlier intents so the next one read is the verification screen's.
        last(main);
        click(main, R.id.delivery_order_verify_btn);
        Intent verify = last(main);
        assertEquals(VerifyDriverDetailActivity.class.getName(), verify.getComponent().getClassName());
        // The form is started with the extra type set to 2; a missing extra would read as the
        // default 0 and fail this check.
        assertEquals(2, verify.getIntExtra("type", 0));
    }

    /**
     * The goods tab pages by 10, showing 10 rows and then all 12 after one scroll. It reloads from
     * the first page when the area or goods filter changes, which is why clearing the area or the
     * chip goes back to 10 rather than 12.
     */
    @Test
    public void b2_goodsListByAreaSortAndFilters() throws Exception {
        // The location is set before login so the goods list has a fix to measure from; the
        // distance sort and the 2.85 below depend on it.
        setLocation(31.3, 120.6);
        MainActivity main = (MainActivity) loginAs("13800000001");
        click(main, R.id.main_tab_btn2);
        MainFindDeliveryOrderFragment goods = fragment(main, MainFindDeliveryOrderFragment.class);
        RecyclerView list = goods.lvOrderList2;
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());

        // start area: 江苏省 > 苏州市 > 全苏州市, then back to 全国
        click(goods.btnFilterType1);
        SelectAreaActivity area = (SelectAreaActivity) follow(main);
        RecyclerView areas = area.findViewById(R.id.select_area_listview);
        tap(areas, "江苏省");
        tap(areas, "苏州市");
        tap(areas, "全苏州市");
        // Only 4 open forms start in the chosen city, and the button shows the city name rather
        // than the whole-city entry that was tapped.
        returnResult(area, main);
        assertEquals("苏州市", goods.btnFilterType1.getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
        click(goods.btnFilterType1);
        area = (SelectAreaActivity) follow(main);
        tap(area.findViewById(R.id.select_area_listview), "全国");
        returnResult(area, main);
        assertEquals("全国", goods.btnFilterType1.getText().toString());
        assertEquals(10, list.getAdapter().getItemCount());

        // sort by distance from the fix (31.3, 120.6): 虎丘区 first
        click(goods.btnFilterType3);
        // The sort choices come up in a dialog, not a new screen, so the latest dialog is found
        // through ShadowDialog and its list is tapped by label.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.list), "距离最近");
        assertEquals("距离", goods.btnFilterType3.getText().toString());
        assertEquals("日用百货(日化用品)", text(row(list, 0), R.id.goods_type));
        // The nearest form is 2.85 from the fix set above, and the distance is shown with two
        // decimals.
        assertEquals("2.85", text(row(list, 0), R.id.distance_value));
        // sort by the highest freight
        click(goods.btnFilterType3);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.list), "运费最高");
        assertEquals("运费", goods.btnFilterType3.getText().toString());
        assertEquals("机械设备(电子设备)", text(row(list, 0), R.id.goods_type));
        // Forms show their freight with a currency sign and no decimals, unlike the waybill detail
        // price checked later.
        assertEquals("￥7600", text(row(list, 0), R.id.goods_price));

        // goods type filter: a removable chip
        click(goods.btnFilterType4);
        SelectCarTypeActivity filter = (SelectCarTypeActivity) follow(main);
        tap(filter.findViewById(R.id.select_goods_type_listview), "煤炭");
        click(filter, R.id.commit_btn);
        // On return the chosen goods type becomes one removable chip in ll_filters, and the list
        // narrows to the two forms of that type.
        returnResult(filter, main);
        ViewGroup chips = main.findViewById(R.id.ll_filters);
        assertEquals(1, chips.getChildCount());
        assertEquals("煤炭", text(chips.getChildAt(0), R.id.tv_content));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("煤炭(块煤)", text(row(list, 0), R.id.goods_type));
        // Deleting the chip removes the filter at once, without reopening the filter screen, and
        // the list goes back to its first page of 10.
        click(chips.getChildAt(0).findViewById(R.id.btn_delete));
        assertEquals(0, chips.getChildCount());
        assertEquals(10, list.getAdapter().getItemCount());

        // nothing matches: the empty view
        click(goods.btnFilterType4);
        filter = (SelectCarTypeActivity) follow(main);
        // A keyword alone, with no type tapped, filters the list; no form matches it, so the list
        // is empty and tv_empty is shown.
        type(filter, R.id.et_keywords, "钻石");
        click(filter, R.id.commit_btn);
        returnResult(filter, main);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_empty).getVisibility());
    }

    /**
     * The call button on the first goods row hands the shipper's number to the dialer with
     * ACTION_DIAL rather than placing the call itself.
     */
    @Test
    public void b3_callShipperFromGoodsRow() {
        setLocation(31.3, 120.6);
        MainActivity main = (MainActivity) loginAs("13800000001");
        click(main, R.id.main_tab_btn2);
        RecyclerView list = fragment(main, MainFindDeliveryOrderFragment.class).lvOrderList2;
        click(row(list, 0).findViewById(R.id.delivery_order_call_btn));
        Intent dial = last(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    /**
     * Calling is gated twice: a guest is sent to the login screen, and the second driver, who is
     * not yet verified, gets ConfirmVerifyDialog instead of the dialer.
     */
    @Test
    public void b3_guestAndUnverifiedDriverCannotCall() {
        // Started without loginAs, so no account is logged in.
        MainActivity guest = start(MainActivity.class);
        RecyclerView list = fragment(guest, MainFindDeliveryOrderFragment.class).lvOrderList2;
        click(row(list, 0).findViewById(R.id.delivery_order_call_btn));
        assertEquals(WxLoginActivity.class.getName(), last(guest).getComponent().getClassName());

        MainActivity main = (MainActivity) loginAs("13800000002");
        click(main, R.id.main_tab_btn2);
        list = fragment(main, MainFindDeliveryOrderFragment.class).lvOrderList2;
        click(row(list, 0).findViewById(R.id.delivery_order_call_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmVerifyDialog && dialog.isShowing());
    }

    /**
     * A cargo form's detail shows the freight with the deposit in brackets and the take-and-pay
     * button. Row 4 has no fixed freight, so its price reads as negotiable.
     */
    @Test
    public void b4_cargoFormDetailFromGoodsRow() {
        setLocation(31.3, 120.6);
        MainActivity main = (MainActivity) loginAs("13800000001");
        click(main, R.id.main_tab_btn2);
        RecyclerView list = fragment(main, MainFindDeliveryOrderFragment.class).lvOrderList2;
        click(row(list, 0).findViewById(R.id.really_item));
        OrderDetailActivity detail = (OrderDetailActivity) follow(main);
        assertEquals("货源详情", text(detail, R.id.nav_title));
        assertEquals("建材(袋装水泥)", text(detail, R.id.delivery_order_detail_cargo_type));
        assertEquals("闵行区", text(detail, R.id.delivery_order_starting_point_city));
        assertEquals("江宁区", text(detail, R.id.delivery_order_ending_point_city));
        assertEquals("￥3600（定金：￥500.0）", text(detail, R.id.delivery_order_detail_price));
        assertEquals("上海浦江建材贸易有限公司", text(detail, R.id.delivery_order_detail_publish_issuer_name));
        assertEquals("接单并支付定金", text(detail, R.id.order_confirm_btn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_confirm_btn).getVisibility());
        // the form keeps its contacts hidden until a waybill is running
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_contact_detail_rellay).getVisibility());

        click(row(list, 4).findViewById(R.id.really_item));
        detail = (OrderDetailActivity) follow(main);
        assertEquals("机械设备(注塑机配件)", text(detail, R.id.delivery_order_detail_cargo_type));
        assertEquals("面议", text(detail, R.id.delivery_order_detail_price));
    }

    /**
     * Row 3 of the home list is waybill YD5004. Because it is running, its detail shows the
     * contact block with a masked phone, the plate, the settlement rule, one abnormal event and
     * the receipt button, and its price has no currency sign.
     */
    @Test
    public void b4_waybillDetailFromHome() {
        MainActivity main = (MainActivity) loginAs("13800000001");
        RecyclerView list = fragment(main, MainHomeFragment.class).lvOrderList;
        OrderDetailActivity detail = openWaybill(main, list, 3);
        assertEquals("运单详情", text(detail, R.id.nav_title));
        assertEquals("YD5004", text(detail, R.id.delivery_order_detail_no));
        assertEquals("运输中", text(detail, R.id.delivery_order_tips_text));
        assertEquals("煤炭(动力煤)", text(detail, R.id.delivery_order_detail_cargo_type));
        assertEquals("3900", text(detail, R.id.delivery_order_detail_price));
        assertEquals("鄂尔多斯鑫源煤业有限公司", text(detail, R.id.delivery_order_detail_publish_issuer_name));
        assertEquals("赵总", text(detail, R.id.order_detail_owner_name));
        assertEquals("139****0003", text(detail, R.id.order_detail_contact_phone));
        assertEquals("苏E67890", text(detail, R.id.order_detail_car_no));
        assertEquals("按卸货净重结算", text(detail, R.id.order_detail_settle_rule));
        ViewGroup abnormal = detail.findViewById(R.id.ll_abnormal_container);
        assertEquals(1, abnormal.getChildCount());
        assertEquals("交通拥堵", text(abnormal, R.id.tv_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_receipt_btn).getVisibility());
    }

    /**
     * The second driver does not hold waybill 5004, so the detail screen shows a refusal toast and
     * finishes instead of showing it.
     */
    @Test
    public void b4_anotherDriversWaybillIsRefused() {
        loginAs("13800000002");
        // opened by its id, as a push or a scan does
        Intent intent = new Intent(MyApplication.getInstance(), OrderDetailActivity.class);
        intent.putExtra("orderId", "5004");
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        assertEquals("无权查看该运单", toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void b12_routeMapOfLoadingPoint() throws Exception {
        MainActivity main = (MainActivity) loginAs("13800000001");
        OrderDetailActivity detail = openWaybill(main, fragment(main, MainHomeFragment.class).lvOrderList, 3);
        // Tapping the loading address opens the map screen for that waybill.
        click(detail, R.id.order_detail_contact_address);
        OrderDetailMapActivity map = (OrderDetailMapActivity) follow(detail);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.map)).getMap();
        // field reads the map's overlay list through reflection; index 0 is the loading marker and
        // index 2 is the route polyline with 2 points.
        List<?> overlays = (List<?>) field(baidu, "overlays");
        // the two points and the driving route between them
        assertEquals(3, overlays.size());
        Marker start = (Marker) overlays.get(0);
        assertEquals("去装货", start.getTitle());
        assertEquals(2, ((Polyline) overlays.get(2)).getPoints().size());

        // no map app on this device
        shadowOf(map.getApplication()).checkActivities(true);
        click(map, R.id.location_btn);
        assertEquals("请安装地图软件", toast());
        ((BaiduMap.OnMarkerClickListener) field(baidu, "onMarkerClickListener")).onMarkerClick(start);
        assertEquals("未安装百度地图", toast());
    }

    @Test
    public void b13_loadingPhotosZoom() throws Exception {
        MainActivity main = (MainActivity) loginAs("13800000001");
        // waybill 5003 is loaded: agreement signed, then the lading slip and photo uploaded
        String photo = JSON.parseObject(CommonUtil.getService().uploadImage2(MultipartBody.Part.createFormData("file", "a.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))).execute().body())
                .getJSONObject("results").getString("id");
        Map<String, String> body = new HashMap<>();
        body.put("orderId", "5003");
        body.put("status", "2");
        CommonUtil.getService().orderAgreement(body).execute();
        // The same map is reused, so the received call also carries orderId 5003 and status 2 from
        // the agreement call.
        body.put("ladingPath", photo);
        body.put("loadPhotos", photo);
        CommonUtil.getService().orderReceived(body).execute();

        // Row 2 of the home list is waybill 5003.
        OrderDetailActivity detail = openWaybill(main, fragment(main, MainHomeFragment.class).lvOrderList, 2);
        click(detail, R.id.order_detail_start_info);
        OrderPhotosActivity photos = (OrderPhotosActivity) follow(detail);
        assertEquals("装货信息", text(photos, R.id.nav_title));
        assertEquals("提货单", text(photos, R.id.left_title));
        assertEquals("提货照片", text(photos, R.id.right_title));
        click(photos, R.id.user_sign_card1_image);
        ZoomImageActivity zoom = (ZoomImageActivity) follow(photos);
        // The zoom screen gets the full image URL that StringUtil.getImageUrl builds from the id,
        // not the bare id.
        assertEquals(StringUtil.getImageUrl(photo), zoom.getIntent().getStringExtra("path"));
        // A tap on the zoomed image closes the screen.
        click(zoom, R.id.zoom_image);
        assertTrue(zoom.isFinishing());
    }

    /**
     * Of the first driver's 8 waybills, 5 are on the second tab, 1 on the cancelled third tab and
     * 2 on the fourth, whose first row opens YD5008.
     */
    @Test
    public void b16_waybillsByTabAndMonthTotals() {
        MainActivity main = (MainActivity) loginAs("13800000001");
        click(main, R.id.home_delivery_order_count);
        UserOrderListActivity orders = (UserOrderListActivity) follow(main);
        RecyclerView list = orders.findViewById(R.id.user_order_listview);
        assertEquals(8, list.getAdapter().getItemCount());
        click(orders, R.id.user_delivery_order_tab2);
        assertEquals(5, list.getAdapter().getItemCount());
        click(orders, R.id.user_delivery_order_tab3);
        assertEquals("已取消", text(orders, R.id.user_delivery_order_tab3));
        assertEquals(1, list.getAdapter().getItemCount());
        click(orders, R.id.user_delivery_order_tab4);
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.rellay_item));
        assertEquals("YD5008", text(follow(orders), R.id.delivery_order_detail_no));

        // this month: the seeded waybills the driver took (not cancelled, not still awaiting the driver's
        // confirmation), made since the 1st
        Calendar now = Calendar.getInstance();
        int count = 0;
        int total = 0;
        // Seeded waybill i was made daysAgo[i] days ago at prices[i], and it falls in this month
        // only when today's day of month is greater than daysAgo[i]. On the 5th, for example, the
        // ones made 1, 2, 4 and 3 days ago count and the 6-day one does not, giving 4 orders and
        // 2400 + 3900 + 1800 + 2100 = 10200. On the 1st nothing counts, so both figures are 0.
        int[] daysAgo = {1, 2, 6, 4, 3};
        int[] prices = {2400, 3900, 2400, 1800, 2100};
        for (int i = 0; i < daysAgo.length; i++) {
            if (now.get(Calendar.DAY_OF_MONTH) > daysAgo[i]) {
                count++;
                total += prices[i];
            }
        }
        assertEquals("订单数" + count + "交易总额" + total, text(orders, R.id.order_list_carry_count));
        // a year ago: none
        click(orders, R.id.order_list_carry_date);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the year changes: the first number picker in the dialog is set to last year, and
        // the month stays at the current one.
        firstNumberPicker(picker.getWindow().getDecorView()).setValue(now.get(Calendar.YEAR) - 1);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        // Calendar.MONTH counts from 0, hence the + 1; the label pads the month to two digits and
        // ends with two spaces and an arrow.
        assertEquals(String.format("%d-%02d  >", now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH) + 1),
                text(orders, R.id.order_list_carry_date));
        assertEquals("订单数0交易总额0", text(orders, R.id.order_list_carry_count));
    }

    /**
     * Each reopening of the shipper screen is a new activity, so a follow button that keeps the
     * new state shows that the follow and unfollow calls were stored on the server.
     */
    @Test
    public void b19_shipperDetailFollowAndCall() {
        setLocation(31.3, 120.6);
        MainActivity main = (MainActivity) loginAs("13800000001");
        click(main, R.id.main_tab_btn2);
        RecyclerView list = fragment(main, MainFindDeliveryOrderFragment.class).lvOrderList2;
        click(row(list, 0).findViewById(R.id.really_item));
        OrderDetailActivity detail = (OrderDetailActivity) follow(main);
        click(detail, R.id.delivery_order_publish_issuer_rellay);
        OwnerDetailActivity owner = (OwnerDetailActivity) follow(detail);
        assertEquals("上海浦江建材贸易有限公司", text(owner, R.id.publish_issuer_detail_name));
        assertEquals("13900000002", text(owner, R.id.publish_issuer_detail_phone));
        // The shipper's total order count is 6, while the list on the shipper screen holds 4 rows.
        assertEquals("6", text(owner, R.id.publish_issuer_detail_order_count));
        assertEquals(4, ((RecyclerView) owner.findViewById(R.id.publish_issuer_detail_delivery_listview)).getAdapter().getItemCount());
        assertEquals("关注", text(owner, R.id.follow_btn));
        click(owner, R.id.follow_btn);
        assertEquals("取消关注", text(owner, R.id.follow_btn));

        // the server keeps it: the shipper opened again is followed, and unfollowing sticks too
        click(detail, R.id.delivery_order_publish_issuer_rellay);
        owner = (OwnerDetailActivity) follow(detail);
        assertEquals("取消关注", text(owner, R.id.follow_btn));
        click(owner, R.id.follow_btn);
        click(detail, R.id.delivery_order_publish_issuer_rellay);
        owner = (OwnerDetailActivity) follow(detail);
        assertEquals("关注", text(owner, R.id.follow_btn));

        // The call button starts the dialer with the same number shown on the shipper screen.
        click(owner, R.id.call_btn);
        assertEquals("tel:13900000002", last(owner).getDataString());
    }

    // ---------- helpers ----------

    /** Taps a waybill row of the home list and opens its detail. */
    private OrderDetailActivity openWaybill(MainActivity main, RecyclerView list, int position) {
        // Empties earlier intents so that follow returns the detail opened by this tap.
        last(main);
        click(row(list, position).findViewById(R.id.really_item));
        return (OrderDetailActivity) follow(main);
    }

    /** Adds open copies of seeded form 2001 to the server's store. */
    private void addForms(int n) {
        JSONObject form = stored("forms", "2001");
        for (int i = 0; i < n; i++) {
            // Each copy is a clone with its id dropped, so no inserted copy reuses form 2001's id;
            // everything else, including its open state, is copied as it is.
            JSONObject copy = form.clone();
            copy.remove("id");
            store("insert", "forms", copy);
        }
    }

    private void scrollToEnd(RecyclerView list) {
        // Scrolls far past any list length to reach the last row, which makes the list ask for its
        // next page; idle then lets that load finish before the rows are counted.
        list.scrollBy(0, 1000000);
        idle();
    }

    /** The last screen (or outside intent) the activity started, dropping the earlier ones. */
    private static Intent last(Activity activity) {
        Intent last = null;
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue;
        // the result is null if nothing was started.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }
}
