/*
 * Part of the backend stand-in (see BackendServer): ground staff's pickups, drop-offs and medical-assistant jobs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.object;

/**
 * Jobs are the "pickUpJobs" records (ServerType 1 pickup, 2 drop-off, 3 medical assistant; State 2 not dispatched,
 * 3 dispatched, 4 completed, as the detail screens read it; Read false until a detail is opened). The people who
 * go are the "staffs" records; a job's StaffID names the one sent.
 */
class Staff {

    static final String API = Account.API + "NewThridPickUpOrder/";

    static final String[] WORK_TYPES = {"", "接机", "送机", "医疗助理"};

    static void register(final BackendServer s) {

        // One page of a tab, the keyword matched in the contact, flight number or hospital. The list numbers the
        // states one lower than the details (1 not dispatched, 2 dispatched, 3 completed).
        s.on(API + "GetPickUpList", r -> {
            r.user();
            String type = r.get("serverType", "1");
            String keyWord = r.get("keyWord", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("pickUpJobs")) {
                JsonObject job = e.getAsJsonObject();
                String code = job.has("FlightNo") ? job.get("FlightNo").getAsString() : job.get("Hospital").getAsString();
                String showInfo = job.get("Contact").getAsString() + " " + code;
                if (!job.get("ServerType").getAsString().equals(type)
                        || !(showInfo + job.get("Hospital").getAsString()).contains(keyWord)) continue;
                found.add(object("OrderID", job.get("OrderID"), "DataID", job.get("DataID"), "ServerType", job.get("ServerType"),
                        "ShowInfo", showInfo, "State", job.get("State").getAsInt() - 1));
            }
            return object("Servers", BackendServer.page(found, r));
        });

        s.on(API + "GetPickUpUnRead", r -> {
            r.user();
            int[] unread = new int[4];
            for (JsonElement e : s.list("pickUpJobs")) {
                JsonObject job = e.getAsJsonObject();
                if (!job.get("Read").getAsBoolean()) unread[job.get("ServerType").getAsInt()]++;
            }
            return object("ComeUnReadCount", unread[1], "LeaveUnReadCount", unread[2], "MedicalUnReadCount", unread[3]);
        });

        // Opening a job reads it.
        s.on(API + "GetPickUpDetail", r -> read(job(s, r, "dataID")));
        s.on(API + "GetMedicalAssistantDetail", r -> read(job(s, r, "dataID")));

        // The staff, the one sent on this job Selected, each with the dispatched jobs they go on.
        s.on(API + "GetPickUpMans", r -> {
            JsonObject job = job(s, r, "dataID");
            JsonArray staffs = new JsonArray();
            for (JsonElement e : s.list("staffs")) {
                JsonObject staff = e.getAsJsonObject();
                JsonArray works = new JsonArray();
                for (JsonElement j : s.list("pickUpJobs")) {
                    JsonObject work = j.getAsJsonObject();
                    if (!work.get("StaffID").equals(staff.get("StaffID")) || work.get("State").getAsInt() != 3) continue;
                    String time = work.has("Date") ? work.get("Date").getAsString() : work.getAsJsonArray("ServerDate").get(0).getAsString();
                    works.add(object("WorkTime", time, "WorkType", WORK_TYPES[work.get("ServerType").getAsInt()]));
                }
                staffs.add(object("StaffID", staff.get("StaffID"), "StaffName", staff.get("StaffName"), "Phone", staff.get("Phone"),
                        "Selected", staff.get("StaffID").equals(job.get("StaffID")) ? 1 : 0, "Works", works));
            }
            return object("Staffs", BackendServer.page(staffs, r));
        });

        // Sends the chosen staff (and their car): the job is dispatched.
        s.on(API + "SetPickUpMan", r -> {
            JsonObject job = job(s, r, "dataID");
            JsonObject staff = s.need("staffs", "StaffID", r.require("staffID"));
            job.add("StaffID", staff.get("StaffID"));
            job.add("Car", staff.get("Car"));
            job.addProperty("State", 3);
            return null;
        });

        s.on(API + "SetPickUpComplete", r -> {
            job(s, r, "dataID").addProperty("State", 4);
            return null;
        });

        s.on(API + "DeletePickUpServer", r -> {
            s.list("pickUpJobs").remove(job(s, r, "serverID"));
            return null;
        });
    }

    /** The job whose DataID the request gives under idName (staff only, so a login is needed). */
    static JsonObject job(BackendServer s, BackendServer.Request r, String idName) {
        r.user();
        return s.need("pickUpJobs", "DataID", r.require(idName));
    }

    static JsonObject read(JsonObject job) {
        job.addProperty("Read", true);
        return job;
    }
}
