/*
 * Registers its handlers on a BackendServer, each a lambda that turns a Req into a result by
 * reading or changing rows of the Store held in s.db. The ownCard, ownFeedback and ownRoute
 * helpers throw an ApiError when the looked-up row is missing or belongs to another user.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Part of the backend stand-in (the app's REST backend can't be had here): wallet, account flows, bank cards,
 * withdrawals and margin top-ups, messages, driver knowledge, feedback and complaints, frequent routes.
 * Account flow types: 1 freight income, 2 points, 3 deposit / margin, 4 withdrawal; status 0 pending, 1 done.
 * Message categories: m1 orders, m2 money, m3 notices.
 */
final class WalletApi {

    private WalletApi() {
    }

    static void register(BackendServer s) {
        Store db = s.db;

        // ----- wallet and account flows -----
        s.route("user/wallet", false, r -> {
            JSONObject u = r.user;
            String uid = u.getString("id");
            String month = Store.now().substring(0, 7);
            String week = Store.fmt(weekStart(0));
            String lastWeek = Store.fmt(weekStart(-1));
            double payed = 0, thisWeek = 0, prevWeek = 0, paying = 0;
            for (JSONObject f : db.rows("flows", f -> uid.equals(f.getString("toId")) && f.getIntValue("type") == 1 && f.getIntValue("status") == 1)) {
                String dt = f.getString("createDt");
                if (dt.startsWith(month)) payed += f.getDoubleValue("count");
                if (dt.compareTo(week) >= 0) thisWeek += f.getDoubleValue("count");
                else if (dt.compareTo(lastWeek) >= 0) prevWeek += f.getDoubleValue("count");
            }
            int weekIn = 0, lastWeekIn = 0;
            for (JSONObject o : db.ordersOf(u)) {
                int st = o.getIntValue("status");
                if (st == 4 || st == 5 || st == 52) paying += o.getLongValue("totalPrice");
                if (st == -1 || st == 0) continue;
                String dt = o.getString("createDt");
                if (dt.compareTo(week) >= 0) weekIn++;
                else if (dt.compareTo(lastWeek) >= 0) lastWeekIn++;
            }
            JSONObject v = new JSONObject(true);
            v.put("balance", two(u.getDoubleValue("balance")));
            v.put("payed", two(payed));
            v.put("paying", two(paying));
            v.put("week", two(thisWeek));
            v.put("lastWeek", two(prevWeek));
            v.put("weekIn", String.valueOf(weekIn));
            v.put("lastWeekIn", String.valueOf(lastWeekIn));
            v.put("recommand", String.valueOf(db.rows("users", x -> u.getString("phone").equals(x.getString("recommendPhone"))).size()));
            v.put("recommand_pic", "");
            return v;
        });
        s.route("user/total", false, r -> AccountApi.account(db, r.user));
        s.route("account/list", false, r -> Store.page(flows(db, r.user, (int) r.dbl("type")), r));
        s.route("account/myWithdraw", false, r -> Store.page(flows(db, r.user, 4), r));
        s.route("pay/withdraw", false, r -> {
            JSONObject u = r.user;
            double count = Store.money(r.dbl("count"));
            if (count <= 0) throw new ApiError("请输入提现金额");
            if (count > u.getDoubleValue("balance")) throw new ApiError("可提现余额不足");
            JSONObject card = db.get("cards", r.str("bankId"));
            if (card == null || !u.getString("id").equals(card.getString("memberId"))) throw new ApiError("请选择提现银行卡");
            u.put("balance", Store.money(u.getDoubleValue("balance") - count));
            JSONObject f = db.flow(u, 4, count, u.getDoubleValue("balance"), 0, "提现", null);
            f.put("blankId", card.getString("bankName") + "," + card.getString("cardNo"));
            db.message(u, "m2", "提现申请已提交", "您申请提现" + two(count) + "元至" + card.getString("bankName") + "，正在处理", f.getString("id"));
            JSONObject acc = new JSONObject(true);
            acc.put("id", f.getString("id"));
            acc.put("count", count);
            acc.put("totalCount", u.getDoubleValue("balance"));
            JSONObject v = new JSONObject(true);
            v.put("accflow", acc);
            return v;
        });
        // a margin top-up: a pending payment that nothing here marks paid
        s.route("pay/create", false, r -> {
            double price = r.dbl("price");
            if (price <= 0) throw new ApiError("请输入充值金额");
            String type = r.str("type");
            if (!type.equals("wx") && !type.equals("ali")) throw new ApiError("请选择支付方式");
            return OrderApi.payment(db, r.user, price, type, null, "保证金充值");
        });

        // ----- bank cards -----
        s.route("member/bank/list", false, r -> Store.page(db.cardsOf(r.user), r));
        s.route("member/bank/save", false, r -> {
            JSONObject u = r.user;
            String no = r.str("cardNo").replace(" ", "");
            if (!no.matches("\\d{15,19}")) throw new ApiError("请输入正确的银行卡号");
            String name = r.need("cardName", "请输入持卡人姓名");
            JSONObject d = db.driverOf(u);
            if (d != null && d.getIntValue("status") == 1 && !name.equals(d.getString("name"))) throw new ApiError("持卡人须与认证姓名一致");
            if (!db.rows("cards", c -> no.equals(c.getString("cardNo")) && u.getString("id").equals(c.getString("memberId"))).isEmpty()) {
                throw new ApiError("该银行卡已绑定");
            }
            JSONObject c = new JSONObject(true);
            c.put("memberId", u.getString("id"));
            c.put("cardNo", no);
            c.put("cardName", name);
            c.put("idCard", r.str("idCard"));
            c.put("bankName", r.need("bankName", "请先识别开户银行"));
            c.put("bankLogo", r.str("bankLogo"));
            c.put("bindStatus", db.cardsOf(u).isEmpty() ? 1 : 0);
            return db.insert("cards", c);
        });
        s.route("member/bank/del", false, r -> {
            JSONObject c = ownCard(db, r.user, r.str("id"));
            db.table("cards").remove(c.getString("id"));
            List<JSONObject> rest = db.cardsOf(r.user);
            if (c.getIntValue("bindStatus") == 1 && !rest.isEmpty()) rest.get(0).put("bindStatus", 1);
            return null;
        });
        s.route("member/bank/setDefault", false, r -> {
            JSONObject c = ownCard(db, r.user, r.str("id"));
            for (JSONObject x : db.cardsOf(r.user)) x.put("bindStatus", x == c ? 1 : 0);
            return null;
        });

        // ----- messages -----
        s.route("message/count", false, r -> {
            JSONObject u = r.user;
            String uid = u.getString("id");
            JSONObject v = new JSONObject(true);
            v.put("count", db.rows("messages", m -> uid.equals(m.getString("memberId")) && m.getIntValue("status") == 0).size());
            v.put("dBankCardNum", db.cardsOf(u).size());
            int conduct = 0, pending = 0, complete = 0;
            for (JSONObject o : db.ordersOf(u)) {
                int st = o.getIntValue("status");
                if (st == 13 || st == 1) pending++;
                else if (st == 3 || st == 4 || st == 52) conduct++;
                else if (st == 5 || st == 7) complete++;
            }
            v.put("conduct", conduct);
            v.put("pending", pending);
            v.put("complete", complete);
            return v;
        });
        s.route("message/list", false, r -> {
            String cat = r.str("msgCategory").isEmpty() ? r.str("type") : r.str("msgCategory");
            List<JSONObject> all = messages(db, r.user, cat);
            JSONObject page = Store.page(all, r);
            for (Object m : page.getJSONArray("rows")) {
                JSONObject stored = db.get("messages", ((JSONObject) m).getString("id"));
                stored.put("status", 1);
                stored.put("updateDt", Store.now());
            }
            return page;
        });
        s.route("message/latestNews", false, r -> {
            JSONObject v = new JSONObject(true);
            String[][] cats = {{"m1", "orderMes"}, {"m2", "inputMes"}, {"m3", "noticeMes"}};
            for (String[] c : cats) {
                List<JSONObject> list = messages(db, r.user, c[0]);
                int unread = 0;
                for (JSONObject m : list) unread += m.getIntValue("status") == 0 ? 1 : 0;
                v.put(c[1] + "Num", unread);
                v.put(c[1], list.isEmpty() ? null : list.get(0));
            }
            return v;
        });

        // ----- driver knowledge -----
        s.route("driver/getDriverKnowledge", false, r -> {
            String type = r.str("type");
            JSONArray done = r.user.getJSONArray("knowledgeDone");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject k : db.rows("knowledge", k -> type.isEmpty() || type.equals(k.getString("type")))) {
                JSONObject v = k.clone();
                v.put("typeStr", AccountApi.dictName(db, "knowledgeType", k.getString("type")));
                v.put("isFinished", done != null && done.contains(k.getString("id")) ? 1 : 0);
                rows.add(v);
            }
            return Store.page(rows, r);
        });
        s.route("driver/getDriverKnowledgeSummary", false, r -> {
            JSONArray done = r.user.getJSONArray("knowledgeDone");
            int sum = db.table("knowledge").size();
            int studied = 0;
            for (String id : db.table("knowledge").keySet()) studied += done != null && done.contains(id) ? 1 : 0;
            JSONObject v = new JSONObject(true);
            v.put("KnowledgeStudyRate", sum == 0 ? 0 : studied * 100 / sum);
            v.put("KnowledgeSum", sum);
            v.put("KnowledgeStudySum", studied);
            return v;
        });

        // ----- feedback and complaints -----
        s.route("system/feedback/type_list", true, r -> db.seed.getJSONArray("feedbackTypes"));
        s.route("complaint/type_list", true, r -> db.seed.getJSONArray("complaintTypes"));
        s.route("system/feedback/add", false, r -> {
            JSONObject f = new JSONObject(true);
            f.put("userId", r.user.getString("id"));
            f.put("feebackType", r.str("feebackType"));
            f.put("feedbackContent", r.need("feedbackContent", "请输入反馈内容"));
            f.put("additionalImg", r.str("additionalImg"));
            f.put("additionalImgUrl", imageUrls(db, r, r.str("additionalImg")));
            f.put("feedbackReplyDtoList", new JSONArray());
            return db.insert("feedbacks", f).getString("id");
        });
        s.route("system/feedback/history_list", false, r -> {
            String uid = r.user.getString("id");
            List<JSONObject> rows = db.rows("feedbacks", f -> uid.equals(f.getString("userId")));
            rows.sort(Store.newestFirst());
            return Store.page(rows, r);
        });
        s.route("system/feedback_reply/info", false, r -> {
            List<JSONObject> rows = new ArrayList<>();
            rows.add(ownFeedback(db, r.user, r.str("id")));
            return Store.page(rows, r);
        });
        s.route("system/feedback/continue", false, r -> {
            JSONObject f = ownFeedback(db, r.user, r.str("feedbackId"));
            JSONObject reply = new JSONObject(true);
            reply.put("id", db.newId());
            reply.put("createDt", Store.now());
            reply.put("replyContent", r.need("replyContent", "请输入反馈内容"));
            reply.put("replyPeople", 1);
            reply.put("additionalImg", r.str("additionalImg"));
            reply.put("additionalImgUrl", imageUrls(db, r, r.str("additionalImg")));
            f.getJSONArray("feedbackReplyDtoList").add(reply);
            return null;
        });
        s.route("complaint/add", false, r -> {
            String orderId = r.str("orderId");
            if (!orderId.isEmpty()) {
                JSONObject o = db.get("orders", orderId);
                if (o == null || !r.user.getString("id").equals(o.getString("userId"))) throw new ApiError("运单不存在");
            }
            JSONObject c = new JSONObject(true);
            c.put("userId", r.user.getString("id"));
            c.put("complaintType", r.need("complaintType", "请选择投诉类型"));
            c.put("complaintContent", r.need("complaintContent", "请输入投诉内容"));
            c.put("additionalImg", r.str("additionalImg"));
            c.put("orderId", orderId);
            c.put("status", 0);
            db.insert("complaints", c);
            db.message(r.user, "m3", "投诉已受理", "您的投诉已提交，平台将在3个工作日内处理。", c.getString("id"));
            return c.getString("id");
        });
        s.route("complaint/history_list", false, r -> {
            String uid = r.user.getString("id");
            List<JSONObject> rows = db.rows("complaints", c -> uid.equals(c.getString("userId")));
            rows.sort(Store.newestFirst());
            return Store.page(rows, r);
        });

        // ----- frequent routes -----
        s.route("user/address/list", false, r -> db.routesOf(r.user));
        s.route("user/address/add", false, r -> {
            String start = r.need("startAddress", "请选择起始地");
            String end = r.need("endAddress", "请选择目的地");
            if (!db.areaIndex.containsKey(start) || !db.areaIndex.containsKey(end)) throw new ApiError("地区不存在");
            String uid = r.user.getString("id");
            if (!db.rows("routes", x -> uid.equals(x.getString("userId")) && start.equals(x.getString("startArea"))
                    && end.equals(x.getString("endArea"))).isEmpty()) {
                throw new ApiError("该路线已存在");
            }
            JSONObject route = new JSONObject(true);
            route.put("userId", uid);
            route.put("startArea", Long.parseLong(start));
            route.put("endArea", Long.parseLong(end));
            route.put("isUsed", 0);
            return db.insert("routes", route).getString("id");
        });
        s.route("user/address/remove", false, r -> {
            db.table("routes").remove(ownRoute(db, r.user, r.str("id")).getString("id"));
            return null;
        });
        s.route("user/address/setUsed", false, r -> {
            JSONObject route = ownRoute(db, r.user, r.str("id"));
            route.put("isUsed", route.getIntValue("isUsed") == 1 ? 0 : 1);
            return null;
        });

        // ----- shops near the driver (ShopFilterEntity: keyword, type), nearest first -----
        s.route("shop/list", false, r -> {
            String kw = r.str("keyword");
            String type = r.str("type");
            double[] me = r.user.containsKey("lastLat") ? new double[]{r.user.getDoubleValue("lastLat"), r.user.getDoubleValue("lastLng")} : null;
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject shop : db.rows("shops", x -> (kw.isEmpty() || x.getString("shopName").contains(kw) || x.getString("address").contains(kw))
                    && (type.isEmpty() || type.equals(x.getString("type"))))) {
                long m = me == null ? 0 : Math.round(Store.meters(me, new double[]{shop.getDoubleValue("lat"), shop.getDoubleValue("lng")}));
                JSONObject v = shop.clone();
                v.put("distance", new JSONObject(true).fluentPut("distance", m).fluentPut("duration", m / 17));
                list.add(v);
            }
            list.sort((a, b) -> Long.compare(a.getJSONObject("distance").getLongValue("distance"), b.getJSONObject("distance").getLongValue("distance")));
            return Store.page(list, r);
        });
        s.route("product/list", false, r -> {
            String id = db.need("shops", r.str("shopId"), "商店不存在").getString("id");
            return Store.page(db.rows("products", p -> id.equals(p.getString("shopId"))), r);
        });
    }

    private static List<JSONObject> flows(Store db, JSONObject u, int type) {
        String uid = u.getString("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : db.rows("flows", f -> uid.equals(f.getString("toId")) && (type == 0 || f.getIntValue("type") == type))) {
            JSONObject v = f.clone();
            int st = f.getIntValue("status");
            int t = f.getIntValue("type");
            v.put("results", st == 1 ? (t == 4 ? "已到账" : "已完成") : t == 3 ? "待支付" : "处理中");
            rows.add(v);
        }
        rows.sort(Store.newestFirst());
        return rows;
    }

    private static List<JSONObject> messages(Store db, JSONObject u, String cat) {
        String uid = u.getString("id");
        List<JSONObject> list = db.rows("messages", m -> uid.equals(m.getString("memberId")) && (cat.isEmpty() || cat.equals(m.getString("msgCategory"))));
        list.sort(Store.newestFirst());
        return list;
    }

    private static JSONObject ownCard(Store db, JSONObject u, String id) {
        JSONObject c = db.get("cards", id);
        if (c == null || !u.getString("id").equals(c.getString("memberId"))) throw new ApiError("银行卡不存在");
        return c;
    }

    private static JSONObject ownFeedback(Store db, JSONObject u, String id) {
        JSONObject f = db.get("feedbacks", id);
        if (f == null || !u.getString("id").equals(f.getString("userId"))) throw new ApiError("反馈不存在");
        return f;
    }

    private static JSONObject ownRoute(Store db, JSONObject u, String id) {
        JSONObject route = db.get("routes", id);
        if (route == null || !u.getString("id").equals(route.getString("userId"))) throw new ApiError("路线不存在");
        return route;
    }

    /** Comma list of uploaded image ids → comma list of their URLs. */
    private static String imageUrls(Store db, Req r, String ids) {
        List<String> urls = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) urls.add(db.gallery(id.trim(), r).getString("url"));
        }
        return String.join(",", urls);
    }

    /** Monday 00:00 of this week (offset 0) or of an earlier one (-1 = last week). */
    private static java.util.Date weekStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.add(Calendar.WEEK_OF_YEAR, offset);
        if (c.getTimeInMillis() > System.currentTimeMillis()) c.add(Calendar.WEEK_OF_YEAR, -1);
        return c.getTime();
    }

    private static String two(double v) {
        return String.format("%.2f", v);
    }
}
