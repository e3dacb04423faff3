/*
 * Part of the backend stand-in (see BackendServer): accounts, sign-in, verification codes and uploads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

import static backend.BackendServer.object;

class Account {

    static final String API = "/CustomerApp/Api/";

    static void register(final BackendServer s) {
        final Random random = new Random();

        // An SMS code for the phone; the answer carries it as AuthCode, as the app reads it.
        s.on(API + "Home/GetVerificationCode", r -> {
            String phone = r.require("phoneNum");
            String code = String.format("%06d", random.nextInt(1000000));
            s.codes.put(phone, code);
            return object("AuthCode", code);
        });

        s.on(API + "User/Register", r -> {
            String phone = r.require("UserAccount");
            checkCode(s, phone, r.get("authCode"));
            if (s.find("users", "UserAccount", phone) != null) throw new BackendServer.Refusal("该手机号已注册");
            int id = s.newId();
            s.list("users").add(object("UserID", id, "UserAccount", phone, "PassWord", r.require("passWord"),
                    "UserName", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "UserImg", "", "Type", 1,
                    "IfBindPhone", true, "hxaccount", phone, "jpushalias", "alias" + id, "jpushtags", new JsonArray()));
            return new JsonObject();
        });

        // Type 1: phone and password; 2: WeChat unionid; 3: QQ token (an account is made on first use).
        s.on(API + "user/UserLogin", r -> {
            String account = r.require("userAccount");
            int type = r.getInt("Type", 1);
            JsonObject user;
            if (type == 1) {
                user = s.find("users", "UserAccount", account);
                if (user == null || !user.has("PassWord") || !user.get("PassWord").getAsString().equals(r.get("passWord", ""))) {
                    throw new BackendServer.Refusal("账号或密码错误");
                }
            } else {
                String field = type == 2 ? "WeixinAccount" : "QQAccount";
                user = s.find("users", field, account);
                if (user == null) {
                    int id = s.newId();
                    user = object("UserID", id, field, account, "UserName", "用户" + id, "UserImg", "", "Type", 1,
                            "IfBindPhone", false, "hxaccount", "hx" + id, "jpushalias", "alias" + id, "jpushtags", new JsonArray());
                    s.list("users").add(user);
                }
            }
            r.login(user.get("UserID").getAsInt());
            return object("UserInfo", publicView(user));
        });

        s.on(API + "user/UpdateNewPassword", r -> {
            String phone = r.require("UserAccount");
            checkCode(s, phone, r.get("authCode"));
            s.need("users", "UserAccount", phone).addProperty("PassWord", r.require("passWord"));
            return new JsonObject();
        });

        s.on(API + "user/LogOut", r -> {
            r.logout();
            return new JsonObject();
        });

        // Keeps each uploaded file and answers the path that serves it back.
        s.on(API + "File/UpLoadFile", r -> {
            r.user();
            JsonArray files = new JsonArray();
            for (String name : r.files.keySet()) {
                int id = s.newId();
                String path = "/upload/" + id + "_" + r.fileNames.get(name);
                s.uploads.put(path, r.files.get(name));
                files.add(object("FileID", id, "FileUrl", path));
            }
            return object("Files", files);
        });
    }

    static void checkCode(BackendServer s, String phone, String code) {
        if (code == null || !code.equals(s.codes.get(phone))) throw new BackendServer.Refusal("验证码错误");
    }

    /** The user as the app reads it: everything but the password. */
    static JsonObject publicView(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("PassWord");
        return copy;
    }
}
