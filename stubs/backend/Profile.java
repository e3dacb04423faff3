/*
 * Part of the backend stand-in (see BackendServer): the Me tab: profile, account settings, notices, my lists and points.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.object;

class Profile {

    static final String API = Account.API;
    /** Points: 100 make 1 yuan; at least 100 per withdrawal; an invitation code gives the one who enters it 50, its owner 100. */
    static final double RATIO = 0.01;
    static final int LEAST_WITHDRAWAL = 100;
    static final int FRIEND_GAIN = 50;
    static final int OWNER_GAIN = 100;

    static void register(final BackendServer s) {

        // The fields are stored on the user's record under the names that GetUserInfo answers; file id 0 keeps the head.
        s.on(API + "User/SetUserInfo", r -> {
            JsonObject user = r.user();
            user.addProperty("UserName", r.get("userName", ""));
            user.addProperty("UserSex", r.get("userSex", ""));
            user.addProperty("UserAgeRange", r.get("userAgeRange", ""));
            user.addProperty("AddressP", r.get("addressP", ""));
            user.addProperty("AddressC", r.get("addressC", ""));
            user.addProperty("AddressD", r.get("addressD", ""));
            JsonArray head = Community.pictures(s, r.get("userIconFileID", "0"));
            if (head.size() > 0) user.add("UserImg", head.get(0));
            return null;
        });

        s.on(API + "User/ChangePassword", r -> {
            JsonObject user = r.user();
            if (!user.get("PassWord").getAsString().equals(r.get("userPasswordOld"))) throw new BackendServer.Refusal("原密码错误");
            user.addProperty("PassWord", r.require("userPasswordNew"));
            return null;
        });

        // The new phone (with the password sent, if any) becomes the account the user logs in with.
        s.on(API + "User/BindPhone", r -> {
            JsonObject user = r.user();
            String phone = r.require("userPhone");
            Account.checkCode(s, phone, r.get("authCode"));
            JsonObject other = s.find("users", "UserAccount", phone);
            if (other != null && other != user) throw new BackendServer.Refusal("该手机号已被绑定");
            user.addProperty("UserAccount", phone);
            if (r.get("userPassword") != null) user.addProperty("PassWord", r.get("userPassword"));
            user.addProperty("IfBindPhone", true);
            return null;
        });

        // System notices (to everyone, UserID 0, or to the user) and a notice for each of the user's
        // consultations a doctor has answered; newest first.
        s.on(API + "User/GetNoticeList", r -> {
            JsonObject user = r.user();
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement e : s.list("systemNotices")) {
                JsonObject n = e.getAsJsonObject();
                int to = n.get("UserID").getAsInt();
                if (to == 0 || to == user.get("UserID").getAsInt()) notices.add(object("Type", 1, "Time", n.get("CreateTime"), "Notice", n));
            }
            for (JsonElement e : s.list("inquiries")) {
                JsonObject q = e.getAsJsonObject();
                if (!q.get("UserID").equals(user.get("UserID")) || q.get("doctorid").getAsInt() == 0) continue;
                JsonObject ask = q.deepCopy();
                ask.remove("Chats");
                ask.remove("List");
                ask.add("DoctorInfo", object("DoctorId", q.get("doctorid"), "DoctorName", q.get("doctorname"), "DoctorImg", q.get("docicon"),
                        "position", q.get("position"), "IsAttestation", true));
                ask.add("HospitalName", q.get("hospitalname"));
                ask.add("Content", q.get("introduction"));
                ask.add("CreateDate", q.get("date"));
                notices.add(object("Type", 2, "Time", q.get("date"), "Ask", ask));
            }
            notices.sort(Comparator.comparingLong((JsonObject n) -> n.get("Time").getAsLong()).reversed());
            JsonArray all = new JsonArray();
            notices.forEach(all::add);
            return object("NoticeInfo", BackendServer.page(all, r));
        });

        // ---------------------------------------------------------------- my lists

        // Likes of the user's diaries, posts, doctor's posts and comments, newest like first (kept by Hospitals' SetAttention:
        // Type 2 diary, 3 post, 4 doctor's post, 1/5/6 a comment on a diary/post/doctor's post). The app's types: 1 diary,
        // 2 post, 3/4/5 a comment on a diary/post/doctor's post; Sourcestate 1: the thing is gone.
        s.on(API + "User/GetMyLikeList", r -> {
            JsonObject user = r.user();
            JsonArray all = new JsonArray();
            JsonArray likes = s.list("likes");
            for (int i = likes.size() - 1; i >= 0; i--) {
                JsonObject like = likes.get(i).getAsJsonObject();
                int type = like.get("Type").getAsInt();
                JsonObject comment = type == 1 || type == 5 || type == 6 ? s.find("comments", "CommentID", like.get("Id")) : null;
                int momentType = comment != null ? comment.get("Type").getAsInt() : type == 2 ? 1 : type - 1;
                String momentId = comment != null ? comment.get("MomentID").getAsString() : like.get("Id").getAsString();
                JsonObject moment = momentType < 1 || momentType > 3 ? null
                        : s.find(Community.MOMENTS[momentType - 1][0], Community.MOMENTS[momentType - 1][1], momentId);
                JsonObject liked = comment != null ? comment : moment;
                JsonObject liker = s.find("users", "UserID", like.get("UserID"));
                if (liked == null || liker == null || !liked.has("UserID") || !liked.get("UserID").equals(user.get("UserID"))) continue;
                JsonArray title = new JsonArray();
                if (comment != null) title.add(comment.get("CommentContent"));
                else if (momentType == 1) title.add(s.need("items", "ItemID", moment.get("HFItemID")).get("ItemName"));
                else title = moment.getAsJsonArray("Tags");
                all.add(object("UserID", liker.get("UserID"), "UserName", liker.get("UserName"), "UserIconUrl", liker.get("UserImg"),
                        "CreateTime", liked.get("CreateDate").getAsString(), "LikeTitle", title,
                        "Type", comment != null ? momentType + 2 : momentType, "Sourcestate", moment == null ? 1 : 0,
                        "MomentID", Integer.parseInt(momentId), "CommentID", comment != null ? comment.get("CommentID").getAsInt() : -1));
            }
            return object("MyLikeList", BackendServer.page(all, r), "RecordCount", all.size());
        });

        // Type 1: comments others made on the user's diaries, posts and comments; 2: the user's own; newest first;
        // those on a deleted diary or post are left out.
        s.on(API + "User/GetMyComment", r -> {
            JsonObject user = r.user();
            boolean sent = r.getInt("Type", 1) == 2;
            JsonArray all = new JsonArray();
            for (JsonObject c : Community.newestFirst(s.list("comments"))) {
                JsonObject parent = c.get("ParentID").getAsInt() == 0 ? null : s.find("comments", "CommentID", c.get("ParentID"));
                String[] kind = Community.MOMENTS[c.get("Type").getAsInt() - 1];
                JsonObject moment = s.find(kind[0], kind[1], c.get("MomentID"));
                if (moment == null) continue;
                JsonObject target = parent != null ? parent : moment;
                boolean mine = c.get("UserID").equals(user.get("UserID"));
                if (sent != mine || !sent && !target.has("UserID") || !sent && !target.get("UserID").equals(user.get("UserID"))) continue;
                String title = parent != null ? parent.get("CommentContent").getAsString()
                        : moment.get(new String[]{"DiaryContent", "PostContent", "DocMomentContent"}[c.get("Type").getAsInt() - 1]).getAsString();
                all.add(object("SenduserName", Community.name(s, c.get("UserID")),
                        "ReceiveUserName", target.has("UserID") ? Community.name(s, target.get("UserID")) : "",
                        "CommentTitle", title, "CommentContent", c.get("CommentContent"), "Time", c.get("CreateDate").getAsString()));
            }
            return object("Comments", BackendServer.page(all, r));
        });

        // Type 1: whom the user follows, of userType 3 hospitals, 2 doctors or 1 users; Type 2: the user's fans
        // (follows are kept by Hospitals' Attention).
        s.on(API + "User/GetAttentionList", r -> {
            JsonObject user = r.user();
            boolean fans = r.getInt("Type", 1) == 2;
            int kind = fans ? 1 : r.getInt("userType", 1);
            JsonArray all = new JsonArray();
            JsonArray follows = s.list("follows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject f = follows.get(i).getAsJsonObject();
                if (f.get("Type").getAsInt() != kind || !f.get(fans ? "Id" : "UserID").equals(user.get("UserID"))) continue;
                JsonElement id = f.get(fans ? "UserID" : "Id");
                if (kind == 3) {
                    JsonObject h = s.need("hospitals", "HospitalID", id);
                    all.add(object("type", 1, "hospitalInfo", object("HospitalId", id, "HospitalName", h.get("HospitalName"),
                            "HAddress", h.get("Address"), "HIcon", h.get("hospitalPic"))));
                } else if (kind == 2) {
                    JsonObject d = s.need("doctors", "DoctorID", id);
                    all.add(object("type", 2, "doctorInfo", object("DoctorId", id, "DoctorName", d.get("DoctorName"), "DocIcon", d.get("DocIcon"),
                            "HospitalName", s.need("hospitals", "HospitalID", d.get("HospitalID")).get("HospitalName"))));
                } else {
                    JsonObject u = s.need("users", "UserID", id);
                    all.add(object("type", 3, "UserInfo", object("UserID", id, "UserName", u.get("UserName"), "UserIconUrl", u.get("UserImg"),
                            "AddressP", u.get("AddressP"), "AddressC", u.get("AddressC"))));
                }
            }
            return object("Attentions", BackendServer.page(all, r), "RecordCount", all.size());
        });

        // The items the user collected (Hospitals' CollectItem, Type 1), last collected first.
        s.on(API + "User/GetMyCollectFItems", r -> {
            JsonObject user = r.user();
            JsonArray all = new JsonArray();
            for (JsonObject c : collected(s, user, 1)) {
                JsonObject i = s.need("items", "ItemID", c.get("Id"));
                all.add(object("ItemID", i.get("ItemID"), "ItemName", i.get("ItemName"), "ItemImg", i.get("ItemImg"),
                        "HospitalId", i.get("HospitalId"), "HospitalName", s.need("hospitals", "HospitalID", i.get("HospitalId")).get("HospitalName"),
                        "IsFeature", i.get("IsFeature"), "Price", i.get("Price")));
            }
            return object("Items", BackendServer.page(all, r));
        });

        // The diaries, posts and doctor's posts the user collected (Type 2, 3, 4; the app's momentType 1, 2, 3).
        s.on(API + "User/GetMyCollectMoments", r -> {
            JsonObject user = r.user();
            JsonArray all = new JsonArray();
            for (JsonObject c : collected(s, user, 2, 3, 4)) {
                int type = c.get("Type").getAsInt() - 1;
                JsonObject m = s.find(Community.MOMENTS[type - 1][0], Community.MOMENTS[type - 1][1], c.get("Id"));
                if (m != null) all.add(moment(s, m, type, user));
            }
            return object("Moments", BackendServer.page(all, r));
        });

        // type 1 a diary, 2 a post of the user's own.
        s.on(API + "User/DeleteMyMoment", r -> {
            JsonObject user = r.user();
            String[] kind = Community.MOMENTS[r.getInt("type", 0) == 1 ? 0 : 1];
            JsonObject m = s.need(kind[0], kind[1], r.require("sourceid"));
            if (!m.get("UserID").equals(user.get("UserID"))) throw new BackendServer.Refusal("只能删除自己发布的内容");
            s.list(kind[0]).remove(m);
            return null;
        });

        // ---------------------------------------------------------------- points

        s.on(API + "User/GetUserIntegral", r -> {
            JsonObject user = r.user();
            JsonArray logs = pointLogs(s, user);
            int size = r.getInt("pageSize", 10);
            return object("IntegtalNow", points(user), "pageIndex", r.getInt("pageIndex", 1), "pageSize", size,
                    "RecordCount", logs.size(), "PageCount", (logs.size() + size - 1) / size, "IntegralInfo", BackendServer.page(logs, r));
        });

        s.on(API + "User/GetUserUseIntegral", r -> {
            int points = points(r.user());
            return object("userIntegral", points, "userRatio", RATIO, "userMoney", points * RATIO, "IntegralWithDraw", "" + LEAST_WITHDRAWAL);
        });

        // BankCardType: 1 Alipay, 2 WeChat, 3 UnionPay; the code was sent to the phone given.
        s.on(API + "User/UserWithdrawDeposit", r -> {
            JsonObject user = r.user();
            Account.checkCode(s, r.require("phone"), r.get("authCode"));
            int amount = r.getInt("Integral", 0);
            if (amount < LEAST_WITHDRAWAL) throw new BackendServer.Refusal("最低提现" + LEAST_WITHDRAWAL + "积分");
            if (amount > points(user)) throw new BackendServer.Refusal("积分不足");
            s.list("withdrawals").add(object("WithdrawID", s.newId(), "UserID", user.get("UserID"), "Integral", amount,
                    "Money", amount * RATIO, "BankCardType", r.require("BankCardType"), "BankCard", r.require("BankCard"),
                    "TrueName", r.require("TrueName"), "CreateDate", now(), "State", 0));
            addPoints(s, user, -amount, "积分提现");
            return null;
        });

        s.on(API + "User/GetUserGainIntegtal", r -> {
            JsonObject user = r.user();
            return object("FriendGainIntegtal", FRIEND_GAIN, "MeGainIntegtal", OWNER_GAIN, "MyInvitedCode", user.get("MyInvitedCode"),
                    "IfHaveGetIntegal", user.has("IfHaveGetIntegal") && user.get("IfHaveGetIntegal").getAsBoolean());
        });

        s.on(API + "User/SaveCodeToGainIntegtal", r -> {
            JsonObject user = r.user();
            if (user.has("IfHaveGetIntegal") && user.get("IfHaveGetIntegal").getAsBoolean()) throw new BackendServer.Refusal("每个用户只能兑换一次");
            JsonObject owner = s.find("users", "MyInvitedCode", r.get("InvitedCode", "").trim().toUpperCase());
            if (owner == null || owner == user) throw new BackendServer.Refusal("邀请码无效");
            user.addProperty("IfHaveGetIntegal", true);
            addPoints(s, user, FRIEND_GAIN, "填写邀请码");
            addPoints(s, owner, OWNER_GAIN, "邀请好友");
            return null;
        });

        // ---------------------------------------------------------------- help

        s.on(API + "Home/GetServiceQusTypes", r -> object("QusTypes", s.list("serviceQusTypes"),
                "ServicePhone", "400-820-8820", "ServicePagePic", "/upload/service_banner.jpg"));

        s.on(API + "Home/GetServiceQusbyType", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("serviceQuestions")) {
                if (e.getAsJsonObject().get("TypeID").getAsString().equals(r.require("QusTypeID"))) found.add(e);
            }
            return object("Quss", found);
        });
    }

    /** The user's collections of these types, last collected first. */
    static List<JsonObject> collected(BackendServer s, JsonObject user, Integer... types) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray all = s.list("collections");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (c.get("UserID").equals(user.get("UserID")) && Arrays.asList(types).contains(c.get("Type").getAsInt())) found.add(c);
        }
        return found;
    }

    /** A diary (momentType 1), post (2) or doctor's post (3) as MomentsEntity reads it; a doctor stands as its author. */
    static JsonObject moment(BackendServer s, JsonObject m, int type, JsonObject viewer) {
        String[] f = type == 1 ? new String[]{"DiaryID", "DiaryContent", "DiaryImgs"} : type == 2 ? new String[]{"PostMomentID", "PostContent", "PostImgs"}
                : new String[]{"DoctorMomentID", "DocMomentContent", "Pics"};
        JsonObject out = object("MomentID", m.get(f[0]), "MomentContent", m.get(f[1]), "CreateDate", m.get("CreateDate").getAsString(),
                "CommentCount", m.get("CommentCount"), "GoodCount", m.get("GoodCount"), "ViewCount", m.get("ViewCount"), "IsCollect", true,
                "momentType", type, "Imgs", m.get(f[2]), "bigPics", m.get("bigPics"), "Tags", m.has("Tags") ? m.get("Tags") : new JsonArray(),
                "Islike", Community.toggled("likes", s, viewer, type + 1, m.get(f[0]).getAsInt()), "momentUrl", "", "IfShowIcon", 0, "IsOfficial", 0);
        for (String k : new String[]{"IsHot", "IsRecommend", "IsTop"}) out.addProperty(k, m.has(k) ? m.get(k).getAsString() : "");
        if (type == 3) {
            JsonObject d = s.need("doctors", "DoctorID", m.get("DoctorID"));
            JsonObject h = s.need("hospitals", "HospitalID", d.get("HospitalID"));
            out.add("UserInfo", object("UserID", d.get("DoctorID"), "UserName", d.get("DoctorName"), "UserImg", d.get("DocIcon"), "UserLeve", "",
                    "IsDaren", "", "IsTeacher", "", "IsOfficial", "", "address", ""));
            out.add("stage", d.get("Position"));
            out.add("hospitalID", h.get("HospitalID"));
            out.add("hospitalName", h.get("HospitalName"));
        } else {
            out.add("UserInfo", Community.author(s, m.get("UserID"), viewer));
            out.addProperty("stage", m.has("stage") ? m.get("stage").getAsString() : "");
        }
        return out;
    }

    static String now() {
        return "" + System.currentTimeMillis() / 1000;
    }

    static int points(JsonObject user) {
        return user.has("UserIntegtal") ? user.get("UserIntegtal").getAsInt() : 0;
    }

    /** Changes the balance and logs the change. */
    static void addPoints(BackendServer s, JsonObject user, int change, String name) {
        user.addProperty("UserIntegtal", points(user) + change);
        s.list("pointLogs").add(object("IntegtalLogID", s.newId(), "UserID", user.get("UserID"), "IntegtalName", name,
                "Integtal", (change > 0 ? "+" : "") + change, "CreateDate", now()));
    }

    /** The user's point changes, newest first. */
    static JsonArray pointLogs(BackendServer s, JsonObject user) {
        JsonArray logs = new JsonArray();
        JsonArray all = s.list("pointLogs");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("UserID").equals(user.get("UserID"))) logs.add(all.get(i));
        }
        return logs;
    }
}
