/*
 * Stand-in for the app's XHLNet user backend, which can't be had here: the endpoints of the
 * sign-in, registration, password and phone jobs (onekeylogincomponent) and of the user centre's
 * screens (usercomponent), added to a running BackendStandIn with install(). Accounts, sent SMS
 * codes and the signed-in tokens live in the stand-in's data set ("users", "captchas", "sessions":
 * token to phone; login.html gives each token out to the stand-in's live ones and logout.html ends
 * it); the user centre's lists answer the data set's entries of the same name whose
 * "token" is the asking user's (setData), empty until a test sets them or the app posts them; what
 * a user saves (real-name details, nickname, feedback) is kept by token ("authInfo", "profiles",
 * "feedbacks"); the invitation page's codes too ("invitations": token to {myCode, invitedUserCount,
 * friendCode}; my/ic.html gives a user their own code the first time they ask, canSaveCode is true
 * until my/sic.html saved a friend's code, which must be another user's myCode and counts on that
 * user's invitedUserCount); a refused request ends in an error answer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;

public final class UserLoginEndpoints {

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private UserLoginEndpoints() {
    }

    /** Adds the endpoints to backend, with no accounts (add them with addUser or register.html). */
    public static void install(BackendStandIn backend) {
        if (!backend.data("users").isJsonObject()) {
            backend.setData("users", new JsonObject());
        }
        for (String key : new String[] {"captchas", "sessions", "authInfo", "profiles", "feedbacks", "invitations"}) {
            if (!backend.data(key).isJsonObject()) {
                backend.setData(key, new JsonObject());
            }
        }
        String xhl = BackendStandIn.XHL;
        backend.handle(xhl, "getCaptcha.html", UserLoginEndpoints::getCaptcha);
        backend.handle(xhl, "verifyCaptcha.html", (request, b) -> {
            Map<String, String> p = request.params();
            checkCaptcha(b, first(p, "telephone", "phone"), p.get("captcha"));
            return new JsonPrimitive(true);
        });
        backend.handle(xhl, "register.html", UserLoginEndpoints::register);
        backend.handle(xhl, "login.html", UserLoginEndpoints::login);
        backend.handle(xhl, "findPwd.html", (request, b) -> {
            Map<String, String> p = request.params();
            String phone = p.get("phone");
            checkCaptcha(b, phone, p.get("captcha"));
            JsonObject user = user(b, phone);
            user.addProperty("pwd", p.get("pwd"));
            save(b, phone, user);
            return new JsonPrimitive("");
        });
        backend.handle(xhl, "changePhone1.html", (request, b) -> {
            Map<String, String> p = request.params();
            checkPassword(user(b, p.get("loginName")), p.get("pwd"));
            return new JsonPrimitive("");
        });
        backend.handle(xhl, "changePhone2.html", (request, b) -> {
            Map<String, String> p = request.params();
            checkCaptcha(b, p.get("loginName"), p.get("captcha"));
            return new JsonPrimitive("");
        });
        backend.handle(xhl, "bindmp.html", (request, b) -> {
            Map<String, String> p = request.params();
            checkCaptcha(b, p.get("phone"), p.get("captcha"));
            return new JsonPrimitive(true);
        });
        backend.handle(xhl, "logout.html", (request, b) -> {
            JsonObject sessions = b.data("sessions").getAsJsonObject();
            sessions.remove(token(request));
            b.setData("sessions", sessions);
            b.tokenEnded(token(request));
            return new JsonPrimitive("");
        });
        backend.handle(xhl, "updatePwd.html", (request, b) -> {
            Map<String, String> p = request.params();
            JsonElement phone = b.data("sessions").getAsJsonObject().get(token(request));
            if (phone == null) {
                throw new IllegalStateException("请先登录");
            }
            JsonObject user = user(b, phone.getAsString());
            checkPassword(user, p.get("pwd"));
            user.addProperty("pwd", p.get("newPwd"));
            save(b, phone.getAsString(), user);
            return new JsonPrimitive("");
        });
        backend.handle(xhl, "my/modifyNickname.html", (request, b) -> {
            String nickname = request.params().getOrDefault("nickname", "").trim();
            if (nickname.isEmpty()) {
                throw new IllegalArgumentException("请输入昵称");
            }
            keep(b, "profiles", token(request), "nickName", nickname);
            JsonElement phone = b.data("sessions").getAsJsonObject().get(token(request));
            if (phone != null) {
                JsonObject user = user(b, phone.getAsString());
                user.addProperty("nickName", nickname);
                save(b, phone.getAsString(), user);
            }
            return new JsonPrimitive("");
        });
        backend.handle(xhl, "saveFeedBack.html", (request, b) -> {
            Map<String, String> p = request.params();
            if (p.getOrDefault("content", "").trim().isEmpty()) {
                throw new IllegalArgumentException("请输入反馈内容");
            }
            JsonObject feedbacks = b.data("feedbacks").getAsJsonObject();
            JsonArray mine = feedbacks.has(token(request)) ? feedbacks.getAsJsonArray(token(request)) : new JsonArray();
            JsonObject feedback = new JsonObject();
            feedback.addProperty("title", p.getOrDefault("title", ""));
            feedback.addProperty("content", p.get("content"));
            mine.add(feedback);
            feedbacks.add(token(request), mine);
            b.setData("feedbacks", feedbacks);
            return new JsonPrimitive("");
        });

        // The user centre and its screens.
        list(backend, "message/notification/getMessageList.html", "messageNotifications", true);
        backend.handle(xhl, "message/notification/getCount.html", (request, b) -> new JsonArray());
        backend.handle(xhl, "message/notification/getMessageDetail.html", (request, b) -> new JsonObject());
        backend.handle(xhl, "message/notification/updateStatus.html", (request, b) -> new JsonPrimitive(""));
        list(backend, "wan/messageList.html", "messageBox", false);
        list(backend, "hlx/list/viewHistory.html", "viewHistory", false);
        list(backend, "hlx/list/pushHistory.html", "pushHistory", false);
        list(backend, "hlx/list/favorites2.html", "favorites", true);
        backend.handle(xhl, "my/removeFavorites.html", (request, b) -> {
            java.util.List<String> ids = java.util.Arrays.asList(request.params().getOrDefault("ids", "").split(","));
            JsonArray kept = new JsonArray();
            for (JsonElement e : b.data("favorites").getAsJsonArray()) {
                if (!(isOf(e, token(request)) && ids.contains(text(e, "id")))) {
                    kept.add(e);
                }
            }
            b.setData("favorites", kept);
            return new JsonPrimitive("");
        });
        list(backend, "my/comments.html", "comments", true);
        list(backend, "praises.html", "praises", true);
        list(backend, "userDisclose/list.html", "breakNews", false);
        backend.handle(xhl, "userDisclose/add.html", (request, b) -> {
            Map<String, String> p = request.params();
            if (p.getOrDefault("content", "").trim().isEmpty()) {
                throw new IllegalArgumentException("请输入爆料内容");
            }
            JsonArray all = b.data("breakNews").isJsonArray() ? b.data("breakNews").getAsJsonArray() : new JsonArray();
            JsonObject news = new JsonObject();
            news.addProperty("id", "bn-" + (all.size() + 1));
            news.addProperty("token", token(request));
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!e.getKey().equals("token") && !e.getKey().equals("sessionId")) {
                    news.addProperty(e.getKey(), e.getValue());
                }
            }
            all.add(news);
            b.setData("breakNews", all);
            return new JsonPrimitive("");
        });
        backend.handle(xhl, "basic/getBasicDataByType.html", (request, b) -> {
            JsonObject answer = new JsonObject();
            answer.add("dataList", b.data("nations").isJsonArray() ? b.data("nations") : new JsonArray());
            answer.addProperty("hasNext", false);
            return answer;
        });
        backend.handle(xhl, "user/gov/get.html", (request, b) -> {
            JsonElement info = b.data("authInfo").getAsJsonObject().get(token(request));
            return info == null ? new JsonObject() : info;
        });
        backend.handle(xhl, "user/gov/save.html", (request, b) -> {
            Map<String, String> p = request.params();
            if (p.getOrDefault("name", "").trim().isEmpty() || p.getOrDefault("idCard", "").trim().isEmpty()) {
                throw new IllegalArgumentException("请填写姓名和证件号");
            }
            checkCaptcha(b, p.get("phone"), p.get("captcha"));
            JsonObject info = new JsonObject();
            info.addProperty("authStatus", "0");
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!e.getKey().equals("token") && !e.getKey().equals("sessionId")) {
                    info.addProperty(e.getKey(), e.getValue());
                }
            }
            JsonObject all = b.data("authInfo").getAsJsonObject();
            all.add(token(request), info);
            b.setData("authInfo", all);
            return new JsonPrimitive("");
        });
        // The review state of the asking user's real-name details (0 waiting, 3 passed, 7 refused),
        // -1 while they saved none.
        backend.handle(xhl, "user/isAuthenticatedV2.html", (request, b) -> {
            JsonElement info = b.data("authInfo").getAsJsonObject().get(token(request));
            return new JsonPrimitive(info == null ? -1 : Integer.parseInt(text(info, "authStatus")));
        });
        backend.handle(xhl, "moments/getPostReviewType.html", (request, b) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token(request));
            answer.addProperty("isAuthentication", b.data("authInfo").getAsJsonObject().has(token(request)) ? "1" : "0");
            return answer;
        });
        backend.handle(xhl, "moments/getAchieveCount.html", (request, b) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("forumCount", "0");
            answer.addProperty("fansCount", "0");
            answer.addProperty("followCount", "0");
            return answer;
        });
        // The invitation page: the user's own code, and a friend's code saved once.
        backend.handle(xhl, "my/ic.html", (request, b) -> {
            JsonObject mine = invitation(b, token(request));
            JsonObject answer = new JsonObject();
            answer.add("myCode", mine.get("myCode"));
            answer.add("invitedUserCount", mine.get("invitedUserCount"));
            answer.addProperty("canSaveCode", !mine.has("friendCode"));
            return answer;
        });
        backend.handle(xhl, "my/sic.html", (request, b) -> {
            String token = token(request);
            String code = request.params().getOrDefault("ic", "").trim();
            JsonObject mine = invitation(b, token);
            if (mine.has("friendCode")) {
                throw new IllegalArgumentException("您已填写过好友邀请码");
            }
            JsonObject all = b.data("invitations").getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                JsonObject owner = e.getValue().getAsJsonObject();
                if (!code.equals(text(owner, "myCode"))) {
                    continue;
                }
                if (e.getKey().equals(token)) {
                    throw new IllegalArgumentException("不能填写自己的邀请码");
                }
                owner.addProperty("invitedUserCount", owner.get("invitedUserCount").getAsInt() + 1);
                mine.addProperty("friendCode", code);
                all.add(token, mine);
                b.setData("invitations", all);
                return new JsonPrimitive(true);
            }
            throw new IllegalArgumentException("邀请码不存在");
        });
        object(backend, "point/task/message.html", "undoneTasks");
        object(backend, "s/volu/user/queryAuthStatus.html", "volunteerConfig");
    }

    /** An endpoint answering the asking user's entries of the data set's list at key: bare, or as {dataList, hasNext}. */
    private static void list(BackendStandIn backend, String path, String key, boolean paged) {
        backend.handle(BackendStandIn.XHL, path, (request, b) -> {
            JsonElement items = b.data(key);
            JsonArray list = new JsonArray();
            for (JsonElement e : items.isJsonArray() ? items.getAsJsonArray() : new JsonArray()) {
                if (isOf(e, token(request))) {
                    list.add(e);
                }
            }
            if (!paged) {
                return list;
            }
            JsonObject answer = new JsonObject();
            answer.add("dataList", list);
            answer.addProperty("hasNext", false);
            return answer;
        });
    }

    /** An endpoint answering the data set's object at key, or an empty object. */
    private static void object(BackendStandIn backend, String path, String key) {
        backend.handle(BackendStandIn.XHL, path, (request, b) -> {
            JsonElement item = b.data(key);
            return item.isJsonObject() ? item : new JsonObject();
        });
    }

    /** The token's invitation entry, made with a new code of its own the first time. */
    private static JsonObject invitation(BackendStandIn backend, String token) {
        JsonObject all = backend.data("invitations").getAsJsonObject();
        if (all.has(token)) {
            return all.getAsJsonObject(token);
        }
        java.util.Set<String> taken = new java.util.HashSet<>();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            taken.add(text(e.getValue(), "myCode"));
        }
        String code;
        do {
            StringBuilder letters = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                letters.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
            }
            code = letters.toString();
        } while (taken.contains(code));
        JsonObject mine = new JsonObject();
        mine.addProperty("myCode", code);
        mine.addProperty("invitedUserCount", 0);
        all.add(token, mine);
        backend.setData("invitations", all);
        return mine;
    }

    /** Adds an account: phone, the MD5 of its password (as the app sends it) and a nickname. */
    public static void addUser(BackendStandIn backend, String phone, String pwdMd5, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("pwd", pwdMd5);
        user.addProperty("nickName", nickname);
        user.addProperty("userId", String.valueOf(Math.abs(phone.hashCode())));
        save(backend, phone, user);
    }

    /** The code last sent to phone, or null. */
    public static String sentCaptcha(BackendStandIn backend, String phone) {
        JsonElement code = backend.data("captchas").getAsJsonObject().get(phone);
        return code == null ? null : code.getAsString();
    }

    private static JsonElement getCaptcha(BackendStandIn.Request request, BackendStandIn backend) {
        String phone = first(request.params(), "phone", "telephone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new IllegalArgumentException("请输入正确的手机号");
        }
        JsonObject captchas = backend.data("captchas").getAsJsonObject();
        // A new code for each request, kept for the phone (a test reads it with sentCaptcha).
        captchas.addProperty(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
        backend.setData("captchas", captchas);
        return new JsonPrimitive("");
    }

    private static JsonElement register(BackendStandIn.Request request, BackendStandIn backend) {
        Map<String, String> p = request.params();
        String phone = p.get("loginName");
        checkCaptcha(backend, phone, p.get("captcha"));
        if (backend.data("users").getAsJsonObject().has(phone)) {
            throw new IllegalArgumentException("该手机号已注册");
        }
        addUser(backend, phone, p.get("pwd"), "用户" + phone.substring(phone.length() - 4));
        return new JsonPrimitive("");
    }

    /** login.html: the account's profile with a new token. */
    private static JsonElement login(BackendStandIn.Request request, BackendStandIn backend) {
        Map<String, String> p = request.params();
        String phone = p.get("loginName");
        JsonObject user = user(backend, phone);
        checkPassword(user, p.get("pwd"));
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", user.get("userId").getAsString());
        answer.addProperty("token", UUID.randomUUID().toString());
        JsonObject sessions = backend.data("sessions").getAsJsonObject();
        sessions.addProperty(answer.get("token").getAsString(), phone);
        backend.setData("sessions", sessions);
        backend.tokenGiven(answer.get("token").getAsString());
        answer.addProperty("nickName", user.get("nickName").getAsString());
        answer.addProperty("phone", phone);
        answer.addProperty("hasPwd", user.has("pwd") ? "1" : "0");
        answer.addProperty("imgUrl", "");
        answer.addProperty("email", "");
        answer.addProperty("gender", 0);
        answer.addProperty("isAuthenticated", false);
        return answer;
    }

    private static JsonObject user(BackendStandIn backend, String phone) {
        JsonElement user = phone == null ? null : backend.data("users").getAsJsonObject().get(phone);
        if (user == null) {
            throw new IllegalArgumentException("该账号未注册");
        }
        return user.getAsJsonObject();
    }

    private static void save(BackendStandIn backend, String phone, JsonObject user) {
        JsonObject users = backend.data("users").getAsJsonObject();
        users.add(phone, user);
        backend.setData("users", users);
    }

    private static void checkPassword(JsonObject user, String pwd) {
        if (pwd == null || !pwd.equals(user.get("pwd").getAsString())) {
            throw new IllegalArgumentException("用户名或密码错误");
        }
    }

    private static void checkCaptcha(BackendStandIn backend, String phone, String captcha) {
        String sent = phone == null ? null : sentCaptcha(backend, phone);
        if (sent == null || !sent.equals(captcha)) {
            throw new IllegalArgumentException("验证码错误");
        }
    }

    /** The token the app sends for its signed-in user; the user's own data needs one. */
    private static String token(BackendStandIn.Request request) {
        String token = request.params().get("token");
        if (token == null || token.isEmpty()) {
            throw new IllegalStateException("请先登录");
        }
        return token;
    }

    private static boolean isOf(JsonElement entry, String token) {
        return entry.isJsonObject() && token.equals(text(entry, "token"));
    }

    private static String text(JsonElement entry, String key) {
        JsonElement value = entry.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Keeps value under name in the token's object of the data set's map at key. */
    private static void keep(BackendStandIn backend, String key, String token, String name, String value) {
        JsonObject all = backend.data(key).getAsJsonObject();
        JsonObject mine = all.has(token) ? all.getAsJsonObject(token) : new JsonObject();
        mine.addProperty(name, value);
        all.add(token, mine);
        backend.setData(key, all);
    }

    private static String first(Map<String, String> params, String... keys) {
        for (String key : keys) {
            String value = params.get(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
