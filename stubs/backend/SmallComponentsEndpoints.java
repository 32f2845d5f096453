/*
 * Stand-in for the app's XHLNet backend, which can't be had here: the endpoints that the small
 * components' jobs call (the points mall, the home world columns, the face verification config),
 * added to a running BackendStandIn with install(). Their data lives in the stand-in's data set:
 * "mallGoods" (goods with their category, points price and stock), "mallCategories", "mallPoints"
 * (points by user token), "mallAddresses" (delivery addresses by user token), "mallOrders" (the
 * redeemed goods, as posted), "homeWorldColumns" (by their kind, "type") and "faceCerts" (the
 * verifications begun, by certifyId); a refused request ends in an error answer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public final class SmallComponentsEndpoints {

    private SmallComponentsEndpoints() {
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
        backend.handle(xhl, "point/shop/index.html", SmallComponentsEndpoints::mallMain);
        backend.handle(xhl, "point/shop/search.html", (r, b) -> {
            String name = r.params().getOrDefault("searchName", "");
            JsonArray found = new JsonArray();
            for (JsonElement goods : b.data("mallGoods").getAsJsonArray()) {
                if (!name.isEmpty() && str(goods, "goodsName").contains(name)) {
                    found.add(goods);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("dataList", after(found, r.params().getOrDefault("lastId", "")));
            return answer;
        });
        backend.handle(xhl, "point/shop/promptlyConsume.html", (r, b) -> {
            JsonObject goods = goods(b, r.params().get("goodsId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", str(goods, "goodsId"));
            answer.addProperty("goodsName", str(goods, "goodsName"));
            answer.addProperty("goodsImageUrl", str(goods, "listImg"));
            answer.addProperty("consumePoint", str(goods, "consumePoint"));
            answer.addProperty("receiveTypeExpress", "2".equals(str(goods, "receiveWay")));
            answer.addProperty("receiveTypeAcquire", "1".equals(str(goods, "receiveWay")));
            answer.addProperty("receiveAddr", str(goods, "receiveAddr"));
            for (JsonElement address : addresses(b, r.params().get("token"))) {
                if ("1".equals(str(address, "isDefault"))) {
                    for (String key : new String[]{"recivier", "cellphone", "fullAddress", "postcode"}) {
                        answer.addProperty(key, str(address, key));
                    }
                    answer.addProperty("addressId", str(address, "id"));
                }
            }
            return answer;
        });
        backend.handle(xhl, "point/shop/confirmConsume.html", SmallComponentsEndpoints::redeem);
        backend.handle(xhl, "point/shop/selectAddr.html", (r, b) -> addresses(b, token(r.params())));
        backend.handle(xhl, "point/shop/isDefaults.html", (r, b) -> {
            String token = token(r.params());
            JsonArray list = addresses(b, token);
            String id = r.params().get("addressId");
            boolean known = false;
            for (JsonElement address : list) {
                boolean chosen = str(address, "id").equals(id);
                known |= chosen;
                address.getAsJsonObject().addProperty("isDefault", chosen ? "1" : "0");
            }
            if (!known) {
                throw new IllegalArgumentException("no address " + id);
            }
            JsonObject all = b.data("mallAddresses").getAsJsonObject();
            all.add(token, list);
            b.setData("mallAddresses", all);
            return new JsonPrimitive("");
        });
        backend.handle(xhl, "point/shop/more.html", SmallComponentsEndpoints::categoryGoods);
        backend.handle(xhl, "point/shop/saveAddr.html", SmallComponentsEndpoints::saveAddress);
        // The home world columns of the posted kind ("type").
        backend.handle(xhl, "hlome/getColumns.html", (r, b) -> {
            String type = r.params().getOrDefault("type", "");
            JsonObject all = b.data("homeWorldColumns").getAsJsonObject();
            if (!all.has(type)) {
                throw new IllegalArgumentException("no home columns of type " + type);
            }
            return all.get(type);
        });
        backend.handle(xhl, "ykb/aliface/getCertConfig.html", (r, b) -> {
            Map<String, String> p = r.params();
            if (p.getOrDefault("realName", "").isEmpty() || p.getOrDefault("idCard", "").isEmpty()) {
                throw new IllegalArgumentException("name and ID number are required");
            }
            JsonObject answer = new JsonObject();
            String certifyId = "cert-" + Integer.toHexString((p.get("realName") + p.get("idCard")).hashCode());
            answer.addProperty("certifyId", certifyId);
            answer.addProperty("certifyUrl", "alipays://face?certifyId=" + certifyId);
            JsonObject certs = b.data("faceCerts").getAsJsonObject();
            JsonObject cert = new JsonObject();
            cert.addProperty("realName", p.get("realName"));
            cert.addProperty("idCard", p.get("idCard"));
            certs.add(certifyId, cert);
            b.setData("faceCerts", certs);
            return answer;
        });
        // The state of a verification that getCertConfig.html began: "T" (passed) for one it issued.
        backend.handle(xhl, "ykb/findStateByCertifyId.html", (r, b) -> {
            String certifyId = r.params().getOrDefault("certifyId", "");
            if (!b.data("faceCerts").getAsJsonObject().has(certifyId)) {
                throw new IllegalArgumentException("no verification " + certifyId);
            }
            return new JsonPrimitive("T");
        });
    }

    /** point/shop/index.html: the user's points, the categories, and the goods grouped by category. */
    private static JsonElement mallMain(BackendStandIn.Request r, BackendStandIn b) {
        JsonObject answer = new JsonObject();
        answer.addProperty("currentPoint", String.valueOf(points(b, token(r.params()))));
        JsonArray categories = b.data("mallCategories").getAsJsonArray();
        // "1": the goods come in several categories, a page of them after the posted categoryId.
        answer.addProperty("categoryType", categories.size() > 1 ? "1" : "0");
        answer.add("recommendImgList", new JsonArray());
        answer.add("typeList", categories);
        JsonArray shops = new JsonArray();
        String after = r.params().getOrDefault("categoryId", "");
        boolean started = after.isEmpty();
        for (JsonElement category : categories) {
            if (!started) {
                started = str(category, "id").equals(after);
                continue;
            }
            JsonArray goodsList = new JsonArray();
            for (JsonElement goods : b.data("mallGoods").getAsJsonArray()) {
                if (str(goods, "typeId").equals(str(category, "id"))) {
                    goodsList.add(goods);
                }
            }
            JsonObject shop = new JsonObject();
            shop.addProperty("configCommonTypeId", str(category, "id"));
            shop.addProperty("configCommonTypeName", str(category, "name"));
            shop.add("goodsList", goodsList);
            shops.add(shop);
        }
        answer.add("shopList", shops);
        return answer;
    }

    /**
     * point/shop/confirmConsume.html: takes the goods' points from the user and one from its
     * stock; delivery ("2") needs one of the user's addresses. Answers the success page's URL.
     */
    private static JsonElement redeem(BackendStandIn.Request r, BackendStandIn b) {
        Map<String, String> p = r.params();
        String token = token(p);
        JsonArray all = b.data("mallGoods").getAsJsonArray();
        JsonObject goods = null;
        for (JsonElement g : all) {
            if (str(g, "goodsId").equals(p.get("goodsId"))) {
                goods = g.getAsJsonObject();
            }
        }
        if (goods == null) {
            throw new IllegalArgumentException("no goods " + p.get("goodsId"));
        }
        int price = Integer.parseInt(str(goods, "consumePoint"));
        int have = points(b, token);
        if (goods.get("surplusNum").getAsInt() <= 0) {
            throw new IllegalStateException("sold out");
        }
        if (have < price) {
            throw new IllegalStateException("not enough points");
        }
        if ("2".equals(p.get("receiveWay"))) {
            boolean known = false;
            for (JsonElement address : addresses(b, token)) {
                known |= str(address, "id").equals(p.get("addressId"));
            }
            if (!known) {
                throw new IllegalArgumentException("no address " + p.get("addressId"));
            }
        }
        goods.addProperty("surplusNum", goods.get("surplusNum").getAsInt() - 1);
        b.setData("mallGoods", all);
        JsonObject points = b.data("mallPoints").getAsJsonObject();
        points.addProperty(token, have - price);
        b.setData("mallPoints", points);
        JsonArray orders = b.data("mallOrders").getAsJsonArray();
        JsonObject order = new JsonObject();
        p.forEach(order::addProperty);
        orders.add(order);
        b.setData("mallOrders", orders);
        return new JsonPrimitive(b.baseUrl(BackendStandIn.XHL) + "point/shop/success.html?goodsId=" + p.get("goodsId"));
    }

    /**
     * point/shop/more.html: the goods of one category (configCommonTypeId) after lastId, by points
     * up ("1") or down ("0") as sortType asks, with the user's points.
     */
    private static JsonElement categoryGoods(BackendStandIn.Request r, BackendStandIn b) {
        Map<String, String> p = r.params();
        String type = p.getOrDefault("configCommonTypeId", "");
        String sort = p.getOrDefault("sortType", "");
        java.util.List<JsonElement> goods = new java.util.ArrayList<>();
        for (JsonElement g : b.data("mallGoods").getAsJsonArray()) {
            if (str(g, "typeId").equals(type)) {
                goods.add(g);
            }
        }
        java.util.Comparator<JsonElement> byPoints = java.util.Comparator.comparingInt(g -> Integer.parseInt(str(g, "consumePoint")));
        if ("1".equals(sort)) {
            goods.sort(byPoints);
        } else if ("0".equals(sort)) {
            goods.sort(byPoints.reversed());
        }
        JsonArray list = new JsonArray();
        goods.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("currentPoint", String.valueOf(points(b, p.get("token"))));
        answer.add("shopList", after(list, p.getOrDefault("lastId", "")));
        return answer;
    }

    /**
     * point/shop/saveAddr.html: adds an address to the user's (the first one is the default) or,
     * with an addressId, changes that one. Answers the address's id.
     */
    private static JsonElement saveAddress(BackendStandIn.Request r, BackendStandIn b) {
        Map<String, String> p = r.params();
        String token = token(p);
        if (p.getOrDefault("recivier", "").isEmpty() || p.getOrDefault("cellphone", "").isEmpty()) {
            throw new IllegalArgumentException("receiver and phone are required");
        }
        JsonArray list = addresses(b, token);
        String id = p.getOrDefault("addressId", "");
        JsonObject address = null;
        for (JsonElement a : list) {
            if (!id.isEmpty() && str(a, "id").equals(id)) {
                address = a.getAsJsonObject();
            }
        }
        if (address == null) {
            if (!id.isEmpty()) {
                throw new IllegalArgumentException("no address " + id);
            }
            address = new JsonObject();
            address.addProperty("id", "a-" + java.util.UUID.randomUUID().toString().substring(0, 8));
            address.addProperty("isDefault", list.size() == 0 ? "1" : "0");
            list.add(address);
        }
        for (String key : new String[]{"recivier", "cellphone", "regionLevelOneId", "regionLevelTwoId", "regionLevelThreeId", "address", "postcode"}) {
            address.addProperty(key, p.getOrDefault(key, ""));
        }
        address.addProperty("fullAddress", p.getOrDefault("address", ""));
        JsonObject all = b.data("mallAddresses").getAsJsonObject();
        all.add(token, list);
        b.setData("mallAddresses", all);
        return new JsonPrimitive(str(address, "id"));
    }

    private static JsonArray after(JsonArray list, String lastId) {
        JsonArray page = new JsonArray();
        boolean started = lastId == null || lastId.isEmpty();
        for (JsonElement item : list) {
            if (started) {
                page.add(item);
            }
            started |= str(item, "goodsId").equals(lastId);
        }
        return page;
    }

    private static JsonObject goods(BackendStandIn b, String goodsId) {
        for (JsonElement g : b.data("mallGoods").getAsJsonArray()) {
            if (str(g, "goodsId").equals(goodsId)) {
                return g.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no goods " + goodsId);
    }

    private static JsonArray addresses(BackendStandIn b, String token) {
        JsonObject all = b.data("mallAddresses").getAsJsonObject();
        return token != null && all.has(token) ? all.getAsJsonArray(token) : new JsonArray();
    }

    private static int points(BackendStandIn b, String token) {
        JsonObject all = b.data("mallPoints").getAsJsonObject();
        return token != null && all.has(token) ? all.get(token).getAsInt() : 0;
    }

    /** The signed-in user's token; the mall's own pages need one. */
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
            + "\"mallCategories\": [{\"id\": \"c-1\", \"name\": \"生活用品\"}, {\"id\": \"c-2\", \"name\": \"数码\"}],"
            + "\"mallGoods\": ["
            + "  {\"goodsId\": \"g-1\", \"goodsName\": \"紫荆帆布袋\", \"typeId\": \"c-1\", \"consumePoint\": \"30\", \"surplusNum\": 5, \"receiveWay\": \"2\", \"listImg\": \"\"},"
            + "  {\"goodsId\": \"g-2\", \"goodsName\": \"紫荆马克杯\", \"typeId\": \"c-1\", \"consumePoint\": \"50\", \"surplusNum\": 1, \"receiveWay\": \"1\", \"receiveAddr\": \"报社前台\", \"listImg\": \"\"},"
            + "  {\"goodsId\": \"g-3\", \"goodsName\": \"蓝牙耳机\", \"typeId\": \"c-2\", \"consumePoint\": \"500\", \"surplusNum\": 2, \"receiveWay\": \"0\", \"receiveAddr\": \"报社前台\", \"listImg\": \"\"}"
            + "],"
            + "\"mallPoints\": {},"
            + "\"mallAddresses\": {},"
            + "\"mallOrders\": [],"
            + "\"faceCerts\": {},"
            + "\"homeWorldColumns\": {\"1\": {\"columnsData\": {\"id\": \"hw-1\", \"name\": \"家园\", \"code\": \"HOME\"},"
            + "  \"columns\": [{\"id\": \"hw-2\", \"name\": \"党建\", \"code\": \"PAGE_PARTY\"}]}}"
            + "}";
}
