/*
 * Part of the backend stand-in (see BackendServer): home and discovery (the Home tab, articles, special offers, panorama hospitals, search).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static backend.BackendServer.object;
import static backend.BackendServer.page;

class Home {

    static final String API = Account.API;

    static void register(final BackendServer s) {
        // Banner, hospital and item tabs, the two notice lines (articles by LineType) and the hot items.
        s.on(API + "AppMain/GetAppMainPageInfo", r -> {
            JsonArray top = new JsonArray(), fresh = new JsonArray(), face = new JsonArray();
            for (JsonObject a : where(s.list("articles"), a -> true)) {
                String type = str(a, "LineType");
                if (type.equals("hot")) top.add(object("topLineID", a.get("ArticleID"), "topLineTitle", a.get("Title"), "topLineType", 1));
                if (type.equals("new")) fresh.add(object("newLineID", a.get("ArticleID"), "newLineTitle", a.get("Title")));
            }
            for (JsonObject i : where(s.list("items"), i -> num(i, "IsHot") == 1)) {
                face.add(object("faceItemId", i.get("ItemID"), "faceItemName", i.get("ItemName"), "facePicFileUrl", i.get("ItemImg")));
            }
            return object("carouselPics", s.list("banners"), "hospitalTabs", s.list("hospitalTabs"), "itemTabs", s.list("itemTabs"),
                    "topLineInfos", top, "newLineInfos", fresh, "hotFaceItems", face);
        });

        // The newest three doctors' posts, in the shape of DMomentsBean.
        s.on(API + "AppMain/GetAppMPageDocMoment", r -> {
            JsonObject viewer = r.viewer();
            JsonArray out = new JsonArray();
            for (JsonObject m : newest(where(s.list("doctorPosts"), m -> true))) {
                if (out.size() == 3) break;
                JsonObject doc = doctor(s, m, viewer);
                out.add(object("momentID", m.get("DoctorMomentID"), "DoctorID", m.get("DoctorID"), "DoctorName", doc.get("DoctorName"),
                        "DocIconUrl", doc.get("DocIcon"), "position", doc.get("Position"), "BHospitalID", doc.get("HospitalID"),
                        "BHospitalName", doc.get("HospitalName"), "CreateDate", m.get("CreateDate"), "Content", m.get("DocMomentContent"),
                        "ViewCount", m.get("ViewCount"), "CommentCount", m.get("CommentCount"), "LikeCount", m.get("GoodCount"),
                        "PicUrl", m.get("Pics"), "bigPics", m.get("bigPics"), "IsLike", doc.get("IsLike"), "isCollect", doc.get("isCollect"),
                        "AttentionState", doc.get("Attention")));
            }
            return object("DMoments", out);
        });

        // Doctors' posts, newest first, by keyword (content or doctor), doctor or one post.
        s.on(API + "Community/GetDoctotMoments", r -> {
            String key = r.get("Keyword", "");
            String doctorId = r.get("DoctorID", "0"), momentId = r.get("DoctorMomentID", "0");
            JsonObject viewer = r.viewer();
            JsonArray out = new JsonArray();
            for (JsonObject m : newest(where(s.list("doctorPosts"), m -> true))) {
                JsonObject doc = doctor(s, m, viewer);
                if (!doctorId.equals("0") && !str(m, "DoctorID").equals(doctorId)) continue;
                if (!momentId.equals("0") && !str(m, "DoctorMomentID").equals(momentId)) continue;
                if (!str(m, "DocMomentContent").contains(key) && !str(doc, "DoctorName").contains(key)) continue;
                JsonObject o = copy(m, "DoctorMomentID", "DocMomentContent", "CreateDate", "ViewCount", "CommentCount", "GoodCount", "Pics", "bigPics");
                o.add("DoctorInfo", doc);
                out.add(o);
            }
            return object("DocMoments", page(out, r));
        });

        // Diaries, newest first (Typeid 1: most liked, 2: most viewed), by author, doctor, hospital, item or item type.
        s.on(API + "Community/GetBeautifulStorys", r -> {
            String one = r.get("DiaryMomentId", "0"), user = r.get("UserID", "0"), doctorId = r.get("DoctorID", "0");
            String hospitalId = r.get("hospitalID", "0"), itemId = r.get("HFItemID", "0");
            int typeId = r.getInt("FItemTypeID", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : newest(where(s.list("diaries"), d -> true))) {
                JsonObject item = s.find("items", "ItemID", str(d, "HFItemID"));
                if (!one.equals("0") && !str(d, "DiaryID").equals(one)) continue;
                if (!user.equals("0") && !str(d, "UserID").equals(user)) continue;
                if (!doctorId.equals("0") && !str(d, "DoctorID").equals(doctorId)) continue;
                if (!itemId.equals("0") && !str(d, "HFItemID").equals(itemId)) continue;
                if (!hospitalId.equals("0") && (item == null || !str(item, "HospitalId").equals(hospitalId))) continue;
                if (typeId != 0 && (item == null || !under(s, num(item, "FItemTypeID"), typeId))) continue;
                found.add(d);
            }
            int sort = r.getInt("Typeid", 0);
            if (sort == 1 || sort == 2) found.sort(Comparator.comparingInt((JsonObject d) -> -num(d, sort == 1 ? "GoodCount" : "ViewCount")));
            JsonObject viewer = r.viewer();
            JsonArray out = new JsonArray();
            for (JsonObject d : found) out.add(diary(s, d, viewer));
            return object("Diarys", page(out, r));
        });

        // One article (notice or panorama page); its content is the page below.
        s.on(API + "Home/GetArticleDetail", r -> {
            JsonObject a = s.need("articles", "ArticleID", r.require("articleID"));
            JsonObject h = s.find("hospitals", "HospitalID", str(a, "HospitalId"));
            JsonObject o = copy(a, "Title", "IconImg", "CreateManName", "CreateDate", "HospitalId");
            o.addProperty("HospitalName", h == null ? "" : str(h, "HospitalName"));
            o.addProperty("ContentUrl", API + "Home/ArticlePage?articleID=" + str(a, "ArticleID"));
            return object("Article", o);
        });
        s.on(API + "Home/ArticlePage", r -> {
            JsonObject a = s.need("articles", "ArticleID", r.require("articleID"));
            return html(str(a, "Title"), str(a, "Content"));
        });

        // Panorama hospitals: the articles of LineType "view".
        s.on(API + "Hospital/GetAllViewHospital", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : where(s.list("articles"), a -> str(a, "LineType").equals("view"))) {
                out.add(object("ArticleId", a.get("ArticleID"), "ArticleTitle", a.get("Title"), "HospitalPic", a.get("HospitalPic")));
            }
            return object("AllViewHospitalList", page(out, r));
        });

        // Special offers; CheapItemID picks one.
        s.on(API + "Community/GetCheapItemList", r -> {
            String id = r.get("CheapItemID", "0");
            JsonArray out = new JsonArray();
            for (JsonObject c : where(s.list("cheapItems"), c -> id.equals("0") || str(c, "CheapItemID").equals(id))) out.add(cheap(c));
            return object("CheapItemList", page(out, r));
        });
        s.on(API + "AppMain/GetCheapItemPic", r -> object("CheapPic", cheap(s.need("cheapItems", "CheapItemID", r.require("CheapID")))));
        s.on(API + "Home/CheapPage", r -> {
            JsonObject c = s.need("cheapItems", "CheapItemID", r.require("CheapID"));
            return html(str(c, "CheapActivityTitle"), str(c, "Content"));
        });

        // Discounted items: of one offer (CheapItemID) or of all, by keyword and item type, by price (1 up, 2 down) or by sales.
        s.on(API + "Community/GetCheapHItems", r -> {
            String offer = r.get("CheapItemID", "0");
            List<JsonObject> found = items(s, r, i -> num(i, "CheapItemID") != 0 && (offer.equals("0") || str(i, "CheapItemID").equals(offer)));
            int price = r.getInt("orderByPrice", 0);
            if (price != 0) found.sort(Comparator.comparingDouble((JsonObject i) -> (price == 1 ? 1 : -1) * i.get("Price").getAsDouble()));
            else if (r.getInt("orderByHot", 0) == 1) found.sort(Comparator.comparingInt((JsonObject i) -> -num(i, "SaleCount")));
            JsonArray out = new JsonArray();
            for (JsonObject i : found) {
                out.add(object("HItemID", i.get("ItemID"), "ItemId", i.get("ItemID"), "HItemName", i.get("ItemName"), "hospitalName",
                        hospitalName(s, i), "price", i.get("Price"), "ImgUrl", i.get("ItemImg"), "IsFeature", i.get("IsFeature")));
            }
            return object("CheapHItems", page(out, r));
        });

        // Treatment items by keyword, item type, home tab, hot flag and region; sortID 1 price up, 2 price down, 3 sales.
        s.on(API + "FItem/GetItemsList", r -> {
            String tab = r.get("appPageItemid", "0"), region = r.get("regionID", "0");
            boolean hot = r.getInt("IsHot", 0) == 1;
            List<JsonObject> found = items(s, r, i -> (tab.equals("0") || str(i, "TabID").equals(tab)) && (!hot || num(i, "IsHot") == 1)
                    && (region.equals("0") || str(hospital(s, i), "RegionID").equals(region)));
            int sort = r.getInt("sortID", 0);
            if (sort == 1 || sort == 2) found.sort(Comparator.comparingDouble((JsonObject i) -> (sort == 1 ? 1 : -1) * i.get("Price").getAsDouble()));
            if (sort == 3) found.sort(Comparator.comparingInt((JsonObject i) -> -num(i, "SaleCount")));
            JsonArray out = new JsonArray();
            double min = Double.MAX_VALUE, max = 0;
            for (JsonObject i : found) {
                JsonObject o = copy(i, "ItemID", "ItemName", "ItemImg", "HospitalId", "IsFeature", "Price");
                o.addProperty("HospitalName", hospitalName(s, i));
                out.add(o);
                min = Math.min(min, i.get("Price").getAsDouble());
                max = Math.max(max, i.get("Price").getAsDouble());
            }
            JsonObject result = object("Items", page(out, r));
            JsonObject type = s.find("itemTypes", "FItemTypeID", r.get("ItemId", "0"));
            if (type != null && r.getInt("ItemType", 0) == 3) {
                JsonObject info = copy(type, "ItemContent", "TreatWay", "RecoverCycle", "TreatTime");
                info.addProperty("PriceMin", found.isEmpty() ? 0 : min);
                info.addProperty("PriceMax", max);
                result.add("ItenInfo", info);
            }
            return result;
        });

        s.on(API + "AppMain/GetHotSeachWords", r -> object("Words", s.list("hotWords")));

        // Search of diaries (momentType 1) and posts (momentType 2) whose text holds the keyword, newest first.
        s.on(API + "Community/GetMainSearchPD", r -> {
            String key = r.get("Keyword", "");
            JsonObject viewer = r.viewer();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : where(s.list("diaries"), d -> str(d, "DiaryContent").contains(key))) {
                JsonObject m = diary(s, d, viewer);
                found.add(object("momentType", 1, "MomentID", d.get("DiaryID"), "MomentContent", d.get("DiaryContent"), "CreateDate", d.get("CreateDate"),
                        "CommentCount", d.get("CommentCount"), "GoodCount", d.get("GoodCount"), "ViewCount", d.get("ViewCount"),
                        "UserInfo", m.get("UserInfo"), "Imgs", d.get("DiaryImgs"), "bigPics", d.get("bigPics"), "Tags", m.get("ItemName"),
                        "stage", d.get("stage"), "hospitalID", m.get("hospitalID"), "hospitalName", m.get("hospitalName"),
                        "IsHot", d.get("IsHot"), "IsRecommend", d.get("IsRecommend"), "IsTop", d.get("IsTop"),
                        "Islike", m.get("IsLike"), "IsCollect", m.get("IsCollect")));
            }
            for (JsonObject p : where(s.list("posts"), p -> str(p, "PostContent").contains(key))) {
                found.add(object("momentType", 2, "MomentID", p.get("PostMomentID"), "MomentContent", p.get("PostContent"), "CreateDate", p.get("CreateDate"),
                        "CommentCount", p.get("CommentCount"), "GoodCount", p.get("GoodCount"), "ViewCount", p.get("ViewCount"),
                        "UserInfo", Community.author(s, p.get("UserID"), viewer), "Imgs", p.get("PostImgs"), "bigPics", p.get("bigPics"),
                        "Tags", p.get("Tags"), "IsHot", p.get("IsHot"), "IsRecommend", p.get("IsRecommend"), "IsTop", p.get("IsTop"),
                        "Islike", Community.toggled("likes", s, viewer, 3, num(p, "PostMomentID")),
                        "IsCollect", Community.toggled("collections", s, viewer, 3, num(p, "PostMomentID"))));
            }
            JsonArray out = new JsonArray();
            for (JsonObject m : newest(found)) out.add(m);
            return object("Moments", page(out, r));
        });

        // The pages shown in a WebView: rights protection, about us, visa to Korea, the user agreement.
        s.on("/customerapp/api/home/qybz", r -> html("权益保障", "<p>晨光承诺：价格透明、医院认证、术后纠纷全程协助。</p>"));
        s.on("/customerapp/api/home/gywm", r -> html("关于我们", "<p>晨光是连接中国用户与韩国正规整形医院的服务平台。</p>"));
        s.on("/customerapp/api/home/qzfh", r -> html("签证赴韩", "<p>赴韩签证所需材料与办理流程。</p>"));
        s.on(API + "Home/Protocol", r -> html("用户协议", "<p>使用本应用即表示您同意本协议的全部条款。</p>"));
    }

    /** A small HTML page. */
    static BackendServer.Page html(String title, String body) {
        return new BackendServer.Page(title, body);
    }

    static List<JsonObject> where(JsonArray all, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> newest(List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject o) -> -o.get("CreateDate").getAsLong()));
        return list;
    }

    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    static int num(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? 0 : o.get(field).getAsInt();
    }

    static JsonObject copy(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (from.has(f)) o.add(f, from.get(f));
        return o;
    }

    /** Whether item type id is ancestor or is under it (ParentID chain of itemTypes). */
    static boolean under(BackendServer s, int id, int ancestor) {
        for (JsonObject t = s.find("itemTypes", "FItemTypeID", id); t != null; t = s.find("itemTypes", "FItemTypeID", num(t, "ParentID"))) {
            if (num(t, "FItemTypeID") == ancestor) return true;
        }
        return false;
    }

    /** Items passing the test, the keyword (item, hospital or type name) and the item type (ItemType level with ItemId). */
    static List<JsonObject> items(BackendServer s, BackendServer.Request r, Predicate<JsonObject> test) {
        String key = r.get("keyWord", "");
        int typeId = r.getInt("ItemId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : where(s.list("items"), test)) {
            JsonObject type = s.find("itemTypes", "FItemTypeID", str(i, "FItemTypeID"));
            if (!str(i, "ItemName").contains(key) && !hospitalName(s, i).contains(key) && !str(type, "Name").contains(key)) continue;
            if (typeId != 0 && !under(s, num(i, "FItemTypeID"), typeId)) continue;
            out.add(i);
        }
        return out;
    }

    static JsonObject hospital(BackendServer s, JsonObject item) {
        return s.find("hospitals", "HospitalID", str(item, "HospitalId"));
    }

    static String hospitalName(BackendServer s, JsonObject item) {
        return str(hospital(s, item), "HospitalName");
    }

    /** The doctor of a doctor's post as DocMomentEntity's DoctorInfo reads it: hospital name, and whether the viewer follows, likes, collects. */
    static JsonObject doctor(BackendServer s, JsonObject post, JsonObject viewer) {
        JsonObject d = s.find("doctors", "DoctorID", str(post, "DoctorID"));
        JsonObject o = copy(d == null ? new JsonObject() : d, "DoctorID", "DoctorName", "DocIcon", "Position", "HospitalID");
        o.addProperty("HospitalName", str(s.find("hospitals", "HospitalID", str(d, "HospitalID")), "HospitalName"));
        o.addProperty("Attention", Community.toggled("follows", s, viewer, 2, num(post, "DoctorID")));
        o.addProperty("IsLike", Community.toggled("likes", s, viewer, 4, num(post, "DoctorMomentID")));
        o.addProperty("isCollect", Community.toggled("collections", s, viewer, 4, num(post, "DoctorMomentID")));
        return o;
    }

    /** A diary as GetBeautifulStorysEntity.DiarysBean reads it: author, hospital and item name joined in, the viewer's like and collect. */
    static JsonObject diary(BackendServer s, JsonObject d, JsonObject viewer) {
        JsonObject item = s.find("items", "ItemID", str(d, "HFItemID"));
        JsonObject o = copy(d, "DiaryID", "DiaryContent", "CreateDate", "CommentCount", "GoodCount", "ViewCount", "DiaryImgs", "bigPics",
                "stage", "IsHot", "IsRecommend", "IsTop");
        o.add("UserInfo", Community.author(s, d.get("UserID"), viewer));
        o.addProperty("IsLike", Community.toggled("likes", s, viewer, 2, num(d, "DiaryID")));
        o.addProperty("IsCollect", Community.toggled("collections", s, viewer, 2, num(d, "DiaryID")));
        o.addProperty("hospitalID", num(item, "HospitalId"));
        o.addProperty("hospitalName", hospitalName(s, item));
        JsonArray names = new JsonArray();
        if (item != null) names.add(str(item, "ItemName"));
        o.add("ItemName", names);
        return o;
    }

    /** A special offer as GetCheapItemListEntity reads it; CheapUrl is its page. */
    static JsonObject cheap(JsonObject c) {
        JsonObject o = copy(c, "CheapItemID", "CheapActivityTitle", "CheapItemImg");
        o.addProperty("CheapUrl", API + "Home/CheapPage?CheapID=" + str(c, "CheapItemID"));
        return o;
    }
}
