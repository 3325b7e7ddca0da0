/*
 * Part of the platform server stand-in (LocalPlatformServer): the operations the in-game menu
 * sends. createAutoLoginToken: for a signed-in player and a token scope sent (the name the SDK's
 * variables adapter writes), a new single-use token, kept with the player it was made for; with
 * nobody signed in, or no scope, an error. GrowthPlayerSupportUrl (the help URL): a help page
 * on this server for the game id and app version sent; with no game id, an error.
 * LocalizedNetflixGamesLogo: the games logo, one global asset whose artwork is an image on this
 * server (a placeholder: one solid red rectangle, as a PNG). NgpCurrentPlatformGame: the game the
 * SDK runs in, as the discovery stand-in knows it (setCurrentGame; released, not yet played by the
 * player, no sunset; its artwork an image on this server, /art/game-<id>.png; its trial status as
 * setCurrentGameTrialStatus gave it, else no signup config); none when no game was set. Names as the SDK's response adapters read them.
 */
package localplatform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import unnamed.StringTableAdapterA;

public final class MenuOperations {
    /** Where this server serves the games logo's art. */
    static final String LOGO_PATH = "/art/games-logo.png";

    private final LocalPlatformServer server;
    private final ProfileOperations profiles;
    /** Auto-login tokens made, oldest first. */
    private final List<String> autoLoginTokens = new ArrayList<>();

    MenuOperations(LocalPlatformServer server, ProfileOperations profiles) {
        this.server = server;
        this.profiles = profiles;
    }

    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("createAutoLoginToken", this::autoLoginToken);
        handlers.put("GrowthPlayerSupportUrl", this::helpUrl);
        handlers.put("LocalizedNetflixGamesLogo", this::gamesLogo);
        handlers.put("NgpCurrentPlatformGame", this::currentGame);
    }

    synchronized void clear() {
        autoLoginTokens.clear();
    }

    /** The auto-login tokens made so far, oldest first. */
    public synchronized List<String> autoLoginTokens() {
        return new ArrayList<>(autoLoginTokens);
    }

    private synchronized JsonObject autoLoginToken(JsonObject variables) {
        JsonElement scope = variables.get(StringTableAdapterA.decode(6558));
        String player = profiles.signedIn();
        if (player == null || scope == null || scope.isJsonNull()) {
            return null;
        }
        String token = "autologin-" + UUID.randomUUID();
        autoLoginTokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty(StringTableAdapterA.decode(6556), token);
        return data;
    }

    private JsonObject helpUrl(JsonObject variables) {
        JsonElement input = variables.get("input");
        JsonElement gameId = input != null && input.isJsonObject() ? input.getAsJsonObject().get("gameId") : null;
        if (gameId == null || gameId.isJsonNull()) {
            return null;
        }
        JsonElement appVersion = input.getAsJsonObject().get("appVersion");
        String url = server.url() + "/help/games/" + gameId.getAsInt()
                + (appVersion == null || appVersion.isJsonNull() ? "" : "?appVersion=" + appVersion.getAsString());
        JsonObject link = new JsonObject();
        link.addProperty(StringTableAdapterA.decode(1261), url);
        JsonObject data = new JsonObject();
        data.add(StringTableAdapterA.decode(6804), link);
        return data;
    }

    private JsonObject currentGame(JsonObject variables) {
        Integer id = server.discovery().currentGameId();
        JsonObject data = new JsonObject();
        if (id == null) {
            data.add(StringTableAdapterA.decode(7298), com.google.gson.JsonNull.INSTANCE);
            return data;
        }
        JsonObject game = new JsonObject();
        game.addProperty(StringTableAdapterA.decode(4230), id);
        game.addProperty(StringTableAdapterA.decode(57), server.discovery().currentGameTitle());
        JsonObject artwork = new JsonObject();
        artwork.addProperty(StringTableAdapterA.decode(1261), server.url() + "/art/game-" + id + ".png");
        artwork.addProperty(StringTableAdapterA.decode(1510), "icon-" + id);
        game.add(StringTableAdapterA.decode(7007), artwork);
        game.addProperty(StringTableAdapterA.decode(7319), false);
        JsonObject current = new JsonObject();
        current.addProperty(StringTableAdapterA.decode(7320), "RELEASED");
        current.add(StringTableAdapterA.decode(7321), com.google.gson.JsonNull.INSTANCE);
        String trial = server.discovery().currentGameTrialStatus();
        if (trial == null) {
            current.add(StringTableAdapterA.decode(7323), com.google.gson.JsonNull.INSTANCE);
        } else {
            JsonObject signup = new JsonObject();
            signup.addProperty(StringTableAdapterA.decode(7316), trial);
            current.add(StringTableAdapterA.decode(7323), signup);
        }
        current.add(StringTableAdapterA.decode(1585), game);
        data.add(StringTableAdapterA.decode(7298), current);
        return data;
    }

    private JsonObject gamesLogo(JsonObject variables) {
        JsonObject artwork = new JsonObject();
        artwork.addProperty(StringTableAdapterA.decode(1261), server.url() + LOGO_PATH);
        JsonObject asset = new JsonObject();
        asset.add(StringTableAdapterA.decode(7007), artwork);
        com.google.gson.JsonArray assets = new com.google.gson.JsonArray();
        assets.add(asset);
        JsonObject data = new JsonObject();
        data.add(StringTableAdapterA.decode(7020), assets);
        return data;
    }

    /** Answers the logo's art: a 140 x 60 red rectangle. */
    static void serveLogo(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(140, 60, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, 0xE50914);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream os = exchange.getResponseBody()) {
            png.writeTo(os);
        }
    }
}
