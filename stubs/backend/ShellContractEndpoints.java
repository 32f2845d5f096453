/*
 * Stand-in for the ZiJing gateway of the shell's contract-MVP screens (http/ApiService, on the
 * gateway's base URL, the Bauhinia prefix here since that gateway answers success with 200): the
 * email sign-in, its agreement and password retrieval jobs of ui/login and the feedback of ui/mine, added to a running BackendStandIn with install(). Accounts live in
 * the data set's "contractUsers" (by email), sent email codes (six digits, new each request) in
 * "contractCodes", feedback types and what was sent in "contractFeedbackTypes" and "contractFeedback".
 * The gateway refuses a request with REFUSED and the reason, which the app shows; its code 1 is an
 * expired sign-in (an unknown token, IllegalStateException here).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

public final class ShellContractEndpoints {

    /** The code of a refused request (a wrong password or code, an unknown account). */
    public static final int REFUSED = 400;

    private static final SecureRandom RANDOM = new SecureRandom();

    private ShellContractEndpoints() {
    }

    public static void install(BackendStandIn backend) {
        if (!backend.data("contractUsers").isJsonObject()) {
            backend.setData("contractUsers", new JsonObject());
        }
        if (!backend.data("contractCodes").isJsonObject()) {
            backend.setData("contractCodes", new JsonObject());
        }
        handle(backend, "user/getCode", (r, s) -> {
            String email = email(r.params());
            JsonObject codes = s.data("contractCodes").getAsJsonObject();
            codes.addProperty(email, String.format("%06d", RANDOM.nextInt(1_000_000)));
            s.setData("contractCodes", codes);
            return new JsonObject();
        });
        handle(backend, "user/loginCode", (r, s) -> {
            Map<String, String> p = r.params();
            String email = email(p);
            checkCode(s, email, p.get("code"));
            JsonObject users = s.data("contractUsers").getAsJsonObject();
            boolean first = !users.has(email);
            JsonObject user = first ? newUser(email) : users.getAsJsonObject(email);
            users.add(email, user);
            s.setData("contractUsers", users);
            return login(user, first);
        });
        handle(backend, "user/loginPwd", (r, s) -> {
            Map<String, String> p = r.params();
            JsonElement user = s.data("contractUsers").getAsJsonObject().get(email(p));
            if (user == null || !user.getAsJsonObject().has("password")
                    || !user.getAsJsonObject().get("password").getAsString().equals(p.get("password"))) {
                throw new IllegalArgumentException("wrong email or password");
            }
            return login(user.getAsJsonObject(), false);
        });
        // Password retrieval: the mailed code is checked, then the new password replaces the old one.
        handle(backend, "user/retrievePassWord", (r, s) -> {
            Map<String, String> p = r.params();
            checkCode(s, email(p), p.get("code"));
            account(s, email(p));
            return new JsonObject();
        });
        handle(backend, "user/insertUserPass", (r, s) -> {
            Map<String, String> p = r.params();
            String email = email(p);
            checkCode(s, email, p.get("code"));
            JsonObject users = s.data("contractUsers").getAsJsonObject();
            JsonObject user = account(s, email);
            user.addProperty("password", p.get("password"));
            users.add(email, user);
            s.setData("contractUsers", users);
            JsonObject codes = s.data("contractCodes").getAsJsonObject();
            codes.remove(email);
            s.setData("contractCodes", codes);
            return new JsonObject();
        });
        // The agreement of a type ("1": the user agreement) from "contractProtocols", a ProtocolBean
        // whose value is the page's address.
        if (!backend.data("contractProtocols").isJsonObject()) {
            backend.setData("contractProtocols", JsonParser.parseString("{\"1\":{\"delFlag\":0,\"id\":1,\"name\":\"User agreement\","
                    + "\"txt\":\"\",\"type\":\"1\",\"value\":\"http://web.example/agreement.html\"}}"));
        }
        handle(backend, "user/queryProtocol", (r, s) -> {
            JsonElement protocol = s.data("contractProtocols").getAsJsonObject().get(r.params().get("type"));
            if (protocol == null) {
                throw new IllegalArgumentException("no agreement of type " + r.params().get("type"));
            }
            return protocol;
        });
        feedback(backend);
    }

    /** The feedback types, sent as title and sort (PreferencesBean) by user/feedbackType. */
    private static final String[] FEEDBACK_TYPES = {"Content", "App problem", "Suggestion"};

    private static void feedback(BackendStandIn backend) {
        if (!backend.data("contractFeedbackTypes").isJsonArray()) {
            JsonArray types = new JsonArray();
            for (int i = 0; i < FEEDBACK_TYPES.length; i++) {
                JsonObject type = new JsonObject();
                type.addProperty("title", FEEDBACK_TYPES[i]);
                type.addProperty("sort", i + 1);
                type.addProperty("isCheck", false);
                types.add(type);
            }
            backend.setData("contractFeedbackTypes", types);
        }
        if (!backend.data("contractFeedback").isJsonArray()) {
            backend.setData("contractFeedback", new JsonArray());
        }
        handle(backend, "user/feedbackType", (r, s) -> s.data("contractFeedbackTypes"));
        // A feedback names one of the types by its title; it is kept in "contractFeedback".
        handle(backend, "user/feedback", (r, s) -> {
            Map<String, String> p = r.params();
            boolean known = false;
            for (JsonElement type : s.data("contractFeedbackTypes").getAsJsonArray()) {
                known |= type.getAsJsonObject().get("title").getAsString().equals(p.get("feedbackType"));
            }
            if (!known || p.get("problem") == null || p.get("problem").isEmpty()) {
                throw new IllegalArgumentException("no such feedback type or no problem: " + p);
            }
            JsonArray all = s.data("contractFeedback").getAsJsonArray();
            JsonObject entry = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                entry.addProperty(e.getKey(), e.getValue());
            }
            all.add(entry);
            s.setData("contractFeedback", all);
            return new JsonObject();
        });
    }

    /** The code last mailed to email, as the user reads it from the mail. */
    public static String sentCode(BackendStandIn backend, String email) {
        return backend.data("contractCodes").getAsJsonObject().get(email).getAsString();
    }

    /** Registers a gateway endpoint, whose refusals are answered with REFUSED. */
    static void handle(BackendStandIn backend, String path, BackendStandIn.Endpoint endpoint) {
        backend.handle(BackendStandIn.BAUHINIA, path, (r, s) -> {
            try {
                return endpoint.answer(r, s);
            } catch (IllegalArgumentException refused) {
                throw new BackendStandIn.Refused(REFUSED, refused.getMessage());
            }
        });
    }

    private static void checkCode(BackendStandIn s, String email, String code) {
        JsonElement sent = s.data("contractCodes").getAsJsonObject().get(email);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new IllegalArgumentException("wrong code for " + email);
        }
    }

    private static JsonObject account(BackendStandIn s, String email) {
        JsonElement user = s.data("contractUsers").getAsJsonObject().get(email);
        if (user == null) {
            throw new IllegalArgumentException("no account for " + email);
        }
        return user.getAsJsonObject();
    }

    /** Adds an account with a password, as a finished registration leaves it. */
    public static void addUser(BackendStandIn backend, String email, String password) {
        install(backend);
        JsonObject users = backend.data("contractUsers").getAsJsonObject();
        JsonObject user = newUser(email);
        user.addProperty("password", password);
        users.add(email, user);
        backend.setData("contractUsers", users);
    }

    private static String email(Map<String, String> p) {
        String email = p.get("email");
        if (email == null || !email.contains("@")) {
            throw new IllegalArgumentException("not an email: " + email);
        }
        return email;
    }

    private static JsonObject newUser(String email) {
        JsonObject user = new JsonObject();
        user.addProperty("id", Math.abs(email.hashCode() % 100000));
        user.addProperty("email", email);
        user.addProperty("name", email.substring(0, email.indexOf('@')));
        user.addProperty("token", UUID.randomUUID().toString());
        return user;
    }

    /** The LoginBean of an account; isOneLogin 1 on its first sign-in. */
    private static JsonObject login(JsonObject user, boolean first) {
        JsonObject bean = new JsonObject();
        bean.addProperty("createTime", "2024-01-01 00:00:00");
        bean.addProperty("email", user.get("email").getAsString());
        bean.addProperty("headImg", "");
        bean.addProperty("id", user.get("id").getAsInt());
        bean.addProperty("isHaveEmail", 1);
        bean.addProperty("isHaveFacebook", 0);
        bean.addProperty("isHavePass", user.has("password") ? 1 : 0);
        bean.addProperty("isHaveWeChat", 0);
        bean.addProperty("isOneLogin", first ? 1 : 0);
        bean.addProperty("name", user.get("name").getAsString());
        bean.addProperty("sex", "");
        bean.addProperty("token", user.get("token").getAsString());
        return bean;
    }
}
