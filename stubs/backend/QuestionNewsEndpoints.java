/*
 * Stand-in for the ZiJing gateway's politics questions and news lists (http/ApiService, on the
 * gateway's base URL, the Bauhinia prefix here since that gateway answers success with 200), which
 * the contract-MVP screens ui/question and ui/news call; added to a running BackendStandIn with
 * install(). The questions (with their comments) live in the data set's "politics", the question
 * types in "politicsClasses", the news in "contractNews", the carousel in "contractNewsCarousel"
 * and the news categories in "contractNewsCategories".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Fills the data set with sample question types, questions, news, a carousel and news categories
 * for each key not already holding an array, then registers handlers with ShellContractEndpoints
 * that read those keys from the BackendStandIn passed to each call. Changes edit the stored JSON
 * in place and write the whole array back with setData; likes and comment likes move likeNum only
 * when isLike really changes. Unknown question or comment ids, a status other than 0 or 1, and a
 * missing title, question, type or comment throw IllegalArgumentException. Lists are paged with
 * pageNum from 1 and pageSize 10 by default.
 */
public final class QuestionNewsEndpoints {

    private QuestionNewsEndpoints() {
    }

    public static void install(BackendStandIn backend) {
        seed(backend);
        // The questions whose title holds the title asked for (all for an empty one), a page of them.
        ShellContractEndpoints.handle(backend, "politics/list", (r, s) -> {
            Map<String, String> p = r.params();
            String title = p.getOrDefault("title", "");
            JsonArray found = new JsonArray();
            for (JsonElement q : s.data("politics").getAsJsonArray()) {
                if (q.getAsJsonObject().get("title").getAsString().contains(title)) {
                    JsonObject item = q.getAsJsonObject().deepCopy();
                    item.remove("politicsCommentBeanList");
                    found.add(item);
                }
            }
            return page(found, p);
        });
        ShellContractEndpoints.handle(backend, "politics/info", (r, s) -> question(s, r.params().get("politicsId")));
        ShellContractEndpoints.handle(backend, "politics/class", (r, s) -> s.data("politicsClasses"));
        // GET: a page of a question's comments; POST: a new comment on it.
        ShellContractEndpoints.handle(backend, "politics/comment", (r, s) -> {
            Map<String, String> p = r.params();
            if (!"POST".equals(r.method)) {
                return page(question(s, p.get("politicsId")).getAsJsonArray("politicsCommentBeanList"), p);
            }
            String comment = p.get("comment");
            if (comment == null || comment.isEmpty()) {
                throw new IllegalArgumentException("no comment");
            }
            return update(s, p.get("politicsId"), q -> {
                JsonArray comments = q.getAsJsonArray("politicsCommentBeanList");
                JsonObject c = new JsonObject();
                c.addProperty("id", q.get("id").getAsInt() * 100 + comments.size() + 1);
                c.addProperty("politicsId", q.get("id").getAsInt());
                c.addProperty("comment", comment);
                c.addProperty("createTime", "2024-05-01 10:00:00");
                c.addProperty("isLike", 0);
                c.addProperty("likeNum", 0);
                c.addProperty("userHeadImg", "");
                c.addProperty("userId", 1);
                c.addProperty("userName", "reader");
                comments.add(c);
            });
        });
        // status 1 collects or likes, 0 takes it back; a like moves the count.
        ShellContractEndpoints.handle(backend, "politics/collect", (r, s) -> update(s, r.params().get("politicsId"),
                q -> q.addProperty("isCollect", status(r.params()))));
        ShellContractEndpoints.handle(backend, "politics/like", (r, s) -> update(s, r.params().get("politicsId"), q -> {
            int status = status(r.params());
            if (q.get("isLike").getAsInt() != status) {
                q.addProperty("likeNum", q.get("likeNum").getAsInt() + (status == 1 ? 1 : -1));
            }
            q.addProperty("isLike", status);
        }));
        ShellContractEndpoints.handle(backend, "politics/commentLike", (r, s) -> {
            String commentId = r.params().get("commentId");
            int status = status(r.params());
            JsonArray all = s.data("politics").getAsJsonArray();
            for (JsonElement q : all) {
                for (JsonElement c : q.getAsJsonObject().getAsJsonArray("politicsCommentBeanList")) {
                    JsonObject comment = c.getAsJsonObject();
                    if (comment.get("id").getAsString().equals(commentId)) {
                        if (comment.get("isLike").getAsInt() != status) {
                            comment.addProperty("likeNum", comment.get("likeNum").getAsInt() + (status == 1 ? 1 : -1));
                        }
                        comment.addProperty("isLike", status);
                        s.setData("politics", all);
                        return new JsonObject();
                    }
                }
            }
            throw new IllegalArgumentException("no comment " + commentId);
        });
        // A new question of a known type, waiting for its answer (isReply 0).
        ShellContractEndpoints.handle(backend, "politics/quiz", (r, s) -> {
            Map<String, String> p = r.params();
            String label = null;
            for (JsonElement c : s.data("politicsClasses").getAsJsonArray()) {
                if (c.getAsJsonObject().get("id").getAsString().equals(p.get("classifyId"))) {
                    label = c.getAsJsonObject().get("title").getAsString();
                }
            }
            if (label == null || empty(p.get("title")) || empty(p.get("question"))) {
                throw new IllegalArgumentException("no such question type, or no title or question: " + p);
            }
            JsonArray all = s.data("politics").getAsJsonArray();
            all.add(newQuestion(all.size() + 1, p.get("title"), p.get("question"), Integer.parseInt(p.get("classifyId")), label, ""));
            s.setData("politics", all);
            return new JsonObject();
        });
        ShellContractEndpoints.handle(backend, "news/carousel", (r, s) -> s.data("contractNewsCarousel"));
        ShellContractEndpoints.handle(backend, "news/list", (r, s) -> page(s.data("contractNews").getAsJsonArray(), r.params()));
        ShellContractEndpoints.handle(backend, "news/category", (r, s) -> s.data("contractNewsCategories"));
    }

    private static void seed(BackendStandIn backend) {
        if (!backend.data("politicsClasses").isJsonArray()) {
            JsonArray classes = new JsonArray();
            String[] titles = {"Housing", "Transport", "Education"};
            for (int i = 0; i < titles.length; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("id", i + 1);
                c.addProperty("title", titles[i]);
                c.addProperty("sort", i + 1);
                c.addProperty("delFlag", 0);
                classes.add(c);
            }
            backend.setData("politicsClasses", classes);
        }
        if (!backend.data("politics").isJsonArray()) {
            JsonArray all = new JsonArray();
            all.add(newQuestion(1, "How do I apply for public housing?", "Which office takes the forms?", 1, "Housing",
                    "At any housing office, with proof of residence."));
            all.add(newQuestion(2, "When does the new bus line open?", "The line to the airport.", 2, "Transport",
                    "In the autumn."));
            all.add(newQuestion(3, "Public housing waiting times", "How long is the wait now?", 1, "Housing", ""));
            backend.setData("politics", all);
        }
        if (!backend.data("contractNews").isJsonArray()) {
            JsonArray news = new JsonArray();
            String[] titles = {"Harbour festival opens", "New library on the hill", "Ferry fares stay the same"};
            for (int i = 0; i < titles.length; i++) {
                JsonObject n = new JsonObject();
                n.addProperty("id", 101 + i);
                n.addProperty("title", titles[i]);
                n.addProperty("newsType", 1);
                n.addProperty("coverImg", "");
                n.addProperty("createTime", "2024-05-0" + (i + 1));
                n.addProperty("promulgatorName", "Desk");
                n.addProperty("likeNum", i);
                n.addProperty("readNum", 10 * i);
                n.addProperty("commentNum", "0");
                n.addProperty("contentUrl", "");
                news.add(n);
            }
            backend.setData("contractNews", news);
        }
        if (!backend.data("contractNewsCarousel").isJsonArray()) {
            JsonArray banners = new JsonArray();
            JsonObject banner = new JsonObject();
            banner.addProperty("img", "");
            banner.addProperty("newsId", "101");
            banner.addProperty("title", "Harbour festival opens");
            banner.addProperty("url", "");
            banners.add(banner);
            backend.setData("contractNewsCarousel", banners);
        }
        if (!backend.data("contractNewsCategories").isJsonArray()) {
            JsonArray categories = new JsonArray();
            String[] names = {"Hong Kong", "Mainland", "World"};
            for (int i = 0; i < names.length; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("ename", names[i]);
                c.addProperty("id", i + 1);
                c.addProperty("type", 1);
                categories.add(c);
            }
            backend.setData("contractNewsCategories", categories);
        }
    }

    /** A question as QuestionDetailBean has it; an empty answer is one waiting (isReply 0). */
    private static JsonObject newQuestion(int id, String title, String question, int label, String labelName, String answer) {
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("title", title);
        q.addProperty("question", question);
        q.addProperty("label", label);
        q.addProperty("labelName", labelName);
        q.addProperty("answer", answer);
        q.addProperty("isReply", answer.isEmpty() ? 0 : 1);
        q.addProperty("qcreateTime", "2024-04-0" + (id % 9 + 1) + " 09:00");
        q.addProperty("acreateTime", answer.isEmpty() ? "" : "2024-04-1" + (id % 9) + " 09:00");
        q.addProperty("isCollect", 0);
        q.addProperty("isLike", 0);
        q.addProperty("likeNum", 0);
        q.addProperty("collectNum", 0);
        q.addProperty("readNum", 0);
        q.addProperty("delFlag", 0);
        q.addProperty("userId", 1);
        q.addProperty("shareUrl", "https://share.example/politics/" + id);
        q.add("politicsCommentBeanList", new JsonArray());
        return q;
    }

    private static JsonObject question(BackendStandIn s, String id) {
        for (JsonElement q : s.data("politics").getAsJsonArray()) {
            if (q.getAsJsonObject().get("id").getAsString().equals(id)) {
                return q.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no question " + id);
    }

    private interface Change {
        void apply(JsonObject question);
    }

    private static JsonElement update(BackendStandIn s, String id, Change change) {
        JsonArray all = s.data("politics").getAsJsonArray();
        for (JsonElement q : all) {
            if (q.getAsJsonObject().get("id").getAsString().equals(id)) {
                change.apply(q.getAsJsonObject());
                s.setData("politics", all);
                return new JsonObject();
            }
        }
        throw new IllegalArgumentException("no question " + id);
    }

    /** pageNum counts from 1. */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int num = Integer.parseInt(p.getOrDefault("pageNum", "1"));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        JsonArray page = new JsonArray();
        for (int i = Math.max(num - 1, 0) * size; i < Math.min(all.size(), num * size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int status(Map<String, String> p) {
        String status = p.get("status");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new IllegalArgumentException("status is 0 or 1: " + status);
        }
        return Integer.parseInt(status);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
