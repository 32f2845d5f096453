/*
 * Stand-in for the ZiJing gateway's account endpoints that the shell's old "mine" screens call
 * (http/ApiService on RetrofitClient's base URL, the Bauhinia prefix here, success answered with
 * 200): the signed-in account's profile and its changes, and its password. The accounts are
 * ShellContractEndpoints' "contractUsers" (by email); the signed-in account is the one whose
 * token the app sends (header "token"), none for an unknown token (code 1, an expired sign-in).
 * The account's reading history ("history": HistoryRecordBean rows) and questions ("questions":
 * MQuestionBean rows, paged from pageNum 0 as the app asks) are kept in its entry; the experts it
 * follows are the ids kept for its token in CommentaryEndpoints' "commentaryFollows". Added to a
 * running BackendStandIn with install().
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
        ShellContractEndpoints.handle(backend, "user/userInfo", (r, s) -> userBean(signedIn(r, s)));
        // Each non-empty field replaces the account's value; empty ones are left as they are.
        ShellContractEndpoints.handle(backend, "user/updateUserInfo", (r, s) -> {
            Map<String, String> p = r.params();
            JsonObject user = signedIn(r, s);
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
        ShellContractEndpoints.handle(backend, "user/historyRecord", (r, s) -> page(rows(signedIn(r, s), "history"), r.params(), 1));
        ShellContractEndpoints.handle(backend, "user/myQuestion", (r, s) -> page(rows(signedIn(r, s), "questions"), r.params(), 0));
        // Deletes the rows named in ids ("3,7,12"): type 1 from the history (by objectId), type 0 from the questions (by id).
        ShellContractEndpoints.handle(backend, "user/batchCompile", (r, s) -> {
            Map<String, String> p = r.params();
            boolean history = "1".equals(p.get("type"));
            String list = history ? "history" : "questions";
            List<String> ids = Arrays.asList(p.get("ids").split(","));
            JsonObject user = signedIn(r, s);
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
        ShellContractEndpoints.handle(backend, "user/myFocus", (r, s) -> {
            JsonArray followed = new JsonArray();
            JsonElement experts = s.data("commentaryCelebrities");
            String token = signedIn(r, s).get("token").getAsString();
            for (JsonElement e : experts.isJsonArray() ? experts.getAsJsonArray() : new JsonArray()) {
                JsonObject expert = CommentaryEndpoints.withFollow(s, token, e.getAsJsonObject());
                if (expert.get("isFocus").getAsInt() == 1) {
                    JsonObject bean = new JsonObject();
                    for (String field : new String[]{"headImg", "id", "intro", "isFocus", "name"}) {
                        bean.add(field, expert.get(field));
                    }
                    followed.add(bean);
                }
            }
            return page(followed, r.params(), 1);
        });
        ShellContractEndpoints.handle(backend, "user/updateUserPass", (r, s) -> {
            Map<String, String> p = r.params();
            JsonObject user = signedIn(r, s);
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

    /** One page (pageNum from first, pageSize rows) of a list. */
    private static JsonArray page(JsonArray all, Map<String, String> p, int first) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(p.getOrDefault("pageNum", String.valueOf(first))) - first) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** The account whose token the request sends; none is an expired sign-in. */
    static JsonObject signedIn(BackendStandIn.Request r, BackendStandIn s) {
        String token = r.headers.get("token");
        for (Map.Entry<String, JsonElement> user : s.data("contractUsers").getAsJsonObject().entrySet()) {
            if (token != null && token.equals(user.getValue().getAsJsonObject().get("token").getAsString())) {
                return user.getValue().getAsJsonObject();
            }
        }
        throw new IllegalStateException("not signed in");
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
