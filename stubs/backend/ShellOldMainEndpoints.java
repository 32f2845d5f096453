/*
 * Stand-in for what the shell's older Java main frame (ui/SplashActivity -> ui/MainActivity and its
 * tabs) asks of the news site and of its gateways, which can't be had here. Answered by
 * ShellOldEndpoints' server (bare JSON), from its BackendStandIn's data set:
 * <ul>
 * <li>{@code index.json}: the column tree, from "oldColumns" (ColumnInfo entries: id, pid, name,
 * nameTC for the traditional list, extend); each column's url is its page on this server, and the
 * version {@code v} follows the columns, so a changed set is a new version;</li>
 * <li>{@code column/{id}.json}: a column's page, {list: the first PAGE entries of "oldColumnNews"
 * whose columnId is id}; 404 for an id that "oldColumns" lacks;</li>
 * <li>{@code website-api/publish_news_list/app}: the next PAGE entries of column {@code columnId}
 * after the one with {@code sortNo};</li>
 * <li>{@code simtraconverter/app/start_page/android}: the start pages, "oldStartPages" (none if
 * unset); {@code simtraconverter/platform}: the version info "oldUpgradeVersion" (404 if unset).</li>
 * </ul>
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class ShellOldMainEndpoints {

    /** Entries a column page or a further page holds. */
    static final int PAGE = 10;

    private ShellOldMainEndpoints() {
    }

    /** The answer to path, or null when this part doesn't serve it (a 404). */
    static JsonElement answer(BackendStandIn backend, String baseUrl, String path, Map<String, String> params) {
        JsonElement columns = backend.data("oldColumns");
        if (path.equals("index.json") && columns.isJsonArray()) {
            JsonArray cn = new JsonArray();
            JsonArray tc = new JsonArray();
            for (JsonElement item : columns.getAsJsonArray()) {
                JsonObject column = item.getAsJsonObject().deepCopy();
                column.addProperty("url", baseUrl + "column/" + column.get("id").getAsString() + ".json");
                JsonObject traditional = column.deepCopy();
                if (column.has("nameTC")) {
                    traditional.add("name", column.get("nameTC"));
                }
                cn.add(column);
                tc.add(traditional);
            }
            JsonObject index = new JsonObject();
            index.addProperty("v", Integer.toHexString(columns.toString().hashCode()));
            index.add("listCN", cn);
            index.add("listTC", tc);
            return index;
        }
        if (path.startsWith("column/") && path.endsWith(".json")) {
            String id = path.substring("column/".length(), path.length() - ".json".length());
            if (!hasColumn(columns, id)) {
                return null;
            }
            JsonObject page = new JsonObject();
            page.add("list", news(backend, id, ""));
            return page;
        }
        if (path.equals("website-api/publish_news_list/app")) {
            return news(backend, params.get("columnId"), params.getOrDefault("sortNo", ""));
        }
        if (path.equals("simtraconverter/app/start_page/android")) {
            JsonElement pages = backend.data("oldStartPages");
            return pages.isJsonArray() ? pages : new JsonArray();
        }
        if (path.equals("simtraconverter/platform")) {
            JsonElement version = backend.data("oldUpgradeVersion");
            return version.isJsonObject() ? version : null;
        }
        return OldHomeEndpoints.answer(backend, path, params);
    }

    private static boolean hasColumn(JsonElement columns, String id) {
        if (columns.isJsonArray()) {
            for (JsonElement item : columns.getAsJsonArray()) {
                if (new JsonPrimitive(id).equals(item.getAsJsonObject().get("id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Up to PAGE entries of column id's news, after the one with sortNo (from the first if empty). */
    private static JsonArray news(BackendStandIn backend, String id, String sortNo) {
        JsonArray page = new JsonArray();
        JsonElement all = backend.data("oldColumnNews");
        if (!all.isJsonArray()) {
            return page;
        }
        boolean after = sortNo.isEmpty();
        for (JsonElement item : all.getAsJsonArray()) {
            JsonObject entry = item.getAsJsonObject();
            if (!entry.get("columnId").getAsString().equals(id)) {
                continue;
            }
            if (after && page.size() < PAGE) {
                page.add(entry);
            }
            if (sortNo.equals(entry.get("sortNo").getAsString())) {
                after = true;
            }
        }
        return page;
    }
}
