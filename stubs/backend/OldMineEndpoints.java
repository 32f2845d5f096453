/*
 * Stand-in for the ZiJing gateway's account endpoints that the shell's old "mine" screens call
 * (http/ApiService on RetrofitClient's base URL, the Bauhinia prefix here, success answered with
 * 200): the signed-in account's profile and its changes, and its password. The accounts are
 * ShellContractEndpoints' "contractUsers" (by email). The app sends no token to this gateway, so
 * the signed-in account is the one of the latest accepted sign-in (user/loginCode, user/loginPwd)
 * that the stand-in received. The account's reading history ("history": HistoryRecordBean rows)
 * and questions ("questions": MQuestionBean rows) are kept in its entry; the experts it follows are
 * CommentaryEndpoints' experts with isFocus 1. Added to a running BackendStandIn with install().
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class OldMineEndpoints {

    private OldMineEndpoints() {
    }

    public static void install(BackendStandIn backend) {
        ShellContractEndpoints.install(backend);
        String b = BackendStandIn.BAUHINIA;
        backend.handle(b, "user/userInfo", (r, s) -> userBean(signedIn(s)));
        // Each non-empty field replaces the account's value; empty ones are left as they are.
        backend.handle(b, "user/updateUserInfo", (r, s) -> {
            Map<String, String> p = r.params();
            JsonObject user = signedIn(s);
            for (String field : new String[]{"name", "sex", "headImg", "wechatUid", "userLike", "facebookUid"}) {
                String value = p.get(field);
                if (value != null && !value.isEmpty()) {
                    user.addProperty(field, value);
                }
            }
            save(s, user);
            return new JsonObject();
        });
        // type "0": the account has no password yet and sets one; otherwise pass must be the current one.
        backend.handle(b, "user/historyRecord", (r, s) -> page(rows(signedIn(s), "history"), r.params()));
        backend.handle(b, "user/myQuestion", (r, s) -> page(rows(signedIn(s), "questions"), r.params()));
        // Deletes the rows named in ids ("3,7,12"): type 1 from the history (by objectId), type 0 from the questions (by id).
        backend.handle(b, "user/batchCompile", (r, s) -> {
            Map<String, String> p = r.params();
            boolean history = "1".equals(p.get("type"));
            String list = history ? "history" : "questions";
            List<String> ids = Arrays.asList(p.get("ids").split(","));
            JsonObject user = signedIn(s);
            JsonArray kept = new JsonArray();
            for (JsonElement row : rows(user, list)) {
                if (!ids.contains(row.getAsJsonObject().get(history ? "objectId" : "id").getAsString())) {
                    kept.add(row);
                }
            }
            user.add(list, kept);
            save(s, user);
            return new JsonObject();
        });
        backend.handle(b, "user/myFocus", (r, s) -> {
            JsonArray followed = new JsonArray();
            JsonElement experts = s.data("commentaryCelebrities");
            for (JsonElement e : experts.isJsonArray() ? experts.getAsJsonArray() : new JsonArray()) {
                JsonObject expert = e.getAsJsonObject();
                if (expert.get("isFocus").getAsInt() == 1) {
                    JsonObject bean = new JsonObject();
                    for (String field : new String[]{"headImg", "id", "intro", "isFocus", "name"}) {
                        bean.add(field, expert.get(field));
                    }
                    followed.add(bean);
                }
            }
            return page(followed, r.params());
        });
        backend.handle(b, "user/updateUserPass", (r, s) -> {
            Map<String, String> p = r.params();
            JsonObject user = signedIn(s);
            if (!"0".equals(p.get("type")) && !(user.has("password") && user.get("password").getAsString().equals(p.get("pass")))) {
                throw new IllegalArgumentException("the current password is wrong");
            }
            String newPass = p.get("newPass");
            if (newPass == null || newPass.length() < 6 || !newPass.equals(p.get("newPassword"))) {
                throw new IllegalArgumentException("the new password is too short or not repeated");
            }
            user.addProperty("password", newPass);
            save(s, user);
            return new JsonObject();
        });
    }

    /** Adds a row to the account's list ("history" or "questions"), as reading or asking leaves it. */
    public static void addRow(BackendStandIn backend, String email, String list, JsonObject row) {
        JsonObject users = backend.data("contractUsers").getAsJsonObject();
        JsonObject user = users.getAsJsonObject(email);
        JsonArray rows = user.has(list) ? user.getAsJsonArray(list) : new JsonArray();
        rows.add(row);
        user.add(list, rows);
        backend.setData("contractUsers", users);
    }

    private static JsonArray rows(JsonObject user, String list) {
        return user.has(list) ? user.getAsJsonArray(list) : new JsonArray();
    }

    /** One page (pageNum from 1, pageSize rows) of a list. */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(p.getOrDefault("pageNum", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /**
     * The account of the latest accepted sign-in request. Once found it is kept with the request's
     * number ("contractSession"), so that a later password change does not end the session; a
     * newer sign-in request is checked again.
     */
    private static JsonObject signedIn(BackendStandIn s) {
        JsonObject users = s.data("contractUsers").getAsJsonObject();
        JsonElement session = s.data("contractSession");
        int known = session.isJsonObject() ? session.getAsJsonObject().get("request").getAsInt() : -1;
        List<BackendStandIn.Request> requests = s.requests();
        for (int i = requests.size() - 1; i > known; i--) {
            BackendStandIn.Request request = requests.get(i);
            boolean code = request.path.equals("user/loginCode");
            if (!code && !request.path.equals("user/loginPwd")) {
                continue;
            }
            Map<String, String> p = request.params();
            JsonElement user = users.get(p.get("email"));
            if (user != null && (code || p.get("password") != null && user.getAsJsonObject().has("password")
                    && user.getAsJsonObject().get("password").getAsString().equals(p.get("password")))) {
                JsonObject found = new JsonObject();
                found.addProperty("request", i);
                found.addProperty("email", p.get("email"));
                s.setData("contractSession", found);
                return user.getAsJsonObject();
            }
        }
        if (known < 0) {
            throw new IllegalStateException("not signed in");
        }
        return users.getAsJsonObject(session.getAsJsonObject().get("email").getAsString());
    }

    private static void save(BackendStandIn s, JsonObject user) {
        JsonObject users = s.data("contractUsers").getAsJsonObject();
        users.add(user.get("email").getAsString(), user);
        s.setData("contractUsers", users);
    }

    /** The UserBean of an account. */
    private static JsonObject userBean(JsonObject user) {
        JsonObject bean = new JsonObject();
        bean.addProperty("createTime", "2024-01-01 00:00:00");
        bean.addProperty("email", user.get("email").getAsString());
        bean.addProperty("headImg", user.has("headImg") ? user.get("headImg").getAsString() : "");
        bean.addProperty("id", user.get("id").getAsInt());
        bean.addProperty("isHaveEmail", 1);
        bean.addProperty("isHaveFacebook", user.has("facebookUid") ? 1 : 0);
        bean.addProperty("isHavePass", user.has("password") ? 1 : 0);
        bean.addProperty("isHaveWeChat", user.has("wechatUid") ? 1 : 0);
        bean.addProperty("name", user.get("name").getAsString());
        bean.addProperty("sex", user.has("sex") ? user.get("sex").getAsString() : "");
        bean.addProperty("token", user.get("token").getAsString());
        return bean;
    }
}
