/*
 * Stand-in for the app's XHLNet backend, which can't be had here: the endpoints that the small
 * components' jobs call (the points mall, the home world columns, the face verification config),
 * added to a running BackendStandIn with install(). Their data lives in the stand-in's data set:
 * "mallGoods" (goods with their category, points price and stock), "mallCategories", "mallPoints"
 * (points by user token), "mallAddresses" (delivery addresses by user token), "mallOrders" (the
 * redeemed goods, as posted) and "homeWorldColumns"; a refused request ends in an error answer.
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
        backend.handle(xhl, "hlome/getColumns.html", (r, b) -> b.data("homeWorldColumns"));
        backend.handle(xhl, "ykb/aliface/getCertConfig.html", (r, b) -> {
            Map<String, String> p = r.params();
            if (p.getOrDefault("realName", "").isEmpty() || p.getOrDefault("idCard", "").isEmpty()) {
                throw new IllegalArgumentException("name and ID number are required");
            }
            JsonObject answer = new JsonObject();
            String certifyId = "cert-" + Integer.toHexString((p.get("realName") + p.get("idCard")).hashCode());
            answer.addProperty("certifyId", certifyId);
            answer.addProperty("certifyUrl", "alipays://face?certifyId=" + certifyId);
            return answer;
        });
    }

    /** point/shop/index.html: the user's points, the categories, and the goods grouped by category. */
    private static JsonElement mallMain(BackendStandIn.Request r, BackendStandIn b) {
        JsonObject answer = new JsonObject();
        answer.addProperty("currentPoint", String.valueOf(points(b, token(r.params()))));
        answer.addProperty("categoryType", "0");
        answer.add("recommendImgList", new JsonArray());
        JsonArray categories = b.data("mallCategories").getAsJsonArray();
        answer.add("typeList", categories);
        JsonArray shops = new JsonArray();
        for (JsonElement category : categories) {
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
            + "  {\"goodsId\": \"g-3\", \"goodsName\": \"蓝牙耳机\", \"typeId\": \"c-2\", \"consumePoint\": \"500\", \"surplusNum\": 2, \"receiveWay\": \"2\", \"listImg\": \"\"}"
            + "],"
            + "\"mallPoints\": {},"
            + "\"mallAddresses\": {},"
            + "\"mallOrders\": [],"
            + "\"homeWorldColumns\": {\"columnsData\": {\"id\": \"hw-1\", \"name\": \"家园\", \"code\": \"HOME\"},"
            + "  \"columns\": [{\"id\": \"hw-2\", \"name\": \"党建\", \"code\": \"PAGE_PARTY\"}]}"
            + "}";
}
