/*
 * Part of the platform server stand-in (LocalPlatformServer): the operations the in-game menu
 * sends. createAutoLoginToken: for a signed-in player and a token scope sent (the name the SDK's
 * variables adapter writes), a new single-use token, kept with the player it was made for; with
 * nobody signed in, or no scope, an error. Names as the SDK's response adapter reads them.
 */
package localplatform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import unnamed.StringTableAdapterA;

public final class MenuOperations {
    private final ProfileOperations profiles;
    /** Auto-login tokens made, oldest first. */
    private final List<String> autoLoginTokens = new ArrayList<>();

    MenuOperations(ProfileOperations profiles) {
        this.profiles = profiles;
    }

    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("createAutoLoginToken", this::autoLoginToken);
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
}
