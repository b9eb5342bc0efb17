/*
 * Part of the replacement backend (see BackendServer): sign in, SMS codes, register, password
 * reset, WeChat sign-in and phone binding, and the mine tab's profile (/personalcenter).
 * Table users: userId, phoneNumber, passWord, type ("0" buyer, "1" shop owner, "3" paid merchant),
 * nickname, headPortrait, birthday, sex, region, identityId, storeCode (the code others invite
 * with), invitedBy, registerTime, openId, payPassword ("" none), isEnter ("0".."4").
 * Table sms: phone, codeType, code. Table identities: identityId, identityContent, type.
 */
package xzapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

public class AccountApi {

    private static final Random random = new Random();

    static void register(BackendServer server) {
        final Store store = server.store;

        server.route("/XZApi/login", req -> {
            JsonObject user = registered(store, req.get("phoneNumber"));
            if (!text(user, "passWord").equals(req.get("passWord")) || req.get("passWord").isEmpty()) {
                return Api.fail("密码错误");
            }
            return Api.ok("登录成功", signedIn(user));
        });

        // 1 register, 2 forgotten password, 4 bind phone, 5 pay password, 6 quick login
        server.route("/XZApi/gainvalidatecode", req -> {
            String phone = req.get("phoneNumber", "PhoneNumber");
            String type = req.get("codeType", "CodeType");
            if (!phone.matches("1[3-9]\\d{9}")) {
                return Api.fail("请输入正确的手机号");
            }
            JsonObject user = store.find("users", "phoneNumber", phone);
            if (type.equals("1") && user != null) {
                return Api.fail("该手机号已注册");
            }
            if ((type.equals("2") || type.equals("5") || type.equals("6")) && user == null) {
                return Api.fail("该手机号未注册");
            }
            if (!type.matches("[12456]")) {
                return Api.fail("验证码类型错误");
            }
            for (JsonObject old : store.where("sms", "phone", phone)) {
                if (text(old, "codeType").equals(type)) {
                    store.delete("sms", old);
                }
            }
            String code = String.format("%06d", random.nextInt(1000000));
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("codeType", type);
            sms.addProperty("code", code);
            store.table("sms").add(sms);
            System.out.println("backend: sms " + phone + " type " + type + " code " + code);
            return Api.ok("验证码已发送", null);
        });

        // type 1 new user, type 2 password reset; both sign the user in
        server.route("/XZApi/register", req -> {
            String phone = req.get("phoneNumber");
            String password = req.get("passWord");
            if (!password.matches("(?=.*\\d)(?=.*[a-zA-Z])[0-9a-zA-Z]{6,20}")) {
                return Api.fail("请输入6~20位数字和字母组合");
            }
            if (req.get("type").equals("2")) {
                JsonObject user = registered(store, phone);
                useCode(store, phone, "2", req.get("validateCode"));
                user.addProperty("passWord", password);
                return Api.ok("密码修改成功", signedIn(user));
            }
            if (store.find("users", "phoneNumber", phone) != null) {
                return Api.fail("该手机号已注册");
            }
            JsonObject identity = store.find("identities", "identityId", req.get("identityId"));
            if (identity == null) {
                return Api.fail("请选择身份");
            }
            JsonObject inviter = null;
            if (!req.get("invitationCode").isEmpty()) {
                inviter = store.find("users", "storeCode", req.get("invitationCode"));
                if (inviter == null) {
                    return Api.fail("邀请码不存在");
                }
            }
            useCode(store, phone, "1", req.get("validateCode"));
            JsonObject user = newUser(store, phone, text(identity, "type"));
            user.addProperty("passWord", password);
            user.addProperty("identityId", text(identity, "identityId"));
            user.addProperty("invitedBy", inviter == null ? "" : text(inviter, "userId"));
            return Api.ok("注册成功", signedIn(user));
        });

        server.route("/XZApi/identityselector", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject identity : store.rows("identities")) {
                JsonObject item = new JsonObject();
                item.addProperty("identityId", text(identity, "identityId"));
                item.addProperty("identityContent", text(identity, "identityContent"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("identityList", list);
            return Api.ok(data);
        });

        server.route("/XZApi/userserviceagreement", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("Content", text(store.find("texts", "key", "agreement"), "content"));
            return Api.ok(data);
        });

        // type 1 phone + SMS code; type 2 WeChat openId (userId "0" when no user has it yet)
        server.route("/XZApi/thirdparty", req -> {
            if (req.get("type").equals("2")) {
                if (req.get("openId").isEmpty()) {
                    return Api.fail("授权失败");
                }
                JsonObject user = store.find("users", "openId", req.get("openId"));
                if (user == null) {
                    JsonObject data = new JsonObject();
                    data.addProperty("userId", "0");
                    data.addProperty("type", "");
                    return Api.ok("请绑定手机号", data);
                }
                return Api.ok("登录成功", signedIn(user));
            }
            JsonObject user = registered(store, req.get("phoneNumber"));
            useCode(store, req.get("phoneNumber"), "6", req.get("verificationCode"));
            return Api.ok("登录成功", signedIn(user));
        });

        // binds the openId to the phone's user, a new user when the phone has none
        server.route("/XZApi/betiedtoaphonenumber", req -> {
            String phone = req.get("phoneNumber");
            String openId = req.get("openId");
            if (openId.isEmpty()) {
                return Api.fail("授权失败");
            }
            if (!phone.matches("1[3-9]\\d{9}")) {
                return Api.fail("请输入正确的手机号");
            }
            JsonObject bound = store.find("users", "openId", openId);
            JsonObject user = store.find("users", "phoneNumber", phone);
            if (bound != null && bound != user) {
                return Api.fail("该微信已绑定其他手机号");
            }
            if (user != null && !text(user, "openId").isEmpty() && !text(user, "openId").equals(openId)) {
                return Api.fail("该手机号已绑定其他微信");
            }
            useCode(store, phone, "4", req.get("verificationCode"));
            if (user == null) {
                user = newUser(store, phone, "0");
            }
            user.addProperty("openId", openId);
            return Api.ok("绑定成功", signedIn(user));
        });

        // everything the mine tab reads; order counts from the user's orders
        server.route("/XZApi/personalcenter", req -> {
            JsonObject user = Api.user(store, req);
            String userId = text(user, "userId");
            int[] counts = new int[5];
            for (JsonObject order : store.where("orders", "userId", userId)) {
                counts[Integer.parseInt(text(order, "orderState"))]++;
            }
            JsonObject data = signedIn(user);
            data.addProperty("nickname", text(user, "nickname"));
            data.addProperty("headPortrait", text(user, "headPortrait"));
            data.addProperty("storeCode", text(user, "storeCode"));
            data.addProperty("isEnter", text(user, "isEnter"));
            data.addProperty("obligation", "" + counts[1]);
            data.addProperty("overhang", "" + counts[2]);
            data.addProperty("waitForReceiving", "" + counts[3]);
            data.addProperty("offTheStocks", "" + counts[4]);
            data.addProperty("isPayment", text(user, "payPassword").isEmpty() ? "1" : "0");
            data.addProperty("fen", req.root + "/" + QrCode.path("user", userId));
            return Api.ok(data);
        });
    }

    static String text(JsonObject row, String key) {
        return row == null ? "" : Api.text(row, key);
    }

    /** The user of a phone number; refused when the number is wrong or not registered. */
    static JsonObject registered(Store store, String phone) {
        if (phone.isEmpty()) {
            throw new Api.Refused("请输入手机号");
        }
        JsonObject user = store.find("users", "phoneNumber", phone);
        if (user == null) {
            throw new Api.Refused("该手机号未注册");
        }
        return user;
    }

    /** Checks the last code sent to the phone for the type and uses it up; refused when wrong. */
    static void useCode(Store store, String phone, String type, String code) {
        if (code.isEmpty()) {
            throw new Api.Refused("请输入验证码");
        }
        for (JsonObject sms : store.where("sms", "phone", phone)) {
            if (text(sms, "codeType").equals(type) && text(sms, "code").equals(code)) {
                store.delete("sms", sms);
                return;
            }
        }
        throw new Api.Refused("验证码错误");
    }

    private static JsonObject newUser(Store store, String phone, String type) {
        JsonObject user = new JsonObject();
        user.addProperty("phoneNumber", phone);
        user.addProperty("passWord", "");
        user.addProperty("type", type);
        user.addProperty("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
        user.addProperty("headPortrait", "");
        user.addProperty("birthday", "");
        user.addProperty("sex", "0");
        user.addProperty("region", "");
        user.addProperty("identityId", "");
        user.addProperty("invitedBy", "");
        user.addProperty("registerTime", Api.now());
        user.addProperty("openId", "");
        user.addProperty("payPassword", "");
        user.addProperty("isEnter", "0");
        store.insert("users", "userId", user);
        user.addProperty("storeCode", type.equals("0") ? "" : "XZ" + (100000 + user.get("userId").getAsInt()));
        return user;
    }

    /** The data a sign-in answers: the user's id and type, as the app saves them. */
    private static JsonObject signedIn(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", text(user, "userId"));
        data.addProperty("type", text(user, "type"));
        return data;
    }
}
