/*
 * Stand-in for the app's XHLNet backend, which can't be had here: the endpoints of the screens that
 * rest on the UI library stand-ins (the time-axis video column, the points mall's area list) and of
 * the contract-MVP version's third-party sign-in, added to a running BackendStandIn with install().
 * Their data lives in the stand-in's data set: "timeAxisNews" (date groups, each {columnId,
 * timeAxis, news: [...]}, newest first), "mallAreas" (the province, city and county tree) and
 * "thirdPartyUsers" (the accounts made by third-party sign-in, by "type:uid").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

public final class StandInScreensEndpoints {

    /** Date groups per page of the time-axis column. */
    public static final int GROUPS_PER_PAGE = 5;

    private StandInScreensEndpoints() {
    }

    /** Adds the endpoints to backend; absent "timeAxisNews" and "mallAreas" entries start empty. */
    public static void install(BackendStandIn backend) {
        for (String key : new String[] {"timeAxisNews", "mallAreas"}) {
            if (!backend.data(key).isJsonArray()) {
                backend.setData(key, new JsonArray());
            }
        }
        if (!backend.data("thirdPartyUsers").isJsonObject()) {
            backend.setData("thirdPartyUsers", new JsonObject());
        }
        // The column's date groups after the one of lastOnlineTime (from the newest without one).
        backend.handle(BackendStandIn.XHL, "TimeAxisNews.html", (request, b) -> {
            Map<String, String> p = request.params();
            String column = p.getOrDefault("columnId", "");
            String last = p.getOrDefault("lastOnlineTime", "");
            boolean after = last.isEmpty();
            JsonArray groups = new JsonArray();
            for (JsonElement e : b.data("timeAxisNews").getAsJsonArray()) {
                JsonObject group = e.getAsJsonObject();
                if (!column.equals(group.get("columnId").getAsString())) {
                    continue;
                }
                if (!after) {
                    after = group.get("timeAxis").getAsString().equals(last);
                } else if (groups.size() < GROUPS_PER_PAGE) {
                    JsonObject answer = new JsonObject();
                    answer.add("timeAxis", group.get("timeAxis"));
                    answer.add("news", group.get("news"));
                    groups.add(answer);
                }
            }
            return groups;
        });
        // The whole area tree, as {dataList}.
        backend.handle(BackendStandIn.XHL, "point/shop/regin.html", (request, b) -> {
            JsonObject answer = new JsonObject();
            answer.add("dataList", b.data("mallAreas"));
            return answer;
        });
        // Third-party sign-in (type 1 WeChat, 2 Facebook): the platform user's account, made on its
        // first sign-in, as a LoginBean with a new token.
        backend.handle(BackendStandIn.BAUHINIA, "user/thirdLogin", (request, b) -> {
            Map<String, String> p = request.params();
            String uid = p.getOrDefault("uid", "");
            if (uid.isEmpty()) {
                throw new IllegalArgumentException("no platform user");
            }
            String type = p.getOrDefault("type", "");
            JsonObject users = b.data("thirdPartyUsers").getAsJsonObject();
            boolean first = !users.has(type + ":" + uid);
            JsonObject user = first ? new JsonObject() : users.getAsJsonObject(type + ":" + uid);
            if (first) {
                user.addProperty("id", users.size() + 1);
                user.addProperty("name", p.getOrDefault("nickName", ""));
                user.addProperty("headImg", p.getOrDefault("headImg", ""));
                users.add(type + ":" + uid, user);
                b.setData("thirdPartyUsers", users);
            }
            JsonObject bean = new JsonObject();
            bean.add("id", user.get("id"));
            bean.add("name", user.get("name"));
            bean.add("headImg", user.get("headImg"));
            bean.addProperty("email", "");
            bean.addProperty("isHaveEmail", 0);
            bean.addProperty("isHavePass", 0);
            bean.addProperty("isHaveWeChat", "1".equals(type) ? 1 : 0);
            bean.addProperty("isHaveFacebook", "2".equals(type) ? 1 : 0);
            bean.addProperty("isOneLogin", first ? 1 : 0);
            bean.addProperty("token", UUID.randomUUID().toString());
            return bean;
        });
    }
}
