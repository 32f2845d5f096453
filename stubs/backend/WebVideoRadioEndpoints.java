/*
 * Stand-in for the app's XHLNet backend, which can't be had here: the endpoints that the web,
 * video, radio/TV and short-video jobs call (webcomponent, videocomponent, radiotvcomponent,
 * dyvideobusiness), added to a running BackendStandIn with install(). Their data lives in the
 * stand-in's data set: "fmNews" (the global radio's play list), "radioTv" (radio "1" and TV "2"
 * channel groups), "videoTypes" (by their column, "columnsId"), "videoTypeDetails", "smallVideos", "businessDetails" (praise and
 * comment counts by sourceId) and "visitLog" (the web pages' visit records, as posted).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Serves the web, video, radio/TV and short-video endpoints from BackendStandIn's shared data set.
 * install() first copies each built-in default whose key still reads as JSON null, then registers
 * handlers under the XHL base that read and write that data through data() and setData(). The
 * video list skips entries up to and including lastId, filters by videoTypeId and by userId (only
 * on videos that carry one), and keeps at most PAGE_SIZE matches. businessDetail gives zero counts
 * for an unknown sourceId without storing them. doPraise stores a record only on the first praise,
 * when it sets isPraised and adds one to the string praiseCount, so a repeated praise changes
 * nothing.
 */
public final class WebVideoRadioEndpoints {

    /** Items per page of video/getVideoInfoList.html. */
    public static final int PAGE_SIZE = 10;

    private WebVideoRadioEndpoints() {
    }

    /** Adds the endpoints to backend, with a small default data set for the keys it lacks. */
    public static void install(BackendStandIn backend) {
        defaults(backend);
        String xhl = BackendStandIn.XHL;
        backend.handle(xhl, "user/visit/businessLog.html", (request, b) -> {
            JsonArray log = b.data("visitLog").getAsJsonArray();
            JsonObject entry = new JsonObject();
            request.params().forEach(entry::addProperty);
            log.add(entry);
            b.setData("visitLog", log);
            return new JsonObject();
        });
        backend.handle(xhl, "getRecommendFMNews.html", (request, b) -> b.data("fmNews"));
        backend.handle(xhl, "info/getRadioOrTelevisionCategoryList.html", (request, b) -> {
            String type = request.params().getOrDefault("type", "1");
            JsonObject all = b.data("radioTv").getAsJsonObject();
            return all.has(type) ? all.get(type) : emptyRadioTv();
        });
        // The video types of the posted column ("columns").
        backend.handle(xhl, "video/type/list.html", (request, b) -> {
            String column = request.params().getOrDefault("columns", "");
            JsonArray types = new JsonArray();
            for (JsonElement type : b.data("videoTypes").getAsJsonArray()) {
                if (column.equals(string(type, "columnsId"))) {
                    types.add(type);
                }
            }
            return types;
        });
        backend.handle(xhl, "video/type/detail.html", (request, b) -> {
            JsonObject details = b.data("videoTypeDetails").getAsJsonObject();
            String id = request.params().get("id");
            if (id == null || !details.has(id)) {
                throw new IllegalArgumentException("no video type " + id);
            }
            return details.get(id);
        });
        backend.handle(xhl, "video/getVideoInfoList.html", WebVideoRadioEndpoints::videoList);
        backend.handle(xhl, "video/getVideoDetail.html", (request, b) -> video(b, request.params().get("id")));
        backend.handle(xhl, "info/getVideoDetail.html", (request, b) -> video(b, request.params().get("id")));
        backend.handle(xhl, "video/deleteVideo.html", (request, b) -> {
            String id = request.params().get("id");
            JsonArray videos = b.data("smallVideos").getAsJsonArray();
            JsonArray kept = new JsonArray();
            int removed = 0;
            for (JsonElement v : videos) {
                if (id != null && id.equals(string(v, "id"))) {
                    removed++;
                } else {
                    kept.add(v);
                }
            }
            b.setData("smallVideos", kept);
            return new JsonPrimitive(removed);
        });
        backend.handle(xhl, "getBusinessDetail.html", (request, b) -> businessDetail(b, request.params().get("sourceId")));
        backend.handle(xhl, "doPraise.html", WebVideoRadioEndpoints::praiseSource);
    }

    /** doPraise.html of a news item or video (sourceId): counts the praise once. */
    public static JsonElement praiseSource(BackendStandIn.Request request, BackendStandIn b) {
        String sourceId = request.params().get("sourceId");
        JsonObject detail = businessDetail(b, sourceId);
        if (!detail.get("isPraised").getAsBoolean()) {
            detail.addProperty("isPraised", true);
            detail.addProperty("praiseCount", String.valueOf(Integer.parseInt(detail.get("praiseCount").getAsString()) + 1));
            JsonObject all = b.data("businessDetails").getAsJsonObject();
            all.add(String.valueOf(sourceId), detail);
            b.setData("businessDetails", all);
        }
        return new JsonObject();
    }

    /** video/getVideoInfoList.html: the videos after lastId (all from the start when it is empty), a page at a time. */
    private static JsonElement videoList(BackendStandIn.Request request, BackendStandIn backend) {
        Map<String, String> p = request.params();
        String lastId = p.getOrDefault("lastId", "");
        String typeId = p.getOrDefault("videoTypeId", "");
        String userId = p.getOrDefault("userId", "");
        JsonArray page = new JsonArray();
        boolean started = lastId == null || lastId.isEmpty();
        for (JsonElement v : backend.data("smallVideos").getAsJsonArray()) {
            if (!started) {
                started = lastId.equals(string(v, "id"));
                continue;
            }
            if (!typeId.isEmpty() && !typeId.equals(string(v, "videoTypeId"))) {
                continue;
            }
            if (!userId.isEmpty() && v.getAsJsonObject().has("userId") && !userId.equals(string(v, "userId"))) {
                continue;
            }
            if (page.size() < PAGE_SIZE) {
                page.add(v);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("dataList", page);
        return answer;
    }

    /** The video with its stored praise and comment counts. */
    private static JsonElement video(BackendStandIn backend, String id) {
        for (JsonElement v : backend.data("smallVideos").getAsJsonArray()) {
            if (id != null && id.equals(string(v, "id"))) {
                JsonObject video = v.getAsJsonObject().deepCopy();
                JsonObject counts = businessDetail(backend, id);
                video.add("praiseCount", counts.get("praiseCount"));
                video.add("replyCount", counts.get("replyCount"));
                video.addProperty("isPraised", counts.get("isPraised").getAsBoolean() ? 1 : 0);
                return video;
            }
        }
        throw new IllegalArgumentException("no video " + id);
    }

    /** The stored counts for sourceId, or zero counts when there are none yet. */
    private static JsonObject businessDetail(BackendStandIn backend, String sourceId) {
        JsonObject all = backend.data("businessDetails").getAsJsonObject();
        String key = String.valueOf(sourceId);
        if (all.has(key)) {
            return all.get(key).getAsJsonObject();
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("praiseCount", "0");
        detail.addProperty("replyCount", "0");
        detail.addProperty("isPraised", false);
        detail.addProperty("isCollected", "0");
        detail.addProperty("allowShare", "1");
        return detail;
    }

    private static String string(JsonElement element, String key) {
        JsonObject o = element.getAsJsonObject();
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject emptyRadioTv() {
        JsonObject o = new JsonObject();
        o.add("dataList", new JsonArray());
        return o;
    }

    private static void defaults(BackendStandIn backend) {
        JsonObject d = JsonParser.parseString(DEFAULTS).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            if (backend.data(e.getKey()).isJsonNull()) {
                backend.setData(e.getKey(), e.getValue());
            }
        }
    }

    private static final String DEFAULTS = "{"
            + "\"visitLog\": [],"
            + "\"businessDetails\": {},"
            + "\"fmNews\": ["
            + "  {\"id\": \"fm-1\", \"infoClassifyId\": \"fm-1\", \"title\": \"早间新闻\", \"audioUrl\": \"http://127.0.0.1/fm/fm-1.mp3\", \"sourceType\": \"1\"},"
            + "  {\"id\": \"fm-2\", \"infoClassifyId\": \"fm-2\", \"title\": \"午间新闻\", \"audioUrl\": \"http://127.0.0.1/fm/fm-2.mp3\", \"sourceType\": \"1\"}"
            + "],"
            + "\"radioTv\": {"
            + "  \"1\": {\"dataList\": [{\"categoryData\": {\"categoryName\": \"广播\"}, \"dataList\": ["
            + "    {\"id\": \"r-1\", \"name\": \"新闻广播\", \"icon\": \"\", \"url\": \"http://127.0.0.1/live/r-1.m3u8\", \"streams\": [{\"url\": \"http://127.0.0.1/live/r-1.m3u8\"}]},"
            + "    {\"id\": \"r-2\", \"name\": \"交通广播\", \"icon\": \"\", \"url\": \"http://127.0.0.1/live/r-2.m3u8\", \"streams\": [{\"url\": \"http://127.0.0.1/live/r-2.m3u8\"}]}"
            + "  ], \"radio\": ["
            + "    {\"id\": \"r-1\", \"name\": \"新闻广播\", \"icon\": \"\", \"url\": \"http://127.0.0.1/live/r-1.m3u8\", \"streams\": [{\"url\": \"http://127.0.0.1/live/r-1.m3u8\"}]}"
            + "  ]}]},"
            + "  \"2\": {\"dataList\": [{\"categoryData\": {\"categoryName\": \"电视\"}, \"dataList\": ["
            + "    {\"id\": \"t-1\", \"name\": \"综合频道\", \"icon\": \"\", \"url\": \"http://127.0.0.1/live/t-1.m3u8\"}"
            + "  ]}]}"
            + "},"
            + "\"videoTypes\": [{\"id\": \"vt-1\", \"name\": \"纪录片\", \"columnsId\": \"col-video\"}, {\"id\": \"vt-2\", \"name\": \"访谈\", \"columnsId\": \"col-video\"}],"
            + "\"videoTypeDetails\": {"
            + "  \"vt-1\": {\"iconUrl\": \"\", \"name\": \"纪录片\", \"playCount\": \"120\", \"updateCount\": \"2\", \"remark\": \"纪录片合集\"},"
            + "  \"vt-2\": {\"iconUrl\": \"\", \"name\": \"访谈\", \"playCount\": \"30\", \"updateCount\": \"1\", \"remark\": \"人物访谈\"}"
            + "},"
            + "\"smallVideos\": ["
            + "  {\"id\": \"v-1\", \"title\": \"第一集\", \"videoTypeId\": \"vt-1\", \"contentUrl\": \"http://127.0.0.1/video/v-1.mp4\", \"status\": \"2\", \"sourceType\": \"3\"},"
            + "  {\"id\": \"v-2\", \"title\": \"第二集\", \"videoTypeId\": \"vt-1\", \"contentUrl\": \"http://127.0.0.1/video/v-2.mp4\", \"status\": \"2\", \"sourceType\": \"3\"},"
            + "  {\"id\": \"v-3\", \"title\": \"访谈一\", \"videoTypeId\": \"vt-2\", \"contentUrl\": \"http://127.0.0.1/video/v-3.mp4\", \"status\": \"2\", \"sourceType\": \"3\"}"
            + "]"
            + "}";
}
