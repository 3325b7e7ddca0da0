/*
 * Part of the platform server stand-in (LocalPlatformServer): the discovery pages. It knows the
 * games a test gives it: the current game (the one the SDK runs in, setCurrentGame) and others
 * (addGame). pinotGameDetailPage answers the games asked for by id, each with its details, summary,
 * billboard, trailer, installation and artwork, its similar games being the other games it knows;
 * an id it does not know is left out of the list. The images' urls are made from the image
 * params the SDK sent (artwork type, width, first format). Fields the adapters read through a
 * string table (and every __typename, 6510) are named by the same index; the fragments whose
 * adapters read plain names get those. What the SDK sent is kept by LocalPlatformServer (requests).
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import unnamed.StringTable8;

public final class DiscoveryOperations {
    /** A game the server knows. */
    private static final class Game {
        final int id;
        final String title;
        final String packageName;

        Game(int id, String title, String packageName) {
            this.id = id;
            this.title = title;
            this.packageName = packageName;
        }
    }

    private final Map<Integer, Game> games = new LinkedHashMap<>();
    private Integer currentGameId;

    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("pinotGameDetailPage", this::gameDetailPage);
    }

    synchronized void clear() {
        games.clear();
        currentGameId = null;
    }

    /** The game the SDK runs in; returns its id. Only a test calls this. */
    public synchronized int setCurrentGame(String title, String packageName) {
        currentGameId = addGame(title, packageName);
        return currentGameId;
    }

    /** Another game of the catalog; returns its id. Only a test calls this. */
    public synchronized int addGame(String title, String packageName) {
        int id = 1000 + games.size() + 1;
        games.put(id, new Game(id, title, packageName));
        return id;
    }

    /** The id of the current game, or null when none was set. */
    public synchronized Integer currentGameId() {
        return currentGameId;
    }

    /**
     * Variables as PinotGameDetailPageQuery_VariablesAdapter writes them: the game id under 4230,
     * the icon, billboard, landscape billboard and trailer image params under 8902-8905.
     */
    private synchronized JsonObject gameDetailPage(JsonObject variables) {
        JsonArray list = new JsonArray();
        JsonElement id = variables.get(t(4230));
        Game game = id == null || id.isJsonNull() ? null : games.get(id.getAsInt());
        if (game != null) {
            JsonObject object = summary(game, variables.get(t(8902)));
            object.add(t(9568), JsonNull.INSTANCE);
            object.addProperty(t(9569), "LANDSCAPE");
            object.add(t(9571), array("en"));
            object.addProperty(t(9572), 2024);
            JsonObject developer = new JsonObject();
            developer.addProperty(t(30), game.title + " developer");
            object.add(t(9574), developer);
            JsonArray similar = new JsonArray();
            for (Game other : games.values()) {
                if (other.id != game.id) {
                    similar.add(summary(other, variables.get(t(8902))));
                }
            }
            object.add(t(9577), similar);
            object.addProperty("gameId", game.id);
            object.add("promoVideo", JsonNull.INSTANCE);
            object.add("heroImageAsset", image(game, variables.get(t(8903))));
            object.add("landscapeHeroImageAsset", image(game, variables.get(t(8904))));
            JsonObject trailer = new JsonObject();
            JsonObject video = new JsonObject();
            video.addProperty(t(6510), "Viewable");
            video.addProperty("videoId", game.id * 10);
            video.add("artwork", image(game, variables.get(t(8905))));
            video.addProperty("runtimeSec", 30);
            trailer.add("video", video);
            object.add("recommendedTrailer", trailer);
            JsonObject installation = new JsonObject();
            installation.addProperty("packageName", game.packageName);
            object.add("androidInstallation", installation);
            list.add(object);
        }
        JsonObject data = new JsonObject();
        data.add(t(6759), list);
        return data;
    }

    /**
     * A game as the summary and artwork fragments read it (GameSummaryResponseAdapter, with the
     * __typename, unifiedEntityId and subGame the query and SubGameFragmentAdapters read by index;
     * the artwork under 7007 as the artwork fragment reads it).
     */
    private JsonObject summary(Game game, JsonElement iconParams) {
        JsonObject object = new JsonObject();
        object.addProperty(t(6510), t(6758));
        object.addProperty(t(5392), "Game:" + game.id);
        object.addProperty("gameId", game.id);
        object.addProperty("unifiedEntityId", "Game:" + game.id);
        object.addProperty("title", game.title);
        object.add("tags", new JsonArray());
        object.add("contentAdvisory", JsonNull.INSTANCE);
        object.add(t(11235), JsonNull.INSTANCE);
        JsonObject artwork = new JsonObject();
        artwork.addProperty(t(1510), "icon-" + game.id);
        artwork.addProperty(t(1261), url(game, iconParams));
        object.add(t(7007), artwork);
        return object;
    }

    private JsonObject image(Game game, JsonElement params) {
        JsonObject image = new JsonObject();
        image.addProperty("url", url(game, params));
        image.addProperty("key", "art-" + game.id);
        return image;
    }

    /** An image url for this game made from the params sent: artwork type, width and first format. */
    private static String url(Game game, JsonElement params) {
        String type = "ANY";
        String width = "";
        String format = "";
        if (params != null && params.isJsonObject()) {
            JsonObject p = params.getAsJsonObject();
            if (p.has("artworkType") && !p.get("artworkType").isJsonNull()) {
                type = p.get("artworkType").getAsString();
            }
            JsonElement dimension = p.get("dimension");
            if (dimension != null && dimension.isJsonObject() && dimension.getAsJsonObject().has("width")) {
                width = "-" + dimension.getAsJsonObject().get("width").getAsInt();
            }
            JsonElement formats = p.get("formats");
            if (formats != null && formats.isJsonArray() && formats.getAsJsonArray().size() > 0) {
                format = "." + formats.getAsJsonArray().get(0).getAsString().toLowerCase();
            }
        }
        return "https://art.local/" + game.id + "/" + type + width + format;
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String v : values) {
            array.add(v);
        }
        return array;
    }

    /** The name the SDK's adapters read through the string table at this index. */
    private static String t(int index) {
        return StringTable8.lookup(index);
    }
}
