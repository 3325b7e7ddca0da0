/*
 * Part of the platform server stand-in (LocalPlatformServer): the discovery pages. It knows the
 * games a test gives it: the current game (the one the SDK runs in, setCurrentGame) and others
 * (addGame). pinotGameDetailPage answers the games asked for by id, each with its details, summary,
 * billboard, trailer, installation and artwork, its similar games being the other games it knows;
 * an id it does not know is left out of the list. The images' urls are made from the image
 * params the SDK sent (artwork type, width, first format). pinotGamesSdkMenuPageNew answers the
 * menu page: a single-item section whose play-game billboard has the current game's button (resume
 * the game, then any a test adds), then a list section of app icons, one a game the server knows (the current one first),
 * each opening that game's details page (or as addGame's press says: start the game, its store);
 * rows and cols cap the sections and entities, the row cursor (a section's cursor) starts the page
 * after that section. PinotSectionEdgeById answers one of
 * those section edges by id, its entities after the entity cursor. Fields the adapters read through a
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
        final String press;

        Game(int id, String title, String packageName, String press) {
            this.id = id;
            this.title = title;
            this.packageName = packageName;
            this.press = press;
        }
    }

    private final Map<Integer, Game> games = new LinkedHashMap<>();
    private Integer currentGameId;
    /** The current game's trial status (NGP_GameTrialStatus: NONE, ACTIVE, ENDED), or null. */
    private String currentGameTrialStatus;
    /** Buttons a test adds to the current game's billboard after its "Play": label and press type. */
    private final java.util.List<String[]> billboardButtons = new java.util.ArrayList<>();

    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("pinotGameDetailPage", this::gameDetailPage);
        handlers.put("pinotGamesSdkMenuPageNew", this::menuPage);
        handlers.put("PinotSectionEdgeById", this::sectionEdgeById);
    }

    synchronized void clear() {
        games.clear();
        currentGameId = null;
        currentGameTrialStatus = null;
        billboardButtons.clear();
    }

    /** The current game's trial status (NONE, ACTIVE, ENDED), which NgpCurrentPlatformGame answers. Only a test calls this. */
    public synchronized void setCurrentGameTrialStatus(String status) {
        currentGameTrialStatus = status;
    }

    /** The current game's trial status, or null when none was set. */
    public synchronized String currentGameTrialStatus() {
        return currentGameTrialStatus;
    }

    /**
     * Another button on the current game's billboard, whose press is the action of this type (as
     * AnyAction names it, e.g. PinotNavigateToDisplayPageAction) for the current game. Only a test calls this.
     */
    public synchronized void addBillboardButton(String label, String press) {
        billboardButtons.add(new String[] {label, press});
    }

    /** The game the SDK runs in; returns its id. Only a test calls this. */
    public synchronized int setCurrentGame(String title, String packageName) {
        currentGameId = addGame(title, packageName);
        return currentGameId;
    }

    /** Another game of the catalog; returns its id. Only a test calls this. */
    public synchronized int addGame(String title, String packageName) {
        return addGame(title, packageName, "PinotNavigateToDisplayPageAction");
    }

    /**
     * Another game whose card's press is the action of this type (as AnyAction names it, e.g.
     * PinotStartGameAction, or PinotNavigateToAppStoreAction, which carries the game's package);
     * returns its id. Only a test calls this.
     */
    public synchronized int addGame(String title, String packageName, String press) {
        int id = 1000 + games.size() + 1;
        games.put(id, new Game(id, title, packageName, press));
        return id;
    }

    /** The id of the current game, or null when none was set. */
    public synchronized Integer currentGameId() {
        return currentGameId;
    }

    /** The title of the current game, or null when none was set. */
    public synchronized String currentGameTitle() {
        return currentGameId == null ? null : games.get(currentGameId).title;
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
     * Variables as the menu page's variables adapter writes them: options (7018), rows and cols
     * (7406, 7407), the row cursor (7409) and the box art and app icon image params (7413, 7414).
     */
    private synchronized JsonObject menuPage(JsonObject variables) {
        int rows = intOr(variables.get(t(7406)), 10);
        JsonElement cursor = variables.get(t(7409));
        java.util.List<JsonObject> all = sectionEdges(intOr(variables.get(t(7407)), 10), null, variables.get(t(7414)));
        Game current = currentGameId == null ? null : games.get(currentGameId);

        int start = 0;
        if (cursor != null && !cursor.isJsonNull()) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).get(t(1320)).getAsString().equals(cursor.getAsString())) start = i + 1;
            }
        }
        JsonArray sectionEdges = new JsonArray();
        for (int i = start; i < all.size() && sectionEdges.size() < rows; i++) {
            JsonObject edge = all.get(i);
            edge.addProperty(t(6510), "PinotSectionEdge");
            sectionEdges.add(edge);
        }
        JsonObject sections = new JsonObject();
        sections.addProperty(t(10085), all.size());
        sections.add(t(9373), sectionEdges);
        sections.add(t(9372), pageInfo(start + sectionEdges.size() < all.size()));

        JsonObject page = new JsonObject();
        page.addProperty(t(6510), t(6992));
        page.add(t(10673), sections);
        page.add(t(10597), JsonNull.INSTANCE);
        page.addProperty(t(590), "games-sdk-menu-page");
        page.add(t(3988), JsonNull.INSTANCE);
        page.add(t(4078), JsonNull.INSTANCE);
        page.add(t(9806), JsonNull.INSTANCE);
        JsonObject tracking = new JsonObject();
        tracking.addProperty(t(6510), t(10605));
        tracking.addProperty(t(3735), "request-" + games.size());
        if (current != null) {
            tracking.addProperty(t(4230), String.valueOf(current.id));
            tracking.addProperty(t(10592), "Game:" + current.id);
        }
        page.add(t(4056), tracking);

        JsonArray assets = new JsonArray();
        JsonObject asset = new JsonObject();
        asset.addProperty(t(5392), "Video:80148069");
        JsonObject artwork = new JsonObject();
        artwork.addProperty(t(1261), "https://art.local/80148069/NETFLIX_ORIGINAL_CROPPED");
        asset.add(t(7007), artwork);
        assets.add(asset);

        JsonObject data = new JsonObject();
        data.add(t(7017), page);
        data.add(t(7020), assets);
        return data;
    }

    /**
     * Variables as PinotSectionEdgeByIdQuery's variables adapter writes them: the edge id (6763), cols
     * and the entity cursor (7407, 7410), the app icon image params (7414). Answers that section edge
     * of the menu page with its entities after the cursor; an unknown id gives null.
     */
    private synchronized JsonObject sectionEdgeById(JsonObject variables) {
        JsonElement after = variables.get(t(7410));
        String cursor = after == null || after.isJsonNull() ? null : after.getAsString();
        JsonObject found = null;
        for (JsonObject edge : sectionEdges(intOr(variables.get(t(7407)), 10), cursor, variables.get(t(7414)))) {
            if (edge.get(t(590)).getAsString().equals(variables.get(t(6763)).getAsString())) {
                edge.addProperty(t(6510), t(6761));
                found = edge;
            }
        }
        JsonObject data = new JsonObject();
        data.add(t(6762), found == null ? JsonNull.INSTANCE : found);
        return data;
    }

    /**
     * The menu page's section edges: the current game's billboard, then the list of the known games
     * (current first) after the entity cursor, at most cols of them.
     */
    private java.util.List<JsonObject> sectionEdges(int cols, String entityCursor, JsonElement iconParams) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        Game current = currentGameId == null ? null : games.get(currentGameId);
        if (current != null) {
            JsonObject singleEdge = section("current", t(5007));
            JsonObject single = singleEdge.getAsJsonObject(t(9354));
            JsonObject entity = new JsonObject();
            entity.addProperty(t(6510), t(9492));
            entity.addProperty(t(9806), current.title);
            JsonObject logging = new JsonObject();
            logging.addProperty(t(10656), "impression-" + current.id);
            entity.add(t(10155), logging);
            JsonArray buttons = new JsonArray();
            buttons.add(button("Play", action("PinotResumeGameAction", "Game:" + current.id, null)));
            for (String[] button : billboardButtons) {
                buttons.add(button(button[0], action(button[1], "Game:" + current.id, null)));
            }
            entity.add(t(10641), buttons);
            single.add(t(11640), entity);
            all.add(singleEdge);
        }
        JsonObject listEdge = section("games", t(4849));
        JsonObject list = listEdge.getAsJsonObject(t(9354));
        JsonArray edges = new JsonArray();
        java.util.List<Game> ordered = new java.util.ArrayList<>(games.values());
        if (current != null) {
            ordered.remove(current);
            ordered.add(0, current);
        }
        int first = 0;
        for (int i = 0; i < ordered.size(); i++) {
            if (("e" + ordered.get(i).id).equals(entityCursor)) first = i + 1;
        }
        for (Game game : ordered.subList(first, ordered.size())) {
            if (edges.size() == cols) break;
            JsonObject edge = new JsonObject();
            edge.addProperty(t(1320), "e" + game.id);
            edge.add(t(9354), appIcon(game, iconParams));
            edges.add(edge);
        }
        JsonObject entities = new JsonObject();
        entities.addProperty(t(6510), "PinotEntityConnection");
        entities.addProperty(t(10085), ordered.size());
        entities.add(t(9373), edges);
        entities.add(t(9372), pageInfo(first + edges.size() < ordered.size()));
        list.add(t(9794), entities);
        all.add(listEdge);
        return all;
    }

    /** A section edge (id, cursor) whose node is a section of this type with a standard treatment. */
    private static JsonObject section(String name, String type) {
        JsonObject node = new JsonObject();
        node.addProperty(t(6510), type);
        node.addProperty(t(590), "section-" + name);
        node.addProperty(t(10152), name);
        node.add(t(3988), JsonNull.INSTANCE);
        node.add(t(10155), JsonNull.INSTANCE);
        node.addProperty(t(9806), name);
        JsonObject treatment = new JsonObject();
        treatment.addProperty(t(6510), t(4935));
        treatment.addProperty(t(590), "treatment-" + name);
        node.add(t(10156), treatment);
        JsonObject edge = new JsonObject();
        edge.addProperty(t(590), "edge-" + name);
        edge.addProperty(t(1320), name);
        edge.add(t(9354), node);
        return edge;
    }

    /** A game as an app icon entity: its game, its press (by default one that opens its details), its icon. */
    private static JsonObject appIcon(Game game, JsonElement iconParams) {
        JsonObject onGame = new JsonObject();
        onGame.addProperty(t(6510), t(6758));
        onGame.addProperty(t(4230), game.id);
        onGame.addProperty(t(10635), "GameDetailsPage");
        onGame.addProperty(t(5392), "Game:" + game.id);
        onGame.addProperty(t(57), game.title);
        onGame.add(t(10014), new JsonArray());
        onGame.add(t(11235), JsonNull.INSTANCE);
        JsonObject icon = new JsonObject();
        icon.addProperty(t(6510), "Image");
        icon.addProperty(t(1510), "icon-" + game.id);
        icon.addProperty(t(1261), url(game, iconParams));
        JsonObject artwork = new JsonObject();
        artwork.add(t(4803), icon);
        JsonObject entity = new JsonObject();
        entity.addProperty(t(6510), t(5059));
        entity.add(t(10046), onGame);
        entity.add(t(9810), action(game.press, "Game:" + game.id,
                "PinotNavigateToAppStoreAction".equals(game.press) ? game.packageName : null));
        entity.add(t(10047), artwork);
        return entity;
    }

    private static JsonObject button(String text, JsonObject onPress) {
        JsonObject button = new JsonObject();
        button.addProperty(t(6510), t(9480));
        button.addProperty(t(9806), text);
        button.add(t(9810), onPress);
        return button;
    }

    /** A press action as AnyAction reads it: its type (plain names) with the id and, for the store, the package. */
    private static JsonObject action(String type, String id, String packageName) {
        JsonObject action = new JsonObject();
        action.addProperty(t(6510), type);
        action.addProperty("__typename", type);
        action.addProperty("id", id);
        if (packageName != null) action.addProperty("packageName", packageName);
        return action;
    }

    private static JsonObject pageInfo(boolean hasNextPage) {
        JsonObject info = new JsonObject();
        info.add(t(10671), JsonNull.INSTANCE);
        info.add(t(10098), JsonNull.INSTANCE);
        info.addProperty(t(10096), hasNextPage);
        info.addProperty(t(10097), false);
        return info;
    }

    private static int intOr(JsonElement value, int fallback) {
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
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
