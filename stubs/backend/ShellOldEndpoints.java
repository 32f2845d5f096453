/*
 * Stand-in for the servers of the shell's older Java version (the news site's JSON pages, the
 * website-api of the famous-artist pages), which can't be had here. Unlike the backends behind
 * BackendStandIn, these answer with the bare JSON body (no {code, message, data} around it), so this
 * is a second small HTTP server on 127.0.0.1 that reads the same data set as the BackendStandIn it is
 * started with:
 * <ul>
 * <li>{@code page/{id}.json}: the page details (WebInfo) of entry id of the data set's "oldWebPages";</li>
 * <li>{@code website-api/famous_artist/info}: entry {@code columnId} of "oldFamousArtists";</li>
 * <li>{@code website-api/famous_artist/home_list}: the articles of "oldFamousArtistArticles" whose
 * artistId is the {@code columnId} asked for, {@code size} at a time after {@code sortNo}.</li>
 * <li>the old main frame's columns, news pages and start calls: see ShellOldMainEndpoints;</li>
 * <li>the old version's Bauhinia calls (accounts, follows, the user's status and manuscripts): see
 * OldBauhiniaEndpoints.</li>
 * </ul>
 * Anything else, or an id the data set lacks, is a 404.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ShellOldEndpoints implements Closeable {

    private final BackendStandIn backend;
    private final HttpServer server;
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    private ShellOldEndpoints(BackendStandIn backend) throws IOException {
        this.backend = backend;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server over backend's data set. */
    public static ShellOldEndpoints start(BackendStandIn backend) throws IOException {
        return new ShellOldEndpoints(backend);
    }

    private static ShellOldEndpoints sShared;

    /**
     * The one server of the test sandbox, started over backend's data set on first use: the old
     * version's request singletons keep the base URL they were first built with, so the test
     * classes sharing a sandbox must share the server too.
     */
    public static synchronized ShellOldEndpoints shared(BackendStandIn backend) throws IOException {
        if (sShared == null) {
            sShared = start(backend);
        }
        return sShared;
    }

    /** Base URL, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The paths asked for so far, oldest first. */
    public List<String> paths() {
        synchronized (paths) {
            return new ArrayList<>(paths);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private JsonElement answer(String path, Map<String, String> params) {
        if (path.startsWith("page/") && path.endsWith(".json")) {
            String id = path.substring("page/".length(), path.length() - ".json".length());
            return entry("oldWebPages", id);
        }
        if (path.equals("website-api/famous_artist/info")) {
            return entry("oldFamousArtists", params.get("columnId"));
        }
        if (path.equals("website-api/famous_artist/home_list")) {
            JsonElement all = backend.data("oldFamousArtistArticles");
            if (!all.isJsonArray()) {
                return new JsonArray();
            }
            String sortNo = params.getOrDefault("sortNo", "");
            int size = Integer.parseInt(params.getOrDefault("size", "10"));
            boolean after = sortNo.isEmpty();
            JsonArray page = new JsonArray();
            for (JsonElement item : all.getAsJsonArray()) {
                JsonObject article = item.getAsJsonObject();
                if (!article.get("artistId").getAsString().equals(params.get("columnId"))) {
                    continue;
                }
                if (after && page.size() < size) {
                    page.add(article);
                }
                if (sortNo.equals(article.get("sortNo").getAsString())) {
                    after = true;
                }
            }
            return page;
        }
        return ShellOldMainEndpoints.answer(backend, baseUrl(), path, params);
    }

    private JsonElement entry(String key, String id) {
        JsonElement all = backend.data(key);
        if (id == null || !all.isJsonObject() || !all.getAsJsonObject().has(id)) {
            return null;
        }
        return all.getAsJsonObject().get(id);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            paths.add(path);
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            BackendStandIn.Request request = new BackendStandIn.Request(exchange.getRequestMethod(), path,
                    exchange.getRequestURI().getRawQuery(), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    authorization == null ? Collections.emptyMap() : Map.of("Authorization", authorization));
            JsonElement answer = answer(path, request.params());
            if (answer == null) {
                answer = OldBauhiniaEndpoints.answer(backend, request);
            }
            int status = answer == null ? 404 : 200;
            byte[] bytes = (answer == null ? "{}" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }
}
