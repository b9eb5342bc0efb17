/*
 * Part of the replacement backend (see BackendServer): the cart and the order check before
 * checkout. Table carts: shoppingCartId, userId, shopId, shopNumber.
 */
package xzapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CartApi {

    static void register(BackendServer server) {
        final Store store = server.store;

        // the user's rows with the cart's type codes ("1" sale, "0" preheat, "" normal)
        server.route("/XZApi/shoppingcartlist", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : store.where("carts", "userId", Api.text(Api.user(store, req), "userId"))) {
                JsonObject product = store.product(Api.text(row, "shopId"));
                if (product == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("shoppingCartId", Api.integer(row, "shoppingCartId"));
                item.addProperty("shopId", Api.integer(product, "shopId"));
                item.addProperty("shopTitle", Api.text(product, "shopName"));
                item.addProperty("shopPrice", Api.num(product, "shopPrice"));
                item.addProperty("earnTheAmount", Api.num(product, "earnTheAmount"));
                item.addProperty("shopNumber", Api.integer(row, "shopNumber"));
                item.addProperty("shopPictureUrl", ProductApi.firstPicture(product));
                item.addProperty("type", ProductApi.cartType(product));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("shopCartList", list);
            return Api.ok(data);
        });

        // a new row, or more of the same product in the row already there
        server.route("/XZApi/addshoppingcart", req -> {
            String userId = Api.text(Api.user(store, req), "userId");
            JsonObject product = Api.product(store, req.get("shopId"));
            int number = req.getInt("shopNumber", 1);
            if (number < 1) {
                return Api.fail("请选择商品数量");
            }
            JsonObject row = null;
            for (JsonObject mine : store.where("carts", "userId", userId)) {
                if (Api.text(mine, "shopId").equals(Api.text(product, "shopId"))) {
                    row = mine;
                }
            }
            int total = number + (row == null ? 0 : Api.integer(row, "shopNumber"));
            if (Api.integer(product, "saleType") != 2 && total > Api.integer(product, "stock")) {
                return Api.fail("库存不足");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("shopId", Api.integer(product, "shopId"));
                store.insert("carts", "shoppingCartId", row);
            }
            row.addProperty("shopNumber", total);
            return Api.ok("加入购物车成功", null);
        });

        // ShopId is the cart row's id here
        server.route("/XZApi/EditShop", req -> {
            JsonObject row = store.find("carts", "shoppingCartId", req.get("ShopId"));
            if (row == null) {
                return Api.fail("购物车中没有该商品");
            }
            int number = req.getInt("number", 0);
            if (number < 1) {
                return Api.fail("商品数量不能少于1");
            }
            row.addProperty("shopNumber", number);
            return Api.ok("修改成功", null);
        });

        // CartProductIDs: the user's cart row ids, comma separated
        server.route("/XZApi/deleteCart", req -> {
            String userId = Api.text(Api.user(store, req), "userId");
            int deleted = removeRows(store, userId, req.get("CartProductIDs"));
            return deleted == 0 ? Api.fail("购物车中没有该商品") : Api.ok("删除成功", null);
        });

        // the check before checkout (from the cart) and the confirm page: items and prices from
        // the catalogue, total, and the user's default address (userAddreessId 0 when none)
        server.route("/XZApi/confirmanorder", req -> {
            String userId = Api.text(Api.user(store, req), "userId");
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonElement e : parse(req.get("shopParameter"))) {
                JsonObject wanted = e.getAsJsonObject();
                String shopId = Api.text(wanted, wanted.has("shopId") ? "shopId" : "productId");
                int number = (int) Api.number(Api.text(wanted, wanted.has("shopNumber") ? "shopNumber" : "productCount"), "商品数量错误");
                JsonObject product = Api.product(store, shopId);
                ProductApi.checkBuyable(product, number);
                JsonObject item = new JsonObject();
                item.addProperty("shopId", Api.integer(product, "shopId"));
                item.addProperty("shopNumber", number);
                item.addProperty("shopTitle", Api.text(product, "shopName"));
                item.addProperty("shopPrice", Api.num(product, "shopPrice"));
                item.addProperty("earnTheAmount", Api.num(product, "earnTheAmount"));
                item.addProperty("shopPictureUrl", ProductApi.firstPicture(product));
                items.add(item);
                total += Api.num(product, "shopPrice") * number;
            }
            if (items.size() == 0) {
                return Api.fail("请选择商品");
            }
            JsonObject data = new JsonObject();
            JsonObject address = AddressApi.defaultAddress(store, userId);
            data.addProperty("userAddreessId", address == null ? 0 : Api.integer(address, "userAddreessId"));
            if (address != null) {
                for (String key : new String[]{"userName", "userTelephone", "userProvince", "userCity", "userDistrict", "userDetailedAddress"}) {
                    data.addProperty(key, Api.text(address, key));
                }
            }
            data.addProperty("shopRental", Api.round(total));
            data.add("shopMessage", items);
            return Api.ok(data);
        });
    }

    /** A JSON array the app sends as a parameter; refused when it is not one. */
    static JsonArray parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Api.Refused("参数错误");
        }
    }

    /** Removes the user's cart rows of the comma-separated ids; the number removed. */
    static int removeRows(Store store, String userId, String ids) {
        int removed = 0;
        for (String id : ids.split(",")) {
            JsonObject row = store.find("carts", "shoppingCartId", id.trim());
            if (row != null && Api.text(row, "userId").equals(userId)) {
                store.delete("carts", row);
                removed++;
            }
        }
        return removed;
    }
}
