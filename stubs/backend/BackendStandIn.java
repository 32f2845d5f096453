/*
 * Stand-in for the app's backends (the CqLivingNet start service, the XHLNet app service and the
 * Bauhinia platform), which can't be had here: a small HTTP server on 127.0.0.1 that answers the
 * requests of the program start from the data set in start-data.json beside this file.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each backend has its own path prefix on one server; {@link #baseUrl(String)} gives the base URL
 * that the app's own URL settings take:
 * <ul>
 * <li>{@code cqliving}: {@code initStart} (columns, ads, upgrade record, session id, and whether the
 * posted token is one of its sign-in answers' that is still live);</li>
 * <li>{@code bauhinia} (success code 200): {@code platform/start/app/start_page/android} (splash pages),
 * {@code platform/start/app/clickThroughRate} (counts clicks per sourceId);</li>
 * <li>{@code xhl}: {@code app/getActivityAdImg.html} (the activity ad of the main screen).</li>
 * </ul>
 * Later parts add their endpoints with {@link #handle(String, String, Endpoint)}; an endpoint that
 * refuses a request throws IllegalArgumentException or IllegalStateException, answered as
 * {code: 1, message: the reason} (a {@link Refused} with its own code).
 */
public final class BackendStandIn implements Closeable {

    public static final String CQLIVING = "cqliving";
    public static final String BAUHINIA = "bauhinia";
    public static final String XHL = "xhl";

    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        /** Path after the backend prefix, e.g. "initStart". */
        public final String path;
        public final String query;
        public final String body;
        public final Map<String, String> headers;

        Request(String method, String path, String query, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        /** The posted fields: a JSON object body, or form fields, or the query. */
        public Map<String, String> params() {
            Map<String, String> map = new HashMap<>();
            String text = body == null || body.isEmpty() ? query : body;
            if (text == null || text.isEmpty()) {
                return map;
            }
            if (text.trim().startsWith("{")) {
                JsonObject object = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                    map.put(e.getKey(), e.getValue().isJsonNull() ? null
                            : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
                return map;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body == null || body.isEmpty() ? "" : " " + body);
        }
    }

    /** Answers one endpoint: returns the "data" of the app's common answer {code, message, data}. */
    public interface Endpoint {
        JsonElement answer(Request request, BackendStandIn backend);
    }

    /** A refusal answered with its backend's own refusal code instead of 1. */
    public static final class Refused extends IllegalArgumentException {
        final int code;

        public Refused(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    /** The tokens that sign-in answers gave out and no sign-out or account closing has ended since. */
    private final Set<String> liveTokens = ConcurrentHashMap.newKeySet();
    /** The exchanges received and not yet answered and closed. */
    private final AtomicInteger openExchanges = new AtomicInteger();

    private BackendStandIn(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        handle(CQLIVING, "initStart", BackendStandIn::initStart);
        handle(BAUHINIA, "platform/start/app/start_page/android", (request, backend) -> backend.data("startPages"));
        handle(BAUHINIA, "platform/start/app/clickThroughRate", (request, backend) -> {
            String sourceId = String.valueOf(request.params().get("sourceId"));
            backend.clicks.merge(sourceId, 1, Integer::sum);
            return new JsonObject();
        });
        handle(XHL, "app/getActivityAdImg.html", (request, backend) -> backend.data("activityAd"));
        // The news tab's first column list (info/infoClassify/news) is asked at the start too.
        NewsListsMoreEndpoints.install(this);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1 with the data set start-data.json. */
    public static BackendStandIn start() throws IOException {
        return new BackendStandIn(loadData());
    }

    /** The data set's own entry as start-data.json gives it, e.g. to put back what an earlier test replaced. */
    public static JsonElement startData(String key) throws IOException {
        return loadData().get(key);
    }

    private static JsonObject loadData() throws IOException {
        String text;
        try (InputStream in = BackendStandIn.class.getResourceAsStream("start-data.json")) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                // Run from the project root, the data set is read from the stand-in's folder.
                text = new String(Files.readAllBytes(new File("stubs/backend/start-data.json").toPath()), StandardCharsets.UTF_8);
            }
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Base URL of one backend, ending with "/", e.g. http://127.0.0.1:41234/cqliving/. */
    public String baseUrl(String backend) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + backend + "/";
    }

    /** Adds or replaces the endpoint at path (relative to the backend's base URL). */
    public void handle(String backend, String path, Endpoint endpoint) {
        endpoints.put(backend + "/" + path, endpoint);
    }

    /** The data set entry (a copy), e.g. "initStart". */
    public JsonElement data(String key) {
        JsonElement element = data.get(key);
        return element == null ? JsonNull.INSTANCE : element.deepCopy();
    }

    /** Replaces a data set entry, e.g. to answer initStart with other columns. */
    public void setData(String key, JsonElement value) {
        data.add(key, value);
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Forgets the requests received so far. */
    public void forgetRequests() {
        requests.clear();
    }

    /** How many requests the server has received and not yet answered. */
    public int openExchanges() {
        return openExchanges.get();
    }

    /** Clicks counted by platform/start/app/clickThroughRate for a sourceId. */
    public int clicks(String sourceId) {
        return clicks.getOrDefault(sourceId, 0);
    }

    /** A sign-in answer gives token out: it stays live until {@link #tokenEnded(String)}. */
    public void tokenGiven(String token) {
        liveTokens.add(token);
    }

    /** A sign-out or account closing ends token. */
    public void tokenEnded(String token) {
        if (token != null) {
            liveTokens.remove(token);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /**
     * initStart: the stored columns are sent only when the app's columnsVersion differs from the
     * data set's colVersionNo (an empty list tells the app to keep its own); the session id is the
     * posted one, or a new one. isTokenFail is true for a live posted token (given out by a sign-in
     * answer and not ended since), false for an empty or unknown one: the app keeps its stored user
     * when it is true and clears it when it is false, so the answer is given as the app reads it.
     */
    private static JsonElement initStart(Request request, BackendStandIn backend) {
        JsonObject answer = backend.data("initStart").getAsJsonObject();
        Map<String, String> params = request.params();
        String version = params.get("columnsVersion");
        if (version != null && version.equals(answer.has("colVersionNo") ? answer.get("colVersionNo").getAsString() : null)) {
            answer.add("columnsList", new JsonArray());
        }
        String sessionId = params.get("sessionId");
        answer.addProperty("sessionId", sessionId == null || sessionId.isEmpty() ? UUID.randomUUID().toString() : sessionId);
        String token = params.get("token");
        answer.addProperty("isTokenFail", token != null && backend.liveTokens.contains(token));
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        openExchanges.incrementAndGet();
        try {
            String full = exchange.getRequestURI().getPath();
            String key = full.startsWith("/") ? full.substring(1) : full;
            int slash = key.indexOf('/');
            String path = slash < 0 ? "" : key.substring(slash + 1);
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), String.join(",", values)));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    body.toString(StandardCharsets.UTF_8), headers);
            requests.add(request);

            JsonObject response = new JsonObject();
            int status;
            Endpoint endpoint = endpoints.get(key);
            if (endpoint == null) {
                status = 404;
                response.addProperty("code", 404);
                response.addProperty("message", "The backend stand-in has no endpoint " + key);
            } else {
                status = 200;
                try {
                    JsonElement data = endpoint.answer(request, this);
                    // The Bauhinia platform answers success with 200, the other backends with 0.
                    response.addProperty("code", key.startsWith(BAUHINIA + "/") ? 200 : 0);
                    response.addProperty("message", "success");
                    response.add("data", data == null ? JsonNull.INSTANCE : data);
                } catch (IllegalArgumentException | IllegalStateException refused) {
                    // A refused request (wrong code, unknown account...) is an error answer with
                    // the reason as its message, which the app shows.
                    response = new JsonObject();
                    response.addProperty("code", refused instanceof Refused ? ((Refused) refused).code : 1);
                    response.addProperty("message", refused.getMessage());
                }
            }
            byte[] bytes = new Gson().toJson(response).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 500);
            error.addProperty("message", String.valueOf(e));
            byte[] bytes = new Gson().toJson(error).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
            openExchanges.decrementAndGet();
        }
    }
}
