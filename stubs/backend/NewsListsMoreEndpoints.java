/*
 * Stand-in for the app's news backends (the CqLiving column news service, XHLNet hotlines,
 * snapshots, activities, media, tourism and O2O shops), which can't be had here: the endpoints of
 * the list pages that columns open (newscomponent), added to a running BackendStandIn with
 * install(). Column news come from the data set's "news" array (as NewsEndpoints), hotlines from
 * "hotlines" (each with name, phone, hotlineTypeId), snapshots from "shootInfos" (each with id,
 * content, ...), activities from "acts" (each with id, title, overdue, showType) and their types from
 * "actTypes" (each {key: name}), media from "media" (each with name, categoryCode), places from
 * "tourism" (each with id, name, regionCode, type) and their regions from "tourismRegions" (each {code: name}),
 * shops from "shops" (each with id, title, appColumnsId) and each column's shop settings from the
 * object "shopConfigs" (by appColumnsId), convenience services from "conveniences" (each with name,
 * typeName, typeSortNo), the report settings from the object "explosionConfig" ({config0: {value:
 * length limit}, config1: {value: 1 when a report needs no picture}); saved reports go to "explosions"; a test adds or replaces them with setData.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public final class NewsListsMoreEndpoints {

    /** Items per page of a list. */
    public static final int PAGE_SIZE = 10;

    private NewsListsMoreEndpoints() {
    }

    /** The materials reports are saved at the server's root path (/explosion/...), not under a backend's base URL. */
    public static final String EXPLOSION = "explosion";

    /** Adds the endpoints to backend; absent data set entries start empty. */
    public static void install(BackendStandIn backend) {
        for (String key : new String[] {"news", "hotlines", "shootInfos", "acts", "actTypes", "media", "tourism", "shops", "conveniences", "explosions"}) {
            if (!backend.data(key).isJsonArray()) {
                backend.setData(key, new JsonArray());
            }
        }
        // A column's news (columnsId) after lastId, each as {id, listViewCode, newsData: the news}.
        backend.handle(BackendStandIn.CQLIVING, "info/infoClassify/news", (request, b) -> {
            Map<String, String> p = request.params();
            JsonArray list = new JsonArray();
            for (JsonElement e : page(b.data("news").getAsJsonArray(), "columnId", p.getOrDefault("columnsId", ""), p.getOrDefault("lastId", ""))) {
                JsonObject item = new JsonObject();
                item.add("id", e.getAsJsonObject().get("id"));
                item.add("listViewCode", e.getAsJsonObject().get("listViewCode"));
                item.add("newsData", e);
                list.add(item);
            }
            return list;
        });
        // The hotlines of one type (all with an empty hotlineTypeId), as {dataList}.
        backend.handle(BackendStandIn.XHL, "hotline.html", (request, b) -> {
            String type = request.params().getOrDefault("hotlineTypeId", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : b.data("hotlines").getAsJsonArray()) {
                if (type.isEmpty() || type.equals(text(e.getAsJsonObject(), "hotlineTypeId"))) {
                    found.add(e);
                }
            }
            return dataList(found);
        });
        // Type 1: every snapshot; type 2: those of the user whose token is posted; after lastId, as {dataList}.
        backend.handle(BackendStandIn.XHL, "shootInfo.html", (request, b) -> {
            Map<String, String> p = request.params();
            boolean mine = "2".equals(p.get("type"));
            return dataList(page(b.data("shootInfos").getAsJsonArray(), mine ? "token" : null,
                    p.getOrDefault("token", ""), p.getOrDefault("lastId", "")));
        });
        backend.handle(BackendStandIn.XHL, "actTypes.html", (request, b) -> dataList(b.data("actTypes").getAsJsonArray()));
        backend.handle(BackendStandIn.XHL, "actList.html", NewsListsMoreEndpoints::actList);
        // The media of one category (categoryCode), as {dataList}.
        backend.handle(BackendStandIn.XHL, "getAllMedia.html", (request, b) -> dataList(page(b.data("media").getAsJsonArray(),
                "categoryCode", request.params().getOrDefault("categoryCode", ""), "")));
        backend.handle(BackendStandIn.XHL, "tourismRegion.html", (request, b) -> dataList(b.data("tourismRegions").isJsonArray()
                ? b.data("tourismRegions").getAsJsonArray() : new JsonArray()));
        // A column's shops (appColumnsId) whose title holds shopName, after lastShopId, as {dataList}.
        backend.handle(BackendStandIn.XHL, "shopInfo.html", (request, b) -> {
            Map<String, String> p = request.params();
            JsonArray named = new JsonArray();
            for (JsonElement e : b.data("shops").getAsJsonArray()) {
                if (text(e.getAsJsonObject(), "title").contains(p.getOrDefault("shopName", ""))) {
                    named.add(e);
                }
            }
            return dataList(page(named, "appColumnsId", p.getOrDefault("appColumnsId", ""), p.getOrDefault("lastShopId", "")));
        });
        backend.handle(BackendStandIn.XHL, "shopConfig.html", (request, b) -> {
            JsonElement configs = b.data("shopConfigs");
            JsonElement config = configs.isJsonObject() ? configs.getAsJsonObject().get(request.params().getOrDefault("appColumnsId", "")) : null;
            return config == null ? new JsonObject() : config;
        });
        backend.handle(BackendStandIn.XHL, "convenience.html", (request, b) -> dataList(b.data("conveniences").getAsJsonArray()));
        // The settings, as the JSON text the app parses; a report saved for the posting user's token.
        backend.handle(BackendStandIn.XHL, "explosion/config.html", (request, b) -> new JsonPrimitive(b.data("explosionConfig").toString()));
        backend.handle(EXPLOSION, "save.html", (request, b) -> {
            Map<String, String> p = request.params();
            if (p.getOrDefault("content", "").isEmpty()) {
                throw new IllegalArgumentException("请填写爆料内容");
            }
            JsonArray saved = b.data("explosions").getAsJsonArray();
            saved.add(new com.google.gson.Gson().toJsonTree(p));
            b.setData("explosions", saved);
            return new JsonObject();
        });
        // The places whose name holds tourismName, of one region and type (empty: any), after lastId, as {dataList}.
        backend.handle(BackendStandIn.XHL, "tourismInfoList.html", (request, b) -> {
            Map<String, String> p = request.params();
            JsonArray chosen = new JsonArray();
            for (JsonElement e : b.data("tourism").getAsJsonArray()) {
                JsonObject place = e.getAsJsonObject();
                if (text(place, "name").contains(p.getOrDefault("tourismName", ""))
                        && p.getOrDefault("regionCode", "").replace(text(place, "regionCode"), "").isEmpty()
                        && p.getOrDefault("type", "").replace(text(place, "type"), "").isEmpty()) {
                    chosen.add(place);
                }
            }
            return dataList(page(chosen, null, "", p.getOrDefault("lastId", "")));
        });
    }

    /** The activities of one range (rangeType 0: over, 1: not over, empty: all) and type (showType), after lastId. */
    private static JsonElement actList(BackendStandIn.Request request, BackendStandIn b) {
        Map<String, String> p = request.params();
        String range = p.getOrDefault("rangeType", "");
        String type = p.getOrDefault("showType", "");
        JsonArray chosen = new JsonArray();
        for (JsonElement e : b.data("acts").getAsJsonArray()) {
            JsonObject act = e.getAsJsonObject();
            boolean over = !act.has("overdue") || act.get("overdue").getAsBoolean();
            if ((range.isEmpty() || range.equals(over ? "0" : "1")) && (type.isEmpty() || type.equals(text(act, "showType")))) {
                chosen.add(act);
            }
        }
        return dataList(page(chosen, null, "", p.getOrDefault("lastId", "")));
    }

    /** Up to PAGE_SIZE items (whose field key equals value, when key is set) after the one with lastId. */
    private static JsonArray page(JsonArray items, String key, String value, String lastId) {
        JsonArray found = new JsonArray();
        boolean after = lastId.isEmpty();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (key != null && !value.equals(text(item, key))) {
                continue;
            }
            if (!after) {
                after = text(item, "id").equals(lastId);
            } else if (found.size() < PAGE_SIZE) {
                found.add(item);
            }
        }
        return found;
    }

    private static JsonObject dataList(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("dataList", list);
        return answer;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
