/*
 * Stand-in for the friend circle ("津友圈") endpoints of the XHLNet backend (circlecomponent's
 * FriendCircleRequest), which can't be had here: the posts, their praises and comments, topics,
 * follows and zone covers, added to a running BackendStandIn with install(). The posts live in the
 * data set's "moments" array (each with id, userId, userNickname, content, title, categoryCode,
 * momentsTopicIds, createTime, isShowCommentAndPraise, praisesDatas, commentsDatas, praisedBy (the
 * praising users' tokens), ...), answered as the data set gives them with the asker's counts; a
 * praise adds the praising user to praisesDatas (userId their token, nickName the name the user
 * stand-in keeps for it) and a cancel takes them out, as a comment joins commentsDatas; the
 * topics in "momentTopics". start-data.json holds two posts; a test replaces them with setData.
 * Who asks is told by the token the app sends (empty when signed out).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public final class CircleEndpoints {

    /** Posts per page of a list. */
    public static final int PAGE_SIZE = 10;

    private CircleEndpoints() {
    }

    /** Adds the endpoints to backend; absent data set entries start empty. */
    public static void install(BackendStandIn backend) {
        for (String key : new String[]{"moments", "momentTopics"}) {
            if (!backend.data(key).isJsonArray()) {
                backend.setData(key, new JsonArray());
            }
        }
        for (String key : new String[]{"momentFollows", "momentCovers"}) {
            if (!backend.data(key).isJsonObject()) {
                backend.setData(key, new JsonObject());
            }
        }
        String x = BackendStandIn.XHL;
        // A page of posts after lastId: "u"/"o" lists hold one user's posts, topicId, search and
        // categoryCode narrow the list.
        backend.handle(x, "moments/getMoments.html", (request, b) -> {
            Map<String, String> p = request.params();
            String listType = p.getOrDefault("listType", "");
            String userId = p.getOrDefault("userId", "");
            String topicId = p.getOrDefault("topicId", "");
            String search = p.getOrDefault("search", "");
            String category = p.getOrDefault("categoryCode", "");
            JsonArray page = new JsonArray();
            for (JsonObject m : after(b, p.getOrDefault("lastId", ""))) {
                if ((listType.equals("u") || listType.equals("o")) && !userId.equals(text(m, "userId"))) continue;
                if (!topicId.isEmpty() && !("," + text(m, "momentsTopicIds") + ",").contains("," + topicId + ",")) continue;
                if (!search.isEmpty() && !(text(m, "content") + text(m, "title")).contains(search)) continue;
                if (!category.isEmpty() && !category.equals(text(m, "categoryCode"))) continue;
                if (page.size() < PAGE_SIZE) page.add(shown(m, token(request)));
            }
            return list(page);
        });
        // Hot posts: the most praised and commented first.
        backend.handle(x, "moments/getHotForum.html", (request, b) -> {
            JsonArray all = new JsonArray();
            moments(b).stream()
                    .sorted((m1, m2) -> Integer.compare(heat(m2), heat(m1)))
                    .limit(PAGE_SIZE)
                    .forEach(m -> all.add(shown(m, token(request))));
            return list(all);
        });
        // Posts of the users the asking user follows.
        backend.handle(x, "moments/myFollowMoments.html", (request, b) -> {
            JsonArray follows = follows(b, token(request));
            JsonArray page = new JsonArray();
            for (JsonObject m : after(b, request.params().getOrDefault("lastId", ""))) {
                if (follows.contains(m.get("userId")) && page.size() < PAGE_SIZE) page.add(shown(m, token(request)));
            }
            return list(page);
        });
        backend.handle(x, "moments/getMomentsDetail.html", (request, b) -> shown(find(b, request.params().get("id")), token(request)));
        backend.handle(x, "moments/delMomentsInfo.html", (request, b) -> {
            JsonObject m = find(b, request.params().get("id"));
            JsonArray all = b.data("moments").getAsJsonArray();
            all.remove(indexOf(all, text(m, "id")));
            b.setData("moments", all);
            return new JsonObject();
        });
        // A post's praise names its id; a news item's or video's only its sourceId.
        backend.handle(x, "doPraise.html", (request, b) -> request.params().containsKey("id") ? praise(b, request, true) : WebVideoRadioEndpoints.praiseSource(request, b));
        backend.handle(x, "cancelPraise.html", (request, b) -> praise(b, request, false));
        // A comment (or a reply to one) on a post; an empty text is refused.
        backend.handle(x, "commentSave.html", (request, b) -> {
            Map<String, String> p = request.params();
            String content = p.getOrDefault("content", "");
            if (content.trim().isEmpty()) throw new IllegalArgumentException("评论内容不能为空");
            // A comment on any other source is one on a news item.
            if (moments(b).stream().noneMatch(m -> text(m, "id").equals(p.get("sourceId")))) return NewsEndpoints.saveComment(request, b);
            JsonArray all = b.data("moments").getAsJsonArray();
            JsonObject m = all.get(indexOf(all, text(find(b, p.get("sourceId")), "id"))).getAsJsonObject();
            JsonObject comment = new JsonObject();
            comment.addProperty("replyId", UUID.randomUUID().toString());
            comment.addProperty("userId", token(request));
            comment.addProperty("userName", p.getOrDefault("userName", "读者"));
            comment.addProperty("content", content);
            comment.addProperty("passiveReplyId", p.getOrDefault("passiveReplyId", ""));
            comment.addProperty("passiveReplyName", p.getOrDefault("passiveReplyName", ""));
            if (!m.has("commentsDatas") || !m.get("commentsDatas").isJsonArray()) m.add("commentsDatas", new JsonArray());
            m.getAsJsonArray("commentsDatas").add(comment);
            b.setData("moments", all);
            JsonObject answer = new JsonObject();
            answer.addProperty("isSuccess", true);
            return answer;
        });
        // One endpoint for the comments on a post or, for any other source, on a news item.
        backend.handle(x, "comments.html", (request, b) -> {
            String id = request.params().getOrDefault("sourceId", "");
            if (moments(b).stream().noneMatch(m -> text(m, "id").equals(id))) return NewsEndpoints.comments(request, b);
            JsonObject m = find(b, id);
            return list(m.has("commentsDatas") ? m.getAsJsonArray("commentsDatas") : new JsonArray());
        });
        // A new post by the asking user, first in the lists; one without text and title is refused.
        backend.handle(x, "moments/sendMomentsInfo.html", (request, b) -> {
            Map<String, String> p = request.params();
            if (p.getOrDefault("content", "").trim().isEmpty() && p.getOrDefault("title", "").trim().isEmpty()) {
                throw new IllegalArgumentException("请输入内容");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", UUID.randomUUID().toString());
            m.addProperty("userId", token(request));
            for (String key : new String[]{"content", "title", "categoryCode", "momentsTopicIds", "place", "imgs", "videoUrl"}) {
                if (p.containsKey(key)) m.addProperty(key, p.get(key));
            }
            JsonArray all = new JsonArray();
            all.add(m);
            all.addAll(b.data("moments").getAsJsonArray());
            b.setData("moments", all);
            JsonObject answer = new JsonObject();
            answer.addProperty("isSuccess", true);
            answer.addProperty("status", "0");
            return answer;
        });
        // Topics whose name holds the searched name, in the data set's order.
        backend.handle(x, "moments/getMomentsTopic.html", (request, b) -> {
            String name = request.params().getOrDefault("name", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : b.data("momentTopics").getAsJsonArray()) {
                if (text(e.getAsJsonObject(), "name").contains(name)) found.add(e);
            }
            return list(found);
        });
        backend.handle(x, "moments/getMomentsTopicDetail.html", (request, b) -> {
            String id = request.params().getOrDefault("id", "");
            for (JsonElement e : b.data("momentTopics").getAsJsonArray()) {
                if (id.equals(text(e.getAsJsonObject(), "id"))) return e;
            }
            throw new IllegalArgumentException("话题不存在");
        });
        // The topics' categories as {code: name}.
        backend.handle(x, "moments/topicInfoTypes.html", (request, b) -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : b.data("momentTopics").getAsJsonArray()) {
                JsonObject type = new JsonObject();
                type.addProperty(text(e.getAsJsonObject(), "categoryCode"), text(e.getAsJsonObject(), "categoryCode"));
                if (!types.contains(type)) types.add(type);
            }
            return list(types);
        });
        // A user's profile, from their posts.
        backend.handle(x, "achieveUser.html", (request, b) -> {
            String userId = request.params().getOrDefault("userId", "");
            for (JsonObject m : moments(b)) {
                if (userId.equals(text(m, "userId"))) {
                    JsonObject user = new JsonObject();
                    user.addProperty("userId", userId);
                    user.addProperty("nickName", text(m, "userNickname"));
                    return user;
                }
            }
            throw new IllegalArgumentException("用户不存在");
        });
        // type 1 follows, 2 unfollows.
        backend.handle(x, "doUndoFollow.html", (request, b) -> {
            Map<String, String> p = request.params();
            JsonObject all = b.data("momentFollows").getAsJsonObject();
            JsonArray follows = follows(b, token(request));
            JsonElement userId = new com.google.gson.JsonPrimitive(p.getOrDefault("userId", ""));
            follows.remove(userId);
            if ("1".equals(p.get("type"))) follows.add(userId);
            all.add(token(request), follows);
            b.setData("momentFollows", all);
            return new JsonObject();
        });
        backend.handle(x, "moments/selectUserCover.html", (request, b) -> {
            JsonElement cover = b.data("momentCovers").getAsJsonObject().get(request.params().getOrDefault("userId", ""));
            return cover == null ? JsonNull.INSTANCE : cover;
        });
        backend.handle(x, "moments/addUserCover.html", (request, b) -> {
            JsonObject covers = b.data("momentCovers").getAsJsonObject();
            String imgUrl = request.params().getOrDefault("imgUrl", "");
            covers.addProperty(token(request), imgUrl);
            b.setData("momentCovers", covers);
            return new com.google.gson.JsonPrimitive(imgUrl);
        });
    }

    private static JsonElement praise(BackendStandIn b, BackendStandIn.Request request, boolean praise) {
        JsonArray all = b.data("moments").getAsJsonArray();
        JsonObject m = all.get(indexOf(all, text(find(b, request.params().get("id")), "id"))).getAsJsonObject();
        if (!m.has("praisedBy")) m.add("praisedBy", new JsonArray());
        JsonArray by = m.getAsJsonArray("praisedBy");
        by.remove(new com.google.gson.JsonPrimitive(token(request)));
        if (praise) by.add(token(request));
        // The praise list names the praising users: userId is their token, as a comment's is.
        if (!m.has("praisesDatas") || !m.get("praisesDatas").isJsonArray()) m.add("praisesDatas", new JsonArray());
        JsonArray names = m.getAsJsonArray("praisesDatas");
        int at = indexOf(names, "userId", token(request));
        if (at >= 0) names.remove(at);
        if (praise) {
            JsonObject praiser = new JsonObject();
            praiser.addProperty("userId", token(request));
            praiser.addProperty("nickName", nickName(b, token(request)));
            names.add(praiser);
        }
        b.setData("moments", all);
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", true);
        return answer;
    }

    /** The post as the asker sees it: its counts, and isPraise "0" when they praised it, else "1". */
    private static JsonObject shown(JsonObject m, String token) {
        JsonObject shown = m.deepCopy();
        JsonArray by = m.has("praisedBy") ? m.getAsJsonArray("praisedBy") : new JsonArray();
        shown.remove("praisedBy");
        shown.addProperty("praiseCount", String.valueOf(by.size()));
        shown.addProperty("isPraise", by.contains(new com.google.gson.JsonPrimitive(token)) ? "0" : "1");
        shown.addProperty("replyCount", String.valueOf(m.has("commentsDatas") ? m.getAsJsonArray("commentsDatas").size() : 0));
        return shown;
    }

    private static int heat(JsonObject m) {
        return (m.has("praisedBy") ? m.getAsJsonArray("praisedBy").size() : 0)
                + (m.has("commentsDatas") ? m.getAsJsonArray("commentsDatas").size() : 0);
    }

    private static java.util.List<JsonObject> moments(BackendStandIn b) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : b.data("moments").getAsJsonArray()) list.add(e.getAsJsonObject());
        return list;
    }

    /** The posts after the one with lastId (all of them without one). */
    private static java.util.List<JsonObject> after(BackendStandIn b, String lastId) {
        java.util.List<JsonObject> all = moments(b);
        if (lastId.isEmpty()) return all;
        for (int i = 0; i < all.size(); i++) {
            if (lastId.equals(text(all.get(i), "id"))) return all.subList(i + 1, all.size());
        }
        return new java.util.ArrayList<>();
    }

    private static JsonObject find(BackendStandIn b, String id) {
        for (JsonObject m : moments(b)) {
            if (text(m, "id").equals(id)) return m;
        }
        throw new IllegalArgumentException("该动态已删除");
    }

    private static int indexOf(JsonArray all, String id) {
        return indexOf(all, "id", id);
    }

    private static int indexOf(JsonArray all, String key, String value) {
        for (int i = 0; i < all.size(); i++) {
            if (text(all.get(i).getAsJsonObject(), key).equals(value)) return i;
        }
        return -1;
    }

    /** The name of the token's user: the nickname they saved, else their signed-in account's, else "读者". */
    private static String nickName(BackendStandIn b, String token) {
        JsonElement profile = b.data("profiles").getAsJsonObject().get(token);
        if (profile != null && profile.getAsJsonObject().has("nickName")) return text(profile.getAsJsonObject(), "nickName");
        JsonElement phone = b.data("sessions").getAsJsonObject().get(token);
        JsonElement user = phone == null ? null : b.data("users").getAsJsonObject().get(phone.getAsString());
        return user == null ? "读者" : text(user.getAsJsonObject(), "nickName");
    }

    private static JsonArray follows(BackendStandIn b, String token) {
        JsonElement follows = b.data("momentFollows").getAsJsonObject().get(token);
        return follows == null ? new JsonArray() : follows.getAsJsonArray();
    }

    private static JsonObject list(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add("dataList", items);
        return answer;
    }

    /** The token the app sends (posted or in the query); empty when signed out. */
    private static String token(BackendStandIn.Request request) {
        String token = request.params().get("token");
        if ((token == null || token.isEmpty()) && request.query != null) {
            for (String pair : request.query.split("&")) {
                if (pair.startsWith("token=")) token = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
        }
        return token == null ? "" : token;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
