/*
 * Stand-in for what the shell's older Java home page (its column rows, the famous-artist pages and
 * the magazine detail) asks of the news site, which can't be had here. Answered by
 * ShellOldEndpoints' server (bare JSON), from its BackendStandIn's data set:
 * <ul>
 * <li>{@code website-api/famous_artist/rank_list}: the artists of "oldFamousArtists" (id, name,
 * avatar, follow), most followed first (followCount);</li>
 * <li>{@code website-api/famous_artist/page_list}: that ranking, {@code size} at a time, page
 * {@code page} (from 1);</li>
 * <li>{@code website-api/famous_artist/news_list}: the articles of "oldFamousArtistArticles", each
 * with its artist's name and avatar, {@code size} (10 if unset) at a time after {@code sortNo};</li>
 * <li>{@code magazine/{id}.json}: the magazine issue id of "oldMagazines" as {data: issue}; 404 for
 * an id the data set lacks;</li>
 * <li>{@code website-api/magazine/{columnId}/thumb/tree}: the issues of a magazine column, its years
 * in "oldMagazineTrees" (column id to [{year, month: [issue]}]) as {data: years}; 404 for a column
 * the data set lacks.</li>
 * </ul>
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OldHomeEndpoints {

    private OldHomeEndpoints() {
    }

    /** The answer to path, or null when this part doesn't serve it (a 404). */
    static JsonElement answer(BackendStandIn backend, String path, Map<String, String> params) {
        if (path.equals("website-api/famous_artist/rank_list")) {
            return rank(backend, 0, Integer.MAX_VALUE);
        }
        if (path.equals("website-api/famous_artist/page_list")) {
            int size = Integer.parseInt(params.getOrDefault("size", "10"));
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            return rank(backend, (page - 1) * size, size);
        }
        if (path.equals("website-api/famous_artist/news_list")) {
            return news(backend, params.getOrDefault("sortNo", ""), Integer.parseInt(params.getOrDefault("size", "10")));
        }
        if (path.startsWith("website-api/magazine/") && path.endsWith("/thumb/tree")) {
            return data(backend, "oldMagazineTrees", path.substring("website-api/magazine/".length(), path.length() - "/thumb/tree".length()));
        }
        if (path.startsWith("magazine/") && path.endsWith(".json")) {
            return data(backend, "oldMagazines", path.substring("magazine/".length(), path.length() - ".json".length()));
        }
        return null;
    }

    /** {data: the entry id of the data set's object name}, or null (a 404) when it lacks one. */
    private static JsonObject data(BackendStandIn backend, String name, String id) {
        JsonElement all = backend.data(name);
        if (!all.isJsonObject() || !all.getAsJsonObject().has(id)) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.add("data", all.getAsJsonObject().get(id));
        return answer;
    }

    private static JsonObject artists(BackendStandIn backend) {
        JsonElement all = backend.data("oldFamousArtists");
        return all.isJsonObject() ? all.getAsJsonObject() : new JsonObject();
    }

    /** size artists of the ranking from index from. */
    private static JsonArray rank(BackendStandIn backend, int from, int size) {
        List<JsonObject> ranking = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : artists(backend).entrySet()) {
            ranking.add(entry.getValue().getAsJsonObject());
        }
        ranking.sort(Comparator.comparingLong((JsonObject artist) -> artist.has("followCount")
                ? Long.parseLong(artist.get("followCount").getAsString()) : 0L).reversed());
        JsonArray page = new JsonArray();
        for (int i = from; i < ranking.size() && page.size() < size; i++) {
            JsonObject artist = ranking.get(i);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "name", "avatar", "follow"}) {
                if (artist.has(key)) {
                    item.add(key, artist.get(key));
                }
            }
            page.add(item);
        }
        return page;
    }

    /** Up to size articles after the one with sortNo (from the first if empty), with their artist. */
    private static JsonArray news(BackendStandIn backend, String sortNo, int size) {
        JsonArray page = new JsonArray();
        JsonElement all = backend.data("oldFamousArtistArticles");
        if (!all.isJsonArray()) {
            return page;
        }
        JsonObject artists = artists(backend);
        boolean after = sortNo.isEmpty();
        for (JsonElement item : all.getAsJsonArray()) {
            JsonObject article = item.getAsJsonObject();
            if (after && page.size() < size) {
                JsonObject entry = article.deepCopy();
                JsonElement artist = artists.get(article.get("artistId").getAsString());
                if (artist != null) {
                    for (String key : new String[]{"name", "avatar"}) {
                        if (artist.getAsJsonObject().has(key)) {
                            entry.add(key, artist.getAsJsonObject().get(key));
                        }
                    }
                }
                page.add(entry);
            }
            if (sortNo.equals(article.get("sortNo").getAsString())) {
                after = true;
            }
        }
        return page;
    }
}
