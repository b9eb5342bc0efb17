/*
 * Part of the replacement backend (see BackendServer): the product page (/commoditydetails) and the
 * product rows as every list answers them.
 * Table products: shopId, shopName, pictures (comma list of paths under upload/), shopPrice,
 * earnTheAmount (profit per piece), sales, stock, firstLevelId, secondLevelId, shelf ("today",
 * "yesterday", "tomorrow" or ""), saleType (0 normal, 1 limited until saleEnd, 2 preheat until
 * onSaleTime), productsIntroduction, specificationParameter, purchaseNotes (HTML).
 */
package xzapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ProductApi {

    static void register(BackendServer server) {
        final Store store = server.store;

        // the page's codes: type 0 normal, 1 limited (limitToNumber, timeDifference in seconds), 2 preheat
        server.route("/XZApi/commoditydetails", req -> {
            JsonObject product = store.product(req.get("shopId"));
            if (product == null) {
                return Api.ok("商品已下架", null);
            }
            int type = Api.integer(product, "saleType");
            JsonObject data = new JsonObject();
            data.addProperty("shopTitle", Api.text(product, "shopName"));
            data.addProperty("shopPrice", Api.num(product, "shopPrice"));
            data.addProperty("earnTheAmount", Api.num(product, "earnTheAmount"));
            data.addProperty("limitToNumber", Api.integer(product, "stock"));
            data.addProperty("salesVolume", Api.integer(product, "sales"));
            data.addProperty("type", type);
            data.addProperty("timeDifference", "" + (type == 1 ? secondsLeft(Api.text(product, "saleEnd")) : 0));
            data.addProperty("onSaleTime", type == 2 ? Api.text(product, "onSaleTime") : "");
            data.addProperty("productsIntroduction", Api.text(product, "productsIntroduction"));
            data.addProperty("specificationParameter", Api.text(product, "specificationParameter"));
            data.addProperty("purchaseNotes", Api.text(product, "purchaseNotes"));
            data.addProperty("EWM", QrCode.path("product", Api.text(product, "shopId")));
            JsonObject pictures = new JsonObject();
            pictures.addProperty("shopPicture", Api.text(product, "pictures"));
            JsonArray pictureList = new JsonArray();
            if (!Api.text(product, "pictures").isEmpty()) {
                pictureList.add(pictures);
            }
            data.add("shopPictureUrl", pictureList);
            return Api.ok(data);
        });
    }

    /** Seconds from now until a "yyyy-MM-dd HH:mm:ss" time, 0 when it has passed. */
    static long secondsLeft(String time) throws ParseException {
        long left = new SimpleDateFormat(Api.TIME).parse(time).getTime() - System.currentTimeMillis();
        return Math.max(0, left / 1000);
    }

    /**
     * A product as the lists answer it. The lists' badge codes: type 1 sale, 0 preheat, 2 none.
     * saleAmount is the sales, or the stock left where a list marks sold-out items (stockAsAmount).
     */
    static JsonObject item(JsonObject product, boolean stockAsAmount) {
        String shopId = Api.text(product, "shopId");
        int saleType = Api.integer(product, "saleType");
        JsonObject item = new JsonObject();
        item.addProperty("shopId", Api.integer(product, "shopId"));
        item.addProperty("shopName", Api.text(product, "shopName"));
        item.addProperty("shopPrice", Api.num(product, "shopPrice"));
        item.addProperty("earnTheAmount", Api.num(product, "earnTheAmount"));
        item.addProperty("saleAmount", Api.integer(product, stockAsAmount ? "stock" : "sales"));
        item.addProperty("shopPicture", firstPicture(product));
        item.addProperty("shopPictureDetile", Api.text(product, "pictures"));
        item.addProperty("type", saleType == 1 ? 1 : saleType == 2 ? 0 : 2);
        item.addProperty("isShop", 1);
        item.addProperty("EWM", QrCode.path("product", shopId));
        item.addProperty("shareUrl", "/share?productId=" + shopId);
        return item;
    }

    static String firstPicture(JsonObject product) {
        return Api.text(product, "pictures").split(",")[0];
    }

    /** The cart's type codes: "1" limited sale, "0" preheat, "" normal. */
    static String cartType(JsonObject product) {
        int saleType = Api.integer(product, "saleType");
        return saleType == 1 ? "1" : saleType == 2 ? "0" : "";
    }

    /** Refused when the product can't be bought now or not in that number. */
    static void checkBuyable(JsonObject product, int number) {
        if (number < 1) {
            throw new Api.Refused("请选择商品数量");
        }
        if (Api.integer(product, "saleType") == 2) {
            throw new Api.Refused(Api.text(product, "shopName") + " 尚未开卖");
        }
        if (Api.integer(product, "stock") < number) {
            throw new Api.Refused(Api.text(product, "shopName") + " 库存不足");
        }
    }
}
