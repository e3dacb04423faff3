/*
 * Part of the backend stand-in (see BackendServer): orders, payment, cancellation, refunds and ratings.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.object;

class Orders {

    static final String API = Account.API;

    /**
     * Where Alipay and WeChat Pay send their notice of a payment made (the notify_url given with
     * each payment); only that notice marks orders paid.
     */
    static final String NOTIFY = API + "order/PayNotify";

    /**
     * A reservation's services as a pay call from its form names them: the call's parameter (1 for
     * an airport service, the days for the medical assistant), the price (of one day), and the
     * record's state (2 paid), paid flag and amount paid.
     */
    static final String[][] SERVICES = {
            {"isPickUpCome", "PickUpComeNeedPay", "PickUpComeState", "IsHavePayPickUpCome", "PickUpComeMoney"},
            {"isPickUpLeave", "PickUpLeaveNeedPay", "PickUpLeaveState", "IsHavePayPickUpLeave", "PickUpLeaveMoney"},
            {"MedicalAssistantDay", "MedicalAssistantFee_OneDay", "MedicalAssistantState", "IfHavePayMedicalAssistant", "MedicalAssistantFee"}};

    static void register(final BackendServer s) {

        // ---- big orders: hospital orders plus the services around them. StateType 1 unpaid,
        // 2 paid, 3 to rate, 4 rated, 10 closed; the list's stateType 0 means all.
        s.on(API + "NewThridOrder/GetOrderList", r -> {
            int type = r.getInt("stateType", 0);
            JsonArray all = new JsonArray();
            for (JsonObject o : mine(s, "bigOrders", r)) {
                if (type == 0 || o.get("StateType").getAsInt() == type) all.add(listed(o));
            }
            return object("BigOrders", BackendServer.page(all, r));
        });

        s.on(API + "NewThridOrder/GetOrdeDetail", r -> {
            JsonObject o = big(s, r);
            return object("BigOrderID", o.get("BigOrderID"), "Journey", o.get("Journey"), "Orders", o.get("Orders"),
                    "Servers", o.get("Servers"));
        });

        // The itinerary page of a big order (its Journey link): its hospitals' appointments and
        // the trips of its services, from the order's own record.
        s.on("/NewThridOrder/JourneyDetail", r -> {
            JsonObject o = s.need("bigOrders", "BigOrderID", r.require("bigOrderID"));
            StringBuilder body = new StringBuilder();
            for (JsonElement e : o.getAsJsonArray("Orders")) {
                JsonObject h = e.getAsJsonObject();
                body.append("<p>").append(h.get("AppointmentDate").getAsString()).append(" ").append(h.get("HospitalName").getAsString())
                        .append("（").append(h.get("HospitalAddress").getAsString()).append("）");
                for (JsonElement d : h.getAsJsonArray("OrderDetails")) body.append(" ").append(d.getAsJsonObject().get("ItemName").getAsString());
                body.append("</p>");
            }
            String[][] legs = {{"PickUp", "接机", "PickUpDate", "FlightNo", "Station", "Destination"},
                    {"PickUpLeave", "送机", "PickUpDate", "FlightNo", "Station", "Destination"},
                    {"AirTicket", "机票", "TakeoffTime", "FlightNo", "AirPort"}, {"Hotel", "酒店", "InTime", "HotelName", "Address"}};
            for (JsonElement e : o.getAsJsonArray("Servers")) {
                for (String[] leg : legs) {
                    if (!e.getAsJsonObject().has(leg[0])) continue;
                    JsonObject v = e.getAsJsonObject().getAsJsonObject(leg[0]);
                    body.append("<p>").append(day(v.get(leg[2]).getAsString())).append(" ").append(leg[1]);
                    for (int i = 3; i < leg.length; i++) body.append(" ").append(v.get(leg[i]).getAsString());
                    body.append("</p>");
                }
            }
            return Home.html("行程详情", body.toString());
        });

        s.on(API + "NewThridOrder/DeleteOrder", r -> {
            JsonObject o = big(s, r);
            s.list("bigOrders").remove(o);
            return null;
        });

        // Cancelled items and services, one refund record each.
        s.on(API + "NewThridOrder/GetCancelOrderList", r ->
                object("Refunds", BackendServer.page(array(mine(s, "refunds", r)), r)));

        s.on(API + "NewThridOrder/DeleteCanceled", r -> {
            for (JsonObject o : mine(s, "refunds", r)) {
                if (o.get("DataID").getAsString().equals(r.require("dataID"))
                        && o.get("DataType").getAsString().equals(r.require("dataType"))) {
                    s.list("refunds").remove(o);
                    return null;
                }
            }
            throw new BackendServer.Refusal("数据不存在");
        });

        // One item of a big order is cancelled at once (state 8) and joins the cancelled list.
        s.on(API + "NewThridOrder/CancelItem", r -> {
            for (JsonObject o : mine(s, "bigOrders", r)) {
                for (JsonElement h : o.getAsJsonArray("Orders")) {
                    for (JsonElement e : h.getAsJsonObject().getAsJsonArray("OrderDetails")) {
                        JsonObject d = e.getAsJsonObject();
                        if (!d.get("OrderDetailID").getAsString().equals(r.require("orderDetailID"))) continue;
                        d.addProperty("State", 8);
                        JsonObject refund = refund(s, r, o, 0, d.get("OrderDetailID"), d.get("Price").getAsDouble() * d.get("Count").getAsInt());
                        for (String k : new String[]{"HospitalID", "HospitalName", "HospitalAddress"}) refund.add(k, h.getAsJsonObject().get(k));
                        refund.add("Icon", d.get("ItemIcon"));
                        refund.add("ItemID", d.get("ItemID"));
                        refund.add("ItemName", d.get("ItemName"));
                        refund.add("Count", d.get("Count"));
                        return null;
                    }
                }
            }
            throw new BackendServer.Refusal("数据不存在");
        });

        // A paid service goes back for review (5 for pick-up, drop-off and assistant, 3 for the
        // others) once the SMS code of the user's phone checks out.
        s.on(API + "NewThridOrder/CancelServer", r -> {
            Account.checkCode(s, r.require("phone"), r.get("verifyCode"));
            JsonObject o = big(s, r);
            for (JsonElement e : o.getAsJsonArray("Servers")) {
                JsonObject v = e.getAsJsonObject();
                if (!v.get("ServerID").getAsString().equals(r.require("serverID"))) continue;
                int type = v.get("ServerType").getAsInt();
                v.addProperty("State", type <= 3 ? 5 : 3);
                JsonObject refund = refund(s, r, o, type, v.get("ServerID"), v.get("Cost").getAsDouble());
                refund.add("Icon", o.getAsJsonObject("Server").get("Icon"));
                refund.add("Introduce", o.getAsJsonObject("Server").get("Introduce"));
                refund.add("Server", v.deepCopy());
                for (String k : new String[]{"bankCardType", "trueName", "bankCard"}) refund.addProperty(k, r.get(k, ""));
                return null;
            }
            throw new BackendServer.Refusal("数据不存在");
        });

        // Ratings of a big order: one per service and one per hospital order, 0 until rated.
        s.on(API + "NewThridOrder/GetBigOrderComment", r -> {
            JsonObject o = big(s, r);
            JsonArray servers = new JsonArray(), hospitals = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("Servers")) {
                servers.add(object("ServerType", e.getAsJsonObject().get("ServerType"), "Grade", 0));
            }
            for (JsonElement e : o.getAsJsonArray("Orders")) {
                JsonObject h = e.getAsJsonObject();
                hospitals.add(object("OrderID", h.get("OrderID"), "HospitalID", h.get("HospitalID"), "HospitalName", h.get("HospitalName"),
                        "Service", 0, "CureSatisfaction", 0, "HospitalEnvironment", 0, "Message", ""));
            }
            return object("BigOrderID", o.get("BigOrderID"), "ServerMessage", o.has("ServerMessage") ? o.get("ServerMessage") : "",
                    "ServerGrades", o.has("ServerGrades") ? o.get("ServerGrades") : servers,
                    "HospitalGrades", o.has("HospitalGrades") ? o.get("HospitalGrades") : hospitals);
        });

        s.on(API + "NewThridOrder/OrderComment", r -> {
            JsonObject o = big(s, r);
            JsonArray servers = new JsonArray(), hospitals = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.require("serverGrades")).getAsJsonArray()) {
                servers.add(object("ServerType", e.getAsJsonObject().get("serverType"), "Grade", e.getAsJsonObject().get("grade")));
            }
            for (JsonElement e : JsonParser.parseString(r.require("hospitalGrades")).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                JsonObject h = find(o.getAsJsonArray("Orders"), "OrderID", g.get("orderID").getAsString());
                hospitals.add(object("OrderID", h.get("OrderID"), "HospitalID", h.get("HospitalID"), "HospitalName", h.get("HospitalName"),
                        "Service", g.get("service"), "CureSatisfaction", g.get("cureSatisfaction"),
                        "HospitalEnvironment", g.get("hospitalEnvironment"), "Message", g.has("message") ? g.get("message") : ""));
            }
            o.add("ServerGrades", servers);
            o.add("HospitalGrades", hospitals);
            o.addProperty("ServerMessage", r.get("serverMessage", ""));
            o.addProperty("StateType", 4);
            return null;
        });

        // ---- the older list: one order per treatment item. orderState 1 unpaid, 2 paid,
        // 3 cancelled, 4 to rate, 5 rated; the list's 0 means all.
        s.on(API + "User/GetMyOrderList", r -> {
            String state = r.get("orderState", "0"), keyWord = r.get("keyWord", "");
            JsonArray all = new JsonArray();
            for (JsonObject o : mine(s, "itemOrders", r)) {
                if ((state.equals("0") || o.get("orderState").getAsString().equals(state))
                        && (o.get("ItemsName").getAsString() + o.get("HospitalName").getAsString()).contains(keyWord)) {
                    all.add(o);
                }
            }
            return object("myOrderList", BackendServer.page(all, r));
        });

        s.on(API + "Order/CommentOrder", r -> {
            JsonObject o = own(s, "itemOrders", "orderId", r.require("orderID"), r);
            o.add("Comment", object("ChineseService", r.getInt("ChineseService", 5), "CureSatisfaction", r.getInt("CureSatisfaction", 5),
                    "HospitalEnvironment", r.getInt("HospitalEnvironment", 5), "Message", r.get("Message", "")));
            itemState(o, 5, -1);
            return null;
        });

        s.on(API + "Home/GetRefundReasons", r -> object("RefundReasons", s.list("refundReasons")));

        s.on(API + "User/RefundTotleMoney", r -> object("RefundTotalRMB", refundTotal(r, orderHolding(s, r))));

        // The refund of a paid item (and the services chosen with it) goes for review: the item
        // shows "已退款/审核中" and the order moves to the cancelled list; a reservation is
        // cancelled (state 4) and leaves the reservation lists.
        s.on(API + "User/SubmitRefundInfo", r -> {
            Account.checkCode(s, r.require("phone"), r.get("authCode"));
            JsonObject o = orderHolding(s, r);
            double total = refundTotal(r, o);
            String[][] services = {{"PickUpComeMoney", "PickUpComeState"}, {"PickUpLeaveMoney", "PickUpLeaveState"},
                    {"MedicalAssistantFee", "MedicalAssistantState"}};
            for (String[] k : services) {
                if (r.getInt(k[0], 0) == 1) o.addProperty(k[1], 3);
            }
            o.add("Refund", object("RefundReasonID", r.get("refundReasonId"), "Remark", r.get("Remark", ""), "BankCardType", r.get("BankCardType"),
                    "TrueName", r.get("TrueName"), "BankCard", r.get("BankCard"), "Money", total));
            if (o.has("ItemInfo")) itemState(o, 3, 2);
            else o.addProperty("OrderState", 4);
            return null;
        });

        // ---- payment. Each call opens a trade; the orders stay unpaid until the billing
        // service's notice of that trade arrives at NOTIFY.
        s.on(API + "order/Alipay", r -> alipay(s, payTwoTrade(s, r, "T")));
        s.on(API + "order/WeChaPay", r -> wechat(payTwoTrade(s, r, "wx")));
        s.on(API + "NewThridOrder/Alipay", r -> alipay(s, trade(s, r, "T", "bigOrders", bigOrderToPay(s, r))));
        s.on(API + "NewThridOrder/WeChaPay", r -> wechat(trade(s, r, "wx", "bigOrders", bigOrderToPay(s, r))));

        s.on(NOTIFY, r -> {
            JsonObject t = s.need("payments", "TradeNo", r.require("out_trade_no"));
            if (t.get("Paid").getAsBoolean()) return null;
            t.addProperty("Paid", true);
            for (JsonElement id : t.getAsJsonArray("Ids")) {
                if (t.get("Kind").getAsString().equals("itemOrders")) {
                    JsonObject o = s.need("itemOrders", "orderId", id.getAsString());
                    o.addProperty("AccountPaidMoney", o.get("Price").getAsDouble() * o.get("ItemCount").getAsInt());
                    for (JsonElement e : o.getAsJsonArray("ItemInfo")) {
                        JsonObject i = e.getAsJsonObject();
                        i.addProperty("itemAccountPaidMoney", i.get("Price").getAsDouble() * i.get("ItemCount").getAsInt());
                    }
                    itemState(o, 2, 1);
                } else if (t.get("Kind").getAsString().equals("reservations")) {
                    JsonObject o = s.need("reservations", "OrderID", id.getAsString());
                    for (String[] k : SERVICES) {
                        int count = t.get(k[0]).getAsInt();
                        if (count == 0) continue;
                        o.addProperty(k[2], 2);
                        o.addProperty(k[3], true);
                        o.addProperty(k[4], count * o.get(k[1]).getAsDouble());
                    }
                    if (t.get("MedicalAssistantDay").getAsInt() > 0) o.add("MedicalAssistantDay", t.get("MedicalAssistantDay"));
                } else {
                    JsonObject o = s.need("bigOrders", "BigOrderID", id.getAsString());
                    o.addProperty("StateType", 2);
                    for (JsonElement h : o.getAsJsonArray("Orders")) {
                        for (JsonElement d : h.getAsJsonObject().getAsJsonArray("OrderDetails")) d.getAsJsonObject().addProperty("State", 2);
                    }
                    for (JsonElement v : o.getAsJsonArray("Servers")) v.getAsJsonObject().addProperty("State", 2);
                }
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The records of the collection that belong to the logged-in user. */
    static List<JsonObject> mine(BackendServer s, String collection, BackendServer.Request r) {
        int userId = r.user().get("UserID").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(collection)) {
            if (e.getAsJsonObject().get("UserID").getAsInt() == userId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject own(BackendServer s, String collection, String field, String id, BackendServer.Request r) {
        JsonObject o = s.need(collection, field, id);
        if (o.get("UserID").getAsInt() != r.user().get("UserID").getAsInt()) throw new BackendServer.Refusal("数据不存在");
        return o;
    }

    static JsonObject big(BackendServer s, BackendServer.Request r) {
        return own(s, "bigOrders", "BigOrderID", r.require("bigOrderID"), r);
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new BackendServer.Refusal("数据不存在");
    }

    /** A big order as the list reads it: each hospital order's name and its items with their state. */
    static JsonObject listed(JsonObject o) {
        JsonArray orders = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("Orders")) {
            JsonArray details = new JsonArray();
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("OrderDetails")) {
                JsonObject c = d.getAsJsonObject().deepCopy();
                c.add("OrderState", c.get("State"));
                details.add(c);
            }
            orders.add(object("Order", object("HospitalName", e.getAsJsonObject().get("HospitalName")), "OrderDetails", details));
        }
        return object("BigOrderID", o.get("BigOrderID"), "StateType", o.get("StateType"), "Server", o.get("Server"), "Orders", orders);
    }

    /** Adds a record to the cancelled list for the item (dataType 0) or service of the big order. */
    static JsonObject refund(BackendServer s, BackendServer.Request r, JsonObject o, int dataType, JsonElement dataId, double cost) {
        int id = s.newId();
        JsonObject refund = object("RefundID", id, "UserID", o.get("UserID"), "BigOrderID", o.get("BigOrderID"), "DataID", dataId,
                "DataType", dataType, "RefundNo", "TK2025" + id, "Cost", cost, "State", 1,
                "RefundDate", String.valueOf(System.currentTimeMillis() / 1000), "Count", 0,
                "Reason", r.require("reason"), "Remark", r.get("remark", ""));
        s.list("refunds").add(refund);
        return refund;
    }

    /** Sets the older order's state and its items' (and their item state, unless it is -1). */
    static void itemState(JsonObject o, int state, int itemState) {
        o.addProperty("orderState", state);
        for (JsonElement e : o.getAsJsonArray("ItemInfo")) {
            e.getAsJsonObject().addProperty("orderState", state);
            if (itemState >= 0) e.getAsJsonObject().addProperty("itemState", itemState);
        }
    }

    /** The user's older order holding the item orderDetailId, or the user's reservation of that detail. */
    static JsonObject orderHolding(BackendServer s, BackendServer.Request r) {
        for (JsonObject o : mine(s, "itemOrders", r)) {
            for (JsonElement e : o.getAsJsonArray("ItemInfo")) {
                if (e.getAsJsonObject().get("OrderDetailID").getAsString().equals(r.require("orderDetailId"))) return o;
            }
        }
        for (JsonObject o : mine(s, "reservations", r)) {
            if (o.get("OrderDetailID").getAsString().equals(r.require("orderDetailId"))) return o;
        }
        throw new BackendServer.Refusal("数据不存在");
    }

    /**
     * What the chosen parts (ItemALL, PickUpComeMoney, PickUpLeaveMoney, MedicalAssistantFee: 1
     * chosen) give back; the item of a reservation gives back its total price.
     */
    static double refundTotal(BackendServer.Request r, JsonObject o) {
        double total = r.getInt("ItemALL", 0) != 1 ? 0 : !o.has("ItemInfo") ? o.get("TotalPrice").getAsDouble()
                : find(o.getAsJsonArray("ItemInfo"), "OrderDetailID", r.require("orderDetailId")).get("itemAccountPaidMoney").getAsDouble();
        for (String k : new String[]{"PickUpComeMoney", "PickUpLeaveMoney", "MedicalAssistantFee"}) {
            if (r.getInt(k, 0) == 1) total += o.get(k).getAsDouble();
        }
        return total;
    }

    /** A time in seconds as a page shows it. */
    static String day(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** The user's unpaid older orders named in OrderIds ("12,15"). */
    static List<JsonObject> itemOrdersToPay(BackendServer s, BackendServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.require("OrderIds").split(",")) {
            JsonObject o = own(s, "itemOrders", "orderId", id.trim(), r);
            if (o.get("orderState").getAsInt() != 1) throw new BackendServer.Refusal("订单已支付");
            out.add(o);
        }
        return out;
    }

    /**
     * What PayTwoActivity's call pays: the older orders, or, when it carries the service
     * parameters (from a reservation's form, whereFrom 4), the services chosen on that reservation.
     */
    static JsonObject payTwoTrade(BackendServer s, BackendServer.Request r, String prefix) {
        if (r.get("isPickUpCome") == null) return trade(s, r, prefix, "itemOrders", itemOrdersToPay(s, r));
        JsonObject o = own(s, "reservations", "OrderID", r.require("OrderIds"), r);
        for (String[] k : SERVICES) {
            if (r.getInt(k[0], 0) > 0 && o.has(k[3]) && o.get(k[3]).getAsBoolean()) throw new BackendServer.Refusal("订单已支付");
        }
        return trade(s, r, prefix, "reservations", Arrays.asList(o));
    }

    static List<JsonObject> bigOrderToPay(BackendServer s, BackendServer.Request r) {
        JsonObject o = big(s, r);
        if (o.get("StateType").getAsInt() != 1) throw new BackendServer.Refusal("订单已支付");
        return Arrays.asList(o);
    }

    /**
     * Opens a trade for the orders: an older order costs its items, a big order its services, a
     * reservation the services its form chose (kept with the trade).
     */
    static JsonObject trade(BackendServer s, BackendServer.Request r, String prefix, String kind, List<JsonObject> orders) {
        JsonArray ids = new JsonArray();
        double amount = 0;
        for (JsonObject o : orders) {
            if (kind.equals("itemOrders")) {
                ids.add(o.get("orderId"));
                amount += o.get("Price").getAsDouble() * o.get("ItemCount").getAsInt();
            } else if (kind.equals("reservations")) {
                ids.add(o.get("OrderID"));
                for (String[] k : SERVICES) amount += r.getInt(k[0], 0) * o.get(k[1]).getAsDouble();
            } else {
                ids.add(o.get("BigOrderID"));
                amount += o.getAsJsonObject("Server").get("Amount").getAsDouble();
            }
        }
        JsonObject t = object("TradeNo", prefix + s.newId(), "UserID", r.user().get("UserID"), "Kind", kind, "Ids", ids,
                "Amount", amount, "Paid", false);
        if (kind.equals("reservations")) {
            for (String[] k : SERVICES) t.addProperty(k[0], r.getInt(k[0], 0));
        }
        s.list("payments").add(t);
        return t;
    }

    /**
     * The order string the Alipay SDK pays. Its notify_url is this stand-in's own address.
     */
    static JsonObject alipay(BackendServer s, JsonObject t) throws Exception {
        String notify = s.url + NOTIFY;
        return object("Value", "app_id=2021000000000001&method=alipay.trade.app.pay&out_trade_no=" + t.get("TradeNo").getAsString()
                + "&total_amount=" + String.format("%.2f", t.get("Amount").getAsDouble())
                + "&subject=" + URLEncoder.encode("晨光订单", "UTF-8") + "&notify_url=" + URLEncoder.encode(notify, "UTF-8"));
    }

    /** What the WeChat Pay SDK is called with; the prepay id names the trade. */
    static JsonObject wechat(JsonObject t) {
        return object("appid", "wx6e0c7d1a2b3c4d5e", "partnerid", "1900000109", "prepayid", t.get("TradeNo"),
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Integer.toHexString(t.get("TradeNo").getAsString().hashCode()).toUpperCase());
    }
}
