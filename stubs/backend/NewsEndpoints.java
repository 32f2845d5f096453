/*
 * Stand-in for the app's news backends (XHLNet news lists, the CqLiving news search), which can't
 * be had here: the endpoints of the news list, search and comment list jobs (newscomponent), added
 * to a running BackendStandIn with install(). The news live in the data set's "news" array (each
 * with id, columnId, title, listViewCode, sortNo, ...), their comments in "newsComments" (each with
 * sourceId, replyId, userName, content, ...); a test adds or replaces them with setData.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

public final class NewsEndpoints {

    /** News per page of a column list. */
    public static final int PAGE_SIZE = 10;

    private NewsEndpoints() {
    }

    /** Adds the endpoints to backend; absent "news" and "newsComments" entries start empty. */
    public static void install(BackendStandIn backend) {
        for (String key : new String[] {"news", "newsComments"}) {
            if (!backend.data(key).isJsonArray()) {
                backend.setData(key, new JsonArray());
            }
        }
        // A column's news after lastId (the first page without one), as {news, carousels, lastId}.
        BackendStandIn.Endpoint columnList = (request, b) -> {
            Map<String, String> p = request.params();
            String column = p.getOrDefault("columnId", "");
            JsonArray news = new JsonArray();
            JsonArray carousels = new JsonArray();
            boolean after = p.getOrDefault("lastId", "").isEmpty();
            for (JsonElement e : b.data("news").getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (!column.equals(text(item, "columnId"))) {
                    continue;
                }
                if (!after) {
                    after = text(item, "id").equals(p.get("lastId"));
                    continue;
                }
                if (item.has("carousel") && item.get("carousel").getAsBoolean()) {
                    carousels.add(item);
                } else if (news.size() < PAGE_SIZE) {
                    news.add(item);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("news", news);
            answer.add("carousels", carousels);
            answer.addProperty("lastId", news.size() == 0 ? "" : text(news.get(news.size() - 1).getAsJsonObject(), "id"));
            return answer;
        };
        backend.handle(BackendStandIn.XHL, "info/news.html", columnList);
        backend.handle(BackendStandIn.XHL, "newsV2.html", columnList);
        // The news whose title holds the searched text, after lastId; none found answers no data.
        backend.handle(BackendStandIn.CQLIVING, "info/infoClassify/news/search", (request, b) -> {
            Map<String, String> p = request.params();
            String title = p.getOrDefault("title", "");
            String lastId = p.getOrDefault("lastId", "");
            boolean after = lastId.isEmpty();
            JsonArray found = new JsonArray();
            for (JsonElement e : b.data("news").getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (!after) {
                    after = text(item, "id").equals(lastId);
                } else if (!title.isEmpty() && text(item, "title").contains(title)) {
                    found.add(item);
                }
            }
            return found.size() == 0 ? JsonNull.INSTANCE : found;
        });
        backend.handle(BackendStandIn.XHL, "comments.html", NewsEndpoints::comments);
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Keeps a comment (or a reply to one) on the news item sourceId, first in its list, for the posting token. */
    static JsonElement saveComment(BackendStandIn.Request request, BackendStandIn b) {
        Map<String, String> p = request.params();
        JsonObject comment = new JsonObject();
        comment.addProperty("replyId", java.util.UUID.randomUUID().toString());
        for (String key : new String[] {"sourceId", "sourceType", "content", "passiveReplyId", "passiveReplyName", "img", "place"}) {
            comment.addProperty(key, p.getOrDefault(key, ""));
        }
        comment.addProperty("userId", p.getOrDefault("token", ""));
        comment.addProperty("userName", "读者");
        JsonArray all = new JsonArray();
        all.add(comment);
        if (b.data("newsComments").isJsonArray()) {
            all.addAll(b.data("newsComments").getAsJsonArray());
        }
        b.setData("newsComments", all);
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", true);
        return answer;
    }

    /** The comments on sourceId after lastReplyId (the first page without one), as {dataList}. */
    static JsonElement comments(BackendStandIn.Request request, BackendStandIn b) {
        Map<String, String> p = request.params();
        String lastId = p.getOrDefault("lastReplyId", "");
        boolean after = lastId.isEmpty();
        JsonArray page = new JsonArray();
        for (JsonElement e : b.data("newsComments").getAsJsonArray()) {
            JsonObject comment = e.getAsJsonObject();
            if (!text(comment, "sourceId").equals(p.getOrDefault("sourceId", ""))) {
                continue;
            }
            if (!after) {
                after = text(comment, "replyId").equals(lastId);
            } else if (page.size() < PAGE_SIZE) {
                page.add(comment);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("dataList", page);
        return answer;
    }
}
