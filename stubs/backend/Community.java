/*
 * Part of the backend stand-in (see BackendServer): community posts, topics, diaries and profiles.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.object;

class Community {

    static final String API = Account.API;

    /** Comment, view and like types: 1 a diary, 2 a post, 3 a doctor's post. */
    static final String[][] MOMENTS = {{"diaries", "DiaryID"}, {"posts", "PostMomentID"}, {"doctorPosts", "DoctorMomentID"}};

    static void register(final BackendServer s) {

        s.on(API + "home/GetUserRules", r -> s.list("userRules").get(0));

        s.on(API + "Community/GetCommunityPics", r -> object("Pics", s.list("communityPics")));

        // Type 2 is the hot and recommended posts; UserID, topicID, Keyword and postMomentId narrow the list.
        s.on(API + "Community/GetCommunityPosts", r -> {
            JsonObject viewer = r.viewer();
            JsonArray all = new JsonArray();
            for (JsonObject p : newestFirst(s.list("posts"))) {
                if (!matches(p, "PostMomentID", r.get("postMomentId")) || !matches(p, "UserID", r.get("UserID"))
                        || !matches(p, "TopicID", r.get("topicID"))
                        || !p.get("PostContent").getAsString().contains(r.get("Keyword", ""))) continue;
                if ("2".equals(r.get("Type")) && p.get("IsHot").getAsString().isEmpty() && p.get("IsRecommend").getAsString().isEmpty()) continue;
                all.add(post(s, p, viewer));
            }
            return object("PostMomentInfo", BackendServer.page(all, r));
        });

        // The pictures come as uploaded file ids and the tags as tag ids, both comma separated.
        s.on(API + "Community/SendPostMoment", r -> {
            JsonObject user = r.user();
            JsonArray pics = pictures(s, r.get("MomentPictures", ""));
            JsonArray tags = new JsonArray();
            for (String id : r.get("Tags", "").split(",")) {
                if (!id.isEmpty()) tags.add(s.need("postTags", "TagID", id).get("TagName"));
            }
            s.list("posts").add(object("PostMomentID", s.newId(), "UserID", user.get("UserID"), "PostContent", r.get("MomentContent", ""),
                    "PostImgs", pics, "bigPics", pics.deepCopy(), "Tags", tags, "CommentCount", 0, "GoodCount", 0, "ViewCount", 0,
                    "CreateDate", now(), "IsHot", "", "IsRecommend", "", "IsTop", "", "TopicID", r.getInt("TopicID", 0),
                    "PostContentUrl", "", "IsOfficial", 0, "IfShowIcon", 0, "postMommentType", 0, "tag", ""));
            return null;
        });

        // Topics with their pinned (postMommentType 1) and official (2) posts.
        s.on(API + "Community/GetHotTopic", r -> {
            JsonObject viewer = r.viewer();
            JsonArray topics = new JsonArray();
            for (JsonElement e : BackendServer.page(s.list("topics"), r)) {
                JsonObject topic = e.getAsJsonObject().deepCopy();
                JsonArray articles = new JsonArray();
                for (JsonObject p : newestFirst(s.list("posts"))) {
                    if (p.get("TopicID").equals(topic.get("TopicID")) && p.get("postMommentType").getAsInt() > 0) {
                        articles.add(post(s, p, viewer));
                    }
                }
                topic.add("articles", articles);
                topics.add(topic);
            }
            return object("Topics", topics);
        });

        // Counts one view of a diary, post or doctor's post.
        s.on(API + "Community/AddViewCount", r -> {
            JsonObject m = moment(s, r.getInt("Type", 0), r.require("ID"));
            m.addProperty("ViewCount", m.get("ViewCount").getAsInt() + 1);
            return null;
        });

        // The comments of a moment (the app spells the parameter MonemtID), newest first, with their replies.
        s.on(API + "Community/GetMomentComments", r -> {
            JsonObject viewer = r.viewer();
            int type = r.getInt("Type", 0);
            String moment = r.require("MonemtID");
            JsonArray all = new JsonArray();
            for (JsonObject c : newestFirst(s.list("comments"))) {
                if (c.get("Type").getAsInt() != type || !c.get("MomentID").getAsString().equals(moment) || c.get("ParentID").getAsInt() != 0) continue;
                JsonObject author = s.need("users", "UserID", c.get("UserID"));
                JsonObject out = c.deepCopy();
                out.add("Username", author.get("UserName"));
                out.add("UserImg", author.get("UserImg"));
                out.addProperty("IsLike", toggled("likes", s, viewer, type == 1 ? 1 : type + 3, c.get("CommentID").getAsInt()));
                JsonArray replies = new JsonArray();
                for (JsonElement e : s.list("comments")) {
                    JsonObject reply = e.getAsJsonObject();
                    if (reply.get("ParentID").equals(c.get("CommentID"))) {
                        replies.add(object("Username", name(s, reply.get("UserID")), "ReceiveUserName", name(s, reply.get("ReceiveUserID")),
                                "CommentContent", reply.get("CommentContent")));
                    }
                }
                out.add("ReplyInfo", replies);
                all.add(out);
            }
            return object("Comments", BackendServer.page(all, r));
        });

        // commentType 1 comments on the moment, 2 replies to the comment commentID.
        s.on(API + "Community/SendComment", r -> {
            JsonObject user = r.user();
            int type = r.getInt("Type", 0);
            JsonObject m = moment(s, type, r.require("MomentID"));
            JsonObject c = object("CommentID", s.newId(), "Type", type, "MomentID", r.getInt("MomentID", 0), "UserID", user.get("UserID"),
                    "CommentContent", r.require("CommentContent"), "CreateDate", now(), "GoodCount", 0, "ParentID", 0, "ReceiveUserID", 0);
            if ("2".equals(r.get("commentType"))) {
                JsonObject parent = s.need("comments", "CommentID", r.require("commentID"));
                c.add("ParentID", parent.get("CommentID"));
                c.add("ReceiveUserID", parent.get("UserID"));
            } else {
                m.addProperty("CommentCount", m.get("CommentCount").getAsInt() + 1);
            }
            s.list("comments").add(c);
            return null;
        });

        s.on(API + "Community/GetPostTags", r -> {
            JsonArray hot = new JsonArray();
            for (JsonElement e : s.list("postTags")) {
                if (e.getAsJsonObject().get("IsHot").getAsBoolean()) hot.add(e);
            }
            return object("Tags", hot);
        });

        s.on(API + "Community/SelectTags", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("postTags")) {
                if (e.getAsJsonObject().get("TagName").getAsString().contains(r.get("TagName", ""))) found.add(e);
            }
            return object("Tags", found);
        });

        // Without UserID: the signed-in user's own profile (the Me tab and the forms read it too).
        s.on(API + "Community/GetUserInfo", r -> {
            JsonObject viewer = r.viewer();
            String id = r.get("UserID", "");
            JsonObject user = id.isEmpty() ? r.user() : s.need("users", "UserID", id);
            JsonObject info = Account.publicView(user);
            info.add("UserId", user.get("UserID"));
            if (!info.has("Items")) info.add("Items", new JsonArray());
            int userId = user.get("UserID").getAsInt();
            info.addProperty("IsAttention", toggled("follows", s, viewer, 1, userId));
            info.addProperty("fansCount", followCount(s, "Id", userId));
            info.addProperty("AttentionCount", followCount(s, "UserID", userId));
            return object("UserInfo", info);
        });

        // Opens a chat with the user whose chat account is UserAccount.
        s.on(API + "Home/SponsorPrivateLetter", r -> {
            JsonObject user = r.user();
            JsonObject to = s.need("users", "hxaccount", r.require("UserAccount"));
            s.list("privateLetters").add(object("UserID", user.get("UserID"), "ToUserID", to.get("UserID"), "CreateDate", now()));
            return null;
        });

        // ---------------------------------------------------------------- diaries

        // A user's diaries by hospital, then treatment item; pageSize counts hospitals.
        s.on(API + "Community/GetDiarysByUser", r -> {
            JsonObject viewer = r.viewer();
            String userId = r.require("UserID");
            Map<String, JsonObject> hospitals = new LinkedHashMap<>();
            JsonArray names = new JsonArray();
            for (JsonObject d : newestFirst(s.list("diaries"))) {
                if (!d.get("UserID").getAsString().equals(userId)) continue;
                JsonObject item = s.need("items", "ItemID", d.get("HFItemID"));
                JsonObject hospital = s.need("hospitals", "HospitalID", item.get("HospitalId"));
                if (!names.contains(item.get("ItemName"))) names.add(item.get("ItemName"));
                JsonObject h = hospitals.get(hospital.get("HospitalID").getAsString());
                if (h == null) {
                    h = object("HosPitalID", hospital.get("HospitalID"), "HosPitalName", hospital.get("HospitalName"), "HItems", new JsonArray());
                    hospitals.put(hospital.get("HospitalID").getAsString(), h);
                }
                JsonObject group = null;
                for (JsonElement e : h.getAsJsonArray("HItems")) {
                    if (e.getAsJsonObject().get("HItemID").equals(item.get("ItemID"))) group = e.getAsJsonObject();
                }
                if (group == null) {
                    group = object("HItemID", item.get("ItemID"), "HItemName", item.get("ItemName"), "Diarys", new JsonArray());
                    h.getAsJsonArray("HItems").add(group);
                }
                JsonObject out = d.deepCopy();
                out.add("DiaryOption", d.get("stage"));
                out.addProperty("IsLike", toggled("likes", s, viewer, 2, d.get("DiaryID").getAsInt()));
                out.addProperty("IsCollect", toggled("collections", s, viewer, 2, d.get("DiaryID").getAsInt()));
                group.getAsJsonArray("Diarys").add(out);
            }
            JsonArray all = new JsonArray();
            for (JsonObject h : hospitals.values()) all.add(h);
            return object("ItemNames", names, "HospitalInfo", BackendServer.page(all, r));
        });

        // The signed-in user's diary books: one per treatment item bought.
        s.on(API + "Community/GetDiaryMomentBooks", r -> {
            JsonObject user = r.user();
            JsonArray books = new JsonArray();
            for (JsonElement e : s.list("diaryBooks")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.get("UserID").equals(user.get("UserID")) || !matches(b, "OrderDetailID", r.get("orderDetailId"))) continue;
                JsonObject item = s.need("items", "ItemID", b.get("HFItemID"));
                JsonObject out = b.deepCopy();
                out.add("ItemName", item.get("ItemName"));
                out.add("HospitalName", s.need("hospitals", "HospitalID", item.get("HospitalId")).get("HospitalName"));
                books.add(out);
            }
            return object("books", BackendServer.page(books, r));
        });

        s.on(API + "Community/GetDiaryOptions", r -> object("DiaryOptions", s.list("diaryOptions")));

        // A new diary in the book of OrderDetailID, at the stage the option Stage names.
        s.on(API + "Community/SendDiary", r -> {
            JsonObject user = r.user();
            JsonObject book = s.need("diaryBooks", "OrderDetailID", r.require("OrderDetailID"));
            if (!book.get("UserID").equals(user.get("UserID"))) throw new BackendServer.Refusal("数据不存在");
            JsonObject stage = s.need("diaryOptions", "OptionID", r.require("Stage"));
            JsonArray pics = pictures(s, r.get("Pics", ""));
            s.list("diaries").add(object("DiaryID", s.newId(), "UserID", user.get("UserID"), "HFItemID", book.get("HFItemID"), "DoctorID", 0,
                    "DiaryContent", r.get("DiaryContent", ""), "CreateDate", now(), "CommentCount", 0, "GoodCount", 0, "ViewCount", 0,
                    "DiaryImgs", pics, "bigPics", pics.deepCopy(), "stage", stage.get("OptionName"), "IsHot", "", "IsRecommend", "", "IsTop", "",
                    "OrderDetailID", book.get("OrderDetailID"), "ChineseService", r.getInt("ChineseService", 0),
                    "HospitalEnvironment", r.getInt("HospitalEnvironment", 0), "CureSatisfaction", r.getInt("CureSatisfaction", 0),
                    "Message", r.get("Message", "")));
            book.add("Stage", stage.get("OptionID"));
            return null;
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** An empty filter matches every record. */
    static boolean matches(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || o.get(field).getAsString().equals(value);
    }

    static List<JsonObject> newestFirst(JsonArray records) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : records) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("CreateDate").getAsLong()).reversed());
        return list;
    }

    /** The diary, post or doctor's post of a comment or view type. */
    static JsonObject moment(BackendServer s, int type, String id) {
        if (type < 1 || type > MOMENTS.length) throw new BackendServer.Refusal("数据不存在");
        return s.need(MOMENTS[type - 1][0], MOMENTS[type - 1][1], id);
    }

    static JsonArray pictures(BackendServer s, String ids) {
        JsonArray paths = new JsonArray();
        for (String id : ids.split(",")) {
            for (String path : s.uploads.keySet()) {
                if (!id.isEmpty() && path.startsWith("/upload/" + id + "_")) paths.add(path);
            }
        }
        return paths;
    }

    static String name(BackendServer s, JsonElement userId) {
        JsonObject user = s.find("users", "UserID", userId);
        return user == null ? "" : user.get("UserName").getAsString();
    }

    /** Whether the viewer has this like, collect or follow on (Hospitals' SetAttention, CollectItem and Attention keep them). */
    static boolean toggled(String collection, BackendServer s, JsonObject viewer, int type, int id) {
        if (viewer == null) return false;
        for (JsonElement e : s.list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("UserID").equals(viewer.get("UserID")) && o.get("Type").getAsInt() == type && o.get("Id").getAsInt() == id) return true;
        }
        return false;
    }

    /** Follows of users (Type 1) whose field is the user: "Id" counts their fans, "UserID" whom they follow. */
    static int followCount(BackendServer s, String field, int userId) {
        int n = 0;
        for (JsonElement e : s.list("follows")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("Type").getAsInt() == 1 && o.get(field).getAsInt() == userId) n++;
        }
        return n;
    }

    /** A post as the lists read it: its author and whether the viewer liked and collected it. */
    static JsonObject post(BackendServer s, JsonObject p, JsonObject viewer) {
        JsonObject out = p.deepCopy();
        int id = p.get("PostMomentID").getAsInt();
        out.add("UserInfo", author(s, p.get("UserID"), viewer));
        out.addProperty("IsLike", toggled("likes", s, viewer, 3, id));
        out.addProperty("IsCollect", toggled("collections", s, viewer, 3, id));
        return out;
    }

    /** The author of a post or diary: name, head, badge pictures and whether the viewer follows them. */
    static JsonObject author(BackendServer s, JsonElement userId, JsonObject viewer) {
        JsonObject u = s.need("users", "UserID", userId);
        String level = u.has("UserLevel") ? u.get("UserLevel").getAsString() : "";
        JsonObject out = object("UserID", userId, "UserName", u.get("UserName"), "UserImg", u.get("UserImg"), "UserLevel", level,
                "UserLeve", level, "address", (u.has("AddressP") ? u.get("AddressP").getAsString() + " " : "")
                        + (u.has("AddressC") ? u.get("AddressC").getAsString() : ""),
                "Attention", toggled("follows", s, viewer, 1, userId.getAsInt()));
        for (String k : new String[]{"IsDaren", "IsTeacher", "IsOfficial"}) out.addProperty(k, u.has(k) ? u.get(k).getAsString() : "");
        return out;
    }
}
