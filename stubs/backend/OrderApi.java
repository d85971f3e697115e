package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in (the app's REST backend can't be had here): order forms (cargo sources published
 * by shippers) and the driver's waybills, taking and confirming them, loading and delivery, abnormal reports,
 * the transport agreement, location logging, and the shippers (companies). Demand bulletins share these paths
 * (see BulletinApi).
 *
 * Waybill status: 0 deposit unpaid, 1 driver's quote awaiting the shipper, 13 assigned by the shipper awaiting the
 * driver, 3 to load, 4 in transit, 5 delivered (receipt under review), 52 receipt rejected, 7 done, -1 cancelled.
 * order/mylist groups: 0 all, 1 in progress {0,1,13,3,4,52}, 2 finished {5,7}, 3 cancelled {-1}, 10 in progress.
 * Deposits are never marked paid here: the payment stand-ins answer unpaid, so a waybill that needs one stays
 * at 0 (or 13) and its order form stays open.
 */
final class OrderApi {

    private static final List<Integer> IN_PROGRESS = Arrays.asList(0, 1, 13, 3, 4, 52);
    private static final List<Integer> FINISHED = Arrays.asList(5, 7);
    private static final List<Integer> CANCELLED = Arrays.asList(-1);

    private OrderApi() {
    }

    static boolean inProgress(JSONObject order) {
        return IN_PROGRESS.contains(order.getIntValue("status"));
    }

    static void register(BackendServer s) {
        Store db = s.db;

        // ----- order forms -----
        s.route("order/list", true, r -> Store.page(findForms(db, r), r));
        s.route("order/news", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : db.rows("forms", f -> f.getIntValue("status") == 0)) rows.add(db.formView(f, r.user));
            rows.sort(Store.newestFirst());
            JSONObject v = new JSONObject(true);
            v.put("results", Store.page(rows, r));
            v.put("processCount", r.user == null ? 0 : db.rows("orders", o -> r.user.getString("id").equals(o.getString("userId")) && inProgress(o)).size());
            v.put("addressCount", r.user == null ? 0 : db.routesOf(r.user).size());
            return v;
        });

        // ----- waybills -----
        s.route("order/mylist", false, r -> {
            int group = (int) r.dbl("status");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : db.ordersOf(r.user)) {
                int st = o.getIntValue("status");
                boolean in = group == 1 || group == 10 ? IN_PROGRESS.contains(st)
                        : group == 2 ? FINISHED.contains(st) : group == 3 ? CANCELLED.contains(st) : true;
                if (in) rows.add(db.orderView(o));
            }
            return Store.page(rows, r);
        });
        s.route("order/detail", true, r -> {
            if (!r.str("demandId").isEmpty()) return BulletinApi.demandDetail(db, r);
            String id = r.need("orderId", "运单不存在");
            JSONObject bulletinOrder = db.get("bulletinOrders", id);
            if (bulletinOrder != null) return BulletinApi.orderDetail(db, r, bulletinOrder);
            JSONObject order = db.get("orders", id);
            JSONObject form = db.get("forms", id);
            boolean asForm = form != null && (order == null || r.str("type").equals("1"));
            JSONObject v = new JSONObject(true);
            if (asForm) {
                v.put("order", db.formView(form, r.user));
                JSONObject taken = db.get("orders", form.getString("takenByOrderId"));
                if (taken != null && taken.getIntValue("status") != -1) {
                    v.put("driver", driverCar(db, taken));
                }
                v.put("orderAbnormalDto", new JSONArray());
            } else {
                if (order == null) throw new ApiError("运单不存在");
                if (!r.me().getString("id").equals(order.getString("userId"))) throw new ApiError("无权查看该运单");
                form = db.get("forms", order.getString("orderFormId"));
                v.put("order", db.orderView(order));
                v.put("driver", driverCar(db, order));
                v.put("orderAbnormalDto", order.getJSONArray("abnormal") == null ? new JSONArray() : order.getJSONArray("abnormal"));
                v.put("check", form == null ? null : form.getJSONObject("check"));
            }
            JSONObject company = form == null ? null : db.get("companies", form.getString("companyId"));
            v.put("company", company == null ? null : db.companyView(company, r.user));
            v.put("broker", form == null ? null : db.get("brokers", form.getString("brokerId")));
            return v;
        });
        s.route("pay/order/accept/deposit", false, r -> {
            JSONObject u = r.user;
            // after a payment that failed, PayDepositActivity retries with the waybill id the server returned
            JSONObject retried = db.get("orders", r.str("orderFormId"));
            String formId = retried != null && u.getString("id").equals(retried.getString("userId")) ? retried.getString("orderFormId") : r.str("orderFormId");
            JSONObject form = db.need("forms", formId, "货源不存在");
            if (form.getIntValue("status") != 0) throw new ApiError("该货源已被接单");
            JSONObject d = db.driverOf(u);
            if (d == null || d.getIntValue("status") != 1) throw new ApiError("请先完成司机认证");
            JSONObject car = usableCar(db, u, r.str("carId"));
            String fid = form.getString("id");
            // a waybill of this form still waiting for its deposit is paid for again rather than doubled
            List<JSONObject> unpaid = db.rows("orders", o -> fid.equals(o.getString("orderFormId"))
                    && u.getString("id").equals(o.getString("userId")) && o.getIntValue("status") == 0);
            String price = form.getString("price");
            boolean quote = Store.isNegotiable(form);
            if (quote) {
                price = r.str("driverSetPrice");
                if (Store.toDouble(price) <= 0) throw new ApiError("请输入您的报价");
            }
            double deposit = form.getDoubleValue("deposit");
            String payType = r.str("type");
            if (deposit > 0 && !payType.equals("wx") && !payType.equals("ali")) throw new ApiError("该货源需支付定金，请选择支付方式");
            JSONObject o = unpaid.isEmpty() ? new JSONObject(true) : unpaid.get(0);
            o.put("orderFormId", fid);
            o.put("userId", u.getString("id"));
            o.put("carId", car.getString("id"));
            if (o.getString("orderNo") == null) o.put("orderNo", "YD" + System.currentTimeMillis());
            o.put("price", price);
            o.put("totalPrice", Math.round(Store.toDouble(price)));
            o.put("brokerId", BackendServer.blank(r.str("brokerId")) ? form.getString("brokerId") : r.str("brokerId"));
            o.put("status", deposit > 0 ? 0 : quote ? 1 : 3);
            o.put("pact", form.getString("pact"));
            db.insert("orders", o);
            if (deposit > 0) {
                Object pay = payment(db, u, deposit, payType, o.getString("id"), "货源定金");
                JSONObject v = new JSONObject(true);
                v.put("orderId", o.getString("id"));
                v.put("payStr", pay);
                return v;
            }
            take(db, form, o);
            db.message(u, "m1", "接单成功", (quote ? "您已对货源报价，等待货主确认：" : "接单成功，请按时装货：") + form.getString("goodsName"), o.getString("id"));
            JSONObject v = new JSONObject(true);
            v.put("id", o.getString("id"));
            v.put("orderId", o.getString("id"));
            return v;
        });
        s.route("pay/order/send/deposit", false, r -> {
            JSONObject o = ownOrder(db, r.user, r.str("orderId"));
            if (o.getIntValue("status") != 13) throw new ApiError("该运单当前不能接单");
            JSONObject car = usableCar(db, r.user, r.str("carId"));
            JSONObject form = db.get("forms", o.getString("orderFormId"));
            double deposit = form == null ? 0 : form.getDoubleValue("deposit");
            if (deposit > 0) {
                String payType = r.str("type");
                if (!payType.equals("wx") && !payType.equals("ali")) throw new ApiError("该运单需支付定金，请选择支付方式");
                o.put("carId", car.getString("id"));
                return payment(db, r.user, deposit, payType, o.getString("id"), "运单定金");
            }
            o.put("carId", car.getString("id"));
            o.put("status", 3);
            db.message(r.user, "m1", "接单成功", "您已接受货主派单，请按时装货：" + o.getString("orderNo"), o.getString("id"));
            return "接单成功";
        });
        s.route("order/confirm", false, r -> {
            int st = (int) r.dbl("status");
            JSONObject bulletinOrder = db.get("bulletinOrders", r.str("orderId"));
            if (bulletinOrder != null && st == -1) {
                BulletinApi.cancel(db, r, bulletinOrder);
                return null;
            }
            JSONObject o = ownOrder(db, r.user, r.str("orderId"));
            if (st == -1) {
                if (!Arrays.asList(0, 1, 13).contains(o.getIntValue("status"))) throw new ApiError("该运单已开始，无法取消");
                cancel(db, o);
                db.message(r.user, "m1", "运单已取消", "您已拒绝/取消运单 " + o.getString("orderNo"), o.getString("id"));
                return null;
            }
            if (st == 1) {
                if (!Arrays.asList(1, 13).contains(o.getIntValue("status"))) throw new ApiError("该运单当前不能报价");
                double price = r.dbl("price");
                if (price <= 0) throw new ApiError("请输入订单价格");
                o.put("price", String.valueOf(price));
                o.put("totalPrice", Math.round(price));
                return null;
            }
            throw new ApiError("操作不支持");
        });
        s.route("order/receive", false, r -> {
            JSONObject o = ownOrder(db, r.user, r.str("orderId"));
            if (o.getIntValue("status") != 3) throw new ApiError("该运单当前不能接货");
            if ("1".equals(o.getString("pact"))) throw new ApiError("请先签署货物运输交易协议");
            if (r.str("ladingPath").isEmpty()) throw new ApiError("请上传提货单");
            o.put("ladingPath", r.str("ladingPath"));
            o.put("loadPhotos", r.str("loadPhotos"));
            if (!r.str("loadWeight").isEmpty()) o.put("loadWeight", r.str("loadWeight"));
            payee(db, r, o);
            o.put("status", 4);
            o.put("receiveDt", Store.now());
            db.message(r.user, "m1", "已接货", "运单 " + o.getString("orderNo") + " 已接货，运输中", o.getString("id"));
            return null;
        });
        s.route("order/acceptance", false, r -> {
            JSONObject bulletinOrder = db.get("bulletinOrders", r.str("orderId"));
            if (bulletinOrder != null) {
                BulletinApi.sign(r, bulletinOrder);
                return null;
            }
            JSONObject o = ownOrder(db, r.user, r.str("orderId"));
            int st = o.getIntValue("status");
            if (st != 4 && st != 52) throw new ApiError("该运单当前不能确认送达");
            if (r.str("signPath").isEmpty() && r.str("receiptPath").isEmpty()) throw new ApiError("请上传回单或签名");
            for (String k : new String[]{"signPath", "receiptPath", "unloadPhotos"}) {
                if (!r.str(k).isEmpty()) o.put(k, r.str(k));
            }
            payee(db, r, o);
            o.put("evalOwner", r.str("eval_owner"));
            o.put("evalContent", r.str("content"));
            o.put("status", 5);
            o.put("rejectMark", "");
            db.message(r.user, "m1", "已确认送达", "运单 " + o.getString("orderNo") + " 回单已提交，等待货主审核", o.getString("id"));
            return null;
        });
        s.route("order/historyData", false, r -> {
            Matcher m = Pattern.compile("\\d{4}-\\d{2}").matcher(r.text);
            String month = m.find() ? m.group() : Store.now().substring(0, 7);
            long count = 0;
            long total = 0;
            for (JSONObject o : db.ordersOf(r.user)) {
                int st = o.getIntValue("status");
                if (o.getString("createDt").startsWith(month) && st != -1 && st != 0 && st != 13) {
                    count++;
                    total += o.getLongValue("totalPrice");
                }
            }
            JSONObject v = new JSONObject(true);
            v.put("carryCount", count);
            v.put("totalPrice", total);
            return v;
        });
        s.route("order/log/create", false, r -> {
            if (r.lat == null) throw new ApiError("未获取到位置信息");
            JSONObject point = new JSONObject(true);
            point.put("lat", r.lat);
            point.put("lng", r.lng);
            point.put("time", Store.now());
            String id = r.str("orderId"); // the order of a step (CommonUtil.locationAction); none: every running one
            for (JSONObject o : db.ordersOf(r.user)) {
                if (id.isEmpty() ? o.getIntValue("status") == 3 || o.getIntValue("status") == 4 : id.equals(o.getString("id"))) {
                    JSONArray track = o.getJSONArray("track");
                    if (track == null) o.put("track", track = new JSONArray());
                    track.add(point);
                }
            }
            return null;
        });
        s.route("order/abnormal/addOrderAbnormal", false, r -> {
            String no = r.need("orderNo", "运单不存在");
            List<JSONObject> found = db.rows("orders", o -> no.equals(o.getString("orderNo")) && r.user.getString("id").equals(o.getString("userId")));
            if (found.isEmpty()) throw new ApiError("运单不存在");
            JSONObject a = new JSONObject(true);
            a.put("orderNo", no);
            a.put("orderType", r.need("orderType", "请选择异常类型"));
            a.put("orderReason", r.need("orderReason", "请填写异常原因"));
            a.put("orderPhoto", r.str("orderPhoto"));
            a.put("status", "0");
            a.put("createDt", Store.now());
            a.put("updateDt", "");
            JSONArray list = found.get(0).getJSONArray("abnormal");
            if (list == null) found.get(0).put("abnormal", list = new JSONArray());
            list.add(a);
            return "上报成功";
        });

        // ----- transport agreement -----
        s.route("order/electronicContract", false, r -> {
            JSONObject o = ownOrder(db, r.user, r.str("orderId"));
            JSONObject v = new JSONObject(true);
            // an order without an e-contract (pact 0) has no link
            v.put("url", "0".equals(o.getString("pact")) ? "" : r.base() + "/driver/order/contract/" + o.getString("id") + ".pdf?token=" + r.token);
            return v;
        });
        s.prefix("order/contract/", false, r -> {
            String id = r.path.substring("order/contract/".length()).replace(".pdf", "");
            return new Raw(contractPdf(db, ownOrder(db, r.user, id)), "application/pdf");
        });
        s.route("order/signOrderAgreement", false, r -> {
            JSONObject o = ownOrder(db, r.user, r.str("orderId"));
            if (r.str("status").equals("2")) { // the app sends 2 to agree, 3 to refuse
                o.put("pact", "2");
                o.put("pactSignDt", Store.now());
            } else {
                o.put("pactRefused", Store.now());
                cancel(db, o); // refusing cancels the order
            }
            return null;
        });

        // ----- shippers -----
        s.route("enterprise/datail", false, r -> {
            JSONObject c = db.need("companies", r.str("companyId"), "货主不存在");
            List<JSONObject> forms = new ArrayList<>();
            for (JSONObject f : db.rows("forms", f -> c.getString("id").equals(f.getString("companyId")) && f.getIntValue("status") == 0)) {
                forms.add(db.formView(f, r.user));
            }
            forms.sort(Store.newestFirst());
            JSONObject v = new JSONObject(true);
            v.put("datail", db.companyView(c, r.user));
            v.put("orders", Store.page(forms, r));
            return v;
        });
        s.route("enterprise/follow", false, r -> {
            String member = r.need("ownerId", "货主不存在");
            if (db.rows("companies", c -> member.equals(c.getString("memberId"))).isEmpty()) throw new ApiError("货主不存在");
            JSONArray follows = r.user.getJSONArray("follows");
            if (follows == null) r.user.put("follows", follows = new JSONArray());
            boolean was = follows.remove(member);
            if (!was) follows.add(member);
            r.extra.put("message", was ? "已取消关注" : "关注成功");
            return was ? 0 : 1;
        });
        s.route("enterprise/follow/list", false, r -> {
            JSONArray follows = r.user.getJSONArray("follows");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : db.rows("companies", c -> follows != null && follows.contains(c.getString("memberId")))) {
                rows.add(db.companyView(c, r.user));
            }
            return Store.page(rows, r);
        });
        s.route("enterprise/myOwner", false, r -> {
            JSONObject c = db.get("companies", r.user.getString("boundCompanyId"));
            return c == null ? null : db.companyView(c, r.user);
        });
        s.route("enterprise/search", false, r -> {
            String q = r.need("phone", "请输入货主手机号");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : db.rows("companies", c -> q.equals(c.getString("contactPhone")) || c.getString("name").contains(q))) {
                rows.add(db.companyView(c, r.user));
            }
            return Store.page(rows, r);
        });
    }

    /** Open order forms matching FindOrderFilterEntity (startArea, endArea, goodsType, keyword, price, sortRule). */
    private static List<JSONObject> findForms(Store db, Req r) {
        String start = r.str("startArea");
        String end = r.str("endArea");
        List<String> types = new ArrayList<>();
        for (String t : r.str("goodsType").split(",")) {
            if (!t.trim().isEmpty() && !t.trim().equals("不限")) types.add(t.trim());
        }
        String keyword = r.str("keyword");
        double[] range = priceRange(r.str("price"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : db.rows("forms", f -> f.getIntValue("status") == 0)) {
            if (!Store.inArea(f.getString("startAreaCode"), start) || !Store.inArea(f.getString("endAreaCode"), end)) continue;
            if (!types.isEmpty() && !types.contains(f.getString("goodsType"))) continue;
            JSONObject v = db.formView(f, r.user);
            if (!keyword.isEmpty()) {
                String text = v.getString("goodsName") + v.getString("goodsType") + v.getString("remark") + v.getString("ownerName")
                        + v.getString("startAddress") + v.getString("endAddress")
                        + v.getJSONObject("startArea").getString("fullAddress") + v.getJSONObject("endArea").getString("fullAddress");
                if (!text.contains(keyword)) continue;
            }
            if (range != null) {
                if (Store.isNegotiable(f)) continue;
                double p = Store.toDouble(f.getString("price"));
                if (p < range[0] || p > range[1]) continue;
            }
            rows.add(v);
        }
        String sort = r.str("sortRule");
        Comparator<JSONObject> c = Store.newestFirst();
        if (sort.equals("1")) {
            c = Comparator.comparingDouble(v -> v.getDoubleValue("juli"));
        } else if (sort.equals("2")) {
            c = Comparator.comparingDouble((JSONObject v) -> Store.isNegotiable(v) ? -1 : Store.toDouble(v.getString("price"))).reversed();
        } else if (sort.equals("3")) {
            c = Comparator.comparing(v -> String.valueOf(v.getString("loadTime")));
        }
        rows.sort(c);
        return rows;
    }

    /** "1000-3000", "3000以上", "1000以下" (元 allowed) → {min, max}; "" or "不限" → null. */
    private static double[] priceRange(String price) {
        String p = price.replace("元", "").replace(" ", "");
        if (p.isEmpty() || p.equals("不限")) return null;
        if (p.endsWith("以上")) return new double[]{Store.toDouble(p.replace("以上", "")), Double.MAX_VALUE};
        if (p.endsWith("以下")) return new double[]{0, Store.toDouble(p.replace("以下", ""))};
        String[] ab = p.split("-");
        if (ab.length == 2) return new double[]{Store.toDouble(ab[0]), Store.toDouble(ab[1])};
        return null;
    }

    /** Cancels the waybill and reopens the order form it took. */
    private static void cancel(Store db, JSONObject o) {
        o.put("status", -1);
        JSONObject form = db.get("forms", o.getString("orderFormId"));
        if (form != null && o.getString("id").equals(form.getString("takenByOrderId"))) {
            form.put("status", 0);
            form.remove("takenByOrderId");
        }
    }

    private static JSONObject ownOrder(Store db, JSONObject u, String id) {
        JSONObject o = db.get("orders", id);
        if (o == null || !u.getString("id").equals(o.getString("userId"))) throw new ApiError("运单不存在");
        return o;
    }

    /** A car of the user that may take orders (verified, or allowed while under review). */
    private static JSONObject usableCar(Store db, JSONObject u, String carId) {
        if (BackendServer.blank(carId)) throw new ApiError("请选择接单车辆");
        JSONObject car = AccountApi.ownCar(db, u, carId);
        int st = car.getIntValue("status");
        if (st != 1 && st != 2) throw new ApiError("该车辆未通过审核，不能接单");
        return car;
    }

    /** The payee card chosen for the waybill (bankCard id), shown on its detail. */
    private static void payee(Store db, Req r, JSONObject o) {
        JSONObject card = db.get("cards", r.str("bankCard"));
        if (card != null && r.user.getString("id").equals(card.getString("memberId"))) {
            for (String k : new String[]{"bankName", "cardName", "cardNo"}) o.put(k, card.getString(k));
        }
    }

    /** Marks the form taken by the waybill. */
    private static void take(Store db, JSONObject form, JSONObject order) {
        form.put("status", 1);
        form.put("takenByOrderId", order.getString("id"));
    }

    /** DriverCarEntity of the car on a waybill, with the driver's name. */
    private static JSONObject driverCar(Store db, JSONObject order) {
        JSONObject car = db.get("cars", order.getString("carId"));
        if (car == null) return null;
        JSONObject v = AccountApi.carView(db, car);
        JSONObject d = db.driverOf(db.get("users", order.getString("userId")));
        v.put("name", d == null ? "" : d.getString("name"));
        return v;
    }

    /**
     * A pending payment: an account flow with status 0 and the strings the payment SDK takes (WechatPaymentEntity
     * for "wx", an order string for "ali"). Nothing here ever marks it paid.
     */
    static Object payment(Store db, JSONObject u, double amount, String type, String orderId, String remark) {
        JSONObject f = db.flow(u, 3, amount, u.getDoubleValue("margin"), 0, remark + "（待支付）", orderId);
        String nonce = Long.toHexString(db.random.nextLong());
        if (type.equals("wx")) {
            JSONObject w = new JSONObject(true);
            w.put("appid", "WECHAT_APP_ID");
            w.put("partnerid", "1900000109");
            w.put("prepayId", "wx" + f.getString("payNo"));
            w.put("noncestr", nonce);
            w.put("timestamp", System.currentTimeMillis() / 1000);
            // The sign here is the upper-cased hex of Java's String hashCode over payNo and the
            // nonce, with no merchant key. WeChat Pay instead signs the app payment parameters
            // with a keyed MD5 or HMAC-SHA256 digest, and its SDK checks that digest.
            w.put("sign", Integer.toHexString((f.getString("payNo") + nonce).hashCode()).toUpperCase());
            return w;
        }
        // This order string has no sign or sign_type field, and it puts out_trade_no, total_amount
        // and subject at the top level. An Alipay alipay.trade.app.pay order string instead
        // carries them in biz_content and is RSA-signed by the merchant.
        return "app_id=ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + f.getString("payNo")
                + "&total_amount=" + String.format("%.2f", amount) + "&subject=" + remark + "&nonce=" + nonce;
    }

    /** A one-page PDF of the waybill's agreement (built-in Latin font, so the text is pinyin/ASCII). */
    private static byte[] contractPdf(Store db, JSONObject order) {
        JSONObject v = db.orderView(order);
        JSONObject company = db.get("companies", db.get("forms", order.getString("orderFormId")) == null ? null
                : db.get("forms", order.getString("orderFormId")).getString("companyId"));
        String[] lines = {
                "Freight Transport Agreement",
                "Waybill No: " + v.getString("orderNo"),
                "Order form No: " + v.getString("orderFormNo"),
                "Shipper ID: " + (company == null ? "-" : company.getString("id")),
                "From area code: " + v.getJSONObject("startArea").getString("areaCode"),
                "To area code: " + v.getJSONObject("endArea").getString("areaCode"),
                "Freight (CNY): " + v.getLongValue("totalPrice"),
                "Car ID: " + v.getString("carId"),
                "Signed: " + ("2".equals(order.getString("pact")) ? order.getString("pactSignDt") : "not yet"),
        };
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 780 Td 20 TL\n");
        for (String l : lines) text.append("(").append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("(", "[").replace(")", "]")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
