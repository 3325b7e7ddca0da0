/*
 * Part of the platform server stand-in (LocalPlatformServer): the achievements operations. The
 * game's achievements are what a test declares (defineAchievement); each player's unlocks (the
 * profile signed in, as ProfileOperations knows it) are kept, so that a repeated unlock is answered
 * as the first one was. Names are written as the SDK's adapters read them (AchievementFragmentAdapters
 * and the Achievements query's adapter c/CompositeMetrics; UnlockAchievementsMutationResponseAdapter),
 * the unlock inputs read as UnlockAchievementsMutationVariablesAdapter and
 * AchievementUnlockInput_InputAdapter write them.
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.StringTable1;
import unnamed.StringTable5;
import unnamed.StringTable6;
import unnamed.StringTable7;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;

public final class AchievementOperations {
    /** Achievement names in the order declared, each to its definition's sort order. */
    private final Map<String, Integer> definitions = new LinkedHashMap<>();
    /** Player to its unlocks: achievement name to the success answered for its first unlock. */
    private final Map<String, Map<String, JsonObject>> unlocks = new LinkedHashMap<>();
    private final ProfileOperations profiles;

    AchievementOperations(ProfileOperations profiles) {
        this.profiles = profiles;
    }

    /** The achievements operations of this server (one server per test JVM). */
    public static AchievementOperations of(LocalPlatformServer server) {
        return server.operations.achievements;
    }

    void register(Map<String, java.util.function.Function<JsonObject, JsonObject>> handlers) {
        handlers.put("Achievements", this::achievements);
        handlers.put("unlockAchievements", this::unlock);
    }

    /** The game has an achievement of this name from now on. */
    public synchronized void defineAchievement(String name) {
        definitions.putIfAbsent(name, definitions.size());
    }

    synchronized void clear() {
        definitions.clear();
        unlocks.clear();
    }

    /** Each declared achievement's definition; its name is the definition's title. */
    private synchronized JsonObject achievements(JsonObject variables) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> d : definitions.entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty(unnamed._u6dbu6cbu6f3u6edu6d6.ۥۖ۴(6510), "NGPAchievement");
            a.addProperty(StringTableAdapterC.resolve(57), d.getKey());
            a.addProperty(StringTableAdapterD.text(11180), "");
            a.add(StringTable5.lookup(5521), JsonNull.INSTANCE);
            a.addProperty(StringTable6.decode(11181), "");
            a.add(StringTable1.decode(5520), JsonNull.INSTANCE);
            a.add(StringTableAdapterB.read(6573), JsonNull.INSTANCE);
            a.addProperty(StringTable5.decode(11182), d.getValue());
            list.add(a);
        }
        JsonObject data = new JsonObject();
        data.add(unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.ۥۖ۴(7194), list);
        return data;
    }

    /** One outcome per input: unknown names get the unknown-achievement error. */
    private synchronized JsonObject unlock(JsonObject variables) {
        JsonArray outcomes = new JsonArray();
        Map<String, JsonObject> mine = unlocks.computeIfAbsent(String.valueOf(profiles.signedIn()), k -> new LinkedHashMap<>());
        JsonElement inputs = variables.get(StringTable7.decodeString(205));
        if (inputs != null && inputs.isJsonArray()) {
            for (JsonElement element : inputs.getAsJsonArray()) {
                JsonObject input = element.getAsJsonObject();
                String name = input.get("achievementName").getAsString();
                JsonObject outcome;
                if (!definitions.containsKey(name)) {
                    outcome = new JsonObject();
                    outcome.addProperty(StringTable7.decodeString(6510), StringTable7.decodeString(7094));
                    outcome.addProperty(StringTable7.decodeString(7088), name);
                    outcome.addProperty("message", "unknown achievement");
                } else {
                    outcome = mine.get(name);
                    if (outcome == null) {
                        outcome = new JsonObject();
                        outcome.addProperty(StringTable7.decodeString(6510), StringTable7.decodeString(7092));
                        outcome.addProperty(StringTable7.decodeString(7088), name);
                        outcome.addProperty(StringTable7.decodeString(7089), input.get("idempotentKey").getAsString());
                        outcome.addProperty(StringTable7.decodeString(7090), Instant.now().toString());
                        mine.put(name, outcome);
                    }
                }
                outcomes.add(outcome);
            }
        }
        JsonObject data = new JsonObject();
        data.add(StringTable7.decodeString(7097), outcomes);
        return data;
    }
}
