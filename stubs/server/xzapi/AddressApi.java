/*
 * Part of the replacement backend (see BackendServer): shipping addresses and the region tree.
 * Table addresses: userAddreessId, userId, userName, userTelephone, userProvinceId, userCityId,
 * userDistrictId, userProvince, userCity, userDistrict, userDetailedAddress, userIsType (1 the
 * user's one default, 0 not). Table provinces: provinceid, provincename, citylist [{cityid,
 * cityname, countylist [{countyid, countyname}]}].
 */
package xzapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

public class AddressApi {

    static void register(BackendServer server) {
        final Store store = server.store;

        server.route("/XZApi/gaincity", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject province : store.rows("provinces")) {
                list.add(province);
            }
            JsonObject data = new JsonObject();
            data.add("provincelist", list);
            return Api.ok(data);
        });

        // the user's addresses, the default first, then the newest
        server.route("/XZApi/takelocationlist", req -> {
            List<JsonObject> addresses = store.where("addresses", "userId", Api.text(Api.user(store, req), "userId"));
            addresses.sort(Comparator.comparingInt((JsonObject a) -> -Api.integer(a, "userIsType"))
                    .thenComparingInt(a -> -Api.integer(a, "userAddreessId")));
            JsonArray data = new JsonArray();
            for (JsonObject address : Api.page(addresses, req)) {
                data.add(address);
            }
            return Api.ok(data);
        });

        // Type "1" add (a user's first address becomes the default), "0" edit UserAddreessId
        server.route("/XZApi/addoreditaddress", req -> {
            JsonObject user = Api.user(store, req);
            String userId = Api.text(user, "userId");
            if (req.get("UserName").trim().isEmpty()) {
                return Api.fail("请输入收货人姓名");
            }
            if (!req.get("UserTelephone").matches("1[3-9]\\d{9}")) {
                return Api.fail("请输入正确的手机号");
            }
            JsonObject province = child(store.table("provinces"), "provinceid", req.get("UserProvinceId"));
            JsonObject city = province == null ? null : child(province.getAsJsonArray("citylist"), "cityid", req.get("UserCityId"));
            JsonObject county = city == null ? null : child(city.getAsJsonArray("countylist"), "countyid", req.get("UserDistrictId"));
            if (county == null) {
                return Api.fail("请选择所在地区");
            }
            if (req.get("UserDetailedAddress").trim().isEmpty()) {
                return Api.fail("请输入详细地址");
            }
            JsonObject address;
            if (req.get("Type").equals("1")) {
                address = new JsonObject();
                address.addProperty("userId", userId);
                address.addProperty("userIsType", store.where("addresses", "userId", userId).isEmpty() ? 1 : 0);
            } else if (req.get("Type").equals("0")) {
                address = own(store, userId, req.get("UserAddreessId"));
            } else {
                return Api.fail("类型错误");
            }
            address.addProperty("userName", req.get("UserName").trim());
            address.addProperty("userTelephone", req.get("UserTelephone"));
            address.addProperty("userProvinceId", req.get("UserProvinceId"));
            address.addProperty("userCityId", req.get("UserCityId"));
            address.addProperty("userDistrictId", req.get("UserDistrictId"));
            address.addProperty("userProvince", Api.text(province, "provincename"));
            address.addProperty("userCity", Api.text(city, "cityname"));
            address.addProperty("userDistrict", Api.text(county, "countyname"));
            address.addProperty("userDetailedAddress", req.get("UserDetailedAddress").trim());
            if (req.get("Type").equals("1")) {
                store.insert("addresses", "userAddreessId", address);
            }
            return Api.ok("保存成功", null);
        });

        // UserAddreessType "0" delete, "1" make it the user's one default
        server.route("/XZApi/deletelocation", req -> {
            String userId = Api.text(Api.user(store, req), "userId");
            JsonObject address = own(store, userId, req.get("UserAddreessId"));
            if (req.get("UserAddreessType").equals("0")) {
                // the list screen only drops the row: the default is not passed on
                store.delete("addresses", address);
                return Api.ok("删除成功", null);
            }
            if (req.get("UserAddreessType").equals("1")) {
                for (JsonObject other : store.where("addresses", "userId", userId)) {
                    other.addProperty("userIsType", other == address ? 1 : 0);
                }
                return Api.ok("设置成功", null);
            }
            return Api.fail("类型错误");
        });
    }

    /** The user's default address, or null. */
    static JsonObject defaultAddress(Store store, String userId) {
        for (JsonObject address : store.where("addresses", "userId", userId)) {
            if (Api.integer(address, "userIsType") == 1) {
                return address;
            }
        }
        return null;
    }

    /** One of the user's addresses; refused when it is not there. */
    static JsonObject own(Store store, String userId, String userAddreessId) {
        for (JsonObject address : store.where("addresses", "userId", userId)) {
            if (Api.text(address, "userAddreessId").equals(userAddreessId)) {
                return address;
            }
        }
        throw new Api.Refused("地址不存在");
    }

    private static JsonObject child(JsonArray list, String idKey, String id) {
        if (list == null) {
            return null;
        }
        for (JsonElement e : list) {
            if (Api.text(e.getAsJsonObject(), idKey).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
