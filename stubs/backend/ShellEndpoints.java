/*
 * Stand-in for the shell's own backends (the Bauhinia platform with its account gateway, the
 * magazine and message services, the UGC favourites/history/comments service), which can't be had
 * here: the endpoints of the shell's account, Bauhinia, home, magazine and mine jobs, added to a
 * running BackendStandIn with install(). All of them sit under the "bauhinia" prefix (success code
 * 200), so HttpConfig.bauhiniaBaseUrl and ugcUrl may take baseUrl(BAUHINIA), except the account
 * gateway's auth2 endpoints under GATEWAY (gatewayUrl; success code 0) and the favourites and history
 * lists under ZWY (zwyBaseUrl; success code 0); the Bauhinia
 * tab's article feed sits under "cqliving".
 * Answers come from the data set entries named below (setData), empty until a test sets them, and
 * from what the app posts (accounts, follows, favourites, history, orders). Each SMS and e-mail code
 * is made for its request and kept in the data set's "sentCodes" ({to, code}; to is empty for an SMS
 * sent through the encrypted gateway, whose phone the stand-in can't read). The profile, the
 * Bauhinia account ("bauhiniaAccounts", by token; none answers 6000, not applied) and its articles
 * answer for the request's token. A refused request ends in an error answer. Paths with an id in them
 * (serviceDetail/{id}, logic_delete/{id}, order/detail/{id}) are registered for the data set's
 * entries by install() and again by refresh() after a test changes the data set.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;

/**
 * install() fills each data set entry that is still JSON null, registers a handler per path that
 * reads and rewrites those entries through data and setData, and ends with refresh(), which
 * registers one closure per current service, article and order id; order creation calls refresh()
 * again so its detail path exists at once. Sign-in accounts sit in "shellUsers" keyed by phone,
 * and the gateway handlers find the signed-in one by the token parameter. A code passes if any
 * "sentCodes" entry holds it with the same or an empty recipient. page() cuts lists by page/size
 * or pageNo/pageSize, from page 1, or returns them whole without a size.
 */
public final class ShellEndpoints {

    private static final String B = BackendStandIn.BAUHINIA;

    /** The account gateway (HttpConfig.gatewayUrl takes baseUrl(GATEWAY)), which answers success with code 0. */
    public static final String GATEWAY = "gateway";

    /** The favourites and history lists (HttpConfig.zwyBaseUrl takes baseUrl(ZWY)), which answer success with code 0. */
    public static final String ZWY = "zwy";

    private ShellEndpoints() {
    }

    /** Adds the endpoints to backend; data set entries that are missing start empty. */
    public static void install(BackendStandIn backend) {
        empty(backend, "bauhiniaServices", new JsonArray());
        empty(backend, "bauhiniaFollows", new JsonArray());
        empty(backend, "bauhiniaArticles", new JsonArray());
        empty(backend, "bauhiniaFeed", new JsonArray());
        empty(backend, "invitationCodes", new JsonArray());
        empty(backend, "shellUsers", new JsonObject());
        empty(backend, "searchNews", new JsonArray());
        empty(backend, "magazineAnnuals", new JsonArray());
        empty(backend, "magazineDetails", new JsonObject());
        empty(backend, "magazineOrders", new JsonArray());
        empty(backend, "messageNotify", new JsonArray());
        empty(backend, "historyPush", new JsonArray());
        empty(backend, "favorites", new JsonArray());
        empty(backend, "history", new JsonArray());
        empty(backend, "comments", new JsonArray());
        empty(backend, "bauhiniaAccounts", new JsonObject());
        empty(backend, "sentCodes", new JsonArray());
        empty(backend, "uploadedFiles", new JsonArray());

        // Bauhinia tab and accounts.
        backend.handle(BackendStandIn.CQLIVING, "info/infoClassify/news/service", (r, b) -> b.data("bauhiniaFeed"));
        backend.handle(B, "platform/article/security/listByUser", (r, b) -> {
            JsonObject page = new JsonObject();
            // The given account's articles, or else those of the token's own account.
            String accountId = r.params().get("accountId");
            if (accountId == null || accountId.isEmpty()) {
                accountId = str(bauhiniaAccount(b, r), "id");
            }
            JsonArray all = new JsonArray();
            for (JsonElement e : b.data("bauhiniaArticles").getAsJsonArray()) {
                if (accountId.equals(str(e.getAsJsonObject(), "accountId"))) {
                    all.add(e);
                }
            }
            page.addProperty("total", all.size());
            page.add("list", page(all, r.params()));
            return page;
        });
        backend.handle(B, "platform/account/security/app/accountListByColumnId", (r, b) -> b.data("bauhiniaMyInformation"));
        backend.handle(B, "platform/account/security/siteConfigWebByAppId", (r, b) -> b.data("bauhiniaSite"));
        backend.handle(B, "platform/account/security/detailByToken", (r, b) -> bauhiniaAccount(b, r));
        backend.handle(B, "platform/account/security/add", (r, b) -> {
            JsonObject account = toObject(r.params());
            account.addProperty("id", UUID.randomUUID().toString());
            account.addProperty("auditStatus", "CHECK_PENDING");
            saveAccount(b, r, account);
            return new JsonObject();
        });
        backend.handle(B, "platform/account/security/edit", (r, b) -> {
            JsonObject account = bauhiniaAccount(b, r);
            for (Map.Entry<String, String> e : r.params().entrySet()) {
                account.addProperty(e.getKey(), e.getValue());
            }
            account.addProperty("auditStatus", "CHECK_PENDING");
            saveAccount(b, r, account);
            return new JsonObject();
        });
        backend.handle(B, "platform/web/ignore/checkCode", (r, b) -> {
            String code = r.params().get("code");
            for (JsonElement e : b.data("invitationCodes").getAsJsonArray()) {
                if (e.getAsString().equals(code)) {
                    return new JsonObject();
                }
            }
            throw new IllegalArgumentException("invitation code not valid: " + code);
        });
        backend.handle(B, "platform/file/upload", (r, b) -> {
            JsonObject file = new JsonObject();
            String url = "http://127.0.0.1/files/" + UUID.randomUUID() + ".jpg";
            file.addProperty("id", UUID.randomUUID().toString());
            file.addProperty("url", url);
            file.addProperty("fileUrl", url);
            file.addProperty("originalUrl", url);
            // Kept with its file name, its size and the token that sent it.
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(String.valueOf(r.body));
            file.addProperty("name", name.find() ? name.group(1) : "");
            file.addProperty("size", r.body == null ? 0 : r.body.length());
            file.addProperty("token", bearer(r));
            JsonArray files = b.data("uploadedFiles").getAsJsonArray();
            files.add(file);
            b.setData("uploadedFiles", files);
            return file;
        });
        backend.handle(B, "platform/account/security/appAccountList", ShellEndpoints::serviceList);
        backend.handle(B, "platform/account/security/getFollowList", (r, b) -> {
            JsonArray followed = new JsonArray();
            for (JsonElement e : services(b)) {
                if (e.getAsJsonObject().get("isFollow").getAsBoolean()) {
                    followed.add(e);
                }
            }
            JsonObject page = new JsonObject();
            page.add("list", page(followed, r.params()));
            return page;
        });
        backend.handle(B, "platform/account/security/follow/add", (r, b) -> follow(b, r.params().get("sourceId"), true));
        backend.handle(B, "platform/account/security/follow/cancel", (r, b) -> follow(b, r.params().get("sourceId"), false));
        backend.handle(B, "platform/account/security/token/android", (r, b) -> {
            b.setData("pushToken", toObject(r.params()));
            return new JsonPrimitive("");
        });

        // Sign-in and the profile (the account gateway).
        backend.handle(GATEWAY, "auth2/login", (r, b) -> {
            Map<String, String> p = r.params();
            JsonObject user = user(b, p.get("loginName"));
            if (!String.valueOf(p.get("pwd")).equals(str(user, "pwd"))) {
                throw new IllegalArgumentException("wrong password");
            }
            return login(b, user);
        });
        backend.handle(GATEWAY, "auth2/captchaLogin", (r, b) -> {
            Map<String, String> p = r.params();
            String phone = first(p, "phone", "loginName", "telephone");
            checkCode(b, phone, first(p, "captcha", "code"));
            return login(b, userOrNew(b, phone));
        });
        backend.handle(GATEWAY, "auth2/emailCaptchaLogin", (r, b) -> {
            Map<String, String> p = r.params();
            checkCode(b, first(p, "email", "loginName"), first(p, "captcha", "code"));
            JsonObject user = userOrNew(b, first(p, "email", "loginName"));
            user.addProperty("email", first(p, "email", "loginName"));
            save(b, user);
            return login(b, user);
        });
        backend.handle(GATEWAY, "auth2/register/mailCode", (r, b) -> {
            sendCode(b, first(r.params(), "email", "account"));
            return new JsonObject();
        });
        // The encrypted gateway: operation 5 sends an SMS code; the phone is inside the ciphertext.
        backend.handle(GATEWAY, "gateway", (r, b) -> {
            if (!"5".equals(r.params().get("operationType"))) {
                throw new IllegalArgumentException("gateway operation not served: " + r.params().get("operationType"));
            }
            sendCode(b, "");
            return new JsonObject();
        });
        backend.handle(GATEWAY, "auth2/findPwd", (r, b) -> {
            Map<String, String> p = r.params();
            checkCode(b, first(p, "phone", "loginName", "email"), first(p, "captcha", "code"));
            JsonObject user = user(b, first(p, "phone", "loginName", "email"));
            user.addProperty("pwd", p.get("pwd"));
            save(b, user);
            return new JsonObject();
        });
        backend.handle(GATEWAY, "auth2/setPassword", (r, b) -> {
            JsonObject user = byToken(b, r.params());
            user.addProperty("pwd", r.params().get("pwd"));
            save(b, user);
            return new JsonObject();
        });
        backend.handle(GATEWAY, "auth2/updatePwd", (r, b) -> {
            Map<String, String> p = r.params();
            JsonObject user = byToken(b, p);
            if (!String.valueOf(p.get("pwd")).equals(str(user, "pwd"))) {
                throw new IllegalArgumentException("wrong password");
            }
            user.addProperty("pwd", p.get("newPwd"));
            save(b, user);
            return new JsonObject();
        });
        backend.handle(GATEWAY, "auth2/bindEmail", (r, b) -> {
            Map<String, String> p = r.params();
            checkCode(b, p.get("email"), first(p, "captcha", "code"));
            JsonObject user = byToken(b, p);
            user.addProperty("email", p.get("email"));
            save(b, user);
            return new JsonObject();
        });
        backend.handle(GATEWAY, "auth2/bindPhone", (r, b) -> {
            Map<String, String> p = r.params();
            checkCode(b, first(p, "phone", "telephone"), first(p, "captcha", "code"));
            JsonObject user = byToken(b, p);
            user.addProperty("phone", first(p, "phone", "telephone"));
            save(b, user);
            return new JsonObject();
        });
        backend.handle(GATEWAY, "auth2/change/phone/first/step", (r, b) -> {
            Map<String, String> p = r.params();
            JsonObject user = byToken(b, p);
            if (p.containsKey("pwd") && !String.valueOf(p.get("pwd")).equals(str(user, "pwd"))) {
                throw new IllegalArgumentException("wrong password");
            }
            return new JsonObject();
        });
        backend.handle(GATEWAY, "auth2/change/phone/second/step", (r, b) -> {
            Map<String, String> p = r.params();
            checkCode(b, first(p, "phone", "telephone", "loginName"), first(p, "captcha", "code"));
            JsonObject user = byToken(b, p);
            user.addProperty("phone", first(p, "phone", "telephone", "loginName"));
            save(b, user);
            return new JsonObject();
        });
        backend.handle(GATEWAY, "auth2/logoff/user", (r, b) -> {
            Map<String, String> p = r.params();
            JsonObject user = byToken(b, p);
            checkCode(b, str(user, "phone"), first(p, "captcha", "code"));
            JsonObject users = b.data("shellUsers").getAsJsonObject();
            users.remove(str(user, "phone"));
            b.setData("shellUsers", users);
            b.tokenEnded(str(user, "token"));
            return new JsonObject();
        });
        backend.handle(GATEWAY, "auth2/user/info", (r, b) -> profile(byToken(b, r.params())));
        backend.handle(GATEWAY, "auth2/updateUser", (r, b) -> {
            b.setData("lastUserUpdate", toObject(r.params()));
            return new JsonObject();
        });
        backend.handle(B, "auth2/threeLogin", (r, b) -> login(b, userOrNew(b, "open:" + r.params().get("openId"))));
        backend.handle(B, "auth2/bindOtherAccount", (r, b) -> new JsonObject());
        backend.handle(B, "auth2/unBindOtherAccount", (r, b) -> new JsonObject());

        // News search and statistics.
        backend.handle(B, "platform/web/ignore/app/search", (r, b) -> {
            String keyword = first(r.params(), "keyword", "title", "searchKeyWord");
            JsonArray found = new JsonArray();
            for (JsonElement e : b.data("searchNews").getAsJsonArray()) {
                String title = str(e.getAsJsonObject(), "title");
                if (keyword == null || keyword.isEmpty() || title.contains(keyword)) {
                    found.add(e);
                }
            }
            return found;
        });
        backend.handle(B, "hlxStatistics/currency", (r, b) -> new JsonObject());

        // Magazines and their orders. Payment itself goes through the Google Play stand-in.
        backend.handle(B, "platform/app/onlinePublication", (r, b) -> {
            // The years of the column asked for.
            String columnId = String.valueOf(r.params().get("columnId"));
            JsonArray years = new JsonArray();
            for (JsonElement e : b.data("magazineAnnuals").getAsJsonArray()) {
                if (columnId.equals(str(e.getAsJsonObject(), "columnId"))) {
                    years.add(e);
                }
            }
            return page(years, r.params());
        });
        backend.handle(B, "platform/app/onlinePublication/detailsList", (r, b) -> {
            JsonElement detail = b.data("magazineDetails").getAsJsonObject().get(String.valueOf(r.params().get("newsId")));
            return detail == null ? JsonNull.INSTANCE : detail;
        });
        backend.handle(B, "zine/subscribe/order/create", (r, b) -> {
            JsonObject order = toObject(r.params());
            String number = "ZJ" + System.currentTimeMillis() + (int) (Math.random() * 1000);
            order.addProperty("id", number);
            order.addProperty("orderNumber", number);
            order.addProperty("paymentStatus", 0);
            JsonArray orders = b.data("magazineOrders").getAsJsonArray();
            orders.add(order);
            b.setData("magazineOrders", orders);
            refresh(b);
            return new JsonPrimitive(number);
        });
        backend.handle(B, "zine/web/order/list", (r, b) -> {
            String status = r.params().get("status");
            JsonArray list = new JsonArray();
            for (JsonElement e : b.data("magazineOrders").getAsJsonArray()) {
                if (status == null || status.isEmpty() || status.equals(str(e.getAsJsonObject(), "paymentStatus"))) {
                    list.add(e);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", list.size());
            page.add("list", page(list, r.params()));
            return page;
        });
        backend.handle(B, "zine/subscribe/order/google/pay/success", (r, b) -> {
            String number = r.params().get("orderNumber");
            JsonArray orders = b.data("magazineOrders").getAsJsonArray();
            for (JsonElement e : orders) {
                if (str(e.getAsJsonObject(), "orderNumber").equals(number)) {
                    e.getAsJsonObject().addProperty("paymentStatus", 1);
                }
            }
            b.setData("magazineOrders", orders);
            return new JsonObject();
        });

        // Messages.
        backend.handle(B, "platform/push/app/news/messageNotify", (r, b) -> {
            // A page object: the total count and this page's list.
            JsonObject page = new JsonObject();
            page.addProperty("total", b.data("messageNotify").getAsJsonArray().size());
            page.add("list", page(b.data("messageNotify").getAsJsonArray(), r.params()));
            return page;
        });
        backend.handle(B, "platform/push/app/news/history_push", (r, b) -> b.data("historyPush"));

        // Favourites, reading history and comments (UGC).
        backend.handle(ZWY, "info/infoClassify/user/favorite/list", (r, b) -> page(b.data("favorites").getAsJsonArray(), r.params()));
        backend.handle(B, "userFavorite/save", (r, b) -> {
            JsonArray list = b.data("favorites").getAsJsonArray();
            JsonObject item = new JsonObject();
            String sourceId = first(r.params(), "sourceId", "id");
            item.addProperty("id", sourceId);
            item.addProperty("sourceTitle", str(toObject(r.params()), "sourceTitle"));
            JsonObject news = new JsonObject();
            news.addProperty("id", sourceId);
            item.add("newsData", news);
            list.add(item);
            b.setData("favorites", list);
            return new JsonObject();
        });
        backend.handle(B, "userFavorite/cancel", (r, b) -> {
            remove(b, "favorites", first(r.params(), "sourceId", "id"));
            return new JsonObject();
        });
        backend.handle(B, "userFavorite/cancelBatch", (r, b) -> {
            String ids = String.valueOf(r.params().get("sourceIds"));
            for (String id : ids.replaceAll("[\\[\\]\" ]", "").split(",")) {
                remove(b, "favorites", id);
            }
            return new JsonObject();
        });
        backend.handle(B, "userFavorite/canSave", (r, b) -> {
            String id = first(r.params(), "sourceId", "id");
            for (JsonElement e : b.data("favorites").getAsJsonArray()) {
                if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) {
                    return new JsonPrimitive(false);
                }
            }
            return new JsonPrimitive(true);
        });
        backend.handle(ZWY, "info/infoClassify/user/history/list", (r, b) -> page(b.data("history").getAsJsonArray(), r.params()));
        backend.handle(B, "userSurfInfo/save", (r, b) -> {
            JsonArray list = b.data("history").getAsJsonArray();
            JsonObject item = toObject(r.params());
            item.addProperty("id", first(r.params(), "sourceId", "id"));
            list.add(item);
            b.setData("history", list);
            JsonObject counts = new JsonObject();
            counts.addProperty("canFavorite", true);
            counts.addProperty("canPraise", true);
            counts.addProperty("praiseCount", 0);
            counts.addProperty("replyCount", 0);
            return counts;
        });
        backend.handle(B, "userSurfHistory/del", (r, b) -> {
            String ids = String.valueOf(first(r.params(), "sourceIds", "ids", "sourceId"));
            for (String id : ids.replaceAll("[\\[\\]\" ]", "").split(",")) {
                remove(b, "history", id);
            }
            return new JsonObject();
        });
        backend.handle(B, "replyBusinessNews/page", (r, b) -> {
            JsonObject page = new JsonObject();
            page.add("dataList", b.data("comments"));
            return page;
        });
        backend.handle(B, "replyBusinessNews/save", (r, b) -> {
            JsonArray list = b.data("comments").getAsJsonArray();
            list.add(toObject(r.params()));
            b.setData("comments", list);
            return new JsonObject();
        });
        backend.handle(B, "replyBusinessNews/replyPraiseCountAndCanPraiseFavorite", (r, b) -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("canFavorite", true);
            counts.addProperty("canPraise", true);
            counts.addProperty("praiseCount", 0);
            counts.addProperty("replyCount", b.data("comments").getAsJsonArray().size());
            return counts;
        });

        refresh(backend);
    }

    /** Registers the paths with an id in them for the data set's current services, articles and orders. */
    public static void refresh(BackendStandIn backend) {
        for (JsonElement e : services(backend)) {
            JsonObject service = e.getAsJsonObject();
            backend.handle(B, "platform/web/ignore/serviceDetail/" + str(service, "id"), (r, b) -> {
                for (JsonElement s : services(b)) {
                    if (str(s.getAsJsonObject(), "id").equals(str(service, "id"))) {
                        return s;
                    }
                }
                throw new IllegalArgumentException("no such service");
            });
        }
        for (JsonElement e : backend.data("bauhiniaArticles").getAsJsonArray()) {
            String id = str(e.getAsJsonObject(), "newsId").isEmpty() ? str(e.getAsJsonObject(), "id") : str(e.getAsJsonObject(), "newsId");
            backend.handle(B, "platform/article/security/logic_delete/" + id, (r, b) -> {
                JsonArray kept = new JsonArray();
                for (JsonElement a : b.data("bauhiniaArticles").getAsJsonArray()) {
                    JsonObject article = a.getAsJsonObject();
                    if (!id.equals(str(article, "newsId")) && !id.equals(str(article, "id"))) {
                        kept.add(article);
                    }
                }
                b.setData("bauhiniaArticles", kept);
                return new JsonObject();
            });
        }
        for (JsonElement e : backend.data("magazineOrders").getAsJsonArray()) {
            String id = str(e.getAsJsonObject(), "id");
            backend.handle(B, "zine/web/order/detail/" + id, (r, b) -> {
                for (JsonElement o : b.data("magazineOrders").getAsJsonArray()) {
                    if (id.equals(str(o.getAsJsonObject(), "id"))) {
                        return o;
                    }
                }
                throw new IllegalArgumentException("no such order");
            });
        }
    }

    /** Adds a sign-in account (phone and password) to the data set. */
    public static void addUser(BackendStandIn backend, String phone, String pwd) {
        JsonObject user = userOrNew(backend, phone);
        user.addProperty("pwd", pwd);
        save(backend, user);
    }

    private static JsonElement serviceList(BackendStandIn.Request r, BackendStandIn b) {
        Map<String, String> p = r.params();
        String keyword = p.get("keyword");
        String type = p.get("serviceType");
        JsonArray list = new JsonArray();
        for (JsonElement e : services(b)) {
            JsonObject s = e.getAsJsonObject();
            boolean byKeyword = keyword == null || keyword.isEmpty() || str(s, "accountName").contains(keyword);
            boolean byType = type == null || type.isEmpty() || type.equals(str(s, "serviceType"));
            if (byKeyword && byType) {
                list.add(s);
            }
        }
        return page(list, p);
    }

    /** The services with isFollow set from the follows that the app posted. */
    private static JsonArray services(BackendStandIn b) {
        JsonArray follows = b.data("bauhiniaFollows").getAsJsonArray();
        JsonArray list = b.data("bauhiniaServices").getAsJsonArray();
        for (JsonElement e : list) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("isFollow", follows.contains(new JsonPrimitive(str(s, "userId"))));
        }
        return list;
    }

    private static JsonElement follow(BackendStandIn b, String userId, boolean add) {
        JsonArray follows = b.data("bauhiniaFollows").getAsJsonArray();
        JsonPrimitive id = new JsonPrimitive(String.valueOf(userId));
        follows.remove(id);
        if (add) {
            follows.add(id);
        }
        b.setData("bauhiniaFollows", follows);
        return new JsonObject();
    }

    /** One page of list by the request's page (from 1) and size; all of it without a size. */
    private static JsonArray page(JsonArray list, Map<String, String> p) {
        // The favourites and history lists page by pageNo and pageSize, the others by page and size.
        String size = first(p, "size", "pageSize");
        if (size == null || size.isEmpty()) {
            return list;
        }
        int n = Integer.parseInt(size);
        String pageText = first(p, "page", "pageNo");
        int page = pageText == null || pageText.isEmpty() ? 1 : Integer.parseInt(pageText);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * n; i < Math.min(list.size(), page * n); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** Makes a new code for one request and keeps it as sent to "to" (empty: a phone the stand-in can't read). */
    private static void sendCode(BackendStandIn b, String to) {
        JsonObject sent = new JsonObject();
        sent.addProperty("to", to == null ? "" : to);
        sent.addProperty("code", String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
        JsonArray codes = b.data("sentCodes").getAsJsonArray();
        codes.add(sent);
        b.setData("sentCodes", codes);
    }

    /** The last code sent, as a test reads it from the SMS or e-mail. */
    public static String lastCode(BackendStandIn b) {
        JsonArray codes = b.data("sentCodes").getAsJsonArray();
        if (codes.size() == 0) {
            throw new IllegalStateException("no code sent");
        }
        return str(codes.get(codes.size() - 1).getAsJsonObject(), "code");
    }

    /** A code sent to "to", or by SMS through the gateway (whose phone is unread). */
    private static void checkCode(BackendStandIn b, String to, String code) {
        for (JsonElement e : b.data("sentCodes").getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            if (str(sent, "code").equals(code) && (str(sent, "to").isEmpty() || str(sent, "to").equals(to))) {
                return;
            }
        }
        throw new IllegalArgumentException("wrong verification code");
    }

    /** The token of an "Authorization: Bearer ..." header. */
    private static String bearer(BackendStandIn.Request r) {
        String header = String.valueOf(r.headers.get("authorization"));
        return header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    /** The Bauhinia account of the request's token; none is answered with 6000 (not applied). */
    private static JsonObject bauhiniaAccount(BackendStandIn b, BackendStandIn.Request r) {
        JsonElement account = b.data("bauhiniaAccounts").getAsJsonObject().get(bearer(r));
        if (account == null || !account.isJsonObject()) {
            throw new BackendStandIn.Refused(6000, "no Bauhinia account applied for");
        }
        return account.getAsJsonObject();
    }

    private static void saveAccount(BackendStandIn b, BackendStandIn.Request r, JsonObject account) {
        JsonObject accounts = b.data("bauhiniaAccounts").getAsJsonObject();
        accounts.add(bearer(r), account);
        b.setData("bauhiniaAccounts", accounts);
    }

    /** The signed-in user's profile in the form of auth2/user/info. */
    private static JsonObject profile(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", str(user, "userId"));
        info.addProperty("name", str(user, "nickName"));
        info.addProperty("imgUrl", str(user, "avatar"));
        info.addProperty("sex", str(user, "sex"));
        JsonObject account = new JsonObject();
        account.addProperty("id", str(user, "userId"));
        account.addProperty("telephone", str(user, "phone"));
        account.addProperty("email", str(user, "email"));
        account.addProperty("password", user.has("pwd") ? "set" : "");
        JsonObject answer = new JsonObject();
        answer.add("userInfoDO", info);
        answer.add("userAccountDO", account);
        return answer;
    }

    /** A sign-in answer: the account's token, given out (live for initStart) until the account is closed. */
    private static JsonObject login(BackendStandIn b, JsonObject user) {
        b.tokenGiven(str(user, "token"));
        JsonObject answer = new JsonObject();
        answer.addProperty("token", str(user, "token"));
        answer.addProperty("userId", str(user, "userId"));
        answer.addProperty("phone", str(user, "phone"));
        answer.addProperty("email", str(user, "email"));
        answer.addProperty("nickName", str(user, "nickName"));
        answer.addProperty("hasPwd", user.has("pwd") ? "1" : "0");
        return answer;
    }

    private static JsonObject user(BackendStandIn b, String phone) {
        JsonElement user = b.data("shellUsers").getAsJsonObject().get(String.valueOf(phone));
        if (user == null) {
            throw new IllegalArgumentException("no such account: " + phone);
        }
        return user.getAsJsonObject();
    }

    private static JsonObject userOrNew(BackendStandIn b, String phone) {
        JsonElement user = b.data("shellUsers").getAsJsonObject().get(String.valueOf(phone));
        if (user != null) {
            return user.getAsJsonObject();
        }
        JsonObject created = new JsonObject();
        created.addProperty("phone", String.valueOf(phone));
        created.addProperty("userId", UUID.randomUUID().toString());
        created.addProperty("token", UUID.randomUUID().toString());
        created.addProperty("nickName", String.valueOf(phone));
        save(b, created);
        return created;
    }

    private static JsonObject byToken(BackendStandIn b, Map<String, String> p) {
        String token = p.get("token");
        for (Map.Entry<String, JsonElement> e : b.data("shellUsers").getAsJsonObject().entrySet()) {
            if (str(e.getValue().getAsJsonObject(), "token").equals(token)) {
                return e.getValue().getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("not signed in");
    }

    private static void save(BackendStandIn b, JsonObject user) {
        JsonObject users = b.data("shellUsers").getAsJsonObject();
        users.add(str(user, "phone"), user);
        b.setData("shellUsers", users);
    }

    private static void remove(BackendStandIn b, String key, String id) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : b.data(key).getAsJsonArray()) {
            if (!String.valueOf(id).equals(str(e.getAsJsonObject(), "id"))) {
                kept.add(e);
            }
        }
        b.setData(key, kept);
    }

    private static void empty(BackendStandIn b, String key, JsonElement value) {
        if (b.data(key).isJsonNull()) {
            b.setData(key, value);
        }
    }

    private static JsonObject toObject(Map<String, String> p) {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            object.addProperty(e.getKey(), e.getValue());
        }
        return object;
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String key : keys) {
            if (p.get(key) != null) {
                return p.get(key);
            }
        }
        return null;
    }

    private static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
