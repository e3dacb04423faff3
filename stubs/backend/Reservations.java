/*
 * Part of the backend stand-in (see BackendServer): reservations, trips and doctors' advice.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.BackendServer.object;

class Reservations {

    static final String API = Account.API;

    /**
     * What a reservation's form holds before anything is filled in or bought: no date ("0"),
     * airport services not ordered (state 1) and no medical assistant.
     */
    static final JsonObject BLANK_FORM = object("Time", "0", "PickUpComeState", 1, "PickUpLeaveState", 1,
            "MedicalAssistantState", 1, "MedicalAssistantDay", 0, "ItemTypeCount", 1);

    static void register(final BackendServer s) {

        // The user's reservations in one state: 1 form to fill in, 2 form filled, 3 in the clinic
        // (4, cancelled by a refund, is in no list).
        s.on(API + "User/GetMyReservation", r -> {
            JsonArray all = new JsonArray();
            String keyWord = r.get("keyWord", "");
            for (JsonObject o : Orders.mine(s, "reservations", r)) {
                if (o.get("OrderState").getAsString().equals(r.require("orderState"))
                        && (o.get("ItemName").getAsString() + o.get("HospitalName").getAsString()).contains(keyWord)) {
                    all.add(o);
                }
            }
            return object("myReservations", BackendServer.page(all, r));
        });

        s.on(API + "User/GetMyReservationDetail", r -> object("MyOrder", form(reservation(s, r))));

        // Stores the form; a reservation whose form was still to be filled in counts as filled from now on.
        s.on(API + "User/SaveReservation", r -> {
            JsonObject o = reservation(s, r);
            for (String key : new String[]{"PassPort", "UserName", "Phone", "sex", "AllergyLog", "PickUpComeDate",
                    "PickUpLeaveDate", "Hotel"}) {
                o.addProperty(key, r.get(key, ""));
            }
            o.addProperty("Time", r.get("Time", "0"));
            o.addProperty("age", r.getInt("age", 0));
            o.addProperty("MedicalAssistantDay", r.getInt("MedicalAssistantDay", 0));
            o.addProperty("PickUp", r.get("PickUpComeNo", ""));
            o.addProperty("PickUpComeGrogShop", r.get("PickUpComeHotel", ""));
            o.addProperty("SendMachine", r.get("PickUpLeaveNo", ""));
            o.addProperty("PickUpLeaveGrogShop", r.get("PickUpLeaveHotel", ""));
            if (o.get("OrderState").getAsInt() == 1) o.addProperty("OrderState", 2);
            return null;
        });

        s.on(API + "NewThridOrder/GetJourneyList", r ->
                object("Journeys", BackendServer.page(Orders.array(Orders.mine(s, "journeys", r)), r)));

        // A trip's page (its PageLink): the trip's hospital, dates and plan, from its own record.
        s.on("/User/Journey.html", r -> {
            JsonObject o = s.need("journeys", "PageLink", "/User/Journey.html?id=" + r.require("id"));
            String from = o.get("FromDate").getAsString(), to = o.get("EndDate").getAsString();
            return Home.html(o.get("HospitalName").getAsString() + "相关行程", "<p>" + (from.isEmpty() ? "待定"
                    : Orders.day(from) + " ~ " + Orders.day(to)) + "</p><p>" + o.get("Introduce").getAsString() + "</p>");
        });

        s.on(API + "User/GetDoctorAdviceList", r ->
                object("DoctorAdviceList", BackendServer.page(Orders.array(Orders.mine(s, "doctorAdvices", r)), r)));

        s.on(API + "User/GetDoctorAdviceDetail", r ->
                object("DoctorAdvice", advice(s, r, r.require("DoctorAdviceID"))));

        // The same advice as GetDoctorAdviceList, in the shape of the "my doctor's advice" list.
        s.on(API + "NewThridOrder/GetDoctorAdviceList", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject o : Orders.mine(s, "doctorAdvices", r)) {
                all.add(object("DoctorAdviceID", o.get("DoctorAdviceID"), "OrderNo", o.get("OrderNo"),
                        "Icon", o.get("ItemPicture"), "HospitalName", o.get("HospitalName"),
                        "Item", o.get("ItemName"), "Introduce", o.get("Introduce")));
            }
            return object("DoctorAdvices", BackendServer.page(all, r));
        });

        s.on(API + "NewThridOrder/DeleteDoctorAdvice", r -> {
            s.list("doctorAdvices").remove(advice(s, r, r.require("adviceID")));
            return null;
        });
    }

    static JsonObject reservation(BackendServer s, BackendServer.Request r) {
        return Orders.own(s, "reservations", "OrderID", r.require("orderId"), r);
    }

    static JsonObject advice(BackendServer s, BackendServer.Request r, String id) {
        return Orders.own(s, "doctorAdvices", "DoctorAdviceID", id, r);
    }

    /** The reservation as its form reads it: the blank form, overwritten by what the record holds. */
    static JsonObject form(JsonObject o) {
        JsonObject f = BLANK_FORM.deepCopy();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) f.add(e.getKey(), e.getValue());
        f.add("HositalName", o.get("HospitalName"));
        JsonArray items = new JsonArray();
        items.add(o.get("ItemName"));
        f.add("ItemNames", items);
        f.add("TotalCost", o.get("TotalPrice"));
        f.add("PayCost", o.get("TotalPrice"));
        return f;
    }
}
