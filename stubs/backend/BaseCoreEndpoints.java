/*
 * Stand-in for the app's XHLNet common backend (basecomponent BaseRequest), which can't be had
 * here: the endpoints of the base dialogs' jobs, added to a running BackendStandIn with install().
 * Reports are kept, as posted, in the data set's "reports" array. The point calls (sign status,
 * sign, points and level, reading points) answer the token's record in the data set's "points"
 * object ({token: {currentPoint, signedOn, read: [sourceIds]}}), which a sign or a read adds to.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.Map;

public final class BaseCoreEndpoints {

    private BaseCoreEndpoints() {
    }

    /** Points for signing in once a day, and for the first reading of an item. */
    public static final int SIGN_POINT = 5;
    public static final int READ_POINT = 2;
    /** Points a level: 0 to 99 is Lv1, 100 to 199 Lv2, ... */
    public static final int LEVEL_POINTS = 100;

    /** Adds the endpoints to backend; "reports" and "points" start empty. */
    public static void install(BackendStandIn backend) {
        if (!backend.data("reports").isJsonArray()) {
            backend.setData("reports", new JsonArray());
        }
        // commentReport.html: a report of a news item or a comment, with one or more reason codes.
        backend.handle(BackendStandIn.XHL, "commentReport.html", (request, b) -> {
            Map<String, String> p = request.params();
            if (p.getOrDefault("reportCodes", "").isEmpty() || p.getOrDefault("sourceId", "").isEmpty()) {
                throw new IllegalArgumentException("举报内容不完整");
            }
            JsonObject report = new JsonObject();
            p.forEach(report::addProperty);
            JsonArray reports = b.data("reports").getAsJsonArray();
            reports.add(report);
            b.setData("reports", reports);
            return new JsonPrimitive(true);
        });
        if (!backend.data("points").isJsonObject()) {
            backend.setData("points", new JsonObject());
        }
        backend.handle(BackendStandIn.XHL, "point/isSign.html", (request, b) ->
                new JsonPrimitive(LocalDate.now().toString().equals(text(points(b, request), "signedOn"))));
        backend.handle(BackendStandIn.XHL, "point/doSign.html", (request, b) -> {
            JsonObject record = points(b, request);
            if (LocalDate.now().toString().equals(text(record, "signedOn"))) {
                throw new IllegalStateException("今日已签到");
            }
            record.addProperty("signedOn", LocalDate.now().toString());
            record.addProperty("currentPoint", point(record) + SIGN_POINT);
            save(b, request, record);
            JsonObject sign = new JsonObject();
            sign.addProperty("sign", "签到成功");
            sign.addProperty("signPoint", String.valueOf(SIGN_POINT));
            sign.addProperty("signContinuousDays", "1");
            sign.addProperty("signContinuousPoint", String.valueOf(SIGN_POINT));
            return sign;
        });
        backend.handle(BackendStandIn.XHL, "point/myInfo.html", (request, b) -> {
            JsonObject record = points(b, request);
            int point = point(record);
            int level = point / LEVEL_POINTS + 1;
            JsonObject info = new JsonObject();
            info.addProperty("currentPoint", String.valueOf(point));
            info.addProperty("level", level);
            info.addProperty("nextLevelPoint", level * LEVEL_POINTS);
            info.addProperty("nextLevelStr", "距Lv" + (level + 1) + "还差" + (level * LEVEL_POINTS - point) + "积分");
            info.addProperty("sign", LocalDate.now().toString().equals(text(record, "signedOn")));
            info.addProperty("partyMemberStatus", false);
            return info;
        });
        // Reading points: once per item (sourceId) for a token; a second reading earns none.
        backend.handle(BackendStandIn.XHL, "point/read/addPoint.html", (request, b) -> {
            JsonObject record = points(b, request);
            String sourceId = request.params().getOrDefault("sourceId", "");
            JsonArray read = record.has("read") ? record.getAsJsonArray("read") : new JsonArray();
            boolean first = !sourceId.isEmpty() && !read.contains(new JsonPrimitive(sourceId));
            JsonObject answer = new JsonObject();
            if (first) {
                read.add(sourceId);
                record.add("read", read);
                record.addProperty("currentPoint", point(record) + READ_POINT);
                save(b, request, record);
                answer.addProperty("message", "阅读奖励");
            }
            answer.addProperty("point", String.valueOf(first ? READ_POINT : 0));
            answer.addProperty("currentPoint", String.valueOf(point(record)));
            answer.addProperty("isSuccess", first);
            return answer;
        });
    }

    /** The posted token's points record (a new one for a token without), refused without a token. */
    private static JsonObject points(BackendStandIn backend, BackendStandIn.Request request) {
        String token = request.params().getOrDefault("token", "");
        if (token.isEmpty()) {
            throw new IllegalArgumentException("请先登录");
        }
        JsonElement record = backend.data("points").getAsJsonObject().get(token);
        return record != null && record.isJsonObject() ? record.getAsJsonObject() : new JsonObject();
    }

    private static void save(BackendStandIn backend, BackendStandIn.Request request, JsonObject record) {
        JsonObject all = backend.data("points").getAsJsonObject();
        all.add(request.params().get("token"), record);
        backend.setData("points", all);
    }

    private static int point(JsonObject record) {
        String point = text(record, "currentPoint");
        return point.isEmpty() ? 0 : Integer.parseInt(point);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
