/*
 * Part of the backend stand-in (see BackendServer): online consultation, consultation replies and post-op follow-up.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.object;

class Inquiry {

    static final String API = Account.API;

    /** The fields of an inquiry that the replies list reads (GetNewInquirysEntity.InquirysBean). */
    static final String[] LISTED = {"inquiryid", "doctorid", "doctorname", "docicon", "position", "introduction",
            "date", "isread", "ispast", "docstate", "state"};

    static void register(final BackendServer s) {

        // The first online service account; none online answers an empty account.
        s.on(API + "Home/ServiceSessions", r -> {
            r.user();
            for (JsonElement e : s.list("serviceAccounts")) {
                if (e.getAsJsonObject().get("Online").getAsBoolean()) return e;
            }
            return object("ServiceAccount", "", "ServiceIcon", "");
        });

        // The photo slots for the chosen item types: the general ones (ItemTypeID 0) and each type's own.
        s.on(API + "community/GetNewInquiryPics", r -> {
            List<String> types = Arrays.asList(r.get("itemTypeIDs", "").split(","));
            JsonArray pics = new JsonArray();
            for (JsonElement e : s.list("inquiryPics")) {
                String type = e.getAsJsonObject().get("ItemTypeID").getAsString();
                if (type.equals("0") || types.contains(type)) pics.add(object("picID", e.getAsJsonObject().get("picID"), "picUrl", e.getAsJsonObject().get("picUrl")));
            }
            return object("Pics", pics);
        });

        // Hospitals with an item of the chosen types; type 1 recommends the three with most cases, type 2 pages them all.
        s.on(API + "community/GetNewInquiryHospital", r -> {
            List<String> types = Arrays.asList(r.get("itemTypeIDs", "").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("hospitals")) {
                JsonObject h = e.getAsJsonObject();
                for (JsonElement i : s.list("items")) {
                    JsonObject item = i.getAsJsonObject();
                    JsonObject type = s.find("itemTypes", "FItemTypeID", item.get("FItemTypeID").getAsString());
                    if (item.get("HospitalId").equals(h.get("HospitalID")) && type != null && types.contains(type.get("ParentID").getAsString())) {
                        found.add(hospital(h));
                        break;
                    }
                }
            }
            JsonArray list = new JsonArray();
            if (r.getInt("type", 2) == 1) {
                found.sort(Comparator.comparingInt((JsonObject h) -> h.get("CaseCount").getAsInt()).reversed());
                for (int i = 0; i < found.size() && i < 3; i++) list.add(found.get(i));
                return object("HospitalList", list);
            }
            found.forEach(list::add);
            return object("HospitalList", BackendServer.page(list, r));
        });

        // One inquiry per chosen hospital; its chat opens with what the user filled in and the photos.
        s.on(API + "community/SendNewInquiry", r -> {
            JsonObject user = r.user();
            String items = itemNames(s, r.get("itemTypeIDs", ""));
            String form = "希望改善的部位：" + items + "\n是否有整形经历：" + r.get("ifHaveUndergo", "")
                    + "\n出生年份：" + r.get("birth", "") + "\n性别：" + ("0".equals(r.get("sex")) ? "男" : "女")
                    + "\n希望的治疗方式：" + r.get("expectTreatWay", "") + "\n价格标准：" + r.get("expectPrice", "")
                    + "\n疾病史：" + r.get("diseasesHistory", "") + "\n正在服用的药物：" + r.get("takingDrugs", "")
                    + "\n过敏史：" + r.get("allergicHistory", "") + "\n其他：" + r.get("others", "");
            JsonArray pics = picUrls(s, r.get("picIDs", ""));
            for (String id : r.get("hospitalIDs", "").split(",")) {
                JsonObject h = s.need("hospitals", "HospitalID", id);
                JsonArray chats = new JsonArray();
                chats.add(chat(1, form, pics, user));
                s.list("inquiries").add(object("inquiryid", s.newId(), "UserID", user.get("UserID"), "hospitalID", h.get("HospitalID"),
                        "hospitalname", h.get("HospitalName"), "hospitalicon", h.get("hospitalPic"), "doctorid", 0,
                        "doctorname", "", "docicon", "", "position", "", "introduction", "问诊项目：" + items + "，等待医生回复",
                        "date", "" + System.currentTimeMillis() / 1000, "isread", 1, "ispast", 0, "docstate", 0, "state", 1,
                        "Chats", chats, "List", new JsonArray()));
            }
            return null;
        });

        // The user's inquiries grouped by hospital, newest first; the page counts hospitals.
        s.on(API + "community/GetNewInquirys", r -> {
            JsonObject user = r.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.list("inquiries")) {
                if (e.getAsJsonObject().get("UserID").equals(user.get("UserID"))) mine.add(e.getAsJsonObject());
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("date").getAsLong()).reversed());
            Map<String, JsonObject> byHospital = new LinkedHashMap<>();
            for (JsonObject o : mine) {
                JsonObject h = byHospital.get(o.get("hospitalID").getAsString());
                if (h == null) {
                    h = object("hospitalID", o.get("hospitalID"), "hospitalname", o.get("hospitalname"),
                            "hospitalicon", o.get("hospitalicon"), "inquirys", new JsonArray());
                    byHospital.put(o.get("hospitalID").getAsString(), h);
                }
                JsonObject listed = new JsonObject();
                for (String field : LISTED) listed.add(field, o.get(field));
                h.getAsJsonArray("inquirys").add(listed);
            }
            JsonArray hospitals = new JsonArray();
            byHospital.values().forEach(hospitals::add);
            return object("hospitals", BackendServer.page(hospitals, r));
        });

        s.on(API + "community/DelNewInquiry", r -> {
            s.list("inquiries").remove(mine(s, r, "inquiryID"));
            return null;
        });

        // Reading the chat marks the inquiry read.
        s.on(API + "community/GetNewInquiryChat", r -> {
            JsonObject inquiry = mine(s, r, "InquiryID");
            inquiry.addProperty("isread", 1);
            return object("Chats", inquiry.get("Chats"));
        });

        s.on(API + "community/SendNewInquiryChat", r -> {
            JsonObject inquiry = mine(s, r, "inquiryID");
            String message = r.get("message", "");
            JsonArray pics = picUrls(s, r.get("picIDs", ""));
            if (message.trim().isEmpty() && pics.size() == 0) throw new BackendServer.Refusal("请输入要发送的内容");
            inquiry.getAsJsonArray("Chats").add(chat(1, message, pics, r.user()));
            return null;
        });

        s.on(API + "community/GetInquiryReply", r -> object("List", mine(s, r, "InquiryID").get("List")));

        // Answers the grade given, or refuses while there is none (the screen then offers to grade).
        s.on(API + "community/GetInquiryGrade", r -> {
            JsonObject inquiry = mine(s, r, "InquiryID");
            if (!inquiry.has("Grade")) throw new BackendServer.Refusal("尚未评价");
            return object("InquiryInfo", inquiry.get("Grade"));
        });

        s.on(API + "community/PubNewInquiryGrade", r -> {
            JsonObject inquiry = mine(s, r, "InquiryID");
            inquiry.add("Grade", object("Timely", Double.parseDouble(r.get("Timely", "0")), "Clear", Double.parseDouble(r.get("Clear", "0")),
                    "Slove", Double.parseDouble(r.get("Slove", "0")), "Message", r.get("Message", "")));
            return null;
        });

        s.on(API + "NewThridOrder/GetOperationChatList", r -> {
            JsonObject user = r.user();
            JsonArray chats = new JsonArray();
            for (JsonElement e : s.list("operationChats")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("UserID").equals(user.get("UserID"))) continue;
                chats.add(object("OrderID", o.get("OrderID"), "HospitalID", o.get("HospitalID"), "HospitalName", o.get("HospitalName"),
                        "Icon", o.get("Icon"), "Item", o.get("Item"), "CanReply", o.get("CanReply")));
            }
            return object("Chats", BackendServer.page(chats, r));
        });

        s.on(API + "NewThridOrder/GetOperationChatDetail", r -> object("ChatDetails", operationChat(s, r).get("ChatDetails")));

        s.on(API + "NewThridOrder/ReplyOperationChat", r -> {
            JsonObject chat = operationChat(s, r);
            JsonArray pics = picUrls(s, r.get("replyPic", ""));
            JsonObject user = r.user();
            chat.getAsJsonArray("ChatDetails").add(object("ChatID", s.newId(), "UserName", user.get("UserName"),
                    "UserIcon", user.get("UserImg"), "ChatTime", "" + System.currentTimeMillis() / 1000, "ChatContent", r.get("replyContent", ""),
                    "ChatPic", pics.size() > 0 ? pics.get(0).getAsString() : "", "ChatType", 1));
            return null;
        });
    }

    /** The signed-in user's inquiry named by the parameter. */
    static JsonObject mine(BackendServer s, BackendServer.Request r, String param) {
        JsonObject user = r.user();
        JsonObject inquiry = s.need("inquiries", "inquiryid", r.require(param));
        if (!inquiry.get("UserID").equals(user.get("UserID"))) throw new BackendServer.Refusal("数据不存在");
        return inquiry;
    }

    /** The follow-up of the user's order; one not started yet begins empty, from the order (see Orders). */
    static JsonObject operationChat(BackendServer s, BackendServer.Request r) {
        JsonObject user = r.user();
        String id = r.require("orderID");
        JsonObject chat = s.find("operationChats", "OrderID", id);
        for (JsonElement b : s.list("bigOrders")) {
            if (chat != null || !b.getAsJsonObject().get("UserID").equals(user.get("UserID"))) continue;
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("Orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("OrderID").getAsString().equals(id)) continue;
                StringBuilder items = new StringBuilder();
                for (JsonElement d : o.getAsJsonArray("OrderDetails")) {
                    items.append(items.length() == 0 ? "" : ",").append(d.getAsJsonObject().get("ItemName").getAsString());
                }
                chat = object("OrderID", o.get("OrderID"), "UserID", user.get("UserID"), "HospitalID", o.get("HospitalID"),
                        "HospitalName", o.get("HospitalName"), "Icon", "", "Item", items.toString(), "CanReply", o.get("CanReply"),
                        "ChatDetails", new JsonArray());
                s.list("operationChats").add(chat);
            }
        }
        if (chat == null || !chat.get("UserID").equals(user.get("UserID"))) throw new BackendServer.Refusal("数据不存在");
        return chat;
    }

    static JsonObject chat(int type, String message, JsonArray pics, JsonObject user) {
        return object("type", type, "dataType", 0, "message", message, "dataUrl", "", "userIcon", user.get("UserImg"), "pics", pics);
    }

    /** The paths of uploaded files by their ids (comma separated). */
    static JsonArray picUrls(BackendServer s, String ids) {
        JsonArray urls = new JsonArray();
        for (String id : ids.split(",")) {
            if (id.isEmpty()) continue;
            for (String path : s.uploads.keySet()) {
                if (path.startsWith("/upload/" + id + "_")) urls.add(path);
            }
        }
        return urls;
    }

    /** The names of the item types (ids comma separated), joined with "、". */
    static String itemNames(BackendServer s, String ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            sb.append(sb.length() == 0 ? "" : "、").append(s.need("itemTypes", "FItemTypeID", id).get("Name").getAsString());
        }
        return sb.toString();
    }

    /** A hospital as the hospital pickers read it (YiyuanEntity.HospitalListBean: ID beside the record's fields). */
    static JsonObject hospital(JsonObject h) {
        JsonObject o = h.deepCopy();
        o.add("ID", h.get("HospitalID"));
        return o;
    }
}
