/*
 * Part of the replacement backend (see BackendServer): merchant applications and the merchant fee.
 * A user's isEnter: "0" none, "1" applied (under review), "2" approved (fee to pay), "3" merchant,
 * "4" refused. The review and the fee's payment are the shop's and the payment service's side.
 * Table merchantApplications: applicationId, userId, linkman, phone, idNumber, region, time.
 * Table merchantFee: prices.
 */
package xzapi;

import com.google.gson.JsonObject;

public class MerchantApi {

    static void register(BackendServer server) {
        final Store store = server.store;

        // stores the application; the user's isEnter becomes "1"
        server.route("/XZApi/merchantwillmoveinto", req -> {
            JsonObject user = Api.user(store, req);
            String state = Api.text(user, "isEnter");
            if (!state.equals("0") && !state.equals("4")) {
                return Api.fail("您已提交过入驻申请");
            }
            if (req.get("linkman").trim().isEmpty()) {
                return Api.fail("请输入联系人");
            }
            if (!req.get("phone").matches("1[3-9]\\d{9}")) {
                return Api.fail("请输入正确的手机号");
            }
            if (!req.get("idNumber").matches("\\d{17}[0-9Xx]")) {
                return Api.fail("请输入正确的身份证号");
            }
            if (req.get("region").trim().isEmpty()) {
                return Api.fail("请选择所在地区");
            }
            JsonObject application = new JsonObject();
            application.addProperty("userId", Api.text(user, "userId"));
            for (String key : new String[]{"linkman", "phone", "idNumber", "region"}) {
                application.addProperty(key, req.get(key).trim());
            }
            application.addProperty("time", Api.now());
            store.insert("merchantApplications", "applicationId", application);
            user.addProperty("isEnter", "1");
            return Api.ok("提交成功", null);
        });

        server.route("/XZApi/merchantsenterprices", req -> {
            Api.user(store, req);
            JsonObject data = new JsonObject();
            data.addProperty("prices", fee(store));
            return Api.ok(data);
        });
    }

    /** The merchant fee. */
    static double fee(Store store) {
        return Api.num(store.rows("merchantFee").get(0), "prices");
    }
}
