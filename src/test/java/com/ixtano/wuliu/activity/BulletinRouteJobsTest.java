/*
 * Drives the driver app end to end under Robolectric against the in-process backend. It covers
 * taking bulletin demands, following, signing and cancelling bulletin orders, agreements and
 * transport contracts, routes and route matching, nearby shops, and the location-reporting
 * service. Each test logs in through the real login screen, then starts each further screen from
 * the intent the previous one sent. It acts through clicks, typed text and posted events, and
 * checks both what the screens show and the records the server stored. The nested geocoder shadow
 * is active only where a test names it in its config, and its static district must be set before a
 * fix is taken.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.app.service.SendLocationService;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.eventbus.UpdateRouteEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.AddRouteActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.OpenLocationServiceActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderAgreementActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailTipsActivity;
import com.ixtano.wuliu.activity.ui.activity.RouteMatchOrderActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinConfirmActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinSignActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserOrderListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserRouteListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserShopOrderActivity;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmWebDialog;
import com.ixtano.wuliu.activity.ui.dialog.SelectCarDialog;
import com.ixtano.wuliu.activity.ui.dialog.UserCancelDeliveryOrderDialog;
import com.ixtano.wuliu.activity.ui.fragment.MainHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;

/** Bulletins and contracts (issue 13: C1–C6); routes, the shop entry, location reporting (issue 17). */
public class BulletinRouteJobsTest extends AppTestBase {

    // ---------- issue 13 ----------

    @Test
    public void c1_acceptDemandOpensTheNewBulletinOrder() {
        // driverAt grants location permission and gives a position before login, since accepting a
        // demand checks GPS and the current position.
        driverAt("13800000001", 39.9, 116.4);
        DemandDetailActivity demand = demand("2502");
        // The goods line joins the goods type with the demand's full weight, before anything is
        // taken from it.
        assertEquals("焦炭(煤炭)900.0吨", text(demand, R.id.delivery_order_detail_goodtype));
        click(demand, R.id.commit_btn);
        // Accepting opens the new bulletin order's detail directly, so follow reads the intent the
        // demand screen just sent.
        BulletinOrderDetailActivity order = (BulletinOrderDetailActivity) follow(demand);
        assertEquals("运输中", text(order, R.id.delivery_order_tips_text));
        assertEquals("30.0吨", text(order, R.id.delivery_order_detail_weight));
        // The residue is the full weight less the new order's weight, 900.0 − 30.0 = 870.0, and
        // the demand screen still open behind the order shows the same figure.
        assertEquals(870.0, stored("demands", "2502").getDoubleValue("residueWeight"), 0.01);
        assertEquals("870.0吨", text(demand, R.id.delivery_order_detail_reweight));
    }

    @Test
    public void c1_rulesBeforeAccepting() {
        driverAt("13800000001", 39.9, 116.4);
        // a demand the driver already runs an order of
        DemandDetailActivity demand = demand("2501");
        // Demand 2501 already has a running order of this driver, so the tap is refused with a
        // toast while GPS is still on.
        click(demand, R.id.commit_btn);
        assertEquals("您已接过该需求，请先完成当前运单", toast());
        shadowOf(MyApplication.getInstance().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS switched off, the GPS toast comes instead of the duplicate refusal, so the GPS
        // check runs before the already-accepted check.
        click(demand, R.id.commit_btn);
        assertEquals("请打开GPS定位", toast());
        // a driver under review gets the verify dialog
        driverAt("13800000002", 39.9, 116.4);
        click(demand("2502"), R.id.commit_btn);
        assertTrue(dialog(ConfirmVerifyDialog.class).isShowing());
    }

    @Test
    public void c2_confirmPageTakesTheDemand() {
        loginAs("13800000001");
        // Started directly with the demand id as extra; loginAs alone sets no position, so the
        // first commit has no fix.
        BulletinConfirmActivity confirm = start(BulletinConfirmActivity.class,
                new Intent(MyApplication.getInstance(), BulletinConfirmActivity.class).putExtra("orderId", "2502"));
        click(confirm, R.id.commit_btn);
        // Without a fix nothing is taken; setting a location and tapping again succeeds.
        assertEquals("由于接单有距离限制，无法获取当前位置，请检查位置信息设置", toast());
        setLocation(39.9, 116.4);
        click(confirm, R.id.commit_btn);
        assertEquals("接单成功", toast());
        // On success the confirm page finishes itself and opens the new order's detail.
        assertTrue(confirm.isFinishing());
        BulletinOrderDetailActivity order = (BulletinOrderDetailActivity) follow(confirm);
        assertEquals("运输中", text(order, R.id.delivery_order_tips_text));
    }

    @Test
    public void c3_followBulletinOrderCallNavigateUploadReceipt() {
        driverAt("13800000001", 31.3, 120.6);
        UserOrderListActivity list = start(UserOrderListActivity.class);
        BulletinOrderEntity row = new BulletinOrderEntity();
        row.id = "2601";
        // Posting the entity stands for tapping a row: the list screen receives it on the EventBus
        // and starts the order detail.
        EventBus.getDefault().post(row);
        idle();
        BulletinOrderDetailActivity order = (BulletinOrderDetailActivity) follow(list);
        assertEquals("BO2601", text(order, R.id.delivery_order_detail_orderno));
        assertEquals(View.VISIBLE, order.findViewById(R.id.cancel_btn).getVisibility());
        click(order, R.id.bulletin_detail_call_btn1);
        // getNextStartedActivity consumes the intent it returns, so each call button is checked
        // against the dial intent it alone started.
        assertEquals("tel:13900000003", shadowOf(order).getNextStartedActivity().getDataString());
        click(order, R.id.bulletin_detail_call_btn2);
        assertEquals("tel:13900001004", shadowOf(order).getNextStartedActivity().getDataString());
        click(order, R.id.bulletin_detail_contact_address);
        // The address opens a choice dialog whose list view holds the map options; option 0 needs
        // a map app installed.
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        shadowOf(options).performItemClick(0);
        idle();
        assertEquals("没有安装高德地图", toast());
        // Installing a package under the map app's name makes the same option start an intent with
        // that app's scheme instead of the toast.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(order.getPackageManager()).installPackage(amap);
        click(order, R.id.bulletin_detail_contact_address);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(0);
        idle();
        assertEquals("androidamap", shadowOf(order).getNextStartedActivity().getScheme());
        click(order, R.id.commit_btn);
        // The sign screen receives both the order id and the demand (bulletin) id the order
        // belongs to.
        BulletinSignActivity sign = (BulletinSignActivity) follow(order);
        assertEquals("2601", sign.getIntent().getStringExtra("orderId"));
        assertEquals("2501", sign.getIntent().getStringExtra("bulletinId"));

        // the receipt is in (status 2); 继续接单 takes a new order of the same demand
        pick(sign, R.id.user_sign_card1_btn);
        // Each picture field is answered with the same small PNG through the device picker.
        pick(sign, R.id.user_sign_card2_btn);
        type(sign, R.id.tihuo, "34");
        type(sign, R.id.xiehuo, "33.9");
        // A stroke is drawn on the pad before committing, as a user signs the receipt.
        drawSignature(sign);
        click(sign, R.id.commit_btn);
        assertEquals("回单上传成功", toast());
        assertEquals(2, stored("bulletinOrders", "2601").getIntValue("status"));
        // After the receipt is accepted the sign screen opens the tips screen, whose order button
        // takes a further order.
        OrderDetailTipsActivity tips = (OrderDetailTipsActivity) follow(sign);
        click(tips, R.id.order_btn);
        String next = follow(tips).getIntent().getStringExtra("orderId");
        // The follow-up order must be a new id and must belong to the same demand 2501.
        assertTrue(!"2601".equals(next) && "2501".equals(stored("bulletinOrders", next).getString("bulletinId")));
    }

    @Test
    public void c4_cancelBulletinOrderWithReason() {
        loginAs("13800000001");
        BulletinOrderDetailActivity order = start(BulletinOrderDetailActivity.class,
                new Intent(MyApplication.getInstance(), BulletinOrderDetailActivity.class).putExtra("orderId", "2601"));
        click(order, R.id.cancel_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserCancelDeliveryOrderDialog);
        click(dialog.findViewById(R.id.cancel_delivery_order_reason_checkbox1));
        // Only the first reason is ticked; the server must store exactly the text the dialog
        // reports as its reason.
        click(dialog.findViewById(R.id.ok_btn));
        assertEquals("取消运单成功!", toast());
        assertEquals("已取消", text(order, R.id.delivery_order_tips_text));
        // Status −1 marks a cancelled order on the server; the screen then shows the cancelled tip
        // and hides its cancel button.
        assertEquals(-1, stored("bulletinOrders", "2601").getIntValue("status"));
        assertEquals(((UserCancelDeliveryOrderDialog) dialog).getReason(), stored("bulletinOrders", "2601").getString("cancelRemark"));
        assertEquals(View.GONE, order.findViewById(R.id.cancel_btn).getVisibility());
    }

    @Test
    public void c5_signTheAgreementThenTheAssignmentGoesOn() {
        // assignment() confirms order 5002, which has a contract, so the detail opens the
        // agreement screen next.
        OrderDetailActivity detail = assignment();
        OrderAgreementActivity agreement = (OrderAgreementActivity) follow(detail);
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.pdfView).getVisibility());
        // The PDF view is visible but cannot render on the JVM, so its logged load error is taken
        // as proof the file arrived.
        pdfLoaded();
        click(agreement, R.id.agree_btn);
        assertEquals("协议签署成功", toast());
        // Signing stores pact "2" on the order and sets RESULT_OK on the agreement screen.
        assertEquals("2", stored("orders", "5002").getString("pact"));
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        // The result is handed to the detail by hand; once it has it, the detail goes on to the
        // car selection dialog.
        shadowOf(detail).receiveResult(agreement.getIntent(), Activity.RESULT_OK, null);
        idle();
        assertTrue(dialog(SelectCarDialog.class).isShowing());
    }

    @Test
    public void c5_refuseTheAgreementCancelsTheOrder() {
        OrderAgreementActivity agreement = (OrderAgreementActivity) follow(assignment());
        // Refusing cancels the order on the server (status −1) and sends the driver back to the
        // main screen.
        click(agreement, R.id.cancel_btn);
        assertEquals("拒绝签署协议，订单取消", toast());
        assertEquals(MainActivity.class.getName(), shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, stored("orders", "5002").getIntValue("status"));
    }

    @Test
    public void c6_transportContractOfAnOrder() {
        loginAs("13800000001");
        // The iSHetong flag turns the about screen into the contract view of the given order, with
        // the contract title.
        AboutActivity about = start(AboutActivity.class, new Intent(MyApplication.getInstance(), AboutActivity.class)
                .putExtra("iSHetong", true).putExtra("orderId", "5003"));
        assertEquals("运输合同", text(about, R.id.title));
        assertEquals(View.VISIBLE, about.findViewById(R.id.pdfView).getVisibility());
        pdfLoaded();
        // an order without an e-contract
        about = start(AboutActivity.class, new Intent(MyApplication.getInstance(), AboutActivity.class)
                .putExtra("iSHetong", true).putExtra("orderId", "5001"));
        // Order 5001 has no e-contract: the screen toasts the failure and finishes itself instead
        // of showing a viewer.
        assertEquals("合同加载失败，请重试", toast());
        assertTrue(about.isFinishing());
    }

    // ---------- issue 17 ----------

    @Test
    public void j1_routesRemoveSetUsedAndTheCountersFollow() {
        MainActivity main = (MainActivity) loginAs("13800000001");
        MainHomeFragment home = fragment(main, MainHomeFragment.class);
        // The seeded driver has two routes; the home tab and the me tab each show that count.
        assertEquals("2", home.tvRouteCount.getText().toString());
        click(main, R.id.main_tab_btn4);
        assertEquals("2", text(main, R.id.profile_menu_user_line));
        click(main, R.id.profile_menu_user_route_rellay);
        UserRouteListActivity routes = (UserRouteListActivity) follow(main);
        RecyclerView list = routes.findViewById(R.id.user_route_listview);
        assertEquals("江苏省 苏州市 → 上海市", text(row(list, 0), R.id.tv_route));
        assertEquals("设为常用", text(row(list, 1), R.id.btn_set_used));
        // Setting a route as used stores isUsed 1 and flips the row's button to the cancel label.
        click(row(list, 1).findViewById(R.id.btn_set_used));
        assertEquals(1, stored("routes", "1502").getIntValue("isUsed"));
        assertEquals("取消常用", text(row(list, 1), R.id.btn_set_used));
        click(row(list, 0).findViewById(R.id.btn_delete));
        // The delete prompt is confirmed through its negative button; the row leaves the list and
        // the route leaves the server.
        pressAlertButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(null, stored("routes", "1501"));
        click(routes, R.id.back_btn);
        // Going back finishes the route list; returnResult stops main, hands it the result and
        // resumes it, and the me tab count drops from 2 to 1.
        returnResult(routes, main);
        assertEquals("1", text(main, R.id.profile_menu_user_line));
        // the home tab's counter: back from the list (request 100), the page reloads on resume
        click(main, R.id.main_tab_btn1);
        // The home counter opens the same list; after returning, the home fragment reloads on
        // resume and shows 1.
        click(home.tvRouteCount);
        routes = (UserRouteListActivity) follow(main);
        click(routes, R.id.back_btn);
        returnResult(routes, main);
        assertEquals("1", home.tvRouteCount.getText().toString());
    }

    @Test
    @Config(shadows = DistrictGeocoder.class)
    public void j2_addRouteFromTheFixAndTheAreaPicker() {
        // Only the permission is granted and no fix exists yet, so the first add screen opens with
        // the no-position toast.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        loginAs("13800000001");
        UserRouteListActivity routes = start(UserRouteListActivity.class);
        click(routes, R.id.btn_add);
        AddRouteActivity add = (AddRouteActivity) follow(routes);
        assertEquals("由于接单有距离限制，无法获取当前位置，请检查位置信息设置", toast());
        click(add, R.id.commit_btn);
        assertEquals("请选择起始地", toast());
        // with a fix in 浦东新区 the start is filled in
        DistrictGeocoder.district = "浦东新区";
        setLocation(31.22, 121.54);
        // A second add screen, opened after the fix, fills the start area from the geocoded
        // district.
        add = (AddRouteActivity) follow(routes.findViewById(R.id.btn_add), routes);
        assertEquals("上海市 浦东新区", text(add, R.id.add_route_starting_area));
        click(add, R.id.commit_btn);
        assertEquals("请选择目的地", toast());
        click(add, R.id.add_route_ending_area_rellay);
        SelectAreaActivity areas = (SelectAreaActivity) follow(add);
        RecyclerView list = areas.findViewById(R.id.select_area_listview);
        // Row 0 of the top level is the whole country; tapping row 1 descends into a province,
        // whose row 0 is that whole province.
        assertEquals("全国", text(row(list, 0), R.id.tv_area_name));
        click(row(list, 1));
        assertEquals("全北京市", text(row(list, 0), R.id.tv_area_name));
        click(row(list, 0));
        // returnResult hands the chosen area back to the add screen, which shows it as the
        // destination.
        returnResult(areas, add);
        assertEquals("北京市", text(add, R.id.add_route_ending_area));
        click(add, R.id.commit_btn);
        assertTrue(add.isFinishing());
        // Committing finishes the add screen; the route list gets its result, reloads and lists
        // the new route last of three.
        returnResult(add, routes);
        list = routes.findViewById(R.id.user_route_listview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("上海市 浦东新区 → 北京市", text(row(list, 2), R.id.tv_route));
    }

    @Test
    public void j3_ordersMatchingARouteThroughTheVerifyGate() {
        // a driver under review gets the verify dialog
        loginAs("13800000002");
        // The driver under review opens the match screen directly with a route's start and end
        // area codes.
        RouteMatchOrderActivity gate = start(RouteMatchOrderActivity.class, new Intent(MyApplication.getInstance(), RouteMatchOrderActivity.class)
                .putExtra("route", new UpdateRouteEntity("320500", "310000")));
        // Tapping a matching row raises the verify dialog instead of opening the cargo.
        click(row(gate.findViewById(R.id.user_route_listview), 0).findViewById(R.id.rellay_item));
        assertTrue(dialog(ConfirmVerifyDialog.class).isShowing());

        // a verified driver opens the matching cargo and takes it
        driverAt("13800000001", 31.3, 120.6);
        UserRouteListActivity routes = start(UserRouteListActivity.class);
        click(row(routes.findViewById(R.id.user_route_listview), 0));
        RouteMatchOrderActivity match = (RouteMatchOrderActivity) follow(routes);
        RecyclerView list = match.findViewById(R.id.user_route_listview);
        // Exactly one seeded cargo matches the first route of the verified driver.
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.rellay_item));
        OrderDetailActivity detail = (OrderDetailActivity) follow(match);
        assertEquals("货源详情", text(detail, R.id.nav_title));
        click(detail, R.id.order_confirm_btn);
        // Taking the cargo passes two dialogs in order: the web confirmation, then the car
        // selection, whose commit takes the form.
        click(dialog(ConfirmWebDialog.class).findViewById(R.id.ok_btn));
        click(dialog(SelectCarDialog.class).findViewById(R.id.commit_btn));
        assertEquals("接单成功", toast());
        assertEquals(1, stored("forms", "2001").getIntValue("status"));
    }

    @Test
    public void i1_shopsNearTheDriverAndTheirProducts() {
        // The position is set before login so the shop list can measure distances from it; the
        // first shop shows 4km.
        setLocation(31.30, 120.60);
        MainActivity main = (MainActivity) loginAs("13800000001");
        click(main, R.id.main_tab_btn4);
        click(main, R.id.profile_menu_shop_btn);
        UserShopOrderActivity shops = (UserShopOrderActivity) follow(main);
        RecyclerView list = shops.findViewById(R.id.user_account_listview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("顺达汽修", text(row(list, 0), R.id.search_shop_list_name));
        assertEquals("4km", text(row(list, 0), R.id.search_shop_list_distance));
        assertEquals("路通轮胎", text(row(list, 2), R.id.search_shop_list_name));
        click(row(list, 0).findViewById(R.id.rellay_item));
        // Tapping a shop opens an alert listing its products, each as name, two spaces and price.
        AlertDialog products = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, products.getListView().getAdapter().getCount());
        assertEquals("更换机油  ￥380.0", products.getListView().getAdapter().getItem(0));
    }

    @Test
    public void k1_k2_positionReportedOnceThePlateIsKnown() {
        loginAs("13800000001");
        // After login the app asks about location settings; the negative button dismisses it, and
        // the reporting service is started.
        pressAlertButton(DialogInterface.BUTTON_NEGATIVE); // the location prompt: "设置过了"
        Intent started = shadowOf(MyApplication.getInstance()).getNextStartedService();
        assertEquals(SendLocationService.class.getName(), started.getComponent().getClassName());
        // no fix: its toast
        ServiceController<SendLocationService> service = Robolectric.buildService(SendLocationService.class, started).create();
        String noFix = "由于接单有距离限制，无法获取当前位置，请检查位置信息设置";
        // The no-fix toast comes from another thread, so waitForToast keeps idling the looper
        // until it shows.
        waitForToast(noFix);
        // Destroyed so the next instance starts afresh once a fix exists.
        service.destroy();
        // with a fix: stored and reported on the running waybills
        setLocation(31.25, 120.70);
        service = Robolectric.buildService(SendLocationService.class, started).create();
        // Polls up to 40 rounds of sleepAndIdle until order 5004 on the server has a track.
        for (int i = 0; i < 40 && stored("orders", "5004").getJSONArray("track") == null; i++) sleepAndIdle();
        service.destroy();
        // The fix is kept in the user preferences as well as sent for the running waybill.
        assertEquals(31.25, UserSp.sharedInstance().Latitude, 0.001);
        assertEquals(120.70, stored("orders", "5004").getJSONArray("track").getJSONObject(0).getDoubleValue("lng"), 0.001);
        // with reporting switched off, a known plate starts nothing
        OpenLocationServiceActivity settings = start(OpenLocationServiceActivity.class);
        ((CompoundButton) settings.findViewById(R.id.open_location_switchview)).setChecked(false);
        // Earlier starts are cleared so that only a start caused by the next login could be seen.
        shadowOf(MyApplication.getInstance()).clearStartedServices();
        loginAs("13800000001");
        assertNull(shadowOf(MyApplication.getInstance()).getNextStartedService());
    }

    // ---------- helpers ----------

    /** The device's geocoder, knowing the district of any fix (Robolectric's answers nothing). */
    @Implements(Geocoder.class)
    public static class DistrictGeocoder {
        /**
         * Static because Robolectric creates the shadow instances itself; a test must set it
         * before any geocoding happens.
         */
        static String district;

        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present lets code that checks for it go on to query it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.CHINA);
            address.setSubLocality(district);
            return Collections.singletonList(address);
        }
    }

    private DemandDetailActivity demand(String id) {
        // Opens a demand's detail directly with its id as the orderId extra.
        return start(DemandDetailActivity.class,
                new Intent(MyApplication.getInstance(), DemandDetailActivity.class).putExtra("orderId", id));
    }

    /** The seeded assignment with a contract (5002), opened from its row, assignment confirmed. */
    private OrderDetailActivity assignment() {
        // Opens order 5002 from the main screen as a row tap would, with its form id 2102.
        OrderDetailActivity detail = openOrder(driverAt("13800000001", 39.9, 116.4), "5002", "2102");
        click(detail, R.id.order_assigned_btn);
        // Confirming the assignment goes through the web confirmation dialog before the contract
        // is asked for.
        click(dialog(ConfirmWebDialog.class).findViewById(R.id.ok_btn));
        return detail;
    }

    /** The downloaded contract reached the PDF viewer, which can't render on a JVM: it logs its load error. */
    private void pdfLoaded() {
        // Waits up to 100 rounds of sleepAndIdle for the PDF viewer to log anything under its tag.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("PDFView").isEmpty(); i++) {
            sleepAndIdle();
        }
        // The first message must be the load error, which shows the downloaded file reached the
        // viewer.
        assertEquals("load pdf error", ShadowLog.getLogsForTag("PDFView").get(0).msg);
    }

    /** Taps the view, then starts the screen it opened. */
    private Activity follow(View view, Activity from) {
        // Unlike the base follow, this one first taps the view, then starts the screen the given
        // screen opened.
        click(view);
        return follow(from);
    }
}
