/*
 * Part of the replacement backend (see BackendServer): how answers are built.
 */
package xzapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class Api {

    static final Gson gson = new Gson();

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

    /** Page (from 1) of rows; a missing page or rows gives the whole list. */
    public static <T> List<T> page(List<T> list, int page, int rows) {
        if (page < 1 || rows < 1) {
            return list;
        }
        int from = Math.min((page - 1) * rows, list.size());
        return list.subList(from, Math.min(from + rows, list.size()));
    }
}
