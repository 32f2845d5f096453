/*
 * Stand-in for the app's XHLNet user backend, which can't be had here: the endpoints of the
 * sign-in, registration, password and phone jobs (onekeylogincomponent) and of the user centre's
 * screens (usercomponent), added to a running BackendStandIn with install(). Accounts and sent SMS
 * codes live in the stand-in's data set ("users", "captchas"); the user centre's lists answer the
 * data set's entries of the same name (setData), empty until a test sets them; a refused request
 * ends in an error answer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;

public final class UserLoginEndpoints {

    /** The code that getCaptcha.html "sends" by SMS to every phone. */
    public static final String CAPTCHA = "123456";

    private UserLoginEndpoints() {
    }

    /** Adds the endpoints to backend, with no accounts (add them with addUser or register.html). */
    public static void install(BackendStandIn backend) {
        if (!backend.data("users").isJsonObject()) {
            backend.setData("users", new JsonObject());
        }
        if (!backend.data("captchas").isJsonObject()) {
            backend.setData("captchas", new JsonObject());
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
        backend.handle(xhl, "logout.html", (request, b) -> new JsonPrimitive(""));

        // The user centre and its screens.
        list(backend, "message/notification/getMessageList.html", "messageNotifications", true);
        backend.handle(xhl, "message/notification/getCount.html", (request, b) -> new JsonArray());
        backend.handle(xhl, "message/notification/getMessageDetail.html", (request, b) -> new JsonObject());
        backend.handle(xhl, "message/notification/updateStatus.html", (request, b) -> new JsonPrimitive(""));
        list(backend, "wan/messageList.html", "messageBox", false);
        list(backend, "hlx/list/viewHistory.html", "viewHistory", false);
        list(backend, "hlx/list/pushHistory.html", "pushHistory", false);
        list(backend, "hlx/list/favorites2.html", "favorites", true);
        backend.handle(xhl, "my/removeFavorites.html", (request, b) -> new JsonPrimitive(""));
        list(backend, "my/comments.html", "comments", true);
        list(backend, "praises.html", "praises", true);
        list(backend, "userDisclose/list.html", "breakNews", false);
        backend.handle(xhl, "userDisclose/add.html", (request, b) -> new JsonPrimitive(""));
        list(backend, "basic/getBasicDataByType.html", "nations", true);
        object(backend, "user/gov/get.html", "authInfo");
        backend.handle(xhl, "user/gov/save.html", (request, b) -> new JsonPrimitive(""));
        backend.handle(xhl, "moments/getAchieveCount.html", (request, b) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("forumCount", "0");
            answer.addProperty("fansCount", "0");
            answer.addProperty("followCount", "0");
            return answer;
        });
        object(backend, "point/task/message.html", "undoneTasks");
        object(backend, "s/volu/user/queryAuthStatus.html", "volunteerConfig");
    }

    /** An endpoint answering the data set's list at key: bare, or as {dataList, hasNext}. */
    private static void list(BackendStandIn backend, String path, String key, boolean paged) {
        backend.handle(BackendStandIn.XHL, path, (request, b) -> {
            JsonElement items = b.data(key);
            JsonArray list = items.isJsonArray() ? items.getAsJsonArray() : new JsonArray();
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
        captchas.addProperty(phone, CAPTCHA);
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
        answer.addProperty("nickName", user.get("nickName").getAsString());
        answer.addProperty("phone", phone);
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
