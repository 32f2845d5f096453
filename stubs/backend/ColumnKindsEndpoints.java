/*
 * Stand-in for the app's news backend (XHLNet), which can't be had here: the lists that columns of
 * other kinds ask for (the time axis list of WzNewsFragment, the mixed HLCore list hlx/list/news2 of
 * the governance banner and the TV-with-news page, and a block's second request hlx/list/seat), added
 * to a running BackendStandIn with install(). The news are the data set's "news" array (each with id,
 * columnId, title, listViewCode and, for the time axis, timeAxis: the day it is listed under; a row
 * that asks for its own list has second: true, and that list is the news whose columnId is the row's
 * id); a test adds or replaces them with setData.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ColumnKindsEndpoints {

    /** Rows per page of the mixed list. */
    public static final int PAGE_SIZE = 10;

    private ColumnKindsEndpoints() {
    }

    /** Adds the endpoints to backend; an absent "news" entry starts empty. */
    public static void install(BackendStandIn backend) {
        if (!backend.data("news").isJsonArray()) {
            backend.setData("news", new JsonArray());
        }
        // A column's news (columnId) grouped by day, the days before lastOnlineTime (all without one), newest first.
        backend.handle(BackendStandIn.XHL, "TimeAxisNews.html", (request, b) -> {
            Map<String, String> p = request.params();
            String before = p.getOrDefault("lastOnlineTime", "");
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : b.data("news").getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String day = text(item, "timeAxis");
                if (text(item, "columnId").equals(p.getOrDefault("columnId", "")) && (before.isEmpty() || day.compareTo(before) < 0)) {
                    days.computeIfAbsent(day, d -> new JsonArray()).add(item);
                }
            }
            JsonArray answer = new JsonArray();
            days.entrySet().stream().sorted((a, c) -> c.getKey().compareTo(a.getKey())).forEach(d -> {
                JsonObject group = new JsonObject();
                group.addProperty("timeAxis", d.getKey());
                group.add("news", d.getValue());
                answer.add(group);
            });
            return answer;
        });
        // A column's news (columnsId) after lastId, each a row {id, listViewCode, columnId, object: [the news]}, as {hasNext, dataList}.
        backend.handle(BackendStandIn.XHL, "hlx/list/news2.html", (request, b) -> {
            Map<String, String> p = request.params();
            String lastId = p.getOrDefault("lastId", "");
            boolean after = lastId.isEmpty();
            JsonArray rows = new JsonArray();
            boolean more = false;
            for (JsonElement e : b.data("news").getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (!text(item, "columnId").equals(p.getOrDefault("columnsId", ""))) {
                    continue;
                }
                if (!after) {
                    after = text(item, "id").equals(lastId);
                    continue;
                }
                if (rows.size() == PAGE_SIZE) {
                    more = true;
                    break;
                }
                JsonObject row = new JsonObject();
                row.add("id", item.get("id"));
                row.add("listViewCode", item.get("listViewCode"));
                row.add("columnId", item.get("columnId"));
                if (item.has("second")) {
                    row.add("second", item.get("second"));
                }
                JsonArray object = new JsonArray();
                object.add(item);
                row.add("object", object);
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("hasNext", more);
            answer.add("dataList", rows);
            return answer;
        });
        // A block's own list (its second request): for the posted id, the news whose columnId is that id, as [{id, object}].
        backend.handle(BackendStandIn.XHL, "hlx/list/seat.html", (request, b) -> {
            String id = request.params().getOrDefault("ids", "");
            JsonArray object = new JsonArray();
            for (JsonElement e : b.data("news").getAsJsonArray()) {
                if (text(e.getAsJsonObject(), "columnId").equals(id)) {
                    object.add(e);
                }
            }
            JsonObject block = new JsonObject();
            block.addProperty("id", id);
            block.add("object", object);
            JsonArray answer = new JsonArray();
            answer.add(block);
            return answer;
        });
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
