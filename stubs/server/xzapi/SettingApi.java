/*
 * Part of the replacement backend (see BackendServer): settings, profile and passwords.
 * Table versions: versionId, name, url (an APK under upload/). Table texts: key
 * ("agreement", "aboutUs"), content (HTML). A user's payVerified is set by the SMS check of
 * /setthepaymentpassword and used up when the new pay password is set there.
 */
package xzapi;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingApi {

    static void register(BackendServer server) {
        final Store store = server.store;

        // the newest version
        server.route("/XZApi/versionupdating", req -> {
            JsonObject newest = null;
            for (JsonObject version : store.rows("versions")) {
                if (newest == null || Api.integer(version, "versionId") > Api.integer(newest, "versionId")) {
                    newest = version;
                }
            }
            if (newest == null) {
                return Api.fail("暂无版本信息");
            }
            JsonObject data = new JsonObject();
            data.addProperty("name", Api.text(newest, "name"));
            data.addProperty("url", Api.text(newest, "url"));
            return Api.ok(data);
        });

        server.route("/XZApi/aboutus", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("Content", AccountApi.text(store.find("texts", "key", "aboutUs"), "content"));
            return Api.ok(data);
        });

        server.route("/XZApi/personaldata", req -> {
            JsonObject user = Api.user(store, req);
            JsonObject data = new JsonObject();
            data.addProperty("personalIcon", Api.text(user, "headPortrait"));
            data.addProperty("nickname", Api.text(user, "nickname"));
            data.addProperty("sex", Api.text(user, "sex"));
            data.addProperty("birthday", Api.text(user, "birthday"));
            data.addProperty("region", Api.text(user, "region"));
            data.addProperty("storeCode", Api.text(user, "storeCode"));
            data.addProperty("identity", AccountApi.text(store.find("identities", "identityId", Api.text(user, "identityId")), "identityContent"));
            return Api.ok(data);
        });

        // each field only when sent; personalIcon is a multipart file part
        server.route("/XZApi/personaldataupload", req -> {
            JsonObject user = Api.user(store, req);
            if (!req.get("sex").isEmpty() && !req.get("sex").matches("[01]")) {
                return Api.fail("性别错误");
            }
            if (!req.get("birthday").isEmpty()) {
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                day.setLenient(false);
                try {
                    if (!day.parse(req.get("birthday")).before(new Date())) {
                        return Api.fail("请选择正确的出生日期");
                    }
                } catch (ParseException e) {
                    return Api.fail("请选择正确的出生日期");
                }
            }
            for (String field : new String[]{"nickname", "sex", "birthday", "region"}) {
                if (!req.get(field).isEmpty()) {
                    user.addProperty(field, req.get(field));
                }
            }
            byte[] icon = req.file("personalIcon");
            if (icon != null) {
                user.addProperty("headPortrait", store.saveUpload(Api.text(user, "userId") + "_head.png", icon));
            }
            return Api.ok("保存成功", null);
        });

        server.route("/XZApi/updatepassword", req -> {
            JsonObject user = Api.user(store, req);
            if (!Api.text(user, "passWord").equals(req.get("originalPassword"))) {
                return Api.fail("原密码错误");
            }
            if (!req.get("newPassword").matches("(?=.*\\d)(?=.*[a-zA-Z])[0-9a-zA-Z]{6,20}")) {
                return Api.fail("请输入6~20位数字和字母组合");
            }
            user.addProperty("passWord", req.get("newPassword"));
            return Api.ok("密码修改成功", null);
        });

        // the SMS check before a pay password is set (CodeType 5 to the user's own phone), then
        // the new pay password (PayPassWord) after that check
        server.route("/XZApi/setthepaymentpassword", req -> {
            JsonObject user = Api.user(store, req);
            if (!req.get("PayPassWord").isEmpty()) {
                if (!user.has("payVerified")) {
                    return Api.fail("请先验证手机号");
                }
                if (!req.get("PayPassWord").matches("\\d{6}")) {
                    return Api.fail("请输入6位数字支付密码");
                }
                user.remove("payVerified");
                user.addProperty("payPassword", req.get("PayPassWord"));
                return Api.ok("支付密码设置成功", null);
            }
            if (!Api.text(user, "phoneNumber").equals(req.get("phoneNumber"))) {
                return Api.fail("请输入本账号绑定的手机号");
            }
            AccountApi.useCode(store, req.get("phoneNumber"), "5", req.get("verificationCode"));
            user.addProperty("payVerified", true);
            return Api.ok("验证成功", null);
        });

        // Type 2 change (OldPayPassWord checked), 3 reset with ValidateCode
        server.route("/XZApi/changepaymentpassword", req -> {
            JsonObject user = Api.user(store, req);
            String type = req.get("Type");
            if (!req.get("PayPassWord").matches("\\d{6}")) {
                return Api.fail("请输入6位数字支付密码");
            }
            if (type.equals("2")) {
                if (Api.text(user, "payPassword").isEmpty()) {
                    return Api.fail("请先设置支付密码");
                }
                if (!Api.text(user, "payPassword").equals(req.get("OldPayPassWord"))) {
                    return Api.fail("原支付密码错误");
                }
            } else if (type.equals("3")) {
                AccountApi.useCode(store, Api.text(user, "phoneNumber"), "5", req.get("ValidateCode"));
            } else {
                return Api.fail("类型错误");
            }
            user.addProperty("payPassword", req.get("PayPassWord"));
            return Api.ok(type.equals("2") ? "支付密码修改成功" : "支付密码设置成功", null);
        });
    }
}
