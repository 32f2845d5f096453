/*
 * Stand-in for the app's news backends (the CqLiving column news service, XHLNet hotlines,
 * snapshots, activities, media, tourism and O2O shops), which can't be had here: the endpoints of
 * the list pages that columns open (newscomponent), added to a running BackendStandIn with
 * install(). Column news come from the data set's "news" array (as NewsEndpoints), hotlines from
 * "hotlines" (each with name, phone, hotlineTypeId), snapshots from "shootInfos" (each with id,
 * content, ...), activities from "acts" (each with id, title, overdue, showType) and their types from
 * "actTypes" (each {key: name}), media from "media" (each with name, categoryCode), places from
 * "tourism" (each with id, name, regionCode, type) and their regions from "tourismRegions" (each {code: name}),
 * shops from "shops" (each with id, title, appColumnsId) and each column's shop settings, regions and
 * categories from the objects "shopConfigs", "shopRegions" and "shopCategories" (by appColumnsId), the publish page's settings
 * of a shop kind from "shopPublishKinds" (by shopTypeId), convenience services from "conveniences" (each with name,
 * typeName, typeSortNo), the report settings from the object "explosionConfig" ({config0: {value:
 * length limit}, config1: {value: 1 when a report needs no picture}); saved reports go to "explosions"; a test adds or replaces them with setData.
 * ColumnPages below answers the other column pages: label lists (news with a "label"), today's programs
 * ("programs", each with programName, programDate "yyyy-MM-dd", programStartTime), video news by day ("videoNews",
 * each with id, title, onlineTime "yyyy-MM-dd ..."), grouped hotlines ("hotlineTypes", each with id, name),
 * the 开州号 and 名家 accounts ("kzmjAccounts", "mjAccounts", each with id, nickname, categoryId; their
 * news are "news" items with that mjid; categories in "kzmjCategories"/"mjCategories", each {code, value};
 * subscriptions kept per token) and the historian pages ("historian": the sjList answer; its news are the
 * "news" items of the posted columnId).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.function.Predicate;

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
        // A column's news (columnsId, and statusLabel when it is sent) after lastId, each as
        // {id, listViewCode, newsData: the news}.
        backend.handle(BackendStandIn.CQLIVING, "info/infoClassify/news", (request, b) -> {
            String status = request.params().getOrDefault("statusLabel", "");
            JsonArray news = where(b.data("news").getAsJsonArray(), e -> status.isEmpty() || status.equals(text(e, "statusLabel")));
            return classified(page(news, "columnId", request.params().getOrDefault("columnsId", ""), request.params().getOrDefault("lastId", "")));
        });
        // The news whose title holds the posted title, after lastId, as {dataList}.
        backend.handle(BackendStandIn.XHL, "info/search2.html", (request, b) -> {
            String title = request.params().getOrDefault("title", "");
            return dataList(page(where(b.data("news").getAsJsonArray(), e -> text(e, "title").contains(title)),
                    null, "", request.params().getOrDefault("lastId", "")));
        });
        // The hotlines of one type (all with an empty hotlineTypeId), as {dataList}.
        backend.handle(BackendStandIn.XHL, "hotline.html", (request, b) -> {
            String type = request.params().getOrDefault("hotlineTypeId", "");
            return dataList(where(b.data("hotlines").getAsJsonArray(), e -> type.isEmpty() || type.equals(text(e, "hotlineTypeId"))));
        });
        // Type 1: every snapshot; type 2: those of the user whose token is posted; type 3: the one of shootInfoId; after lastId, as {dataList}.
        backend.handle(BackendStandIn.XHL, "shootInfo.html", (request, b) -> {
            Map<String, String> p = request.params();
            boolean mine = "2".equals(p.get("type"));
            if ("3".equals(p.get("type"))) {
                return dataList(page(b.data("shootInfos").getAsJsonArray(), "id", p.getOrDefault("shootInfoId", ""), ""));
            }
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
        // A column's shop regions and categories (objects "shopRegions", "shopCategories" by appColumnsId, each a list of {code: name}),
        // and the publish page's settings of a shop kind (object "shopPublishKinds" by shopTypeId), as {dataList}.
        for (String[] kind : new String[][] {{"shopRegion.html", "shopRegions", "appColumnsId"}, {"shopCategory.html", "shopCategories", "appColumnsId"},
                {"shopAdd.html", "shopPublishKinds", "shopTypeId"}}) {
            backend.handle(BackendStandIn.XHL, kind[0], (request, b) -> {
                JsonElement all = b.data(kind[1]);
                JsonElement mine = all.isJsonObject() ? all.getAsJsonObject().get(request.params().getOrDefault(kind[2], "")) : null;
                return dataList(mine == null ? new JsonArray() : mine.getAsJsonArray());
            });
        }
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
        ColumnPages.install(backend);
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

    /** The news each as {id, listViewCode, newsData: the news}, as the CqLiving lists answer. */
    private static JsonArray classified(JsonArray news) {
        JsonArray list = new JsonArray();
        for (JsonElement e : news) {
            JsonObject item = new JsonObject();
            item.add("id", e.getAsJsonObject().get("id"));
            item.add("listViewCode", e.getAsJsonObject().get("listViewCode"));
            item.add("newsData", e);
            list.add(item);
        }
        return list;
    }

    /** The items (objects) that keep holds for, in their order. */
    private static JsonArray where(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            if (keep.test(e.getAsJsonObject())) {
                found.add(e);
            }
        }
        return found;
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
    /** The endpoints of the column pages that NewsListsMoreEndpoints.install adds. */
    static final class ColumnPages {

        private ColumnPages() {
        }

        static void install(BackendStandIn backend) {
            for (String key : new String[] {"programs", "videoNews", "hotlineTypes", "kzmjAccounts", "mjAccounts", "kzmjCategories", "mjCategories"}) {
                if (!backend.data(key).isJsonArray()) {
                    backend.setData(key, new JsonArray());
                }
            }
            // The news labelled with the posted label, after lastId, each as {id, listViewCode, newsData}.
            backend.handle(BackendStandIn.CQLIVING, "info/infoClassify/news/getLabelList", (request, b) -> classified(page(b.data("news").getAsJsonArray(),
                    "label", request.params().getOrDefault("label", ""), request.params().getOrDefault("lastId", ""))));
            // Today's programs (programDate of today).
            backend.handle(BackendStandIn.XHL, "program/todaylist.html", (request, b) ->
                    page(b.data("programs").getAsJsonArray(), "programDate", java.time.LocalDate.now().toString(), ""));
            // Each day of the month newsTime (yyyy-MM) with isNews 1 when a video news went online that day.
            backend.handle(BackendStandIn.XHL, "newsTime/getNewsDataByTime.html", (request, b) -> {
                String month = request.params().getOrDefault("newsTime", "");
                java.time.YearMonth ym = java.time.YearMonth.parse(month);
                JsonArray days = new JsonArray();
                for (int d = 1; d <= ym.lengthOfMonth(); d++) {
                    String day = String.format("%02d", d);
                    JsonObject entry = new JsonObject();
                    entry.addProperty("newsTime", month);
                    entry.addProperty("day", day);
                    entry.addProperty("isNews", onDay(b, month + "-" + day).size() > 0 ? "1" : "0");
                    days.add(entry);
                }
                return days;
            });
            // The video news that went online on newsTime (yyyy-MM-dd), as {dataList}.
            backend.handle(BackendStandIn.XHL, "newsTime/getNewsData.html", (request, b) -> dataList(onDay(b, request.params().getOrDefault("newsTime", "-"))));
            // The reports saved with the posted token, after lastId.
            backend.handle(EXPLOSION, "mylist.html", (request, b) -> {
                JsonArray mine = new JsonArray();
                for (JsonElement e : b.data("explosions").getAsJsonArray()) {
                    JsonObject report = e.getAsJsonObject();
                    if (!report.has("id")) {
                        report.addProperty("id", String.valueOf(mine.size() + 1));
                    }
                    mine.add(report);
                }
                Map<String, String> p = request.params();
                return page(mine, "token", p.getOrDefault("token", ""), p.getOrDefault("lastId", ""));
            });
            // The convenience services whose name holds the keyword.
            backend.handle(BackendStandIn.XHL, "convenience/search.html", (request, b) -> {
                String keyword = request.params().getOrDefault("keyword", "");
                JsonArray found = new JsonArray();
                for (JsonElement e : b.data("conveniences").getAsJsonArray()) {
                    if (!keyword.isEmpty() && text(e.getAsJsonObject(), "name").contains(keyword)) {
                        found.add(e);
                    }
                }
                return found;
            });
            // Each hotline type (one type with a hotlineTypeId) with its hotlines, as {dataList: [{id, name, dataList}]}.
            backend.handle(BackendStandIn.XHL, "hotlineV2.html", (request, b) -> {
                String type = request.params().getOrDefault("hotlineTypeId", "");
                JsonArray types = new JsonArray();
                for (JsonElement e : b.data("hotlineTypes").getAsJsonArray()) {
                    JsonObject group = e.getAsJsonObject();
                    if (type.isEmpty() || type.equals(text(group, "id"))) {
                        group.add("dataList", page(b.data("hotlines").getAsJsonArray(), "hotlineTypeId", text(group, "id"), ""));
                        types.add(group);
                    }
                }
                return dataList(types);
            });
            // A snapshot by the posting user's token, first in the lists; one without text is refused.
            backend.handle(BackendStandIn.XHL, "shootInfoSave.html", (request, b) -> {
                Map<String, String> p = request.params();
                if (p.getOrDefault("content", "").trim().isEmpty()) {
                    throw new IllegalArgumentException("请输入内容");
                }
                JsonObject shot = new com.google.gson.Gson().toJsonTree(p).getAsJsonObject();
                shot.addProperty("id", java.util.UUID.randomUUID().toString());
                JsonArray all = new JsonArray();
                all.add(shot);
                all.addAll(b.data("shootInfos").getAsJsonArray());
                b.setData("shootInfos", all);
                return new JsonObject();
            });
            accounts(backend, "kzmj");
            accounts(backend, "mj");
            backend.handle(BackendStandIn.XHL, "information/recommend/sjList.html", (request, b) -> b.data("historian"));
            // The news of columnId, as {data: [{columnId, list}]}, the raw answer the historian page parses.
            backend.handle(BackendStandIn.XHL, "information/recommend/historyImgList.html", (request, b) -> {
                Map<String, String> p = request.params();
                JsonObject column = new JsonObject();
                column.addProperty("columnId", p.getOrDefault("columnId", ""));
                column.add("list", page(b.data("news").getAsJsonArray(), "columnId", p.getOrDefault("columnId", ""), p.getOrDefault("lastId", "")));
                JsonArray columns = new JsonArray();
                columns.add(column);
                return columns;
            });
        }

        private static JsonArray onDay(BackendStandIn b, String day) {
            JsonArray found = new JsonArray();
            for (JsonElement e : b.data("videoNews").getAsJsonArray()) {
                if (text(e.getAsJsonObject(), "onlineTime").startsWith(day)) {
                    found.add(e);
                }
            }
            return found;
        }

        /** The 开州号 (kzmj) or 名家 (mj) accounts: lists, details, their news and the asking token's subscriptions. */
        private static void accounts(BackendStandIn backend, String kind) {
            String x = BackendStandIn.XHL;
            backend.handle(x, kind + "/recommend.html", (request, b) -> dataList(marked(b, kind, request, page(all(b, kind), null, "", request.params().getOrDefault("lastId", "")))));
            backend.handle(x, kind + "/random.html", (request, b) -> dataList(marked(b, kind, request, page(all(b, kind), null, "", ""))));
            // Those whose nickname holds searchName, of categoryId (empty: any), after lastId.
            backend.handle(x, kind + "/list.html", (request, b) -> {
                Map<String, String> p = request.params();
                JsonArray chosen = new JsonArray();
                for (JsonElement e : all(b, kind)) {
                    JsonObject a = e.getAsJsonObject();
                    if (text(a, "nickname").contains(p.getOrDefault("searchName", ""))
                            && p.getOrDefault("categoryId", "").replace(text(a, "categoryId"), "").isEmpty()) {
                        chosen.add(a);
                    }
                }
                return dataList(marked(b, kind, request, page(chosen, null, "", p.getOrDefault("lastId", ""))));
            });
            BackendStandIn.Endpoint mine = (request, b) -> {
                JsonArray subscribed = new JsonArray();
                for (JsonElement e : marked(b, kind, request, all(b, kind))) {
                    if ("1".equals(text(e.getAsJsonObject(), "isSubscribe"))) {
                        subscribed.add(e);
                    }
                }
                return subscribed;
            };
            backend.handle(x, "kzmj".equals(kind) ? "kzmj/mySubscribeList.html" : "mj/my.html",
                    "kzmj".equals(kind) ? mine : (request, b) -> dataList(mine.answer(request, b).getAsJsonArray()));
            backend.handle(x, kind + "/category.html", (request, b) -> b.data(kind + "Categories"));
            backend.handle(x, kind + "/detail.html", (request, b) -> account(b, kind, request));
            // The news of one account (mjid), after lastId, as {dataList}.
            backend.handle(x, kind + "/detailInfos.html", (request, b) -> dataList(page(b.data("news").getAsJsonArray(), "mjid",
                    text(account(b, kind, request), "id"), request.params().getOrDefault("lastId", ""))));
            // The news of all the kind's accounts, after lastId, as {dataList}.
            backend.handle(x, kind + "/columnInfos.html", (request, b) -> {
                JsonArray news = new JsonArray();
                java.util.Set<String> ids = new java.util.HashSet<>();
                all(b, kind).forEach(a -> ids.add(text(a.getAsJsonObject(), "id")));
                for (JsonElement e : b.data("news").getAsJsonArray()) {
                    if (ids.contains(text(e.getAsJsonObject(), "mjid"))) {
                        news.add(e);
                    }
                }
                return dataList(page(news, null, "", request.params().getOrDefault("lastId", "")));
            });
            // kzmj: type 1 subscribes, any other unsubscribes; mj: subscribe.html and unsubscribe.html.
            backend.handle(x, kind + "/subscribe.html", (request, b) -> subscribe(b, kind, request,
                    !"kzmj".equals(kind) || "1".equals(request.params().get("type"))));
            backend.handle(x, kind + "/unsubscribe.html", (request, b) -> subscribe(b, kind, request, false));
        }

        private static JsonArray all(BackendStandIn b, String kind) {
            return b.data(kind + "Accounts").getAsJsonArray();
        }

        /** The account that id, mjid or appId names; an unknown one is refused. */
        private static JsonObject account(BackendStandIn b, String kind, BackendStandIn.Request request) {
            Map<String, String> p = request.params();
            String id = p.getOrDefault("mjid", p.getOrDefault("id", p.getOrDefault("appId", "")));
            for (JsonElement e : marked(b, kind, request, all(b, kind))) {
                if (text(e.getAsJsonObject(), "id").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
            throw new IllegalArgumentException("该账号不存在");
        }

        private static JsonArray subscriptions(BackendStandIn b, String kind, BackendStandIn.Request request) {
            JsonElement all = b.data(kind + "Subscribes");
            JsonElement mine = all.isJsonObject() ? all.getAsJsonObject().get(request.params().getOrDefault("token", "")) : null;
            return mine == null ? new JsonArray() : mine.getAsJsonArray();
        }

        /** The accounts, each with isSubscribe "1" when the asking token subscribed it, else "0". */
        private static JsonArray marked(BackendStandIn b, String kind, BackendStandIn.Request request, JsonArray accounts) {
            JsonArray subscribed = subscriptions(b, kind, request);
            for (JsonElement e : accounts) {
                e.getAsJsonObject().addProperty("isSubscribe", subscribed.contains(e.getAsJsonObject().get("id")) ? "1" : "0");
            }
            return accounts;
        }

        /** Keeps (or drops) the account among the token's subscriptions; a signed-out user is refused. */
        private static JsonElement subscribe(BackendStandIn b, String kind, BackendStandIn.Request request, boolean on) {
            String token = request.params().getOrDefault("token", "");
            if (token.isEmpty()) {
                throw new IllegalStateException("请先登录");
            }
            JsonElement id = account(b, kind, request).get("id");
            JsonArray mine = subscriptions(b, kind, request);
            mine.remove(id);
            if (on) {
                mine.add(id);
            }
            JsonElement stored = b.data(kind + "Subscribes");
            JsonObject all = stored.isJsonObject() ? stored.getAsJsonObject() : new JsonObject();
            all.add(token, mine);
            b.setData(kind + "Subscribes", all);
            return new JsonPrimitive(true);
        }
    }
}
