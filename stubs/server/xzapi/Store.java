/*
 * Part of the replacement backend (see BackendServer): the in-memory store. Tables of JSON rows,
 * loaded from seed/<area>.json (times the app compares with now are kept relative to the reset);
 * uploaded files are kept beside the seed's files under upload/. The lookups every area shares
 * (a user, a product, a balance) are here.
 */
package xzapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    private static final String[] SEEDS = {"account", "home", "address", "cart", "order", "setting", "wallet", "merchant", "discover"};
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    public Store() {
        reset();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        tables.clear();
        uploads.clear();
        for (String seed : SEEDS) {
            InputStream in = Store.class.getResourceAsStream("seed/" + seed + ".json");
            if (in == null) {
                continue;
            }
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    table(e.getKey()).add(fromToday(row));
                }
            }
        }
    }

    /**
     * Seed times relative to now, so the seed holds on any day: "@date+30d" becomes "yyyy-MM-dd",
     * "@time-2d" or "@time+5h" (units d, h, m) becomes "yyyy-MM-dd HH:mm:ss".
     */
    private static JsonElement fromToday(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                field.setValue(fromToday(field.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, fromToday(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                long unit = m.group(3).equals("d") ? 86400000L : m.group(3).equals("h") ? 3600000L : 60000L;
                Date at = new Date(System.currentTimeMillis() + Long.parseLong(m.group(2)) * unit);
                return new JsonPrimitive(new SimpleDateFormat(m.group(1).equals("date") ? "yyyy-MM-dd" : Api.TIME).format(at));
            }
        }
        return e;
    }

    private static final Pattern RELATIVE = Pattern.compile("@(date|time)([+-]\\d+)([dhm])");

    public JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    public JsonObject product(String shopId) {
        return find("products", "shopId", shopId);
    }

    /** A user's balance: the sum of the user's ledger (incomes plus, payments and withdrawals minus). */
    public double balance(String userId) {
        double sum = 0;
        for (JsonObject row : where("ledger", "userId", userId)) {
            sum += row.get("money").getAsDouble() * (row.get("kind").getAsString().equals("income") ? 1 : -1);
        }
        return Api.round(sum);
    }

    public JsonArray table(String name) {
        JsonArray table = tables.get(name);
        if (table == null) {
            table = new JsonArray();
            tables.put(name, table);
        }
        return table;
    }

    /** Every row of the table, in order. */
    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The rows whose key equals value (compared as text). */
    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    public JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row with the next free number in idKey. */
    public JsonObject insert(String table, String idKey, JsonObject row) {
        long max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, e.getAsJsonObject().get(idKey).getAsLong());
        }
        row.addProperty(idKey, max + 1);
        table(table).add(row);
        return row;
    }

    public void delete(String table, JsonObject row) {
        table(table).remove(row);
    }

    /** Keeps an uploaded file and returns the path it is served under. */
    public String saveUpload(String name, byte[] data) {
        String path = "upload/" + uploads.size() + "_" + name;
        uploads.put(path, data);
        return path;
    }

    /** An uploaded file, or one of the seed's files; null when there is none. */
    byte[] file(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        if (path.contains("..")) {
            return null;
        }
        InputStream in = Store.class.getResourceAsStream(path);
        return in == null ? null : BackendServer.readAll(in);
    }
}
