/*
 * Starts every activity of the app's manifest under Robolectric and checks that each sets a
 * content view and fills every ButterKnife @BindView field. An order loaded by OrderDetailActivity
 * and the logged-in driver's record from UserSp are passed as extras to the screens that need an
 * order or a driver. The extras table maps an activity's simple name to flat key/value pairs;
 * screens not in it start with none. Failures are collected rather than thrown, so one run reports
 * every screen that failed.
 */
package com.ixtano.wuliu.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.KnowledgeEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.eventbus.UpdateRouteEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.ui.activity.OrderDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;

import org.junit.Test;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/** Every Activity of the manifest starts with the extras its callers give and binds its views. */
public class ScreensTest extends AppTestBase {

    @Test
    public void everyScreenStartsAndBindsItsViews() throws Exception {
        // Logging in first gives UserSp a driver record, which the driver extra below and the
        // UserProfileActivity id are read from.
        loginAs("13800000001");
        Intent detail = new Intent().putExtra("orderId", "5004").putExtra("type", 0);
        // The order is read from the detail screen's own orderEntity field, so screens given an
        // order get the one the app loaded, pactUrl included.
        DeliveryOrderEntity order = (DeliveryOrderEntity) field(start(OrderDetailActivity.class, detail), "orderEntity");
        Serializable driver = UserSp.sharedInstance().driverInfoEntity;
        // A small PNG file for the screens whose extras hold an image path.
        File image = smallPng();

        // the extras each screen's callers put (screens not named here are started without extras)
        Map<String, Object[]> extras = new HashMap<>();
        // Each array alternates key and value, e.g. {"orderId", "5004", "type", 0} gives two
        // extras. The arrays must have even length, since pairs[i + 1] is read for each key.
        extras.put("AddOrderAbnormalActivity", new Object[]{"orderNo", "YD5004"});
        extras.put("AddVehicleInsuranceActivity", new Object[]{"carId", "1201"});
        extras.put("VehicleInsuranceActivity", new Object[]{"carId", "1201"});
        extras.put("ContinueFeedback", new Object[]{"feedId", "4501"});
        extras.put("FeedbackDetailActivity", new Object[]{"feedId", "4501"});
        extras.put("CropImageActivity", new Object[]{"filePath", image.getPath()});
        extras.put("MainActivity", new Object[]{"index", 0});
        extras.put("OrderAgreementActivity", new Object[]{"orderId", "5004", "pactUrl", order.pactUrl, "protocol", 1});
        extras.put("OrderDetailActivity", new Object[]{"orderId", "5004", "type", 0});
        extras.put("OrderDetailMapActivity", new Object[]{"order", order, "type", 1});
        extras.put("OrderDetailTipsActivity", new Object[]{"type", 2});
        extras.put("OrderPhotosActivity", new Object[]{"order", order, "type", 0});
        extras.put("OwnerDetailActivity", new Object[]{"companyId", "601"});
        extras.put("PayDepositActivity", new Object[]{"orderId", "5001", "type", 1, "carId", "1201", "deposit", "0.0", "status", "13", "driverPrice", "2600"});
        extras.put("ReceiveGoodsActivity", new Object[]{"order", order});
        extras.put("RouteMatchOrderActivity", new Object[]{"route", new UpdateRouteEntity("320500", "310000")});
        extras.put("SelectPaymentMethodActivity", new Object[]{"type", 3});
        extras.put("SetOfferPriceActivity", new Object[]{"orderId", "5001"});
        extras.put("UnbindWxActivity", new Object[]{"phone", "13800000001"});
        extras.put("UserSignActivity", new Object[]{"order", order});
        extras.put("VerifyDriverDetail1Activity", new Object[]{"driver", driver});
        extras.put("VerifyDriverDetail3Activity", new Object[]{"driver", driver});
        extras.put("VerifyDriverDetailActivity", new Object[]{"type", 2, "driver", driver});
        extras.put("ZoomImageActivity", new Object[]{"path", image.getPath()});
        extras.put("BulletinConfirmActivity", new Object[]{"orderId", "2501"});
        extras.put("BulletinOrderDetailActivity", new Object[]{"orderId", "2601"});
        extras.put("BulletinSignActivity", new Object[]{"order", order});
        extras.put("DemandDetailActivity", new Object[]{"orderId", "2501"});
        extras.put("ComplainActivity", new Object[]{"order", order, "type", 1});
        extras.put("OrcActivity", new Object[]{"pid", OrcActivity.OrcBankCard});
        extras.put("SelectAreaActivity", new Object[]{"type", 1});
        extras.put("SelectCarTypeActivity", new Object[]{"filter", new FindOrderFilterEntity()});
        extras.put("CheckQRCodeActivity", new Object[]{"type", 1});
        extras.put("WebViewActivity", new Object[]{"type", 7});
        extras.put("ChangePhoneActivity", new Object[]{"phone", "13800000001"});
        extras.put("KnowledgeDetailActivity", new Object[]{"data", JSON.parseObject("{id:'301',type:1,title:'夜间行车安全要点'}", KnowledgeEntity.class)});
        extras.put("UserBankCardListActivity", new Object[]{"type", 1});
        extras.put("UserNotificationActivity", new Object[]{"type", "m1"});
        extras.put("UserPhoneActivity", new Object[]{"user", JSON.parseObject("{id:'1001',phone:'13800000001',niceName:'张师傅'}", UserEntity.class), "type", 0});
        extras.put("UserProfileActivity", new Object[]{"id", UserSp.sharedInstance().driverInfoEntity.id, "type", 2, "driver", driver});
        extras.put("UserWithDrawActivity", new Object[]{"balance", 5280.5});
        extras.put("UserWithDrawListActivity", new Object[]{"type", 1});

        List<String> failed = new ArrayList<>();
        // Every activity the package declares, listed by the package manager with GET_ACTIVITIES.
        ActivityInfo[] screens = MyApplication.getInstance().getPackageManager()
                .getPackageInfo(MyApplication.getInstance().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : screens) {
            // This cast runs outside the try, so a manifest entry that is not an Activity fails
            // the whole test instead of being collected.
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(MyApplication.getInstance(), cls);
            // The lookup is by simple name, so two activities with the same simple name in
            // different packages would share one entry.
            Object[] pairs = extras.getOrDefault(cls.getSimpleName(), new Object[0]);
            for (int i = 0; i < pairs.length; i += 2) {
                put(intent, (String) pairs[i], pairs[i + 1]);
            }
            try {
                Activity screen = start(cls, intent);
                ViewGroup content = screen.findViewById(android.R.id.content);
                // If the activity never set a content view, android.R.id.content has no children.
                if (content.getChildCount() == 0) {
                    throw new AssertionError("no content view");
                }
                // Walks from the screen's class up to, but not including, Activity, so @BindView
                // fields declared in base activities are checked too.
                for (Class<?> c = cls; c != Activity.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // A null value in a @BindView field means ButterKnife did not bind that
                        // view in the started screen.
                        if (f.isAnnotationPresent(BindView.class) && field(screen, f.getName()) == null) {
                            throw new AssertionError("view " + f.getName() + " not bound");
                        }
                    }
                }
            } catch (Throwable e) {
                // Any throwable, from an assertion above or a crash while starting, is recorded
                // with the screen name, and the loop goes on to the next screen.
                failed.add(cls.getSimpleName() + ": " + e);
            }
        }
        // Comparing the joined list with an empty string puts every failing screen, one per line,
        // into the failure message.
        assertEquals("screens that did not open", "", String.join("\n", failed));
    }

    /**
     * Picks the putExtra overload by runtime type. Integer and Double go in as int and double
     * extras, so getIntExtra and getDoubleExtra find them. A null goes in as a null String, and
     * any other value must be Serializable or the cast throws.
     */
    private static void put(Intent intent, String key, Object value) {
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof String || value == null) {
            intent.putExtra(key, (String) value);
        } else {
            intent.putExtra(key, (Serializable) value);
        }
    }
}
