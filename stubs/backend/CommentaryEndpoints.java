/*
 * Stand-in for the ZiJing gateway's commentary endpoints that the shell's contract-MVP commentary
 * screens call (http/ApiService on RetrofitClient's base URL, the Bauhinia prefix here, success
 * answered with 200): the user's channels and their editing, each channel's list and banner, the
 * experts, their articles and following them (per user, by the token the app sends), the forum's
 * topics, search and hot searches.
 * Added to a running BackendStandIn with install(), which (re)sets its data set, commentary-data.json,
 * in the backend's data under the same keys.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public final class CommentaryEndpoints {

    private CommentaryEndpoints() {
    }

    public static void install(BackendStandIn backend) throws IOException {
        // Each install starts from the data set, so what one job changed is gone for the next.
        for (Map.Entry<String, JsonElement> e : loadData().entrySet()) {
            backend.setData(e.getKey(), e.getValue());
        }
        ShellContractEndpoints.handle(backend, "commentary/category", (r, s) -> {
            JsonArray mine = new JsonArray();
            JsonArray other = new JsonArray();
            JsonArray myIds = s.data("commentaryMyChannels").getAsJsonArray();
            for (JsonElement id : myIds) {
                mine.add(channel(s, id.getAsInt()));
            }
            for (JsonElement c : s.data("commentaryChannels").getAsJsonArray()) {
                if (!myIds.contains(c.getAsJsonObject().get("id"))) {
                    other.add(c);
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("userXuan", mine);
            bean.add("userWeiXuan", other);
            return bean;
        });
        // The user's channels in the order sent, e.g. "3,5,1".
        ShellContractEndpoints.handle(backend, "commentary/editCategory", (r, s) -> {
            JsonArray ids = new JsonArray();
            for (String id : r.params().get("categoriesId").split(",")) {
                ids.add(channel(s, Integer.parseInt(id.trim())).get("id"));
            }
            s.setData("commentaryMyChannels", ids);
            return new JsonObject();
        });
        ShellContractEndpoints.handle(backend, "commentary/list", (r, s) -> {
            Map<String, String> p = r.params();
            int classifyId = Integer.parseInt(p.get("classifyId"));
            int type = channel(s, classifyId).get("type").getAsInt();
            if (type == 4) {
                JsonObject column = new JsonObject();
                column.add("celebrityBeans", celebrities(s, r));
                column.add("editorialBeans", page(editorials(s, r, null), p));
                return column;
            }
            if (type == 5) {
                return forum(s, classifyId);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data("commentaryEntries").getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                if (entry.get("classifyId").getAsInt() == classifyId && same(entry, p, "journalId") && same(entry, p, "jouClassId")
                        && !entry.has("forumSpecialTopicId")) {
                    list.add(content(entry));
                }
            }
            return page(list, p);
        });
        ShellContractEndpoints.handle(backend, "commentary/carousel", (r, s) -> {
            Map<String, String> p = r.params();
            JsonArray banners = new JsonArray();
            for (JsonElement e : s.data("commentaryBanners").getAsJsonArray()) {
                JsonObject banner = e.getAsJsonObject();
                if (banner.get("classifyId").getAsString().equals(p.get("classifyId")) && same(banner, p, "journalId")) {
                    banners.add(banner);
                }
            }
            return banners;
        });
        ShellContractEndpoints.handle(backend, "commentary/celebrityList", (r, s) -> page(celebrities(s, r), r.params()));
        ShellContractEndpoints.handle(backend, "commentary/celebrityInfo", (r, s) -> {
            Map<String, String> p = r.params();
            JsonObject info = withFollow(s, r.headers.get("token"), celebrity(s, Integer.parseInt(p.get("celebrityId"))));
            info.add("editorialBeanList", page(editorials(s, r, info.get("id").getAsInt()), p));
            return info;
        });
        // Following an expert (focus 1) or no longer (focus 0) changes the follows kept for the token
        // sent ("commentaryFollows": token -> expert ids) and the expert's count.
        ShellContractEndpoints.handle(backend, "user/focusCelebrity", (r, s) -> {
            Map<String, String> p = r.params();
            int focus = Integer.parseInt(p.get("focus"));
            String token = r.headers.get("token");
            if (token == null || token.isEmpty()) {
                throw new IllegalStateException("not signed in");
            }
            JsonArray all = s.data("commentaryCelebrities").getAsJsonArray();
            JsonObject expert = null;
            for (JsonElement e : all) {
                if (e.getAsJsonObject().get("id").getAsString().equals(p.get("celebrityId"))) {
                    expert = e.getAsJsonObject();
                }
            }
            if (expert == null) {
                throw new IllegalArgumentException("no expert " + p.get("celebrityId"));
            }
            JsonObject follows = s.data("commentaryFollows").isJsonObject() ? s.data("commentaryFollows").getAsJsonObject() : new JsonObject();
            JsonArray mine = follows(s, token);
            if (mine.contains(expert.get("id")) != (focus == 1)) {
                expert.addProperty("focusNum", expert.get("focusNum").getAsInt() + (focus == 1 ? 1 : -1));
            }
            mine.remove(expert.get("id"));
            if (focus == 1) {
                mine.add(expert.get("id"));
            }
            follows.add(token, mine);
            s.setData("commentaryFollows", follows);
            s.setData("commentaryCelebrities", all);
            return new JsonObject();
        });
        // Search type 3 looks in the experts' articles, the others in the channels' entries.
        ShellContractEndpoints.handle(backend, "commentary/search", (r, s) -> {
            Map<String, String> p = r.params();
            String title = p.getOrDefault("title", "");
            JsonArray found = new JsonArray();
            if ("3".equals(p.get("type"))) {
                for (JsonElement e : editorials(s, r, null)) {
                    JsonObject article = e.getAsJsonObject();
                    if (article.get("title").getAsString().contains(title) || article.get("intro").getAsString().contains(title)) {
                        JsonObject entry = article.deepCopy();
                        entry.addProperty("type", 4);
                        found.add(content(entry));
                    }
                }
            } else {
                for (JsonElement e : s.data("commentaryEntries").getAsJsonArray()) {
                    if (e.getAsJsonObject().get("title").getAsString().contains(title)) {
                        found.add(content(e.getAsJsonObject()));
                    }
                }
            }
            return page(found, p);
        });
        ShellContractEndpoints.handle(backend, "commentary/hotSearch", (r, s) -> s.data("commentaryHotSearch"));
        ShellContractEndpoints.handle(backend, "commentary/reportGenre", (r, s) -> s.data("commentaryReportGenres"));
        // A report names one or more of the report reasons, "A|B"; it is kept in "commentaryReports".
        ShellContractEndpoints.handle(backend, "commentary/report", (r, s) -> {
            Map<String, String> p = r.params();
            for (String reason : p.get("content").split("\\|")) {
                boolean known = false;
                for (JsonElement genre : s.data("commentaryReportGenres").getAsJsonArray()) {
                    known |= genre.getAsJsonObject().get("title").getAsString().equals(reason);
                }
                if (!known) {
                    throw new IllegalArgumentException("no such report reason: " + reason);
                }
            }
            JsonArray reports = s.data("commentaryReports").isJsonArray() ? s.data("commentaryReports").getAsJsonArray() : new JsonArray();
            JsonObject report = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                report.addProperty(e.getKey(), e.getValue());
            }
            reports.add(report);
            s.setData("commentaryReports", reports);
            return new JsonObject();
        });
        // An article as the detail screen shows it (NewsDetailBean): an expert's article with its expert, or a
        // channel's entry (the channels' rows open their detail here too), with its comments if it has any.
        ShellContractEndpoints.handle(backend, "editorial/info", (r, s) -> {
            String id = r.params().get("editorialId");
            JsonArray articles = editorials(s, r, null);
            articles.addAll(s.data("commentaryEntries").getAsJsonArray());
            for (JsonElement e : articles) {
                JsonObject article = e.getAsJsonObject();
                if (article.get("id").getAsString().equals(id)) {
                    JsonObject detail = content(article);
                    for (String key : new String[]{"celebrityHeadImg", "celebrityName", "celebrityId", "isFocus"}) {
                        detail.addProperty(key, article.has(key) ? article.get(key).getAsString() : "");
                    }
                    detail.addProperty("newsType", 1);
                    detail.addProperty("promulgator", detail.get("celebrityId").getAsString());
                    detail.addProperty("isCollect", 0);
                    JsonArray comments = article.has("comments") ? article.getAsJsonArray("comments") : new JsonArray();
                    detail.addProperty("commentNum", comments.size());
                    detail.add("editorialCommentBeanList", comments);
                    return detail;
                }
            }
            throw new IllegalArgumentException("no article " + id);
        });
        ShellContractEndpoints.handle(backend, "commentary/topicList", (r, s) -> {
            Map<String, String> p = r.params();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data("commentaryEntries").getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                if (entry.has("forumSpecialTopicId") && entry.get("forumSpecialTopicId").getAsString().equals(p.get("forumSpecialTopicId"))) {
                    list.add(content(entry));
                }
            }
            return page(list, p);
        });
    }

    private static JsonObject loadData() throws IOException {
        String text;
        try (InputStream in = CommentaryEndpoints.class.getResourceAsStream("commentary-data.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(new File("stubs/backend/commentary-data.json").toPath()), StandardCharsets.UTF_8);
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static JsonObject channel(BackendStandIn s, int id) {
        for (JsonElement c : s.data("commentaryChannels").getAsJsonArray()) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no channel " + id);
    }

    private static JsonObject celebrity(BackendStandIn s, int id) {
        for (JsonElement c : s.data("commentaryCelebrities").getAsJsonArray()) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no expert " + id);
    }

    /** The ids of the experts that the token's user follows. */
    private static JsonArray follows(BackendStandIn s, String token) {
        JsonElement all = s.data("commentaryFollows");
        return token != null && all.isJsonObject() && all.getAsJsonObject().has(token)
                ? all.getAsJsonObject().getAsJsonArray(token).deepCopy() : new JsonArray();
    }

    /** A copy of the expert as the token's user sees it: isFocus 1 when that user follows them. */
    static JsonObject withFollow(BackendStandIn s, String token, JsonObject expert) {
        JsonObject seen = expert.deepCopy();
        seen.addProperty("isFocus", follows(s, token).contains(expert.get("id")) ? 1 : 0);
        return seen;
    }

    private static JsonArray celebrities(BackendStandIn s, BackendStandIn.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement c : s.data("commentaryCelebrities").getAsJsonArray()) {
            JsonObject expert = new JsonObject();
            for (String key : new String[]{"headImg", "id", "intro", "isFocus", "name"}) {
                expert.add(key, withFollow(s, r.headers.get("token"), c.getAsJsonObject()).get(key));
            }
            list.add(expert);
        }
        return list;
    }

    /** The experts' articles (of one expert when celebrityId is set), with their expert's name, picture and follow state. */
    private static JsonArray editorials(BackendStandIn s, BackendStandIn.Request r, Integer celebrityId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data("commentaryEditorials").getAsJsonArray()) {
            JsonObject article = e.getAsJsonObject().deepCopy();
            int expertId = article.get("celebrityId").getAsInt();
            if (celebrityId != null && expertId != celebrityId) {
                continue;
            }
            JsonObject expert = celebrity(s, expertId);
            article.add("celebrityName", expert.get("name"));
            article.add("celebrityHeadImg", expert.get("headImg"));
            article.add("isFocus", withFollow(s, r.headers.get("token"), expert).get("isFocus"));
            article.addProperty("contentUrl", "");
            list.add(article);
        }
        return list;
    }

    private static JsonObject forum(BackendStandIn s, int classifyId) {
        for (JsonElement f : s.data("commentaryForums").getAsJsonArray()) {
            JsonObject forum = f.getAsJsonObject();
            if (forum.get("classifyId").getAsInt() != classifyId) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.add("coverImg", forum.get("coverImg"));
            info.add("title", forum.get("title"));
            JsonArray topics = new JsonArray();
            for (JsonElement t : forum.getAsJsonArray("topics")) {
                JsonObject topic = t.getAsJsonObject().deepCopy();
                JsonArray articles = new JsonArray();
                for (JsonElement e : s.data("commentaryEntries").getAsJsonArray()) {
                    JsonObject entry = e.getAsJsonObject();
                    if (entry.has("forumSpecialTopicId") && entry.get("forumSpecialTopicId").equals(topic.get("id"))) {
                        articles.add(content(entry));
                    }
                }
                topic.add("editorialCarouselBeans", articles);
                topics.add(topic);
            }
            JsonObject bean = new JsonObject();
            bean.add("topicInfoMap", info);
            bean.add("topicBeans", topics);
            return bean;
        }
        throw new IllegalArgumentException("no forum in channel " + classifyId);
    }

    /** Whether an entry matches the request's value of key (an entry without the key matches only a request without it). */
    private static boolean same(JsonObject entry, Map<String, String> p, String key) {
        String wanted = p.get(key);
        return entry.has(key) ? entry.get(key).getAsString().equals(wanted) : wanted == null;
    }

    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(p.getOrDefault("pageNum", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** A CommentaryContent from an entry: its own fields, the others blank or 0. */
    private static JsonObject content(JsonObject entry) {
        JsonObject content = new JsonObject();
        for (String key : new String[]{"commentNum", "contentUrl", "coverImg", "createTime", "isCollect", "label",
                "editorialCommentBeanList", "promulgatorName", "title", "img", "monthVal", "pdf", "yearVal", "intro", "shareUrl"}) {
            content.addProperty(key, entry.has(key) ? entry.get(key).getAsString() : "");
        }
        for (String key : new String[]{"delFlag", "id", "isLike", "likeNum", "newsType", "promulgator", "readNum",
                "videoTimeLenght", "status", "num", "type"}) {
            content.addProperty(key, entry.has(key) ? entry.get(key).getAsInt() : 0);
        }
        return content;
    }
}
