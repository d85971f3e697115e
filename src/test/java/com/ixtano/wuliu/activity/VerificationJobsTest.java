/*
 * Covers driver verification and the records around it: the first full submission, the read-only
 * form with its edit and resubmit paths, the extra profile step, adding cars and managing cars and
 * insurance, binding a company from a push, and unfollowing shippers. Tests drive the real
 * activities with the base class's helpers, plus local helpers for wheel and date dialogs and list
 * rows. They then check the backend tables the screens wrote to (drivers, cars, insurances,
 * orders, users). grantPictures() runs before every test, before any photo is picked.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.receiver.JPushReceiver;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;
import com.ixtano.wuliu.activity.ui.activity.OwnerDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.VehicleInsuranceActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail3Activity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectCarTypeLengthActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindCompanyActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserFollowOwnerActivity;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.util.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Seeded drivers differ by phone: 13800000001 is verified, 13800000002 under review, 13800000003
 * rejected, and 13800000004 has no driver record, so its login opens the new-driver form.
 */
public class VerificationJobsTest extends AppTestBase {

    @Before
    public void allowPictures() {
        grantPictures();
    }

    // ----- helpers -----

    /** The photos VerifyDriverDetail1Activity needs before an update, where the record has none. */
    private static final int[] UPDATE_PHOTOS = {R.id.verify_driver_detail_icon, R.id.verify_user_detail_card1_image,
            R.id.verify_user_detail_card7_image, R.id.verify_user_detail_card3_image, R.id.people_and_car_icon};

    /** Opens a field's wheel dialog and confirms its first entry. */
    private void wheel(Activity a, int id) {
        // Confirming without scrolling takes the wheel's first entry, e.g. 京 for the plate
        // province and 蓝色 for the plate colour in e1.
        click(a, id);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn));
    }

    /** Opens a date field's picker, moves the year on by years and confirms. */
    private void date(Activity a, int id, int years) {
        click(a, id);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The year wheel is the first NumberPicker in the dialog's view tree; a negative years
        // value moves the date back and 0 keeps the shown year.
        NumberPicker year = firstNumberPicker(d.getWindow().getDecorView());
        year.setValue(year.getValue() + years);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private int rows(Activity a, int listId) {
        // Counts the adapter's items, including rows that are not laid out on screen.
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps a row (or a view in it) of a list. */
    private void clickRow(Activity a, int listId, int position, int viewId) {
        View row = row(a, listId, position);
        // A viewId of 0 taps the row itself; any other id taps that view inside the row.
        click(viewId == 0 ? row : row.findViewById(viewId));
    }

    private JSONObject driverOf(String userId) {
        // Linear search of the drivers table by userId, returning null when no record has that
        // user.
        for (JSONObject d : table("drivers").values()) {
            if (userId.equals(d.getString("userId"))) return d;
        }
        return null;
    }

    // ----- E1 / E5 -----

    @Test
    public void e1_fullVerificationFromLogin() {
        // Driver 13800000004 has no record, so login goes straight to the full verification form.
        Activity main = loginAs("13800000004");
        VerifyDriverDetailActivity v = (VerifyDriverDetailActivity) follow(main);
        // Picking every document photo plus the driver photo; recognition reads nothing from them,
        // so the ID card, driving and vehicle sections stay open for typing.
        for (int id : new int[]{R.id.verify_user_detail_card1_image, R.id.verify_user_detail_card7_image,
                R.id.verify_user_detail_card3_image, R.id.verify_user_detail_card4_image, R.id.verify_user_detail_card5_image,
                R.id.people_and_car_icon, R.id.verify_driver_detail_icon}) {
            pick(v, id);
        }
        // recognised, nothing read: the sections stay open and the fields are typed
        for (int id : new int[]{R.id.ll_idcard, R.id.ll_driving, R.id.ll_vehicle}) {
            assertEquals(View.VISIBLE, v.findViewById(id).getVisibility());
        }
        // a tractor: its trailer documents first, then the plate with its typed province
        click(v, R.id.is_gua);
        // With is_gua on, the car is a tractor; the two trailer licence photos are picked and the
        // trailer section becomes visible.
        pick(v, R.id.verify_user_detail_card8_image);
        pick(v, R.id.verify_user_detail_card9_image);
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_trailer).getVisibility());
        type(v, R.id.verify_driver_detail_name, "赵六");
        type(v, R.id.verify_driver_detail_idcard, "320505199001011234");
        wheel(v, R.id.verify_driver_driving_type);
        date(v, R.id.verify_driver_driving_startDt, -2);
        click(v, R.id.cb_not_invalid);
        click(v, R.id.cb_copy_idCardNo);
        wheel(v, R.id.verify_driver_detail_carno_type);
        assertEquals("京", text(v, R.id.verify_driver_detail_carno_type));
        // The plate is typed in lower case and saved in upper case after the chosen province: 京
        // plus a88990 is stored as 京A88990.
        type(v, R.id.verify_driver_detail_car_id, "a88990");
        wheel(v, R.id.verify_driver_detail_carno_color);
        assertEquals("蓝色", text(v, R.id.verify_driver_detail_carno_color));
        wheel(v, R.id.verify_driver_detail_car_energy);
        click(v, R.id.car_type_length_text);
        SelectCarTypeLengthActivity sel = (SelectCarTypeLengthActivity) follow(v);
        // Row 3 of the types and row 4 of the lengths give 厢式 and 9.6米, which the form shows
        // together as 厢式9.6米.
        clickRow(sel, R.id.select_car_type_listview, 3, 0);
        clickRow(sel, R.id.select_car_length_listview, 4, 0);
        click(sel, R.id.commit_btn);
        returnResult(sel, v);
        assertEquals("厢式9.6米", text(v, R.id.car_type_length_text));
        type(v, R.id.verify_driver_detail_car_tonnage, "6");
        type(v, R.id.verify_driver_detail_car_loadtonnage, "12");
        type(v, R.id.car_type_transport_no, "320500001");
        type(v, R.id.car_type_license_no, "320500002");
        type(v, R.id.driver_address_text, "江苏省苏州市");
        click(v, R.id.is_join2);

        // The first commit stops at the missing trailer plate, so the trailer fields are filled
        // only after it.
        click(v, R.id.commit_btn);
        assertEquals("请输入挂车车牌号", toast());
        assertTrue(v.findViewById(R.id.verify_driver_detail_trailer_type).onCheckIsTextEditor()); // typed by the driver
        type(v, R.id.verify_driver_detail_trailer_type, "苏");
        // The trailer plate follows the same rule: 苏 plus e6789 is stored on the new car as
        // 苏E6789.
        type(v, R.id.verify_driver_detail_trailer_no, "e6789");
        click(v, R.id.commit_btn);

        JSONObject d = driverOf("1004");
        assertEquals(0, d.getIntValue("status")); // under review
        assertEquals("赵六", d.getString("name"));
        assertEquals("京A88990", d.getString("carNo"));
        // the after-commit dialog leads on to the new car's insurance
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // The insurance screen receives the new car's id as carId, and that id finds the car in
        // the cars table; the form itself finishes.
        Intent next = shadowOf(v).getNextStartedActivity();
        assertEquals(VehicleInsuranceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("苏E6789", table("cars").get(next.getStringExtra("carId")).getString("trailerNo"));
        assertTrue(v.isFinishing());
    }

    @Test
    public void e5_mainRoutesByDriverInfo() {
        // Both the rejected and the under-review driver land on VerifyDriverDetail1Activity.
        assertEquals(VerifyDriverDetail1Activity.class, follow(loginAs("13800000003")).getClass());
        assertEquals(VerifyDriverDetail1Activity.class, follow(loginAs("13800000002")).getClass());

        // the driving licence ended yesterday: the reminder, then renewing it in the form
        JSONObject d = driverOf("1001");
        // An end date of yesterday makes the licence expired on whatever day the test runs.
        d.put("validPeriodTo", java.time.LocalDate.now().minusDays(1).toString());
        Activity main = loginAs("13800000001");
        assertEquals("经检测您的【驾驶证已过期】，请及时进行更新！", alertMessage());
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        VerifyDriverDetail1Activity v = (VerifyDriverDetail1Activity) follow(main);
        // btn_edit switches the form to editing; the record holds none of UPDATE_PHOTOS, so each
        // is picked before commit.
        click(v, R.id.btn_edit);
        for (int id : UPDATE_PHOTOS) pick(v, id);
        // The start date moves back one year and the end date on five; commit must save the end
        // date the form shows as validPeriodTo.
        date(v, R.id.verify_driver_driving_startDt, -1);
        date(v, R.id.verify_driver_driving_endDt, 5);
        click(v, R.id.commit_btn);
        assertEquals(text(v, R.id.verify_driver_driving_endDt), d.getString("validPeriodTo"));
        // The reset keeps a dialog from the first login from answering the check. After renewal
        // either no alert shows, or the one shown is not about expiry.
        ShadowAlertDialog.reset();
        loginAs("13800000001");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || !alertMessage().contains("已过期"));
    }

    @Test
    public void e5_newDriverOpensTheFormFromTheMeTab() {
        Activity main = meTab("13800000004");
        shadowOf(main).getNextStartedActivity(); // the form MainActivity opened on its own
        click(main, R.id.profile_menu_user_auth_status);
        VerifyDriverDetail1Activity v = (VerifyDriverDetail1Activity) follow(main);
        click(v, R.id.btn_edit);
        click(v, R.id.btn_edit); // cancelled, with no record to show again
        // A second btn_edit with no record to restore puts the button back to its edit label, 编辑.
        assertEquals("编辑", text(v, R.id.btn_edit));
    }

    // ----- E2 / E3 / E4 -----

    @Test
    public void e2_rejectedDriverResubmits() {
        VerifyDriverDetail1Activity v = (VerifyDriverDetail1Activity) follow(loginAs("13800000003"));
        // The rejected photo carries the not-passed label 审核未通过 until it is resubmitted.
        assertEquals("审核未通过", text(v, R.id.verify_driver_detail_card1_failed_text));
        click(v, R.id.btn_edit);
        for (int id : UPDATE_PHOTOS) pick(v, id);
        date(v, R.id.verify_driver_driving_startDt, -1);
        date(v, R.id.verify_driver_driving_endDt, 5);
        String end = text(v, R.id.verify_driver_driving_endDt);
        type(v, R.id.verify_driver_qualificationsNo, "330100000099");
        click(v, R.id.commit_btn);
        // Resubmitting stores the new end date and puts the record back to status 0, under review.
        JSONObject d = driverOf("1003");
        assertEquals(end, d.getString("validPeriodTo"));
        assertEquals(0, d.getIntValue("status"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(v.isFinishing());
        shadowOf(v).getNextStartedActivity(); // the offer to bind a card (no card yet)

        // shown again after the next login: the new date, the new photo under review
        v = (VerifyDriverDetail1Activity) follow(loginAs("13800000003"));
        assertEquals(end, text(v, R.id.verify_driver_driving_endDt));
        assertEquals("审核中", text(v, R.id.verify_driver_detail_card1_failed_text));
        DriverInfoEntity shown = (DriverInfoEntity) v.getIntent().getSerializableExtra("driver");
        // The re-shown photo path is built from the file name the server stored, as
        // .../system/upload/image/<name>.do.
        assertTrue(shown.posidCardFile.endsWith("/system/upload/image/" + d.getString("posidCardFile") + ".do"));
    }

    @Test
    public void e3_addVehicleAppearsInMyCars() {
        Activity main = loginAs("13800000001");
        click(main, R.id.profile_menu_mycar_btn);
        Activity cars = follow(main);
        click(cars, R.id.btn_add);
        Activity car = follow(cars);
        // The add-car checks run in order: the driving licence photos first, then, with is_gua on,
        // the trailer licence; a second is_gua click turns it off again.
        click(car, R.id.commit_btn);
        assertEquals("请上传行驶证正副页", toast());
        pick(car, R.id.verify_user_detail_card4_image);
        pick(car, R.id.verify_user_detail_card5_image);
        wheel(car, R.id.verify_driver_detail_carno_type);
        type(car, R.id.verify_driver_detail_car_id, "b12121");
        click(car, R.id.is_gua);
        click(car, R.id.commit_btn);
        assertEquals("该车是牵引车请上传挂车行驶证", toast());
        click(car, R.id.is_gua);
        wheel(car, R.id.verify_driver_detail_carno_color);
        wheel(car, R.id.verify_driver_detail_car_energy);
        type(car, R.id.verify_driver_detail_car_tonnage, "5");
        type(car, R.id.verify_driver_detail_car_loadtonnage, "10");
        type(car, R.id.car_type_transport_no, "110100001");
        type(car, R.id.car_type_license_no, "110100002");
        click(car, R.id.car_type_length_text);
        Activity sel = follow(car);
        clickRow(sel, R.id.select_car_type_listview, 3, 0);
        clickRow(sel, R.id.select_car_length_listview, 4, 0);
        click(sel, R.id.commit_btn);
        returnResult(sel, car);
        click(car, R.id.commit_btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals(VehicleInsuranceActivity.class.getName(), shadowOf(car).getNextStartedActivity().getComponent().getClassName());
        returnResult(car, cars);
        // The new car is the third row, after the two seeded cars, with its plate, type and
        // length, and the under-review status 审核中.
        assertEquals(3, rows(cars, R.id.list_recyclerview));
        View row = row(cars, R.id.list_recyclerview, 2);
        assertEquals("京B12121", text(row, R.id.tv_car_no));
        assertEquals("厢式9.6米", text(row, R.id.tv_car_info));
        assertEquals("审核中", text(row, R.id.tv_car_status));
    }

    @Test
    public void e4_extraProfile() {
        JSONObject d = driverOf("1001");
        // isComplement 0 on the record makes login ask for the extra profile.
        d.put("isComplement", 0);
        Activity main = loginAs("13800000001");
        assertEquals("根据平台政策，您需要完善个人资料?", alertMessage());
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        Activity v = follow(main);
        assertEquals(VerifyDriverDetail3Activity.class, v.getClass());
        // The address field is prefilled from the driver record.
        assertEquals("江苏省苏州市虎丘区滨河路9号", text(v, R.id.driver_address_text));
        // The commit checks run in order: party membership first, then the people-and-car photo.
        click(v, R.id.commit_btn);
        assertEquals("请选择是否入党", toast());
        click(v, R.id.is_join1);
        click(v, R.id.commit_btn);
        assertEquals("请上传人车合一照片", toast());
        pick(v, R.id.people_and_car_icon);
        click(v, R.id.commit_btn);
        // A complete commit sets isComplement to 1, leaves status at 1 and stores the photo.
        assertEquals(1, d.getIntValue("isComplement"));
        assertEquals(1, d.getIntValue("status"));
        assertNotNull(d.getString("peopleAndCarPhoto"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(v.isFinishing());
        // The screen finishes with RESULT_OK once its dialog is confirmed.
        assertEquals(Activity.RESULT_OK, shadowOf(v).getResultCode());
    }

    // ----- E6 -----

    @Test
    public void e6_unverifiedDriverIsAskedToVerify() {
        Activity main = loginAs("13800000004");
        shadowOf(main).getNextStartedActivity(); // the form MainActivity opened on its own (E5)
        // For a driver without verification, tapping really_item in the first goods row shows
        // ConfirmVerifyDialog instead of going on; its ok button opens the full form.
        clickRow(main, R.id.find_delivery_list_listview2, 0, R.id.really_item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmVerifyDialog);
        click(dialog.findViewById(R.id.ok_btn));
        assertEquals(VerifyDriverDetailActivity.class, follow(main).getClass());
    }

    // ----- E7 / E8 / E9 -----

    @Test
    public void e7_myCarsDefaultDeleteInsurance() {
        Activity main = loginAs("13800000001");
        click(main, R.id.profile_menu_mycar_btn);
        Activity cars = follow(main);
        // Two seeded cars. Checking row 1's radio makes car 1202 the default and clears car 1201,
        // both on screen and in the cars table.
        assertEquals(2, rows(cars, R.id.list_recyclerview));
        assertEquals("苏E67890", text(row(cars, R.id.list_recyclerview, 1), R.id.tv_car_no));
        clickRow(cars, R.id.list_recyclerview, 1, R.id.radio);
        assertFalse(((RadioButton) row(cars, R.id.list_recyclerview, 0).findViewById(R.id.radio)).isChecked());
        assertTrue(((RadioButton) row(cars, R.id.list_recyclerview, 1).findViewById(R.id.radio)).isChecked());
        assertEquals(1, table("cars").get("1202").getIntValue("isDefault"));
        assertEquals(0, table("cars").get("1201").getIntValue("isDefault"));

        clickRow(cars, R.id.list_recyclerview, 1, R.id.btn_delete);
        assertEquals("确认要删除车辆苏E67890", alertMessage());
        pressAlertButton(DialogInterface.BUTTON_NEGATIVE); // "确定"
        // Car 1202 has waybill 5004 still in progress, so the server refuses the delete and the
        // list keeps both rows.
        assertEquals("该车辆有进行中的运单，无法删除", toast());
        assertEquals(2, rows(cars, R.id.list_recyclerview));
        table("orders").get("5004").put("status", 5); // its waybill is done
        // Once the order is at status 5 the same delete goes through and removes car 1202 from the
        // table.
        clickRow(cars, R.id.list_recyclerview, 1, R.id.btn_delete);
        pressAlertButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, rows(cars, R.id.list_recyclerview));
        assertFalse(table("cars").containsKey("1202"));

        // The remaining car's insurance button opens its list with carId 1201.
        clickRow(cars, R.id.list_recyclerview, 0, R.id.btn_view_insurance);
        Activity insurance = follow(cars);
        assertEquals(VehicleInsuranceActivity.class, insurance.getClass());
        assertEquals("1201", insurance.getIntent().getStringExtra("carId"));
    }

    private Activity insuranceOf(String carId) {
        // Logs in first, then starts the list directly with the carId extra the screen reads.
        loginAs("13800000001");
        return start(VehicleInsuranceActivity.class,
                new Intent(MyApplication.getInstance(), VehicleInsuranceActivity.class).putExtra("carId", carId));
    }

    @Test
    public void e8_insuranceListAndDelete() {
        Activity list = insuranceOf("1201");
        // Car 1201 has one active and one expired policy; deleting the expired row removes record
        // 1302.
        assertEquals(2, rows(list, R.id.list_recyclerview));
        assertEquals("生效中", text(row(list, R.id.list_recyclerview, 0), R.id.tv_status));
        assertEquals("已失效", text(row(list, R.id.list_recyclerview, 1), R.id.tv_status));
        clickRow(list, R.id.list_recyclerview, 1, R.id.btn_delete);
        pressAlertButton(DialogInterface.BUTTON_NEGATIVE); // "确定"
        assertEquals(1, rows(list, R.id.list_recyclerview));
        assertFalse(table("insurances").containsKey("1302"));
    }

    @Test
    public void e9_addInsurance() {
        Activity list = insuranceOf("1201");
        click(list, R.id.btn_add);
        Activity add = follow(list);
        click(add, R.id.rb_insurance_commercial);
        click(add, R.id.btn_add);
        assertEquals("请选择保险公司", toast());
        // The add checks run in order: the company, then an end date after the start (equal dates
        // fail), then the policy photo.
        wheel(add, R.id.tv_insurance_company);
        assertEquals("中国人民财产保险", text(add, R.id.tv_insurance_company));
        date(add, R.id.insurance_startDt, 0);
        date(add, R.id.insurance_endDt, 0);
        click(add, R.id.btn_add);
        assertEquals("请截止日期必须大于开始日期", toast());
        // Moving the end date on by a year passes the date check.
        date(add, R.id.insurance_endDt, 1);
        click(add, R.id.btn_add);
        assertEquals("请上传保单照片", toast());
        pick(add, R.id.insurance_img);
        click(add, R.id.btn_add);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());

        comeBack(list);
        // After the return the list has three rows, with the new commercial policy first and
        // active.
        assertEquals(3, rows(list, R.id.list_recyclerview));
        View row = row(list, R.id.list_recyclerview, 0);
        assertEquals("商业险", text(row, R.id.tv_insurance_type));
        assertEquals("中国人民财产保险", text(row, R.id.tv_insurance_company));
        assertEquals("生效中", text(row, R.id.tv_status));
    }

    // ----- E10 / E11 -----

    @Test
    public void e10_bindCompanyFromPush() {
        loginAs("13800000001");
        // Drains every activity the login started, so the next one read is the push's.
        while (nextStartedFromApp() != null) {
            // screens the login opened
        }
        // A notification-opened intent whose extra has mtype 6 makes the receiver open
        // UserBindCompanyActivity.
        new JPushReceiver().onReceive(MyApplication.getInstance(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"mtype\":\"6\",\"title\":\"请绑定归属方\"}"));
        Intent opened = nextStartedFromApp();
        assertEquals(UserBindCompanyActivity.class.getName(), opened.getComponent().getClassName());
        Activity bind = start(UserBindCompanyActivity.class, opened);

        // Searching by the company's phone finds one company; tapping its row opens
        // OwnerDetailActivity for it.
        type(bind, R.id.user_bind_company_search_edittext, "13900000001");
        click(bind, R.id.search_driver_btn);
        assertEquals(1, rows(bind, R.id.user_bind_company_listview));
        assertEquals("苏州恒达物流有限公司", text(row(bind, R.id.user_bind_company_listview, 0), R.id.user_bind_company_name));
        clickRow(bind, R.id.user_bind_company_listview, 0, R.id.rellay_item);
        Activity owner = follow(bind);
        assertEquals(OwnerDetailActivity.class, owner.getClass());
        assertEquals("苏州恒达物流有限公司", text(owner, R.id.publish_issuer_detail_company_name));

        // The server property points at a local address that cannot answer, so the bind fails with
        // 绑定失败. The live value is put back before the second commit.
        String live = System.getProperty(CommonUtil.SERVER_PROPERTY);
        System.setProperty(CommonUtil.SERVER_PROPERTY, "http://127.0.0.1:1");
        click(bind, R.id.commit_btn);
        assertEquals("绑定失败", toast());
        System.setProperty(CommonUtil.SERVER_PROPERTY, live);
        click(bind, R.id.commit_btn);
        // A successful bind stores company 601 on user 1001 and returns to MainActivity.
        assertEquals("601", table("users").get("1001").getString("boundCompanyId"));
        assertEquals(MainActivity.class, follow(bind).getClass());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void e11_followedShippersUnfollow() {
        loginAs("13800000001");
        Activity follows = start(UserFollowOwnerActivity.class);
        assertEquals(1, rows(follows, R.id.user_follow_list_listview));
        assertEquals("苏州恒达物流有限公司", text(row(follows, R.id.user_follow_list_listview, 0), R.id.user_follow_owner_name));
        // Unfollowing removes the only row and empties the user's follows array on the server.
        clickRow(follows, R.id.user_follow_list_listview, 0, R.id.btn_unfollow);
        assertEquals(0, rows(follows, R.id.user_follow_list_listview));
        assertTrue(table("users").get("1001").getJSONArray("follows").isEmpty());
    }
}
