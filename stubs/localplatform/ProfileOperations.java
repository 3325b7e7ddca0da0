/*
 * Part of the platform server stand-in (LocalPlatformServer): profiles. The players it knows are
 * the ones added to it (addPlayer: player id, gamer handle, the profile's language; sign-in adds
 * its members' profiles). NgpPublicUsers answers each asked id with that player's public identity,
 * or the not-found error; SavePreferredLanguage keeps a language for the signed-in profile (a
 * language tag the JDK can't read gets the invalid-language error) and ResetPreferredLanguage drops
 * it, answering the profile's own language; with no profile signed in both answer their error type.
 * As in Operations, each answer holds only the fields the SDK's response adapters read (c/EventSender,
 * SavePreferredLanguageMutation_ResponseAdapter, ResetPreferredLanguageAdapter), named by the same
 * string-table calls, and the variables are read as the variables adapters write them.
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import unnamed.StringTable12;
import unnamed.StringTable14;
import unnamed.StringTable15;
import unnamed.StringTable16;
import unnamed.StringTable17;
import unnamed.StringTable3;
import unnamed.StringTable4;
import unnamed.StringTable5;
import unnamed.StringTable6;
import unnamed.StringTable8;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterE;

final class ProfileOperations {
    /** A player the server knows: its public handle, its profile's language and the one chosen for the game. */
    private static final class Player {
        /** The name the player was made with: its first handle. */
        final String name;
        String handle;
        final String language;
        String preferredLanguage;

        Player(String handle, String language) {
            this.name = handle;
            this.handle = handle;
            this.language = language;
        }
    }

    private final Map<String, Player> players = new HashMap<>();
    private String signedIn;

    ProfileOperations(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("NgpPublicUsers", this::publicUsers);
        handlers.put("SavePreferredLanguage", this::savePreferredLanguage);
        handlers.put("ResetPreferredLanguage", this::resetPreferredLanguage);
    }

    synchronized void clear() {
        players.clear();
        signedIn = null;
    }

    /** A player of a member's profile (handle may be null); sign-in calls this for the profiles it makes. */
    synchronized void addPlayer(String playerId, String handle, String language) {
        players.put(playerId, new Player(handle, language));
    }

    /** The profile whose requests follow (sign-in calls this when a profile is signed in or switched to). */
    synchronized void signIn(String playerId) {
        signedIn = playerId;
    }

    /** The signed-in profile's player (null when none is); leaderboards rank its stats. */
    synchronized String signedIn() {
        return signedIn;
    }

    /** A known player's gamer handle (null when it has none or is unknown). */
    synchronized String handle(String playerId) {
        Player player = players.get(playerId);
        return player == null ? null : player.handle;
    }

    /** The name a known player was made with, which its handle may no longer be (null when unknown). */
    synchronized String name(String playerId) {
        Player player = players.get(playerId);
        return player == null ? null : player.name;
    }

    /** Whether any player the server knows has this handle (read by IdentityOperations). */
    synchronized boolean handleTaken(String handle) {
        return players.values().stream().anyMatch(p -> handle.equalsIgnoreCase(p.handle));
    }

    /** Keeps the player's new handle, which later reads return (IdentityOperations' set handle). */
    synchronized void setHandle(String playerId, String handle) {
        players.get(playerId).handle = handle;
    }

    /** The language the player's game is played in: the one chosen, else its profile's. */
    synchronized String preferredLanguage(String playerId) {
        Player player = players.get(playerId);
        return player == null ? null : player.preferredLanguage != null ? player.preferredLanguage : player.language;
    }

    /** Read as c/EventSender names them; the ids as NgpPublicUsersVariablesAdapter writes them. */
    private synchronized JsonObject publicUsers(JsonObject variables) {
        JsonArray users = new JsonArray();
        JsonElement ids = variables.get("userIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                String playerId = id.getAsString();
                Player player = players.get(playerId);
                JsonObject user = new JsonObject();
                if (player == null) {
                    user.addProperty(StringTableAdapterE.decodeString1(6510), StringTableAdapterD.decodeString4(6961));
                    user.addProperty(StringTable4.decodeString5(586), playerId);
                    JsonObject description = new JsonObject();
                    description.addProperty(StringTable3.decodeString(1255), "no player " + playerId);
                    user.add(StringTable8.decodeString2(6512), description);
                } else {
                    user.addProperty(StringTable5.decodeString3(6510), StringTable6.decodeString3(6960));
                    user.addProperty(StringTable3.decodeString1(590), playerId);
                    JsonObject identity = new JsonObject();
                    identity.addProperty(StringTable8.decodeString4(6510), StringTable6.resolve(14424));
                    if (player.handle != null) {
                        JsonObject handle = new JsonObject();
                        handle.addProperty(StringTable5.decodeString4(842), player.handle);
                        identity.add(StringTableAdapterB.lookupLabel(4207), handle);
                    }
                    user.add(StringTable8.decodeString5(6959), identity);
                }
                users.add(user);
            }
        }
        JsonObject data = new JsonObject();
        data.add(StringTableAdapterE.decodeString3(6963), users);
        return data;
    }

    /**
     * Read as SavePreferredLanguageMutation_ResponseAdapter names them; the language as
     * SavePreferredLanguageMutation_VariablesAdapter writes it.
     */
    private synchronized JsonObject savePreferredLanguage(JsonObject variables) {
        JsonElement sent = variables.get("preferredLanguage");
        String language = sent == null || sent.isJsonNull() ? "" : sent.getAsString();
        Player player = signedIn == null ? null : players.get(signedIn);
        JsonObject result = new JsonObject();
        if (player == null) {
            result.addProperty(StringTableAdapterA.decodeString5(6510), StringTableAdapterA.decodeString5(7062));
            result.addProperty(StringTable14.lookupText(6533), "no profile signed in");
        } else if ("und".equals(Locale.forLanguageTag(language).toLanguageTag())) {
            result.addProperty(StringTableAdapterA.decodeString5(6510), StringTableAdapterA.decodeString5(7061));
            result.addProperty(StringTable14.lookupText(6533), "not a language: " + language);
        } else {
            player.preferredLanguage = language;
            result.addProperty(StringTableAdapterA.decodeString5(6510), StringTableAdapterA.decodeString5(7060));
            result.addProperty(StringTable12.lookupItem(6964), language);
        }
        JsonObject data = new JsonObject();
        data.add(StringTableAdapterA.decodeString5(7064), result);
        return data;
    }

    /** Read as ResetPreferredLanguageAdapter names them (the operation has no variables). */
    private synchronized JsonObject resetPreferredLanguage(JsonObject variables) {
        Player player = signedIn == null ? null : players.get(signedIn);
        JsonObject result = new JsonObject();
        if (player == null) {
            result.addProperty(StringTable17.lookupText(6510), StringTable17.lookupValue(6967));
            result.addProperty(StringTable14.lookupText(6533), "no profile signed in");
        } else {
            player.preferredLanguage = null;
            result.addProperty(StringTable17.lookupText(6510), StringTable15.lookupText(6966));
            result.addProperty(StringTable12.lookupItem(6964), player.language);
        }
        JsonObject data = new JsonObject();
        data.add(StringTable16.lookupString(6969), result);
        return data;
    }
}
