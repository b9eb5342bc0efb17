/*
 * Part of the replacement backend (see BackendServer): how answers are built.
 */
package xzapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Api {

    static final Gson gson = new Gson();
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** Thrown by an endpoint on wrong input: the server answers fail(msg). */
    public static class Refused extends RuntimeException {
        public Refused(String msg) {
            super(msg);
        }
    }

    /** The user the request names (userId or UserId); refused when there is none. */
    public static JsonObject user(Store store, Req req) {
        JsonObject user = store.user(req.get("userId", "UserId"));
        if (user == null) {
            throw new Refused("请先登录");
        }
        return user;
    }

    /** A product row; refused when there is none. */
    public static JsonObject product(Store store, String shopId) {
        JsonObject product = store.product(shopId);
        if (product == null) {
            throw new Refused("商品不存在");
        }
        return product;
    }

    public static String text(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    public static double num(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    public static int integer(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    /** A number the app sends as text; refused when it is not one. */
    public static double number(String text, String msg) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new Refused(msg);
        }
    }

    public static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** An amount as the app writes one (Java's double text, "30.0", "0.0", "12.5"). */
    public static String money(double value) {
        return Double.toString(round(value));
    }

    public static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    public static JsonObject ok(String msg, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 0);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return answer;
    }

    public static JsonObject ok(Object data) {
        return ok("成功", data);
    }

    public static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 1);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The request's page (from 1) of its rows; a missing page or rows gives the whole list. */
    public static <T> List<T> page(List<T> list, Req req) {
        int page = req.getInt("page", 0);
        int rows = req.getInt("rows", 0);
        if (page < 1 || rows < 1) {
            return list;
        }
        int from = Math.min((page - 1) * rows, list.size());
        return list.subList(from, Math.min(from + rows, list.size()));
    }
}
