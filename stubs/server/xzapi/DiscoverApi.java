/*
 * Part of the replacement backend (see BackendServer): the discover feed.
 * Table articles: id, shopId (the product it shows), headline, content, systematicName,
 * releaseTime, labelIds (comma list of labels.labelId), pictureUrl (comma list of paths), hits.
 * Table labels: labelId, label.
 */
package xzapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class DiscoverApi {

    static void register(BackendServer server) {
        final Store store = server.store;

        // newest first, paged; label: a labelId to filter by ("" all)
        server.route("/XZApi/discover", req -> {
            List<JsonObject> articles = new ArrayList<>();
            for (JsonObject article : store.rows("articles")) {
                if (req.get("label").isEmpty() || Arrays.asList(Api.text(article, "labelIds").split(",")).contains(req.get("label"))) {
                    articles.add(article);
                }
            }
            articles.sort(Comparator.comparing((JsonObject a) -> Api.text(a, "releaseTime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject article : Api.page(articles, req)) {
                JsonObject product = store.product(Api.text(article, "shopId"));
                List<String> names = new ArrayList<>();
                for (String labelId : Api.text(article, "labelIds").split(",")) {
                    names.add(Api.text(store.find("labels", "labelId", labelId), "label"));
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", Api.integer(article, "id"));
                item.addProperty("shopId", Api.integer(article, "shopId"));
                for (String key : new String[]{"headline", "content", "systematicName", "releaseTime", "pictureUrl"}) {
                    item.addProperty(key, Api.text(article, key));
                }
                item.addProperty("label", String.join(",", names));
                item.addProperty("labelId", Api.text(article, "labelIds"));
                item.addProperty("hits", Api.integer(article, "hits"));
                item.addProperty("shareUrl", "/share?productId=" + Api.text(article, "shopId"));
                item.addProperty("shopName", product == null ? "" : Api.text(product, "shopName"));
                item.addProperty("shopPrice", product == null ? 0 : Api.num(product, "shopPrice"));
                item.addProperty("EWM", QrCode.path("product", Api.text(article, "shopId")));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("discoverList", list);
            return Api.ok(data);
        });

        // one more hit for the article
        server.route("/XZApi/Dianj", req -> {
            JsonObject article = store.find("articles", "id", req.get("Id"));
            if (article == null) {
                return Api.fail("文章不存在");
            }
            article.addProperty("hits", Api.integer(article, "hits") + 1);
            return Api.ok(null);
        });
    }
}
