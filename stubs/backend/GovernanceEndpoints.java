/*
 * Stand-in for the app's XHLNet backend, which can't be had here: the endpoints that the governance
 * (问政) jobs call and the points mall's exchange record list, added to a running BackendStandIn
 * with install(). Their data lives in the stand-in's data set: "wzItems" (the questions, with the
 * token of the user who asked, the objId of the department asked and the committeeToken of the
 * committee member consulted), "wzObjects" (the leaders and departments: code, value (the name),
 * department, photo), "wzCommittee" (the committee members' tokens), "wzMembers" (the committee
 * members listed to choose from: id, nickname), "wzLabels", "wzRegions",
 * "wzComments" (by user token) and the mall's
 * "mallOrders" (the redeemed goods, as point/shop/confirmConsume.html stored them); a refused
 * request ends in an error answer. A question's pictures go, as the app uploads files, to the
 * object store (OSS) that common/alioss/getConfig.html names: a stand-in store on 127.0.0.1 that
 * keeps each PUT file in "wzUploads" (its address: {size, md5, content (base64)}) and serves it back.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class GovernanceEndpoints {

    private static final int PAGE = 10;

    /** The object store stand-in (one for the run) and the backend whose data set keeps its files. */
    private static HttpServer sStore;
    private static volatile BackendStandIn sStoreBackend;

    private GovernanceEndpoints() {
    }

    /** Adds the endpoints to backend, with a small default data set for the keys it lacks. */
    public static void install(BackendStandIn backend) {
        JsonObject defaults = JsonParser.parseString(DEFAULTS).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
            if (backend.data(e.getKey()).isJsonNull()) {
                backend.setData(e.getKey(), e.getValue());
            }
        }
        String xhl = BackendStandIn.XHL;
        backend.handle(xhl, "wz/list.html", GovernanceEndpoints::list);
        // The user's own questions, or with isCommitteeMember "1" those sent to this committee
        // member; statusList (", " joined) narrows them by status.
        backend.handle(xhl, "wz/myList.html", (r, b) -> {
            String token = token(r.params());
            String owner = "1".equals(r.params().get("isCommitteeMember")) ? "committeeToken" : "token";
            String statuses = r.params().getOrDefault("statusList", "");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject item : items(b)) {
                if (token.equals(str(item, owner))
                        && (statuses.isEmpty() || List.of(statuses.split(",\\s*")).contains(str(item, "status")))) {
                    mine.add(item);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("dataList", page(mine, r.params().getOrDefault("lastId", "")));
            return answer;
        });
        backend.handle(xhl, "wz/labels.html", (r, b) -> b.data("wzLabels"));
        backend.handle(xhl, "wz/committeeman/list.html", (r, b) -> b.data("wzMembers"));
        backend.handle(xhl, "wz/region.html", (r, b) -> b.data("wzRegions"));
        backend.handle(xhl, "wz/save.html", GovernanceEndpoints::save);
        backend.handle(xhl, "wz/saveSpecial.html", GovernanceEndpoints::save);
        backend.handle(xhl, "wz/del.html", (r, b) -> {
            String token = token(r.params());
            JsonArray kept = new JsonArray();
            boolean removed = false;
            for (JsonObject item : items(b)) {
                boolean hit = str(item, "id").equals(r.params().get("id")) && token.equals(str(item, "token"));
                removed |= hit;
                if (!hit) {
                    kept.add(item);
                }
            }
            if (!removed) {
                throw new IllegalArgumentException("no question " + r.params().get("id") + " of this user");
            }
            b.setData("wzItems", kept);
            return new JsonPrimitive("");
        });
        backend.handle(xhl, "wz/myComments.html", (r, b) -> {
            JsonObject all = b.data("wzComments").getAsJsonObject();
            String token = token(r.params());
            List<JsonObject> list = new ArrayList<>();
            if (all.has(token)) {
                for (JsonElement c : all.getAsJsonArray(token)) {
                    list.add(c.getAsJsonObject());
                }
            }
            JsonArray page = new JsonArray();
            boolean started = r.params().getOrDefault("lastReplyId", "").isEmpty();
            for (JsonObject c : list) {
                if (started && page.size() < PAGE) {
                    page.add(c);
                }
                started |= str(c, "replyId").equals(r.params().get("lastReplyId"));
            }
            JsonObject answer = new JsonObject();
            answer.add("dataList", page);
            return answer;
        });
        backend.handle(xhl, "wz/isCommitteemant.html", (r, b) ->
                new JsonPrimitive(String.valueOf(b.data("wzCommittee").getAsJsonArray().contains(new JsonPrimitive(token(r.params()))))));
        backend.handle(xhl, "wz/obj.html", GovernanceEndpoints::objects);
        backend.handle(xhl, "wz/objDetail.html", (r, b) -> {
            String code = r.params().getOrDefault("objId", "");
            for (JsonElement group : b.data("wzObjects").getAsJsonArray()) {
                for (JsonElement o : group.getAsJsonObject().getAsJsonArray("objList")) {
                    if (str(o, "code").equals(code)) {
                        JsonObject answer = new JsonObject();
                        answer.addProperty("name", str(o, "value"));
                        answer.addProperty("department", str(o, "department"));
                        answer.addProperty("photo", str(o, "photo"));
                        answer.addProperty("questionCnt", items(b).stream()
                                .filter(i -> code.equals(str(i, "objId")) && !"0".equals(str(i, "status"))).count());
                        return answer;
                    }
                }
            }
            throw new IllegalArgumentException("no department " + code);
        });
        // A follow-up to a question (id: the question's, or its news' corrNews.id) by the user who
        // asked it: kept with the question.
        backend.handle(xhl, "wz/ask.html", (r, b) -> {
            String token = token(r.params());
            JsonArray all = b.data("wzItems").getAsJsonArray();
            for (JsonElement e : all) {
                JsonElement news = e.getAsJsonObject().get("corrNews");
                String id = r.params().get("id");
                if (str(e, "id").equals(id) || news != null && news.isJsonObject() && str(news, "id").equals(id)) {
                    if (!token.equals(str(e, "token"))) {
                        throw new IllegalStateException("not this user's question");
                    }
                    if (r.params().getOrDefault("content", "").trim().isEmpty()) {
                        throw new IllegalArgumentException("请输入追问内容");
                    }
                    JsonObject ask = new JsonObject();
                    ask.addProperty("content", r.params().get("content"));
                    ask.addProperty("imgs", r.params().getOrDefault("imgs", ""));
                    JsonArray asks = e.getAsJsonObject().has("asks") ? e.getAsJsonObject().getAsJsonArray("asks") : new JsonArray();
                    asks.add(ask);
                    e.getAsJsonObject().add("asks", asks);
                    b.setData("wzItems", all);
                    return new JsonPrimitive("");
                }
            }
            throw new IllegalArgumentException("no question " + r.params().get("id"));
        });
        backend.handle(xhl, "point/shop/consumeLog.html", GovernanceEndpoints::exchangeRecords);
        // The upload settings for a file of the posted suffix: the stand-in store, a folder by suffix,
        // the address the stored files are served from.
        String store = store(backend);
        backend.handle(xhl, "common/alioss/getConfig.html", (r, b) -> {
            String suffix = r.params().getOrDefault("suffix", "");
            if (suffix.isEmpty()) {
                throw new IllegalArgumentException("no file suffix");
            }
            JsonObject config = new JsonObject();
            config.addProperty("accessKeyId", "stand-in");
            config.addProperty("accessKeySecret", "stand-in");
            config.addProperty("securityToken", "stand-in");
            config.addProperty("endpoint", store);
            config.addProperty("bucket", "wz-uploads");
            config.addProperty("dir", "wz/" + suffix + "/");
            config.addProperty("fileCdnUrl", store + "/wz-uploads");
            return config;
        });
        for (JsonObject item : items(backend)) {
            handleModify(backend, str(item, "id"));
        }
    }

    /** The object store stand-in's address (http://127.0.0.1:port), started with the first install. */
    private static synchronized String store(BackendStandIn backend) {
        sStoreBackend = backend;
        if (sStore == null) {
            try {
                sStore = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            sStore.createContext("/", GovernanceEndpoints::storeFile);
            sStore.start();
        }
        return "http://127.0.0.1:" + sStore.getAddress().getPort();
    }

    /** PUT keeps the file at its address (answered with its ETag, as the store does); GET serves it. */
    private static void storeFile(HttpExchange exchange) throws IOException {
        try {
            String url = "http://127.0.0.1:" + sStore.getAddress().getPort() + exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            BackendStandIn backend = sStoreBackend;
            JsonElement uploads = backend.data("wzUploads");
            JsonObject files = uploads.isJsonObject() ? uploads.getAsJsonObject() : new JsonObject();
            if ("PUT".equals(exchange.getRequestMethod())) {
                String md5 = md5(body);
                JsonObject file = new JsonObject();
                file.addProperty("size", body.length);
                file.addProperty("md5", md5);
                file.addProperty("content", Base64.getEncoder().encodeToString(body));
                files.add(url, file);
                backend.setData("wzUploads", files);
                exchange.getResponseHeaders().add("ETag", "\"" + md5.toUpperCase() + "\"");
                exchange.getResponseHeaders().add("x-oss-request-id", md5);
                exchange.sendResponseHeaders(200, -1);
            } else if (files.has(url)) {
                byte[] content = Base64.getDecoder().decode(str(files.get(url), "content"));
                exchange.sendResponseHeaders(200, content.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(content);
                }
            } else {
                byte[] reason = ("no file " + url).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(404, reason.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reason);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * wz/list.html: the questions that pass the review ("0" is waiting for it), filtered by status,
     * label, region (comma list), the department asked (objId) and a keyword in the title, newest
     * first (or by sortColumn), ten a
     * page after lastId.
     */
    private static JsonElement list(BackendStandIn.Request r, BackendStandIn b) {
        Map<String, String> p = r.params();
        String status = p.getOrDefault("status", "");
        String label = p.getOrDefault("labelId", "");
        String region = p.getOrDefault("regionCode", "");
        String query = p.getOrDefault("query", "");
        String objId = p.getOrDefault("objId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items(b)) {
            if ("0".equals(str(item, "status"))
                    || !objId.isEmpty() && !objId.equals(str(item, "objId"))
                    || !status.isEmpty() && !status.equals(str(item, "status"))
                    || !label.isEmpty() && !label.equals(str(item, "labelId"))
                    || !region.isEmpty() && !List.of(region.split(",")).contains(str(item, "regionCode"))
                    || !query.isEmpty() && !str(item, "title").contains(query)) {
                continue;
            }
            found.add(item);
        }
        String sort = p.getOrDefault("sortColumn", "");
        if ("view_count".equals(sort) || "reply_count".equals(sort)) {
            String key = "view_count".equals(sort) ? "viewCountStr" : "replyCount";
            found.sort(Comparator.comparingInt((JsonObject o) -> Integer.parseInt(str(o, key).isEmpty() ? "0" : str(o, key))).reversed());
        } else {
            found.sort(Comparator.comparing((JsonObject o) -> str(o, "createTimeObj")).reversed());
        }
        JsonObject answer = new JsonObject();
        answer.add("dataList", page(found, p.getOrDefault("lastId", "")));
        answer.add("carouselList", new JsonArray());
        return answer;
    }

    /**
     * wz/save.html (and saveSpecial): a signed-in user's question, title and content required; a
     * known id of the same user is a change, else a new question waiting for review; the department
     * asked (caseType, or objId) is kept as its objId.
     */
    private static JsonElement save(BackendStandIn.Request r, BackendStandIn b) {
        Map<String, String> p = r.params();
        String token = token(p);
        if (p.getOrDefault("title", "").isEmpty() || p.getOrDefault("content", "").isEmpty()) {
            throw new IllegalArgumentException("title and content are required");
        }
        JsonArray all = b.data("wzItems").getAsJsonArray();
        JsonObject item = null;
        String id = p.getOrDefault("id", "");
        for (JsonElement e : all) {
            if (!id.isEmpty() && str(e, "id").equals(id)) {
                if (!token.equals(str(e, "token"))) {
                    throw new IllegalStateException("not this user's question");
                }
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("id", "wz-" + (all.size() + 1));
            item.addProperty("token", token);
            item.addProperty("status", "0");
            item.addProperty("createTimeObj", String.format("2026-01-01 00:%02d:00", all.size() + 1));
            item.addProperty("replyCount", "0");
            item.addProperty("viewCountStr", "0");
            all.add(item);
        }
        for (String key : new String[]{"title", "content", "regionCode", "regionName", "labelId", "place", "photos", "videoUrl", "concatInfo", "incidentAddress", "objId"}) {
            if (p.containsKey(key)) {
                item.addProperty(key, p.get(key));
            }
        }
        // Asked from a department's page, the app sends the department's code as caseType: the
        // question is that department's (objId, which wz/list and wz/objDetail filter by).
        if (!p.getOrDefault("caseType", "").isEmpty()) {
            item.addProperty("objId", p.get("caseType"));
        }
        b.setData("wzItems", all);
        handleModify(b, str(item, "id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", "1");
        answer.addProperty("status", str(item, "status"));
        return answer;
    }

    /**
     * wz/obj.html: the leaders' and the departments' groups; typeId "1" or "2" with a query answers
     * that one group's names holding the query.
     */
    private static JsonElement objects(BackendStandIn.Request r, BackendStandIn b) {
        String type = r.params().getOrDefault("typeId", "");
        String query = r.params().getOrDefault("query", "");
        JsonArray groups = b.data("wzObjects").getAsJsonArray();
        JsonArray answer = new JsonArray();
        for (int i = 0; i < groups.size(); i++) {
            if (!type.isEmpty() && !type.equals(String.valueOf(i + 1))) {
                continue;
            }
            JsonArray found = new JsonArray();
            for (JsonElement o : groups.get(i).getAsJsonObject().getAsJsonArray("objList")) {
                if (str(o, "value").contains(query)) {
                    found.add(o);
                }
            }
            JsonObject group = new JsonObject();
            group.add("objList", found);
            answer.add(group);
        }
        return answer;
    }

    /** wz/modify/{id}.html: the question as it was saved, for its change form. */
    private static void handleModify(BackendStandIn backend, String id) {
        backend.handle(BackendStandIn.XHL, "wz/modify/" + id + ".html", (r, b) -> {
            for (JsonObject item : items(b)) {
                if (str(item, "id").equals(id)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("no question " + id);
        });
    }

    /** point/shop/consumeLog.html: the signed-in user's redeemed goods, newest first, ten a page after lastId. */
    private static JsonElement exchangeRecords(BackendStandIn.Request r, BackendStandIn b) {
        String token = token(r.params());
        JsonArray orders = b.data("mallOrders").getAsJsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (!token.equals(str(order, "token"))) {
                continue;
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", "order-" + (i + 1));
            record.addProperty("goodsId", str(order, "goodsId"));
            record.addProperty("receiveWays", str(order, "receiveWay"));
            for (JsonElement goods : b.data("mallGoods").getAsJsonArray()) {
                if (str(goods, "goodsId").equals(str(order, "goodsId"))) {
                    record.addProperty("goodsName", str(goods, "goodsName"));
                    record.addProperty("consumePoint", str(goods, "consumePoint"));
                }
            }
            mine.add(record);
        }
        return page(mine, r.params().getOrDefault("lastId", ""));
    }

    private static JsonArray page(List<JsonObject> list, String lastId) {
        JsonArray page = new JsonArray();
        boolean started = lastId == null || lastId.isEmpty();
        for (JsonObject item : list) {
            if (started && page.size() < PAGE) {
                page.add(item);
            }
            started |= str(item, "id").equals(lastId);
        }
        return page;
    }

    private static List<JsonObject> items(BackendStandIn b) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.data("wzItems").getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The signed-in user's token; asking and the user's own lists need one. */
    private static String token(Map<String, String> p) {
        String token = p.get("token");
        if (token == null || token.isEmpty()) {
            throw new IllegalStateException("not signed in");
        }
        return token;
    }

    private static String str(JsonElement element, String key) {
        JsonObject o = element.getAsJsonObject();
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static final String DEFAULTS = "{"
            + "\"wzItems\": ["
            + "  {\"id\": \"wz-1\", \"token\": \"t-other\", \"objId\": \"o-2\", \"title\": \"湾仔路灯不亮\", \"content\": \"告士打道路灯坏了三天\", \"status\": \"1\", \"labelId\": \"l-1\", \"regionCode\": \"r-1\", \"createTimeObj\": \"2025-12-01 10:00:00\", \"replyCount\": \"1\", \"viewCountStr\": \"12\"},"
            + "  {\"id\": \"wz-2\", \"token\": \"t-other\", \"title\": \"九龙巴士站缺少遮雨棚\", \"content\": \"弥敦道站台没有遮雨棚\", \"status\": \"2\", \"labelId\": \"l-2\", \"regionCode\": \"r-2\", \"createTimeObj\": \"2025-12-02 09:00:00\", \"replyCount\": \"0\", \"viewCountStr\": \"5\"}"
            + "],"
            + "\"wzLabels\": [{\"code\": \"l-1\", \"value\": \"市政\"}, {\"code\": \"l-2\", \"value\": \"交通\"}],"
            + "\"wzRegions\": [{\"id\": \"1\", \"code\": \"r-1\", \"name\": \"湾仔区\"}, {\"id\": \"2\", \"code\": \"r-2\", \"name\": \"油尖旺区\"}],"
            + "\"wzObjects\": ["
            + "  {\"objList\": [{\"code\": \"o-1\", \"value\": \"陈区长\", \"department\": \"湾仔区议会\", \"photo\": \"\"}]},"
            + "  {\"objList\": [{\"code\": \"o-2\", \"value\": \"路政署\", \"department\": \"道路维修\", \"photo\": \"\"},"
            + "                {\"code\": \"o-3\", \"value\": \"运输署\", \"department\": \"公共交通\", \"photo\": \"\"}]}"
            + "],"
            + "\"wzCommittee\": [],"
            + "\"wzMembers\": [{\"id\": \"c-1\", \"nickname\": \"李委员\"}, {\"id\": \"c-2\", \"nickname\": \"王委员\"}],"
            + "\"wzComments\": {},"
            + "\"mallOrders\": []"
            + "}";
}
