/*
 * Part of the replacement backend (see BackendServer): the home tab, categories, product lists
 * and search. Table classes: stairId, stairTitle, secondLevelList [{secondLevelId,
 * secondLevelTitle, secondLevelPictureUrl}]. Table banners: shopPicture, shopId.
 */
package xzapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeApi {

    static void register(BackendServer server) {
        final Store store = server.store;

        // the home tabs: one per first-level class
        server.route("/XZApi/firstclassifying", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject stair : store.rows("classes")) {
                JsonObject tab = new JsonObject();
                tab.addProperty("title", Api.text(stair, "stairTitle"));
                tab.addProperty("titleId", Api.integer(stair, "stairId"));
                list.add(tab);
            }
            return answer("firstClassList", list);
        });

        server.route("/XZApi/classificationofgoods", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject stair : store.rows("classes")) {
                list.add(stair);
            }
            return answer("stairList", list);
        });

        server.route("/XZApi/slideshow", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject banner : store.rows("banners")) {
                list.add(banner);
            }
            return answer("slideShowList", list);
        });

        // type 1 today's specials, 0 yesterday's; saleAmount 0 marks a sold-out item here
        server.route("/XZApi/specialtytoday", req -> {
            List<JsonObject> products = store.where("products", "shelf", req.get("type").equals("0") ? "yesterday" : "today");
            return answer("specialtyTodayList", items(Api.page(products, req), true));
        });

        // no stairId: tomorrow's new items; a stairId: that first-level class's products
        server.route("/XZApi/todayandtomorrow", req -> {
            List<JsonObject> products = req.get("stairId").isEmpty() ? store.where("products", "shelf", "tomorrow")
                    : store.where("products", "firstLevelId", req.get("stairId"));
            return answer("classifyList", items(Api.page(products, req), false));
        });

        // by secondLevelId, else by firstLevelId ("0" or none: every class); type 0 default,
        // 1 profit high to low, 2 price high to low, 3 price low to high
        server.route("/XZApi/productlist", req -> {
            List<JsonObject> products;
            if (!req.get("secondLevelId").isEmpty()) {
                products = store.where("products", "secondLevelId", req.get("secondLevelId"));
            } else if (!req.get("firstLevelId").isEmpty() && !req.get("firstLevelId").equals("0")) {
                products = store.where("products", "firstLevelId", req.get("firstLevelId"));
            } else {
                products = store.rows("products");
            }
            String type = req.get("type");
            if (type.equals("1")) {
                products.sort(Comparator.comparingDouble(p -> -Api.num(p, "earnTheAmount")));
            } else if (type.equals("2")) {
                products.sort(Comparator.comparingDouble(p -> -Api.num(p, "shopPrice")));
            } else if (type.equals("3")) {
                products.sort(Comparator.comparingDouble(p -> Api.num(p, "shopPrice")));
            }
            return answer("classifyList", items(Api.page(products, req), false));
        });

        // products whose name holds the words
        server.route("/XZApi/search", req -> {
            String words = req.get("content").trim().toLowerCase();
            if (words.isEmpty()) {
                return Api.fail("请输入搜索内容");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject product : store.rows("products")) {
                if (Api.text(product, "shopName").toLowerCase().contains(words)) {
                    found.add(product);
                }
            }
            return answer("classifyList", items(found, false));
        });
    }

    private static JsonArray items(List<JsonObject> products, boolean stockAsAmount) {
        JsonArray list = new JsonArray();
        for (JsonObject product : products) {
            list.add(ProductApi.item(product, stockAsAmount));
        }
        return list;
    }

    private static JsonObject answer(String listName, JsonArray list) {
        JsonObject data = new JsonObject();
        data.add(listName, list);
        return Api.ok(data);
    }
}
