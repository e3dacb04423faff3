/*
 * Part of the backend stand-in (see BackendServer): hospitals, doctors and treatments, their
 * reviews, the filter menus of the list pages, goods lists, and what users follow, like, collect
 * and share. follows, likes and collections hold {UserID, Type, Id}: follow Type 1 user, 2 doctor,
 * 3 hospital; like Type 1, 5, 6 comment, 2 diary, 3 post, 4 doctor's post; collect Type 1 item,
 * 5 goods and so on.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.object;
import static backend.BackendServer.page;
import static backend.Home.copy;
import static backend.Home.num;
import static backend.Home.str;
import static backend.Home.under;
import static backend.Home.where;

class Hospitals {

    static final String API = Account.API;

    static void register(final BackendServer s) {
        // The filter menus: regions, the sorts of the list type (1 hospitals, 2 doctors, 3 items, 4 diaries) and the first-level types.
        s.on(API + "hospital/GetHospitalTopList", r -> {
            JsonArray sorts = new JsonArray(), types = new JsonArray();
            for (JsonObject o : where(s.list("sortings"), o -> str(o, "Type").equals(r.get("type", "1")))) sorts.add(copy(o, "SortID", "SortName"));
            for (JsonObject t : where(s.list("itemTypes"), t -> num(t, "Level") == 1)) {
                types.add(object("TypeID", t.get("FItemTypeID"), "TypeName", t.get("Name")));
            }
            return object("Region", s.list("regions"), "Sorting", sorts, "ItemType", types);
        });

        // Hospitals by keyword, region and item type (any level); sortID 1 most cases, 2 most consultations.
        s.on(API + "hospital/GetHospitalList", r -> {
            String key = r.get("keyWord", ""), region = r.get("regionID", "0");
            int type = r.getInt("typeID", 0);
            List<JsonObject> found = where(s.list("hospitals"), h -> (region.equals("0") || str(h, "RegionID").equals(region))
                    && (str(h, "HospitalName").contains(key) || str(h, "Address").contains(key) || h.get("begoodat").toString().contains(key))
                    && (type == 0 || !where(s.list("items"), i -> offers(h, i) && under(s, num(i, "FItemTypeID"), type)).isEmpty()));
            sortDown(found, r.getInt("sortID", 0), "CaseCount", "AdvisoryCount");
            JsonArray out = new JsonArray();
            for (JsonObject h : found) {
                JsonObject o = copy(h, "IsAttestation", "hospitalPic", "HospitalName", "Address", "CaseCount", "AdvisoryCount", "IconsUrl", "begoodat");
                o.add("ID", h.get("HospitalID"));
                out.add(o);
            }
            return object("HospitalList", page(out, r));
        });

        // A hospital's page: its facts, items by type, doctors and goods.
        s.on(API + "hospital/GetHospital", r -> {
            JsonObject h = s.need("hospitals", "HospitalID", r.require("hospitalID"));
            JsonObject info = copy(h, "HospitalName", "HospitalLevel", "Email", "Address", "HospitalIntroduce", "bigPics", "HPics");
            info.addProperty("IsFocus", marked(s, r, "follows", 3, h.get("HospitalID")));
            info.add("CaseBaseCount", h.get("CaseCount"));
            info.add("ReservationBaseCount", h.get("AdvisoryCount"));
            info.add("Phone", h.get("HPhone"));
            JsonArray doctors = new JsonArray(), products = new JsonArray();
            for (JsonObject d : where(s.list("doctors"), d -> str(d, "HospitalID").equals(str(h, "HospitalID")))) {
                doctors.add(object("DoctorID", d.get("DoctorID"), "DocName", d.get("DoctorName"), "DocIcon", d.get("DocIcon")));
            }
            for (JsonObject g : where(s.list("goods"), g -> str(g, "HospitalID").equals(str(h, "HospitalID")))) {
                products.add(object("ProductIMg", g.get("ImgUrl")));
            }
            return object("Hospital", info, "StairItemList", tree(s, where(s.list("items"), i -> offers(h, i)), true),
                    "Doctors", doctors, "HotProduct", products);
        });

        // A hospital's reviews, newest first.
        s.on(API + "hospital/GetHospitalComments", r -> {
            String id = r.require("hospitalID");
            List<JsonObject> found = where(s.list("hospitalComments"), c -> str(c, "HospitalId").equals(id));
            found.sort(Comparator.comparingLong((JsonObject c) -> -c.get("CreateDate").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject c : found) {
                JsonObject u = s.find("users", "UserID", str(c, "UserID"));
                out.add(object("Content", c.get("Content"), "CreateDate", c.get("CreateDate"),
                        "UserInfo", object("UserName", str(u, "UserName"), "UserImg", str(u, "UserImg"))));
            }
            return object("Comments", page(out, r));
        });

        s.on(API + "hospital/CommentHospital", r -> {
            JsonObject user = r.user();
            JsonObject h = s.need("hospitals", "HospitalID", r.require("HospitalId"));
            s.list("hospitalComments").add(object("CommentID", s.newId(), "HospitalId", h.get("HospitalID"), "UserID", user.get("UserID"),
                    "Content", r.require("HospitalComment"), "CreateDate", System.currentTimeMillis() / 1000));
            return null;
        });

        // The item types as three levels; with a hospital, only the types it offers.
        s.on(API + "FItem/GetFItemType", r -> {
            int hospital = r.getInt("hospitalId", 0);
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : where(s.list("itemTypes"), t -> num(t, "Level") == 3)) {
                if (hospital <= 0 || !where(s.list("items"), i -> num(i, "HospitalId") == hospital && num(i, "FItemTypeID") == num(t, "FItemTypeID")).isEmpty()) {
                    types.add(t);
                }
            }
            return object("StairItemList", tree(s, types, false));
        });

        // A third-level type's wiki; its two web parts are the page below, prices from its items.
        s.on(API + "FItem/GetItemWiki", r -> {
            JsonObject t = s.need("itemTypes", "FItemTypeID", r.require("itemID"));
            JsonObject o = copy(t, "TreatWay", "PainLevel", "ContinueTime", "Narcosis", "IfInHospital", "Merit", "Defect", "Clearing");
            o.add("ItemName", t.get("Name"));
            o.add("FItemIntroduce", t.get("ItemContent"));
            o.add("CureTime", t.get("TreatTime"));
            String page = API + "FItem/WikiPage?itemID=" + str(t, "FItemTypeID") + "&part=";
            o.addProperty("Theory", page + "Theory");
            o.addProperty("AfterResult", page + "AfterResult");
            double min = 0, max = 0;
            for (JsonObject i : where(s.list("items"), i -> num(i, "FItemTypeID") == num(t, "FItemTypeID"))) {
                double p = i.get("Price").getAsDouble();
                min = min == 0 ? p : Math.min(min, p);
                max = Math.max(max, p);
            }
            o.addProperty("MinPrice", min);
            o.addProperty("MaxPrice", max);
            return object("ItemWikiInfo", o);
        });
        s.on(API + "FItem/WikiPage", r -> {
            JsonObject t = s.need("itemTypes", "FItemTypeID", r.require("itemID"));
            return Home.html(str(t, "Name"), str(t, "Theory".equals(r.get("part")) ? "Theory" : "AfterResult"));
        });

        // A hospital's item: prices, pictures, its two web parts (the page below), whether the caller collected it and the cart count.
        s.on(API + "hospital/GetItemInfo", r -> {
            JsonObject i = s.need("items", "ItemID", r.require("itemID"));
            JsonObject h = s.need("hospitals", "HospitalID", str(i, "HospitalId"));
            JsonObject info = copy(i, "ItemName", "oldPrice", "CaseCount", "Advance", "FreightCollect", "FalshElectricRetreat", "Insurance",
                    "WriteDiaryGiveMoney");
            info.add("ItemImg", i.get("Pics"));
            info.add("lowPrice", i.get("Price"));
            info.add("newPrice", i.get("Price"));
            info.addProperty("IsCheapItem", num(i, "CheapItemID") == 0 ? 0 : 1);
            info.addProperty("KoreaArea", str(s.find("regions", "RegionID", str(h, "RegionID")), "RegionName"));
            String page = API + "hospital/ItemPage?itemID=" + str(i, "ItemID") + "&part=";
            info.addProperty("HIntroduce", page + "detail");
            info.addProperty("NeedToknow", page + "notice");
            info.addProperty("Isfocus", marked(s, r, "collections", 1, i.get("ItemID")));
            JsonObject user = r.viewer();
            int count = 0;
            for (JsonObject c : where(s.list("cart"), c -> user != null && str(c, "UserID").equals(str(user, "UserID")))) count += num(c, "ItemCount");
            info.addProperty("ShoppingCount", count);
            JsonObject hospital = copy(h, "HospitalName", "IsAttestation", "HospitalContent", "HPhone");
            hospital.add("HospitalId", h.get("HospitalID"));
            hospital.add("HAddress", h.get("Address"));
            hospital.add("Img", h.get("hospitalPic"));
            return object("ItemInfo", info, "HospitalInfo", hospital);
        });
        s.on(API + "hospital/ItemPage", r -> {
            JsonObject i = s.need("items", "ItemID", r.require("itemID"));
            if ("notice".equals(r.get("part"))) {
                return Home.html("购买须知", "<p>预约成功后请按约定时间到院，到院后支付尾款；如需改期请提前一天联系客服。</p>");
            }
            JsonObject t = s.find("itemTypes", "FItemTypeID", str(i, "FItemTypeID"));
            return Home.html(str(i, "ItemName"), "<p>" + str(t, "ItemContent") + "</p><p>治疗方式：" + str(t, "TreatWay") + "</p>");
        });

        // Collects or uncollects (Type 1 item, 5 goods ...).
        s.on(API + "Home/CollectItem", r -> {
            toggle(s, r, "collections");
            return null;
        });

        // Follows or unfollows (Type 1 user, 2 doctor, 3 hospital); a doctor's fans count follows.
        s.on(API + "Home/Attention", r -> {
            int step = toggle(s, r, "follows") ? 1 : -1;
            JsonObject d = r.getInt("Type", 0) == 2 ? s.find("doctors", "DoctorID", r.require("Id")) : null;
            if (d != null) d.addProperty("FansCount", num(d, "FansCount") + step);
            return null;
        });

        // Likes or unlikes; the liked thing's GoodCount follows.
        s.on(API + "Home/SetAttention", r -> {
            int step = toggle(s, r, "likes") ? 1 : -1;
            int type = r.getInt("Type", 0);
            String[] target = type == 2 ? new String[]{"diaries", "DiaryID"} : type == 3 ? new String[]{"posts", "PostMomentID"}
                    : type == 4 ? new String[]{"doctorPosts", "DoctorMomentID"} : new String[]{"comments", "CommentID"};
            JsonObject o = s.find(target[0], target[1], r.require("Id"));
            if (o != null) o.addProperty("GoodCount", num(o, "GoodCount") + step);
            return null;
        });

        // What a share of a thing says: 1 a user's diaries, 2 post, 3 doctor's post, 4 goods, 5 doctor, 6 hospital, 7 item,
        // 8 and 10 item type, 11 an invitation, 12 diary, 13 consultation.
        s.on(API + "home/GetShareInfo", r -> {
            int type = r.getInt("type", 0);
            String id = r.require("id");
            String[][] kinds = {{}, {"users", "UserID", "UserName", "UserName", "UserImg"}, {"posts", "PostMomentID", "PostContent", "PostContent", ""},
                    {"doctorPosts", "DoctorMomentID", "DocMomentContent", "DocMomentContent", ""}, {"goods", "GoodsID", "GoodsName", "HospitalName", "ImgUrl"},
                    {"doctors", "DoctorID", "DoctorName", "DoctorIntroduction", "DocIcon"}, {"hospitals", "HospitalID", "HospitalName", "HospitalIntroduce", "hospitalPic"},
                    {"items", "ItemID", "ItemName", "ItemName", "ItemImg"}, {"itemTypes", "FItemTypeID", "Name", "ItemContent", ""}, {},
                    {"itemTypes", "FItemTypeID", "Name", "ItemContent", ""}, {"users", "UserID", "UserName", "MyInvitedCode", "UserImg"},
                    {"diaries", "DiaryID", "stage", "DiaryContent", ""}, {"inquiries", "inquiryid", "hospitalname", "introduction", "hospitalicon"}};
            if (type < 1 || type >= kinds.length || kinds[type].length == 0) throw new BackendServer.Refusal("不支持的分享类型");
            String[] k = kinds[type];
            JsonObject o = s.need(k[0], k[1], id);
            String title = type == 1 ? str(o, k[2]) + "的美丽日记" : type == 11 ? str(o, k[2]) + "邀请你加入晨光" : str(o, k[2]);
            String content = type == 11 ? "注册时填写邀请码 " + str(o, k[3]) + " 可获得积分" : str(o, k[3]);
            return object("ShareInfo", object("Title", title, "Content", content, "Url", "/share/" + type + "/" + id, "ImgUrl", str(o, k[4])));
        });

        // Doctors by hospital, keyword, region and item type (any level); sortID 1 most cases, 2 most consultations, 3 most fans.
        s.on(API + "Doctor/GetDoctorList", r -> {
            String key = r.get("keyWord", ""), region = r.get("regionID", "0"), hospital = r.get("hospitalId", "0");
            int type = r.getInt("typeID", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : where(s.list("doctors"), d -> hospital.equals("0") || str(d, "HospitalID").equals(hospital))) {
                JsonObject h = s.find("hospitals", "HospitalID", str(d, "HospitalID"));
                boolean typed = type == 0;
                for (JsonElement t : d.getAsJsonArray("FItemTypeIDs")) typed |= under(s, t.getAsInt(), type);
                if (typed && (region.equals("0") || str(h, "RegionID").equals(region)) && (str(d, "DoctorName").contains(key)
                        || str(h, "HospitalName").contains(key) || d.get("GoodAtProject").toString().contains(key))) found.add(d);
            }
            sortDown(found, r.getInt("sortID", 0), "CaseCount", "AdvisoryCount", "FansCount");
            JsonArray out = new JsonArray();
            for (JsonObject d : found) {
                JsonObject o = copy(d, "DoctorID", "DoctorName", "Position", "CaseCount", "AdvisoryCount", "DocIcon", "IsAttestation", "IconsUrl", "GoodAtProject");
                o.addProperty("HospitalName", str(s.find("hospitals", "HospitalID", str(d, "HospitalID")), "HospitalName"));
                out.add(o);
            }
            return object("DoctorList", page(out, r));
        });

        s.on(API + "Doctor/GetDoctorDetail", r -> {
            JsonObject d = s.need("doctors", "DoctorID", r.require("doctorID"));
            JsonObject o = copy(d, "DoctorName", "Position", "CaseCount", "FansCount", "DocIcon", "WorkYearly", "Education", "Qualification",
                    "IsAttestation", "CertificateFiles", "bigPics", "GoodAtProject", "DoctorIntroduction");
            o.add("HospitalId", d.get("HospitalID"));
            o.addProperty("HospitalName", str(s.find("hospitals", "HospitalID", str(d, "HospitalID")), "HospitalName"));
            o.addProperty("IsAttention", marked(s, r, "follows", 2, d.get("DoctorID")));
            return object("DoctorInfo", o);
        });

        s.on(API + "Community/GetGoodsTypes", r -> object("GoodsTypes", s.list("goodsTypes")));

        // Goods by type, keyword and hospital; orderByPrice 1 low first, 2 high first; orderByNew 1 newest first, 2 oldest first.
        s.on(API + "Community/GetGoodss", r -> {
            String type = r.get("goodsTypeID", "0"), key = r.get("keyWord", ""), hospital = r.get("HospitalId", "0");
            List<JsonObject> found = where(s.list("goods"), g -> (type.equals("0") || str(g, "TypeID").equals(type))
                    && (hospital.equals("0") || str(g, "HospitalID").equals(hospital))
                    && (str(g, "GoodsName").contains(key) || str(g, "HospitalName").contains(key)));
            int price = r.getInt("orderByPrice", 0), fresh = r.getInt("orderByNew", 0);
            if (price != 0) found.sort(Comparator.comparingDouble((JsonObject g) -> (price == 1 ? 1 : -1) * g.get("Price").getAsDouble()));
            Comparator<JsonObject> byTime = Comparator.comparing((JsonObject g) -> str(g, "AddTime"));
            if (price == 0 && fresh != 0) found.sort(fresh == 1 ? byTime.reversed() : byTime);
            JsonArray out = new JsonArray();
            for (JsonObject g : found) out.add(copy(g, "GoodsID", "GoodsName", "HospitalName", "ImgUrl", "Price"));
            return object("Goodss", page(out, r));
        });

        // The third-level types a hospital offers, for a consultation.
        s.on(API + "Community/GetHospitalItemDrop", r -> {
            String hospital = r.require("HospitalID");
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject i : where(s.list("items"), i -> str(i, "HospitalId").equals(hospital))) ids.add(str(i, "FItemTypeID"));
            JsonArray out = new JsonArray();
            for (String id : ids) out.add(object("ItemID", Integer.parseInt(id), "ItemName", str(s.find("itemTypes", "FItemTypeID", id), "Name")));
            return object("HItems", out);
        });

        // The hospitals that offer every chosen third-level type (HItemIDs or HItemID, comma separated); none chosen: all.
        s.on(API + "Community/GetHospitalDrop", r -> {
            String chosen = r.get("HItemIDs", r.get("HItemID", ""));
            List<String> ids = chosen.isEmpty() ? new ArrayList<String>() : Arrays.asList(chosen.split(","));
            JsonArray out = new JsonArray();
            for (JsonObject h : where(s.list("hospitals"), h -> true)) {
                boolean all = true;
                for (String id : ids) all &= !where(s.list("items"), i -> offers(h, i) && str(i, "FItemTypeID").equals(id.trim())).isEmpty();
                if (all) out.add(copy(h, "HospitalID", "HospitalName"));
            }
            return object("Hospitals", out);
        });
    }

    static boolean offers(JsonObject hospital, JsonObject item) {
        return str(item, "HospitalId").equals(str(hospital, "HospitalID"));
    }

    /** Whether the caller's {UserID, Type, Id} record is in the collection. */
    static boolean marked(BackendServer s, BackendServer.Request r, String collection, int type, JsonElement id) {
        JsonObject user = r.viewer();
        return user != null && find(s, collection, user.get("UserID").getAsInt(), type, id.getAsInt()) != null;
    }

    static JsonObject find(BackendServer s, String collection, int user, int type, int id) {
        for (JsonObject o : where(s.list(collection), o -> num(o, "UserID") == user && num(o, "Type") == type && num(o, "Id") == id)) return o;
        return null;
    }

    /** Adds the caller's {UserID, Type, Id} record, or removes it when there; true when added. */
    static boolean toggle(BackendServer s, BackendServer.Request r, String collection) {
        int user = r.user().get("UserID").getAsInt(), type = Integer.parseInt(r.require("Type")), id = Integer.parseInt(r.require("Id"));
        JsonObject o = find(s, collection, user, type, id);
        if (o != null) {
            s.list(collection).remove(o);
            return false;
        }
        s.list(collection).add(object("UserID", user, "Type", type, "Id", id));
        return true;
    }

    /** Sorts by the field that sortID (from 1) names, largest first; other sortIDs keep the order. */
    static void sortDown(List<JsonObject> list, int sortID, String... fields) {
        if (sortID < 1 || sortID > fields.length) return;
        list.sort(Comparator.comparingInt((JsonObject o) -> -num(o, fields[sortID - 1])));
    }

    /**
     * Three levels in the shape CategrayResult and GetHospitalEntity read: of hospital items (their
     * names and prices at the third level) or of third-level item types.
     */
    static JsonArray tree(BackendServer s, List<JsonObject> leaves, boolean items) {
        JsonArray stairs = new JsonArray();
        for (JsonObject one : where(s.list("itemTypes"), t -> num(t, "Level") == 1)) {
            JsonArray seconds = new JsonArray();
            for (JsonObject two : where(s.list("itemTypes"), t -> num(t, "ParentID") == num(one, "FItemTypeID"))) {
                JsonArray threes = new JsonArray();
                for (JsonObject leaf : leaves) {
                    JsonObject type = items ? s.find("itemTypes", "FItemTypeID", str(leaf, "FItemTypeID")) : leaf;
                    if (num(type, "ParentID") != num(two, "FItemTypeID")) continue;
                    threes.add(items ? object("ThreeItemId", leaf.get("ItemID"), "ThreeItemName", leaf.get("ItemName"),
                            "PriceMin", leaf.get("Price"), "PriceMax", leaf.get("Price"))
                            : object("ThreeItemId", leaf.get("FItemTypeID"), "ThreeItemName", leaf.get("Name")));
                }
                if (threes.size() > 0) {
                    seconds.add(object("SecondItemId", two.get("FItemTypeID"), "SecondItemName", two.get("Name"), "ThreeItemList", threes));
                }
            }
            if (seconds.size() > 0) stairs.add(object("StairItemName", one.get("Name"), "SecondItemList", seconds));
        }
        return stairs;
    }
}
