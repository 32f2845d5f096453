/*
 * Stand-in for the Bauhinia ("紫荆号") calls of the shell's older Java version (http/api/BauhiniaApi
 * and the follow and like calls of http/api/CommentApi, on NetConfig's HuaLongXin host), which can't be had
 * here. Answered by ShellOldEndpoints' server (bare JSON, no envelope unwrapped by the app: a list
 * page is {list, total}, a single answer {code, message, data} or {result}), from its
 * BackendStandIn's data set:
 * <ul>
 * <li>"oldBauhiniaAccounts": the accounts (BauhiniaInfo / BauhiniaMainFollowInfo fields: id, userId,
 * accountName, accountType, headPicture, authenticationInfo);</li>
 * <li>"oldBauhiniaRecommend": the recommended feed entries ({listType, data}; a ZJH_ARTICLE's data
 * names its account in accountRemote);</li>
 * <li>"oldBauhiniaUsers": per access token, the user's Bauhinia state {zjhListPageType, zjhId,
 * accountType}; "oldBauhiniaFollows": per access token, the ids of the accounts followed;</li>
 * <li>"oldBauhiniaManuscripts": the manuscripts {newsId, zjhId, title, status, publishTime, usedTop}.</li>
 * </ul>
 * The caller is the access token of the Authorization header ("bearer tok"); calls that need one
 * and have none, and paths not served here, are a 404 (null).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class OldBauhiniaEndpoints {

    private static final String ARTICLE = "security-ext/zjhArticle/api/";

    private OldBauhiniaEndpoints() {
    }

    /** The answer to request, or null when this part doesn't serve it (a 404). */
    static JsonElement answer(BackendStandIn backend, BackendStandIn.Request request) {
        String path = request.path;
        String token = token(request);
        if (path.equals("security-ext/zjh/account/follow/all")) {
            return page(followed(backend, token), "1", "1000");
        }
        Map<String, String> params = request.params();
        if (path.equals("security-ext/zjh/search")) {
            String keyword = params.getOrDefault("keyword", "");
            JsonArray found = new JsonArray();
            for (JsonElement account : followed(backend, token)) {
                if (account.getAsJsonObject().get("accountName").getAsString().contains(keyword)) {
                    found.add(account);
                }
            }
            return page(found, params.get("page"), params.get("size"));
        }
        if (path.equals("website/zjh/app/api/index")) {
            JsonArray feed = array(backend.data("oldBauhiniaRecommend"));
            JsonArray follows = array(backend.data("oldBauhiniaFollows").isJsonObject() && token != null
                    ? backend.data("oldBauhiniaFollows").getAsJsonObject().get(token) : null);
            for (JsonElement entry : feed) {
                JsonElement data = entry.getAsJsonObject().get("data");
                if (data != null && data.isJsonObject() && data.getAsJsonObject().has("accountRemote")) {
                    JsonElement id = data.getAsJsonObject().getAsJsonObject("accountRemote").get("id");
                    data.getAsJsonObject().addProperty("isFollow", follows.contains(id));
                }
            }
            return page(feed, params.get("page"), params.get("size"));
        }
        if (token == null) {
            return null;
        }
        if (path.equals("comment/follow") && request.method.equals("POST")) {
            return follow(backend, token, params.get("id"), true);
        }
        if (path.startsWith("comment/follow/cancelCollection/")) {
            for (String id : path.substring("comment/follow/cancelCollection/".length()).split(",")) {
                follow(backend, token, id, false);
            }
            return new JsonObject();
        }
        if (path.equals("comment/statistics/praiseRecord") && request.method.equals("POST")
                || path.startsWith("comment/statistics/cancelPraise/") && request.method.equals("DELETE")) {
            return new JsonObject();
        }
        JsonObject user = user(backend, token);
        if (path.equals("security-ext/zjh/user/current/status")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("message", "");
            answer.add("data", user);
            return answer;
        }
        String zjhId = user.has("zjhId") ? user.get("zjhId").getAsString() : "";
        JsonArray manuscripts = array(backend.data("oldBauhiniaManuscripts"));
        if (path.equals(ARTICLE + "query")) {
            JsonArray mine = new JsonArray();
            for (int i = manuscripts.size() - 1; i >= 0; i--) {
                if (zjhId.equals(manuscripts.get(i).getAsJsonObject().get("zjhId").getAsString())) {
                    mine.add(manuscripts.get(i));
                }
            }
            return page(mine, params.get("page"), params.get("size"));
        }
        if (path.equals(ARTICLE + "draft")) {
            String draft = "";
            for (JsonElement item : manuscripts) {
                JsonObject manuscript = item.getAsJsonObject();
                if (zjhId.equals(manuscript.get("zjhId").getAsString()) && "DRAFT".equals(manuscript.get("status").getAsString())) {
                    draft = manuscript.get("newsId").getAsString();
                }
            }
            return result(draft);
        }
        if (path.equals(ARTICLE + "create") && request.method.equals("POST") && !zjhId.isEmpty()) {
            JsonObject manuscript = new JsonObject();
            manuscript.addProperty("newsId", "m" + (manuscripts.size() + 1));
            manuscript.addProperty("zjhId", zjhId);
            manuscript.add("title", JsonParser.parseString(request.body).getAsJsonObject().get("title"));
            manuscript.addProperty("status", "DRAFT");
            manuscript.addProperty("publishTime", String.valueOf(System.currentTimeMillis()));
            manuscript.addProperty("usedTop", false);
            manuscripts.add(manuscript);
            backend.setData("oldBauhiniaManuscripts", manuscripts);
            return result(manuscript.get("newsId").getAsString());
        }
        if (path.startsWith(ARTICLE) && (path.endsWith("/update") && request.method.equals("PUT")
                || path.endsWith("/audits") && request.method.equals("POST"))) {
            String id = path.substring(ARTICLE.length(), path.lastIndexOf('/'));
            for (JsonElement item : manuscripts) {
                JsonObject manuscript = item.getAsJsonObject();
                if (id.equals(manuscript.get("newsId").getAsString()) && zjhId.equals(manuscript.get("zjhId").getAsString())) {
                    if (path.endsWith("/update")) {
                        manuscript.add("title", JsonParser.parseString(request.body).getAsJsonObject().get("title"));
                    } else {
                        manuscript.addProperty("status", "PENDING");
                    }
                    backend.setData("oldBauhiniaManuscripts", manuscripts);
                    return result(id);
                }
            }
        }
        return null;
    }

    /** The bare access token of the Authorization header ("bearer tok"), or null. */
    private static String token(BackendStandIn.Request request) {
        String authorization = request.headers.get("Authorization");
        if (authorization == null || authorization.trim().isEmpty()) {
            return null;
        }
        String[] words = authorization.trim().split(" ");
        return words[words.length - 1];
    }

    private static JsonArray array(JsonElement element) {
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    /** The caller's state; a signed-in user not known here has applied for nothing (no fields). */
    private static JsonObject user(BackendStandIn backend, String token) {
        JsonElement users = backend.data("oldBauhiniaUsers");
        JsonElement user = users.isJsonObject() ? users.getAsJsonObject().get(token) : null;
        return user != null && user.isJsonObject() ? user.getAsJsonObject() : new JsonObject();
    }

    /** The accounts, each with usedFollow set to whether the caller follows it. */
    private static JsonArray followed(BackendStandIn backend, String token) {
        JsonElement all = backend.data("oldBauhiniaFollows");
        JsonArray follows = array(all.isJsonObject() && token != null ? all.getAsJsonObject().get(token) : JsonNull.INSTANCE);
        JsonArray marked = array(backend.data("oldBauhiniaAccounts"));
        for (JsonElement account : marked) {
            account.getAsJsonObject().addProperty("usedFollow", follows.contains(account.getAsJsonObject().get("id")));
        }
        return marked;
    }

    /** Adds or removes account id in the caller's follows. */
    private static JsonObject follow(BackendStandIn backend, String token, String id, boolean follow) {
        JsonElement all = backend.data("oldBauhiniaFollows");
        JsonObject follows = all.isJsonObject() ? all.getAsJsonObject() : new JsonObject();
        JsonArray ids = array(follows.get(token));
        ids.remove(new JsonPrimitive(id));
        if (follow) {
            ids.add(id);
        }
        follows.add(token, ids);
        backend.setData("oldBauhiniaFollows", follows);
        return new JsonObject();
    }

    /** Page page (1-based) of size items: {list, total}. */
    private static JsonObject page(JsonArray items, String page, String size) {
        int from = (Integer.parseInt(page == null ? "1" : page) - 1) * Integer.parseInt(size == null ? "10" : size);
        JsonArray list = new JsonArray();
        for (int i = from; i < items.size() && i < from + Integer.parseInt(size == null ? "10" : size); i++) {
            list.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("total", items.size());
        return answer;
    }

    private static JsonObject result(String value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", value);
        return answer;
    }
}
