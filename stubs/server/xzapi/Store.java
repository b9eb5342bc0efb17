/*
 * Part of the replacement backend (see BackendServer): the in-memory store. Tables of JSON rows,
 * loaded from seed/<area>.json; uploaded files are kept beside the seed's files under upload/.
 */
package xzapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
                table(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
    }

    public JsonArray table(String name) {
        JsonArray table = tables.get(name);
        if (table == null) {
            table = new JsonArray();
            tables.put(name, table);
        }
        return table;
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
