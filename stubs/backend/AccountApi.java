package backend;

import backend.BackendServer.Api;
import backend.BackendServer.ApiError;
import backend.BackendServer.Part;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the backend stand-in (the app's REST backend can't be had here): accounts and the session, the user's
 * profile, driver verification, cars and their insurance, uploads, dictionaries, the area tree and bank lookup.
 */
final class AccountApi {

    /** The fields the app reads from a recognised card, by its kind (OrcActivity's pid). */
    private static final Map<String, String[]> CARD_FIELDS = new HashMap<>();

    static {
        CARD_FIELDS.put("1", new String[]{"Name", "IDNum", "Address", "ExpiryDate"});
        CARD_FIELDS.put("2", new String[]{"Class", "ValidFrom", "ValidTo(For)"});
        CARD_FIELDS.put("3", new String[]{"PlateNo", "VType", "VIN", "FuelType", "Record", "ReMarks", "LadenMass",
                "UnladenMass", "Owner", "UseCharacter", "Authority"});
        CARD_FIELDS.put("4", new String[]{"CardNum"});
    }

    private AccountApi() {
    }

    static void register(BackendServer s) {
        Store db = s.db;

        // ----- accounts and the session -----
        s.route("account/login", true, r -> {
            String phone = r.need("phone", "请输入手机号");
            String password = r.str("password");
            String code = r.str("validateCode");
            JSONObject u = db.userByPhone(phone);
            if (!password.isEmpty()) {
                if (u == null) throw new ApiError("该手机号未注册，请使用验证码登录");
                if (!password.equals(u.getString("password"))) throw new ApiError("手机号或密码错误");
            } else if (!code.isEmpty()) {
                db.checkCode(phone, code);
                if (u == null) {
                    u = new JSONObject(true);
                    u.put("phone", phone);
                    u.put("niceName", phone.substring(0, 3) + "****" + phone.substring(7));
                    u.put("balance", 0.0);
                    u.put("margin", 0.0);
                    u.put("points", 0);
                    u.put("recommendPhone", r.str("recommendPhone"));
                    db.insert("users", u);
                }
            } else {
                throw new ApiError("请输入密码或验证码");
            }
            JSONObject d = db.driverOf(u);
            JSONObject login = new JSONObject(true);
            login.put("uid", u.getString("id"));
            login.put("phone", phone);
            login.put("apiKey", db.newSession(u));
            login.put("apiSecurity", UUID.randomUUID().toString().replace("-", ""));
            login.put("refreshToken", UUID.randomUUID().toString().replace("-", ""));
            login.put("realName", d == null ? "" : d.getString("name"));
            login.put("avatar", d == null ? "" : d.getString("avatarFile"));
            return login;
        });
        Api sendCode = r -> {
            db.sendCode(phone(r));
            return true;
        };
        s.route("account/vcode", true, sendCode);
        s.route("sms/send/code", true, r -> {
            db.sendCode(phone(r));
            return "验证码已发送";
        });
        s.route("account/rest/pwd", true, r -> {
            String phone = r.need("phone", "请输入手机号");
            JSONObject u = db.userByPhone(phone);
            if (u == null) throw new ApiError("该手机号未注册");
            db.checkCode(phone, r.need("validateCode", "请输入验证码"));
            String pwd = r.str("password");
            if (pwd.isEmpty()) {
                pwd = String.format("%06d", db.random.nextInt(1000000));
                System.out.println("[SMS] to " + phone + ": 您的新登录密码为 " + pwd);
            }
            u.put("password", pwd);
            return null;
        });
        s.route("account/logout", false, r -> {
            db.sessions.remove(r.token);
            return null;
        });
        s.route("account/update/pwd", false, r -> {
            JSONObject u = r.user;
            String old = first(r, "oldPwd", "oldPassword");
            String code = r.str("validateCode");
            if (!code.isEmpty()) {
                db.checkCode(u.getString("phone"), code);
            } else if (!old.equals(u.getString("password"))) {
                throw new ApiError("原密码错误");
            }
            String pwd = first(r, "newPwd", "newPassword", "password");
            if (pwd.length() < 6) throw new ApiError("新密码至少6位");
            u.put("password", pwd);
            return null;
        });
        s.route("account/update/payPwd", false, r -> {
            String code = r.str("validateCode");
            if (!code.isEmpty()) db.checkCode(r.user.getString("phone"), code);
            String pwd = r.need("payPwd", "请输入支付密码");
            if (!pwd.matches("\\d{6}")) throw new ApiError("支付密码为6位数字");
            r.user.put("payPwd", pwd);
            return null;
        });
        s.route("account/PayPwdCheck", false, r -> {
            String pwd = r.user.getString("payPwd");
            if (BackendServer.blank(pwd)) throw new ApiError("请先设置支付密码");
            if (!pwd.equals(r.str("payPwd"))) throw new ApiError("支付密码错误");
            return "ok";
        });
        s.route("account/wxUnbind", false, r -> {
            db.checkCode(r.user.getString("phone"), r.need("validateCode", "请输入验证码"));
            r.user.remove("wxAvatar");
            r.user.remove("wxNickName");
            r.user.remove("openId");
            return new JSONObject();
        });
        s.route("account/updatepsvc", false, r -> {
            String phone = r.need("phone", "请输入手机号");
            if (db.userByPhone(phone) != null) throw new ApiError("该手机号已被注册");
            db.sendCode(phone);
            return true;
        });
        s.route("account/updatephone", false, r -> {
            String phone = r.need("phone", "请输入手机号");
            if (db.userByPhone(phone) != null) throw new ApiError("该手机号已被注册");
            db.checkCode(phone, r.need("validateCode", "请输入验证码"));
            r.user.put("phone", phone);
            return null;
        });
        s.route("account/cancellation", false, r -> {
            db.checkCode(r.user.getString("phone"), r.need("validateCode", "请输入验证码"));
            db.table("users").remove(r.user.getString("id"));
            db.endSessions(r.user);
            return null;
        });

        // ----- the user's profile -----
        s.route("user/detail", false, r -> {
            JSONObject u = r.user;
            JSONObject v = new JSONObject(true);
            v.put("detail", userEntity(db, u));
            v.put("account", account(db, u));
            v.put("addressCount", db.routesOf(u).size());
            v.put("orderCount", db.ordersOf(u).size());
            v.put("isSigned", Store.now().substring(0, 10).equals(u.getString("signedDate")) ? 1 : 0);
            return v;
        });
        s.route("user/update", false, r -> {
            if (r.body.containsKey("address")) r.user.put("address", r.str("address"));
            if (r.body.containsKey("areaCode")) {
                if (!db.areaIndex.containsKey(r.str("areaCode"))) throw new ApiError("地区不存在");
                r.user.put("areaCode", r.str("areaCode"));
            }
            return userEntity(db, r.user);
        });
        s.route("user/signed", false, r -> {
            JSONObject u = r.user;
            String today = Store.now().substring(0, 10);
            if (today.equals(u.getString("signedDate"))) throw new ApiError("今天已经签到过了");
            u.put("signedDate", today);
            u.put("points", u.getIntValue("points") + 5);
            db.flow(u, 2, 5, u.getIntValue("points"), 1, "每日签到", null);
            return account(db, u);
        });

        // ----- driver verification -----
        s.route("driver/info", false, r -> urls(db, r, db.driverInfo(r.user)));
        Api submit = r -> {
            JSONObject u = r.user;
            JSONObject d = db.driverOf(u);
            if (d == null) {
                d = new JSONObject(true);
                d.put("userId", u.getString("id"));
                db.insert("drivers", d);
            }
            JSONObject validate = d.getJSONObject("validate");
            if (validate == null) validate = new JSONObject(true);
            for (String k : r.body.keySet()) {
                if (k.equals("id") || k.equals("userId") || k.equals("status") || k.equals("validate")
                        || k.equals("addressList") || k.equals("memberId") || k.equals("phone")) continue;
                Object val = r.body.get(k);
                if (!String.valueOf(val).equals(d.getString(k))) {
                    d.put(k, val);
                    JSONObject st = new JSONObject();
                    st.put("status", "0");
                    validate.put(k, st);
                }
            }
            d.put("validate", validate);
            // under review (0: MainActivity sends a driver below 1 back to the form); a verified driver's
            // update keeps the status, its changed fields are under review
            if (!r.path.equals("driver/update") || d.getIntValue("status") != 1) d.put("status", 0);
            d.put("memberId", u.getString("id"));
            String carId = null;
            if (!r.str("carNo").isEmpty()) {
                carId = saveCar(db, u, r.body, null).getString("id");
            }
            db.message(u, "m3", "认证资料已提交", "您的认证资料已提交，平台将尽快审核。", null);
            return authReply(db, u, carId);
        };
        s.route("driver/auth", false, submit);
        s.route("driver/update", false, submit);
        s.route("driver/authCar", false, r -> {
            String id = r.str("id");
            JSONObject car = id.isEmpty() ? null : db.get("cars", id);
            if (car != null && !r.user.getString("id").equals(car.getString("userId"))) throw new ApiError("车辆不存在");
            if (r.str("carNo").isEmpty()) throw new ApiError("请输入车牌号");
            car = saveCar(db, r.user, r.body, car);
            return authReply(db, r.user, car.getString("id"));
        });
        s.route("driver/mycars", false, r -> {
            boolean usable = r.str("type").equals("1");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : db.carsOf(r.user)) {
                int st = c.getIntValue("status");
                if (!usable || st == 1 || st == 2) rows.add(urls(db, r, carView(db, c)));
            }
            return Store.page(rows, r);
        });
        s.route("driver/setDefaultCar", false, r -> {
            JSONObject car = ownCar(db, r.user, r.str("id"));
            for (JSONObject c : db.carsOf(r.user)) c.put("isDefault", c == car ? 1 : 0);
            return null;
        });
        s.route("driver/deleteMyCar", false, r -> {
            JSONObject car = ownCar(db, r.user, r.str("id"));
            String cid = car.getString("id");
            if (!db.rows("orders", o -> cid.equals(o.getString("carId")) && OrderApi.inProgress(o)).isEmpty()) {
                throw new ApiError("该车辆有进行中的运单，无法删除");
            }
            db.table("cars").remove(cid);
            return null;
        });
        s.route("driver/bind", false, r -> {
            JSONObject c = db.need("companies", r.str("companyId"), "归属方不存在");
            r.user.put("boundCompanyId", c.getString("id"));
            return null;
        });

        // ----- insurance -----
        s.route("car/insurance/list", false, r -> {
            JSONObject car = ownCar(db, r.user, r.str("carId"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject i : db.rows("insurances", x -> car.getString("id").equals(x.getString("carId")))) {
                JSONObject v = i.clone();
                v.put("carNo", car.getString("carNo"));
                v.put("insuranceStatus", insuranceStatus(i));
                rows.add(v);
            }
            rows.sort(Store.newestFirst());
            return Store.page(rows, r);
        });
        s.route("car/insurance/addInsurance", false, r -> {
            JSONObject car = ownCar(db, r.user, r.str("carId"));
            JSONObject i = new JSONObject(true);
            i.put("carId", car.getString("id"));
            i.put("company", r.str("company")); // the app asks for an insurer only for 商业险
            i.put("insuranceType", r.need("insuranceType", "请选择保险类型"));
            i.put("insuranceStart", r.need("insuranceStart", "请选择生效日期"));
            i.put("insuranceEnd", r.need("insuranceEnd", "请选择到期日期"));
            if (i.getString("insuranceEnd").compareTo(i.getString("insuranceStart")) < 0) {
                throw new ApiError("到期日期不能早于生效日期");
            }
            i.put("insurancePhoto", r.str("insurancePhoto"));
            return db.insert("insurances", i).getString("id");
        });
        s.route("car/insurance/delete", false, r -> {
            JSONObject i = db.need("insurances", r.str("id"), "保险记录不存在");
            ownCar(db, r.user, i.getString("carId"));
            db.table("insurances").remove(i.getString("id"));
            return null;
        });

        // ----- uploads (anonymous uploads are accepted: some of the app's upload clients send no token) -----
        Api upload = r -> {
            for (Part p : r.parts) {
                if (p.filename != null || p.name.equals("file")) {
                    String id = db.newId();
                    JSONObject meta = new JSONObject();
                    meta.put("name", p.filename);
                    meta.put("type", contentType(p));
                    db.files.put(id, meta);
                    db.fileData.put(id, p.data);
                    return db.gallery(id, r);
                }
            }
            throw new ApiError("请选择要上传的文件");
        };
        s.route("system/upload/file", true, upload);
        s.route("system/upload/auth/file", true, upload);
        s.prefix("system/upload/image/", true, r -> {
            String id = r.path.substring("system/upload/image/".length()).replace(".do", "");
            byte[] data = db.fileData.get(id);
            if (data == null) throw new ApiError("40400", "图片不存在");
            return new Raw(data, db.files.get(id).getString("type"));
        });
        // A plain stand-in: no card-recognition service can be had here. Every uploaded card is "recognised,
        // nothing read": ErrorCode 0 with each field the app reads for that kind of card present and empty, so
        // the forms keep their sections open for manual input.
        s.prefix("system/upload/cardDiscernUrl/", true, r -> {
            // the app sends the last segment of the image URL, e.g. {pid}/%2F900002.do/.do
            String id = r.path.replace("%2F", "/").replaceAll("^.*/([^/]+)/\\.do$", "$1").replace(".do", "");
            if (!db.fileData.containsKey(id)) throw new ApiError("图片不存在");
            String pid = r.path.substring("system/upload/cardDiscernUrl/".length()).replaceAll("/.*$", "");
            JSONObject result = new JSONObject(true);
            result.put("ErrorCode", 0);
            for (String field : CARD_FIELDS.getOrDefault(pid, new String[0])) result.put(field, "");
            return result.toJSONString();
        });

        // ----- dictionaries, area tree, bank lookup -----
        s.prefix("system/content/mapToList/", true, r -> {
            String name = r.path.substring("system/content/mapToList/".length()).replace(".json", "");
            JSONArray list = db.seed.getJSONObject("dicts").getJSONArray(name);
            if (list == null) throw new ApiError("字典不存在：" + name);
            if (name.equals("carLength")) {
                JSONObject v = db.seed.getJSONObject("version").clone();
                v.put("download", r.base() + "/driver/" + v.getString("download"));
                r.extra.put("version", v);
            }
            return list;
        });
        // the app package named by the version block; no real package stands behind the stand-in
        s.prefix("app/", true, r -> {
            JSONObject v = db.seed.getJSONObject("version");
            if (!r.path.equals(v.getString("download"))) throw new ApiError("40400", "文件不存在");
            return new Raw(("driver app " + v.getString("version")).getBytes("UTF-8"), "application/vnd.android.package-archive");
        });
        s.route("area/tree", true, r -> db.seed.getJSONObject("areaTree"));
        s.route("system/bank/verify", false, r -> {
            String no = r.str("bank_card").replace(" ", "");
            if (!no.matches("\\d{15,19}")) throw new ApiError("请输入正确的银行卡号");
            JSONArray bins = db.seed.getJSONArray("bins");
            for (int i = 0; i < bins.size(); i++) {
                JSONObject b = bins.getJSONObject(i);
                if (no.startsWith(b.getString("prefix"))) {
                    JSONObject v = new JSONObject(true);
                    v.put("bank", b.getString("bank"));
                    v.put("logo", b.getString("logo"));
                    return v;
                }
            }
            throw new ApiError("暂不支持该银行的卡，请更换银行卡");
        });
    }

    /** The phone of a code request: {"phone":..} or a bare number. */
    private static String phone(Req r) {
        String p = r.str("phone");
        return p.isEmpty() ? r.str("_raw").replace("\"", "") : p;
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) {
            if (!r.str(k).isEmpty()) return r.str(k);
        }
        return "";
    }

    static JSONObject userEntity(Store db, JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "phone", "avatar", "niceName", "email", "birthday", "idCard", "address",
                "wxAvatar", "wxNickName", "createDt", "gender"}) {
            v.put(k, u.get(k));
        }
        JSONObject d = db.driverOf(u);
        if (d != null && BackendServer.blank(v.getString("avatar"))) v.put("avatar", d.getString("avatarFile"));
        if (d != null && BackendServer.blank(v.getString("idCard"))) v.put("idCard", d.getString("idCard"));
        v.put("area", u.getString("areaCode") == null ? null : db.area(u.getString("areaCode")));
        v.put("isPayPwd", BackendServer.blank(u.getString("payPwd")) ? 0 : 1);
        return v;
    }

    /** UserAccountEntity: balance, margin, accountName, subAccount (the account a margin transfer goes to). */
    static JSONObject account(Store db, JSONObject u) {
        JSONObject d = db.driverOf(u);
        JSONObject v = new JSONObject(true);
        v.put("balance", Store.money(u.getDoubleValue("balance")));
        v.put("margin", Store.money(u.getDoubleValue("margin")));
        v.put("points", u.getIntValue("points"));
        v.put("accountName", d == null ? u.getString("phone") : d.getString("name"));
        v.put("subAccount", "6216 6100 0" + String.format("%09d", Long.parseLong(u.getString("id"))));
        return v;
    }

    /** Creates or updates a car from DriverCarEntity / DriverInfoEntity fields; it then awaits review. */
    private static JSONObject saveCar(Store db, JSONObject u, JSONObject body, JSONObject car) {
        if (car == null) {
            String carNo = body.getString("carNo");
            for (JSONObject c : db.carsOf(u)) {
                if (carNo.equals(c.getString("carNo"))) car = c;
            }
        }
        if (car == null) {
            car = new JSONObject(true);
            car.put("userId", u.getString("id"));
            car.put("memberId", u.getString("id"));
            car.put("isDefault", db.carsOf(u).isEmpty() ? 1 : 0);
            db.insert("cars", car);
        }
        for (String k : new String[]{"carNo", "carLength", "carShape", "tonnage", "selfWeight", "drivingPhoto",
                "drivingName", "roadLicenseFile", "roadLicenseNo", "trailerNo", "trailerRoadLicense", "trailerPhoto",
                "transportNo", "transportCertificate", "vin", "plateColor", "vehicleEnergyType", "useCharacter",
                "annulmentPeriodTo", "roadTransportPeriodFrom", "roadTransportPeriodTo", "issuingOrganizations",
                "buyDate", "newAddress", "remark"}) {
            if (body.containsKey(k)) car.put(k, body.get(k));
        }
        car.put("status", 0);
        return car;
    }

    /** The reply of a verification submit (UserMessageCountEntitiy): carId when that car has no insurance. */
    private static JSONObject authReply(Store db, JSONObject u, String carId) {
        JSONObject v = new JSONObject(true);
        if (carId != null && db.rows("insurances", i -> carId.equals(i.getString("carId"))).isEmpty()) {
            v.put("carId", carId);
        }
        v.put("dBankCardNum", db.cardsOf(u).size());
        return v;
    }

    /** Photos are stored as upload ids; the app shows them from their image URLs. */
    private static JSONObject urls(Store db, Req r, JSONObject v) {
        for (String k : v.keySet()) {
            if (v.get(k) instanceof String && db.fileData.containsKey(v.getString(k))) v.put(k, db.gallery(v.getString(k), r).getString("url"));
        }
        return v;
    }

    static JSONObject ownCar(Store db, JSONObject u, String id) {
        JSONObject car = db.get("cars", id);
        if (car == null || !u.getString("id").equals(car.getString("userId"))) throw new ApiError("车辆不存在");
        return car;
    }

    /** DriverCarEntity with the dictionary names of length and shape and the expiry notices. */
    static JSONObject carView(Store db, JSONObject c) {
        JSONObject v = c.clone();
        v.remove("userId");
        v.put("carLengthStr", dictName(db, "carLength", c.getString("carLength")));
        v.put("carShapeStr", dictName(db, "carShape", c.getString("carShape")));
        String today = Store.now().substring(0, 10);
        String end = c.getString("annulmentPeriodTo");
        v.put("carInvalidStr", end != null && end.compareTo(today) < 0 ? "行驶证已过期，请及时更新" : "");
        String cid = c.getString("id");
        List<JSONObject> ins = db.rows("insurances", i -> cid.equals(i.getString("carId")));
        boolean valid = false;
        for (JSONObject i : ins) valid |= insuranceStatus(i).equals("1");
        v.put("insuranceInvalidStr", ins.isEmpty() ? "未添加保险" : valid ? "" : "保险已失效");
        return v;
    }

    static String dictName(Store db, String dict, String value) {
        JSONArray list = db.seed.getJSONObject("dicts").getJSONArray(dict);
        for (int i = 0; value != null && i < list.size(); i++) {
            if (value.equals(list.getJSONObject(i).getString("fieldValue"))) return list.getJSONObject(i).getString("fieldName");
        }
        return value == null ? "" : value;
    }

    /** "1" in force, "2" not yet in force, "3" expired. */
    private static String insuranceStatus(JSONObject i) {
        String today = Store.now().substring(0, 10);
        if (i.getString("insuranceEnd").compareTo(today) < 0) return "3";
        if (i.getString("insuranceStart").compareTo(today) > 0) return "2";
        return "1";
    }

    private static String contentType(Part p) {
        String n = p.filename == null ? "" : p.filename.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (p.type != null && p.type.startsWith("image/")) return p.type;
        return "image/jpeg";
    }
}
