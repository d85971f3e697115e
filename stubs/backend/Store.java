package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory state of the backend stand-in (the app's REST backend can't be had here), loaded from the seed file
 * /backend/seed.json at start. Records are fastjson objects carrying the wire field names of the app's entities;
 * a few helper fields (userId, companyId, startAreaCode …) link them. Seed strings like "@-30m", "@-2h", "@+1d"
 * become timestamps relative to the start time ("@-200D": the date only).
 */
class Store {

    private static final Pattern REL_TIME = Pattern.compile("^@([+-]\\d+)([mhdD])$");
    static final String[] TABLES = {"users", "drivers", "cars", "insurances", "cards", "routes", "companies",
            "brokers", "forms", "orders", "demands", "bulletinOrders", "flows", "messages", "knowledge", "feedbacks", "complaints", "shops", "products"};

    final Map<String, Map<String, JSONObject>> tables = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String[]> vcodes = new HashMap<>();
    final Map<String, JSONObject> files = new HashMap<>();
    final Map<String, byte[]> fileData = new HashMap<>();
    final Map<String, JSONObject> areaIndex = new HashMap<>();
    final Random random = new Random();
    JSONObject seed;
    private long nextId = 900000;

    static Store load() throws IOException {
        Store s = new Store();
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("seed file /backend/seed.json not on the class path");
            String text = new String(BackendServer.readAll(in), StandardCharsets.UTF_8);
            s.seed = (JSONObject) resolveTimes(JSON.parseObject(text));
        }
        for (String t : TABLES) {
            Map<String, JSONObject> m = new LinkedHashMap<>();
            JSONArray arr = s.seed.getJSONArray(t);
            if (arr != null) {
                for (int i = 0; i < arr.size(); i++) {
                    JSONObject o = arr.getJSONObject(i);
                    m.put(o.getString("id"), o);
                }
            }
            s.tables.put(t, m);
        }
        s.indexArea(s.seed.getJSONObject("areaTree"), null, "");
        return s;
    }

    private static Object resolveTimes(Object o) {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            for (String k : j.keySet()) j.put(k, resolveTimes(j.get(k)));
        } else if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i)));
        } else if (o instanceof String) {
            Matcher m = REL_TIME.matcher((String) o);
            if (m.matches()) {
                long unit = m.group(2).equals("m") ? 60000L : m.group(2).equals("h") ? 3600000L : 86400000L;
                String t = fmt(new Date(System.currentTimeMillis() + Long.parseLong(m.group(1)) * unit));
                return m.group(2).equals("D") ? t.substring(0, 10) : t;
            }
        }
        return o;
    }

    private void indexArea(JSONObject node, String parent, String path) {
        String full = node.getLongValue("areaCode") == 0 ? "" : (path.isEmpty() ? "" : path + " ") + node.getString("areaName");
        node.put("fullAddress", full.isEmpty() ? node.getString("areaName") : full);
        if (parent != null) node.put("parentCode", Long.parseLong(parent));
        areaIndex.put(node.getString("areaCode"), node);
        JSONArray children = node.getJSONArray("children");
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                indexArea(children.getJSONObject(i), node.getString("areaCode"), full);
            }
        }
    }

    // ---------- tables ----------

    Map<String, JSONObject> table(String name) {
        return tables.get(name);
    }

    JSONObject get(String table, String id) {
        return id == null ? null : tables.get(table).get(id);
    }

    /** The record, or an error with the message when it is missing. */
    JSONObject need(String table, String id, String message) {
        JSONObject o = get(table, id);
        if (o == null) throw new BackendServer.ApiError(message);
        return o;
    }

    List<JSONObject> rows(String table, Predicate<JSONObject> p) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : tables.get(table).values()) {
            if (p.test(o)) list.add(o);
        }
        return list;
    }

    JSONObject insert(String table, JSONObject o) {
        if (o.getString("id") == null) o.put("id", newId());
        if (o.getString("createDt") == null) o.put("createDt", now());
        tables.get(table).put(o.getString("id"), o);
        return o;
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** Rows of one page as a ResponseListEntity: rows, total, pageNumber, pageSize (no pageSize = all). */
    static JSONObject page(List<?> all, BackendServer.Req r) {
        int size = r.pageSize();
        int number = Math.max(1, r.page());
        List<Object> rows = new ArrayList<>();
        int from = size <= 0 ? 0 : (number - 1) * size;
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        for (int i = from; i < to; i++) rows.add(all.get(i));
        JSONObject o = new JSONObject(true);
        o.put("rows", rows);
        o.put("total", all.size());
        o.put("pageNumber", number);
        o.put("pageSize", size <= 0 ? all.size() : size);
        return o;
    }

    static Comparator<JSONObject> newestFirst() {
        return Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("createDt")))
                .thenComparingLong(o -> toLong(o.getString("id"))).reversed();
    }

    // ---------- users, sessions, codes ----------

    JSONObject userByToken(String token) {
        return token == null ? null : get("users", sessions.get(token));
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : tables.get("users").values()) {
            if (phone.equals(u.getString("phone"))) return u;
        }
        return null;
    }

    void recordPosition(JSONObject user, double lat, double lng) {
        user.put("lastLat", lat);
        user.put("lastLng", lng);
        user.put("lastPositionDt", now());
    }

    /** A new 6-digit code for the phone, valid 10 minutes; the "SMS" goes to the server log. */
    void sendCode(String phone) {
        if (phone.length() != 11) throw new BackendServer.ApiError("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        vcodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 600000L)});
        System.out.println("[SMS] to " + phone + ": 验证码 " + code + "（10分钟内有效）");
    }

    /** Checks and uses up the phone's code. */
    void checkCode(String phone, String code) {
        String[] c = vcodes.get(phone);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new BackendServer.ApiError("验证码错误或已过期");
        }
        vcodes.remove(phone);
    }

    String newSession(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getString("id"));
        return token;
    }

    void endSessions(JSONObject user) {
        sessions.values().removeIf(user.getString("id")::equals);
    }

    String userSummary() {
        StringBuilder sb = new StringBuilder();
        for (JSONObject u : tables.get("users").values()) {
            JSONObject d = driverOf(u);
            sb.append("\n  ").append(u.getString("phone")).append("  ")
                    .append(d == null ? "未提交认证" : d.getIntValue("status") == 1 ? "已认证"
                            : d.getIntValue("status") == -1 ? "认证未通过" : "审核中");
        }
        return sb.toString();
    }

    // ---------- drivers, cars ----------

    JSONObject driverOf(JSONObject user) {
        for (JSONObject d : tables.get("drivers").values()) {
            if (user.getString("id").equals(d.getString("userId"))) return d;
        }
        return null;
    }

    List<JSONObject> carsOf(JSONObject user) {
        String uid = user.getString("id");
        return rows("cars", c -> uid.equals(c.getString("userId")));
    }

    /** DriverInfoEntity of the user: the stored verification record (none yet = no id), routes, expiry notices. */
    JSONObject driverInfo(JSONObject user) {
        JSONObject d = driverOf(user);
        JSONObject v = d == null ? new JSONObject(true) : d.clone();
        v.remove("userId");
        v.put("memberId", user.getString("id"));
        v.put("phone", user.getString("phone"));
        v.put("addressList", routesOf(user));
        if (d != null) {
            List<String> expired = new ArrayList<>();
            String today = now().substring(0, 10);
            if (before(d.getString("idCardTo"), today)) expired.add("身份证已过期");
            if (before(d.getString("validPeriodTo"), today)) expired.add("驾驶证已过期");
            v.put("driverInvalidStr", String.join("，", expired));
            int carInvalid = 0;
            for (JSONObject c : carsOf(user)) {
                if (before(c.getString("annulmentPeriodTo"), today) || before(c.getString("roadTransportPeriodTo"), today)) {
                    carInvalid = 1;
                }
            }
            v.put("carInvalided", carInvalid);
            // the app reads a review status for each document; one not reviewed alone follows the driver's
            JSONObject val = new JSONObject(true);
            for (String k : new String[]{"name", "idCard", "carNo", "avatarFile", "posidCardFile", "antiidCardFile",
                    "driverPhoto", "drivingPhoto", "roadLicenseFile", "qualificationsFile", "peopleAndCarPhoto"}) {
                val.put(k, new JSONObject().fluentPut("status", d.getIntValue("status") == 1 ? "1" : "0"));
            }
            if (d.getJSONObject("validate") != null) val.putAll(d.getJSONObject("validate"));
            v.put("validate", val);
        }
        return v;
    }

    private static boolean before(String date, String today) {
        return date != null && date.length() >= 10 && date.substring(0, 10).compareTo(today) < 0;
    }

    /** RouteListEntity rows of the user: stored area codes shown as AreaTreeEntity. */
    List<JSONObject> routesOf(JSONObject user) {
        String uid = user.getString("id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows("routes", x -> uid.equals(x.getString("userId")))) {
            JSONObject v = r.clone();
            v.remove("userId");
            v.put("startArea", area(r.getString("startArea")));
            v.put("endArea", area(r.getString("endArea")));
            // the codes the app sent as startAddress / endAddress (user/address/add)
            v.put("startAddress", r.getString("startArea"));
            v.put("endAddress", r.getString("endArea"));
            list.add(v);
        }
        return list;
    }

    List<JSONObject> cardsOf(JSONObject user) {
        String uid = user.getString("id");
        return rows("cards", c -> uid.equals(c.getString("memberId")));
    }

    // ---------- areas and distances ----------

    /** AreaTreeEntity of a code, without children (code 0 or unknown = 全国). */
    JSONObject area(String code) {
        JSONObject n = areaIndex.get(code == null || code.isEmpty() ? "0" : code);
        JSONObject v = new JSONObject(true);
        v.put("areaCode", n == null ? toLong(code) : n.getLongValue("areaCode"));
        v.put("areaName", n == null ? "" : n.getString("areaName"));
        v.put("fullAddress", n == null ? "" : n.getString("fullAddress"));
        v.put("parentCode", n == null ? null : n.get("parentCode"));
        return v;
    }

    /** {lat, lng} of an area, taken from the nearest node up the tree that has one. */
    double[] point(String code) {
        JSONObject n = areaIndex.get(code);
        while (n != null) {
            if (n.containsKey("lat")) return new double[]{n.getDoubleValue("lat"), n.getDoubleValue("lng")};
            n = areaIndex.get(n.getString("parentCode"));
        }
        return null;
    }

    /** DensityEntity between two areas: road distance (straight line × 1.25, metres), duration (s), end points. */
    JSONObject distance(String startCode, String endCode) {
        double[] s = point(startCode);
        double[] e = point(endCode);
        long dist = s == null || e == null ? 0 : Math.round(meters(s, e) * 1.25);
        JSONObject d = new JSONObject(true);
        d.put("distance", dist);
        d.put("duration", dist / 17); // about 60 km/h
        d.put("start", latLng(s));
        d.put("end", latLng(e));
        return d;
    }

    private static JSONObject latLng(double[] p) {
        if (p == null) return null;
        JSONObject o = new JSONObject(true);
        o.put("latitude", p[0]);
        o.put("longitude", p[1]);
        return o;
    }

    /** Whether an area code lies in the area named by a filter code ("" / "0" = anywhere). */
    static boolean inArea(String code, String filter) {
        if (filter == null || filter.isEmpty() || filter.equals("0")) return true;
        String prefix = filter;
        while (prefix.endsWith("00") && prefix.length() > 2) prefix = prefix.substring(0, prefix.length() - 2);
        return code != null && code.startsWith(prefix);
    }

    static double meters(double[] a, double[] b) {
        double r = 6371000;
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    // ---------- order forms (cargo sources) and orders (waybills) ----------

    static final Map<Integer, String> ORDER_STATUS = new HashMap<>();

    static {
        ORDER_STATUS.put(0, "待支付定金");
        ORDER_STATUS.put(1, "待货主确认");
        ORDER_STATUS.put(13, "待接单");
        ORDER_STATUS.put(3, "待装货");
        ORDER_STATUS.put(4, "运输中");
        ORDER_STATUS.put(5, "已送达");
        ORDER_STATUS.put(52, "回单已驳回");
        ORDER_STATUS.put(7, "已完成");
        ORDER_STATUS.put(-1, "已取消");
    }

    /** DeliveryOrderEntity of an order form, as the goods lists show it; juli is measured from the user. */
    JSONObject formView(JSONObject form, JSONObject user) {
        JSONObject v = form.clone();
        JSONObject company = get("companies", form.getString("companyId"));
        v.remove("orderFormId");
        v.put("startArea", area(form.getString("startAreaCode")));
        v.put("endArea", area(form.getString("endAreaCode")));
        if (company != null) {
            v.put("memberId", company.getString("memberId"));
            v.put("ownerName", company.getString("name"));
            v.put("ownerAvatar", company.getString("avatarFile"));
            v.put("avatar", company.getString("avatarFile"));
            v.put("avatarFile", company.getString("avatarFile"));
        }
        double[] s = point(form.getString("startAreaCode"));
        v.put("distance", distance(form.getString("startAreaCode"), form.getString("endAreaCode")));
        double juli = 0;
        if (user != null && user.containsKey("lastLat") && s != null) {
            juli = Math.round(meters(new double[]{user.getDoubleValue("lastLat"), user.getDoubleValue("lastLng")}, s));
        }
        v.put("juli", juli);
        v.put("pastTime", pastTime(form.getString("createDt")));
        v.put("priceStr", isNegotiable(form) ? "面议" : "￥" + form.getString("price"));
        v.put("statusStr", form.getIntValue("status") == 0 ? "待接单" : "已被接单");
        return v;
    }

    static boolean isNegotiable(JSONObject form) {
        return "面议".equals(form.getString("price"));
    }

    /** DeliveryOrderEntity of a waybill: its order form's fields overlaid with the waybill's own. */
    JSONObject orderView(JSONObject order) {
        JSONObject form = get("forms", order.getString("orderFormId"));
        JSONObject user = get("users", order.getString("userId"));
        JSONObject v = form == null ? new JSONObject(true) : formView(form, user);
        v.putAll(order);
        v.remove("userId");
        v.remove("track");
        v.remove("abnormal");
        v.put("orderFormNo", form == null ? "" : form.getString("orderFormNo"));
        v.put("statusStr", ORDER_STATUS.getOrDefault(order.getIntValue("status"), ""));
        v.put("pastTime", pastTime(order.getString("createDt")));
        JSONObject car = get("cars", order.getString("carId"));
        if (car != null) v.put("carNo", car.getString("carNo"));
        JSONObject driver = user == null ? null : driverOf(user);
        if (driver != null) {
            v.put("driverName", driver.getString("name"));
            v.put("driverAvatar", driver.getString("avatarFile"));
        }
        return v;
    }

    List<JSONObject> ordersOf(JSONObject user) {
        String uid = user.getString("id");
        List<JSONObject> list = rows("orders", o -> uid.equals(o.getString("userId")));
        list.sort(newestFirst());
        return list;
    }

    /** CompanyEntity as seen by the user: follow / bind flags and counts from the stored data. */
    JSONObject companyView(JSONObject c, JSONObject user) {
        JSONObject v = c.clone();
        String cid = c.getString("id");
        List<JSONObject> forms = rows("forms", f -> cid.equals(f.getString("companyId")));
        int carried = 0;
        for (JSONObject f : forms) {
            String fid = f.getString("id");
            carried += rows("orders", o -> fid.equals(o.getString("orderFormId")) && o.getIntValue("status") == 7).size();
        }
        v.put("orderCount", forms.size());
        v.put("carryCount", carried);
        JSONArray follows = user == null ? null : user.getJSONArray("follows");
        v.put("isFollow", follows != null && follows.contains(c.getString("memberId")) ? 1 : 0);
        v.put("isBind", user != null && cid.equals(user.getString("boundCompanyId")) ? 1 : 0);
        return v;
    }

    // ---------- messages, account flows, files ----------

    /** Adds a notification: category m1 order, m2 money, m3 notice. */
    void message(JSONObject user, String category, String title, String content, String extras) {
        JSONObject m = new JSONObject(true);
        m.put("memberId", user.getString("id"));
        m.put("msgCategory", category);
        m.put("title", title);
        m.put("content", content);
        m.put("extras", extras);
        m.put("status", 0);
        m.put("isDelete", 0);
        insert("messages", m);
    }

    /** Adds an account flow (type 1 freight income, 2 points, 3 deposit, 4 withdrawal), status 0 pending / 1 done. */
    JSONObject flow(JSONObject user, int type, double count, double totalAfter, int status, String remark, String formId) {
        JSONObject f = new JSONObject(true);
        f.put("toId", user.getString("id"));
        f.put("formId", formId);
        f.put("type", type);
        f.put("count", count);
        f.put("totalCount", totalAfter);
        f.put("status", status);
        f.put("remark", remark);
        f.put("isDelete", 0);
        f.put("payNo", "P" + System.currentTimeMillis() + random.nextInt(10));
        insert("flows", f);
        return f;
    }

    /** GalleryEntity {id, url} of a stored upload. */
    JSONObject gallery(String id, BackendServer.Req r) {
        JSONObject g = new JSONObject(true);
        g.put("id", id);
        g.put("url", r.base() + "/driver/system/upload/image/" + id + ".do");
        return g;
    }

    // ---------- values ----------

    static String now() {
        return fmt(new Date());
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static String pastTime(String dt) {
        try {
            long min = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dt).getTime()) / 60000;
            if (min < 1) return "刚刚";
            if (min < 60) return min + "分钟前";
            if (min < 1440) return (min / 60) + "小时前";
            return (min / 1440) + "天前";
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    static double toDouble(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long toLong(String s) {
        return (long) toDouble(s);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
