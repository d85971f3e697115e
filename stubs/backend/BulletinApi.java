package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in (the app's REST backend can't be had here): demand bulletins (a shipper's bulk
 * demand that many trucks take a share of, DemandBulletinEntity) and the driver's bulletin orders
 * (BulletinOrderEntity). The app reaches them through the waybill paths: order/detail with {"demandId"} or with
 * a bulletin order's id, order/accept, order/confirm (status -1 cancels), order/acceptance (receipt).
 * Bulletin order status: 1 in transit, 2 receipt awaiting review, 3 receipt rejected, 4 awaiting payment,
 * 5 paid, -1 cancelled.
 */
final class BulletinApi {

    private BulletinApi() {
    }

    static void register(BackendServer s) {
        Store db = s.db;
        s.route("order/accept", false, r -> {
            JSONObject u = r.user;
            JSONObject demand = db.need("demands", r.str("demandId"), "需求不存在");
            if (demand.getIntValue("status") != 1) throw new ApiError("该需求已关闭");
            JSONObject d = db.driverOf(u);
            if (d == null || d.getIntValue("status") != 1) throw new ApiError("请先完成司机认证");
            JSONObject car = null;
            for (JSONObject c : db.carsOf(u)) {
                int st = c.getIntValue("status");
                if ((st == 1 || st == 2) && (car == null || c.getIntValue("isDefault") == 1)) car = c;
            }
            if (car == null) throw new ApiError("没有可接单的车辆");
            String did = demand.getString("id");
            // an order of this demand still to be driven (1) or its receipt redone (3) blocks a new one
            if (!db.rows("bulletinOrders", o -> did.equals(o.getString("bulletinId")) && u.getString("id").equals(o.getString("userId"))
                    && (o.getIntValue("status") == 1 || o.getIntValue("status") == 3)).isEmpty()) {
                throw new ApiError("您已接过该需求，请先完成当前运单");
            }
            double residue = demand.getDoubleValue("residueWeight");
            double weight = r.dbl("weight") > 0 ? r.dbl("weight") : Math.min(demand.getDoubleValue("weight"), residue);
            if (weight <= 0 || weight > residue) throw new ApiError("剩余货量不足");
            JSONObject o = new JSONObject(true);
            o.put("bulletinId", did);
            o.put("userId", u.getString("id"));
            o.put("carId", car.getString("id"));
            o.put("orderNo", "BO" + System.currentTimeMillis());
            o.put("weight", weight);
            o.put("unitPrice", demand.getDoubleValue("unitPrice"));
            o.put("sumPrice", Store.money(weight * demand.getDoubleValue("unitPrice")));
            o.put("status", 1);
            db.insert("bulletinOrders", o);
            demand.put("residueWeight", residue - weight);
            db.message(u, "m1", "接单成功", "您已接单：" + demand.getString("goodsName") + " " + weight + "吨", o.getString("id"));
            JSONObject v = new JSONObject(true);
            v.put("id", o.getString("id"));
            return v;
        });
    }

    /** order/detail {"demandId"}: DemandDetailEntity. */
    static JSONObject demandDetail(Store db, Req r) {
        JSONObject demand = db.need("demands", r.str("demandId"), "需求不存在");
        JSONObject v = new JSONObject(true);
        v.put("order", demandView(db, demand));
        JSONObject company = db.get("companies", demand.getString("companyId"));
        v.put("company", company == null ? null : db.companyView(company, r.user));
        List<JSONObject> drivers = new ArrayList<>();
        for (JSONObject o : db.rows("bulletinOrders", o -> demand.getString("id").equals(o.getString("bulletinId")) && o.getIntValue("status") != -1)) {
            drivers.add(orderView(db, o));
        }
        v.put("drivers", drivers);
        for (String k : new String[]{"amountOdd", "loseWeight", "settlementStandard", "fixFeeRemark"}) v.put(k, demand.get(k));
        return v;
    }

    /** order/detail with a bulletin order's id: BulletinDetailEntity. */
    static JSONObject orderDetail(Store db, Req r, JSONObject o) {
        if (!r.me().getString("id").equals(o.getString("userId"))) throw new ApiError("运单不存在");
        JSONObject demand = db.get("demands", o.getString("bulletinId"));
        JSONObject v = new JSONObject(true);
        v.put("order", orderView(db, o));
        boolean more = demand != null && demand.getIntValue("status") == 1 && demand.getDoubleValue("residueWeight") > 0;
        v.put("reOrder", more ? 1 : 0);
        double[] s = demand == null ? null : db.point(demand.getString("startAreaCode"));
        double[] e = demand == null ? null : db.point(demand.getString("endAreaCode"));
        if (s != null) {
            v.put("startLatitude", s[0]);
            v.put("startLongitude", s[1]);
        }
        if (e != null) {
            v.put("endLatitude", e[0]);
            v.put("endLongitude", e[1]);
        }
        for (String k : new String[]{"amountOdd", "loseWeight", "settlementStandard", "fixFeeRemark"}) {
            v.put(k, demand == null ? null : demand.get(k));
        }
        return v;
    }

    /** order/confirm with status -1 on a bulletin order: cancels it while in transit and returns its weight. */
    static void cancel(Store db, Req r, JSONObject o) {
        own(r, o);
        if (o.getIntValue("status") != 1) throw new ApiError("该运单当前不能取消");
        o.put("status", -1);
        o.put("cancelRemark", r.str("remark"));
        JSONObject demand = db.get("demands", o.getString("bulletinId"));
        if (demand != null) demand.put("residueWeight", demand.getDoubleValue("residueWeight") + o.getDoubleValue("weight"));
    }

    /** order/acceptance on a bulletin order: the receipt goes to the shipper for review. */
    static void sign(Req r, JSONObject o) {
        own(r, o);
        int st = o.getIntValue("status");
        if (st != 1 && st != 3) throw new ApiError("该运单当前不能上传回单");
        if (r.str("signPath").isEmpty() && r.str("receiptPath").isEmpty()) throw new ApiError("请上传回单或签名");
        for (String k : new String[]{"signPath", "receiptPath", "unloadPhotos"}) {
            if (!r.str(k).isEmpty()) o.put(k, r.str(k));
        }
        o.put("status", 2);
        o.put("rejectRemark", "");
    }

    private static void own(Req r, JSONObject o) {
        if (!r.user.getString("id").equals(o.getString("userId"))) throw new ApiError("运单不存在");
    }

    private static JSONObject demandView(Store db, JSONObject demand) {
        JSONObject v = demand.clone();
        v.put("startArea", db.area(demand.getString("startAreaCode")));
        v.put("endArea", db.area(demand.getString("endAreaCode")));
        v.put("distance", db.distance(demand.getString("startAreaCode"), demand.getString("endAreaCode")));
        v.put("pastTime", Store.pastTime(demand.getString("createDt")));
        JSONObject company = db.get("companies", demand.getString("companyId"));
        if (company != null) {
            v.put("memberId", company.getString("memberId"));
            v.put("avatar", company.getString("avatarFile"));
        }
        String did = demand.getString("id");
        v.put("orderCount", db.rows("bulletinOrders", o -> did.equals(o.getString("bulletinId")) && o.getIntValue("status") != -1).size());
        v.put("canConfirm", demand.getIntValue("status") == 1 && demand.getDoubleValue("residueWeight") > 0 ? 1 : 0);
        return v;
    }

    private static JSONObject orderView(Store db, JSONObject o) {
        JSONObject demand = db.get("demands", o.getString("bulletinId"));
        JSONObject v = new JSONObject(true);
        if (demand != null) {
            for (String k : new String[]{"goodsName", "goodsType", "carLength", "carShape", "remark", "contactName", "contactPhone",
                    "receiveName", "receivePhone", "startAddress", "endAddress", "loadTime"}) {
                v.put(k, demand.get(k));
            }
            v.put("startArea", db.area(demand.getString("startAreaCode")));
            v.put("endArea", db.area(demand.getString("endAreaCode")));
            v.put("distance", db.distance(demand.getString("startAreaCode"), demand.getString("endAreaCode")));
        }
        v.putAll(o);
        v.remove("userId");
        v.put("driverId", o.getString("userId"));
        v.put("pastTime", Store.pastTime(o.getString("createDt")));
        JSONObject user = db.get("users", o.getString("userId"));
        JSONObject d = user == null ? null : db.driverOf(user);
        JSONObject car = db.get("cars", o.getString("carId"));
        v.put("driverName", d == null ? "" : d.getString("name"));
        v.put("driverPhone", user == null ? "" : user.getString("phone"));
        v.put("driverCarNo", car == null ? "" : car.getString("carNo"));
        v.put("tonnage", car == null ? "" : car.getString("tonnage"));
        return v;
    }
}
