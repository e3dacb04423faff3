/*
 * Part of the backend stand-in (see BackendServer): the mall, the cart and free reservations.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static backend.BackendServer.object;
import static backend.Home.num;
import static backend.Home.str;
import static backend.Home.where;

class Mall {

    static final String API = Account.API;

    static void register(final BackendServer s) {

        // One goods item with its hospital; CollectMeUsers tells whether the caller collected it.
        s.on(API + "Community/GetGoodsDetail", r -> {
            JsonObject info = s.need("goods", "GoodsID", r.require("GoodsId")).deepCopy();
            JsonObject h = s.find("hospitals", "HospitalID", str(info, "HospitalID"));
            info.addProperty("HospitalContent", str(h, "HospitalContent"));
            info.addProperty("HAddress", str(h, "Address"));
            info.addProperty("HPhone", str(h, "HPhone"));
            info.addProperty("Img", str(h, "hospitalPic"));
            info.addProperty("IsCerti", str(h, "IsAttestation"));
            info.addProperty("CollectMeUsers", Hospitals.marked(s, r, "collections", 5, info.get("GoodsID")));
            return object("GoodsInfo", info);
        });

        // ---------------------------------------------------------------- cart

        // Adding an item already in the cart raises its count.
        s.on(API + "ShoppingCart/AddShoppingCartInfo", r -> {
            String user = str(r.user(), "UserID");
            JsonObject item = s.need("items", "ItemID", r.require("ItemId"));
            int count = r.getInt("ShoppingCount", 1);
            List<JsonObject> had = where(s.list("cart"), c -> str(c, "UserID").equals(user) && str(c, "ItemId").equals(str(item, "ItemID")));
            if (had.isEmpty()) {
                s.list("cart").add(object("ShoppingCartID", s.newId(), "UserID", r.user().get("UserID"), "ItemId", item.get("ItemID"), "ItemCount", count));
            } else {
                had.get(0).addProperty("ItemCount", num(had.get(0), "ItemCount") + count);
            }
            return null;
        });

        // The user's cart, one entry per hospital with its items and their total.
        s.on(API + "User/GetUserShoppingCart", r -> {
            String user = str(r.user(), "UserID");
            return object("ShoppingCartInfo", byHospital(s, where(s.list("cart"), c -> str(c, "UserID").equals(user)), false));
        });

        s.on(API + "User/SaveShoppingCartCount", r -> {
            chosen(s, r, r.require("shoppingCartID")).get(0).addProperty("ItemCount", Integer.parseInt(r.require("Count")));
            return null;
        });

        s.on(API + "User/DelShoppingCartInfo", r -> {
            for (JsonObject row : chosen(s, r, r.require("shoppingCartIDs"))) s.list("cart").remove(row);
            return null;
        });

        // ---------------------------------------------------------------- free reservations

        // Opening the booking form: the chosen cart rows must be the user's.
        s.on(API + "FreeReservation/FreeReservationClickFromCart", r -> {
            chosen(s, r, r.require("shoppingCartIDs"));
            return null;
        });

        // One reservation per hospital of the chosen rows, which leave the cart.
        s.on(API + "FreeReservation/FreeReservationCommitFromCart", r -> {
            List<JsonObject> rows = chosen(s, r, r.require("shoppingCartIDs"));
            JsonObject form = contact(r);
            for (JsonElement e : byHospital(s, rows, true)) reserve(s, r, e.getAsJsonObject(), form);
            for (JsonObject row : rows) s.list("cart").remove(row);
            return null;
        });

        s.on(API + "FreeReservation/FreeReservationClickFromItem", r -> {
            r.user();
            s.need("items", "ItemID", r.require("itemID"));
            return null;
        });

        s.on(API + "FreeReservation/FreeReservationCommitFromItem", r -> {
            r.user();
            JsonObject row = object("ItemId", s.need("items", "ItemID", r.require("itemID")).get("ItemID"), "ItemCount", 1);
            reserve(s, r, byHospital(s, Arrays.asList(row), true).get(0).getAsJsonObject(), contact(r));
            return null;
        });

        // The user's reservations, newest first.
        s.on(API + "FreeReservation/GetFreeReservationList", r -> {
            String user = str(r.user(), "UserID");
            List<JsonObject> found = where(s.list("freeReservations"), o -> str(o, "UserID").equals(user));
            Collections.reverse(found);
            JsonArray mine = new JsonArray();
            for (JsonObject o : found) mine.add(o);
            return object("FreeReservations", BackendServer.page(mine, r));
        });

        s.on(API + "FreeReservation/CancelFreeReservation", r -> {
            JsonObject reservation = s.need("freeReservations", "FreeReservationID", r.require("freeReservation"));
            if (!reservation.get("UserID").equals(r.user().get("UserID"))) throw new BackendServer.Refusal("数据不存在");
            s.list("freeReservations").remove(reservation);
            return null;
        });
    }

    /** The user's cart rows named by a comma-separated id list; refuses an id not in the cart. */
    static List<JsonObject> chosen(BackendServer s, BackendServer.Request r, String ids) {
        String user = str(r.user(), "UserID");
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject row = s.find("cart", "ShoppingCartID", id.trim());
            if (row == null || !str(row, "UserID").equals(user)) throw new BackendServer.Refusal("购物车中没有该项目");
            rows.add(row);
        }
        return rows;
    }

    /**
     * Cart rows grouped by hospital: {HospitalId, HospitalName, TotalPrice, Items} as the cart
     * reads them, or {HospitalID, HospitalName, Items} as a reservation is kept.
     */
    static JsonArray byHospital(BackendServer s, List<JsonObject> rows, boolean reservation) {
        String key = reservation ? "HospitalID" : "HospitalId";
        JsonArray groups = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = s.find("items", "ItemID", str(row, "ItemId"));
            JsonObject group = null;
            for (JsonElement g : groups) {
                if (str(g.getAsJsonObject(), key).equals(str(item, "HospitalId"))) group = g.getAsJsonObject();
            }
            if (group == null) {
                group = object(key, item.get("HospitalId"), "HospitalName", Home.hospitalName(s, item), "Items", new JsonArray());
                if (!reservation) group.addProperty("TotalPrice", 0);
                groups.add(group);
            }
            double price = item.get("Price").getAsDouble();
            int count = num(row, "ItemCount");
            String pic = str(item, "ItemImg");
            if (reservation) {
                group.getAsJsonArray("Items").add(object("ItemID", item.get("ItemID"), "ItemName", item.get("ItemName"),
                        "ItemIcon", pic, "Price", price, "Count", count));
            } else {
                group.getAsJsonArray("Items").add(object("ShoppingCartID", row.get("ShoppingCartID"), "ItemId", item.get("ItemID"),
                        "ItemName", item.get("ItemName"), "ItemPicFileUrl", pic, "Price", price, "ItemCount", count));
                group.addProperty("TotalPrice", group.get("TotalPrice").getAsDouble() + price * count);
            }
        }
        return groups;
    }

    /** The booking form's contact details; phone and name are needed. */
    static JsonObject contact(BackendServer.Request r) {
        JsonObject form = new JsonObject();
        for (String k : new String[]{"phone", "name", "year", "month", "day", "sex", "passport", "email"}) {
            form.addProperty(k, r.get(k, ""));
        }
        if (form.get("phone").getAsString().isEmpty() || form.get("name").getAsString().isEmpty()) {
            throw new BackendServer.Refusal("请填写手机号和姓名");
        }
        return form;
    }

    /** Stores one reservation of the user: a hospital's items and the form's details. */
    static void reserve(BackendServer s, BackendServer.Request r, JsonObject group, JsonObject form) {
        group.addProperty("FreeReservationID", s.newId());
        group.add("UserID", r.user().get("UserID"));
        for (String k : form.keySet()) group.add(k, form.get(k));
        s.list("freeReservations").add(group);
    }
}
