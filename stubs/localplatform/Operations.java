/*
 * Part of the platform server stand-in (LocalPlatformServer): the GraphQL operations it answers,
 * keyed by operation name, and what it keeps of what the SDK sends. Each answer holds only the
 * fields the SDK's response adapters read, named as they read them: where an adapter reads a name
 * through a string table, the same table call writes it here (an opaque token, never plain text).
 * Variable names are read the same way the SDK's variables adapters write them.
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import unnamed.LabelTable;
import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable4;
import unnamed.StringTable5;
import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterF;
import unnamed.TextTable;

final class Operations {
    private final LocalPlatformServer server;
    private final Map<String, Function<JsonObject, JsonObject>> handlers = new HashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    /** Cloud-save slots, per signed-in player. */
    private final CloudSaveOperations cloudSave = new CloudSaveOperations(() -> this.profiles.signedIn());

    /** Stats: name to its aggregate (the sum of the values submitted), and idempotent keys seen. */
    private final Map<String, Integer> statAggregates = new HashMap<>();
    private final Map<String, JsonObject> statResultsByKey = new HashMap<>();
    final ProfileOperations profiles = new ProfileOperations(handlers);
    final AchievementOperations achievements = new AchievementOperations(profiles);
    final SignInOperations signIn = new SignInOperations(handlers, profiles);
    final PushOperations push = new PushOperations();
    final LeaderboardOperations leaderboards = new LeaderboardOperations(profiles);
    final IdentityOperations identity = new IdentityOperations(handlers, profiles);

    final SocialOperations social = new SocialOperations(handlers, profiles);
    final ConfigOperations config = new ConfigOperations();
    final SyntheticTestOperations syntheticTests = new SyntheticTestOperations();
    final WebsocketTokenOperations websocketTokens = new WebsocketTokenOperations(profiles);
    final DiscoveryOperations discovery = new DiscoveryOperations();
    final WelcomeOperations welcome = new WelcomeOperations();
    final MenuOperations menu;
    final WebAuthOperations webAuth;

    Operations(LocalPlatformServer server) {
        this.server = server;
        menu = new MenuOperations(server, profiles);
        webAuth = new WebAuthOperations(server, handlers);
        handlers.put("NgpCheckAccess", this::checkAccess);
        handlers.put(SubmitStatsBatchMutation.OPERATION_NAME, this::submitStats);
        handlers.put("GetAggregatedStatValue", this::aggregatedStat);
        handlers.put("NgpVendPlayerAuthorizationCode", this::playerAuthorizationCode);
        cloudSave.register(handlers);
        achievements.register(handlers);
        leaderboards.register(handlers);
        push.register(handlers);
        config.register(handlers);
        syntheticTests.register(handlers);
        websocketTokens.register(handlers);
        discovery.register(handlers);
        welcome.register(handlers);
        menu.register(handlers);
    }

    /** The data object for this operation, or null when the name is not one served here. */
    synchronized JsonObject answer(String operationName, JsonObject variables) {
        Function<JsonObject, JsonObject> handler = handlers.get(operationName);
        return handler == null ? null : handler.apply(variables);
    }

    synchronized void clear() {
        social.clear();
        statAggregates.clear();
        welcome.clear();
        statResultsByKey.clear();
        cloudSave.clear();
        achievements.clear();
        profiles.clear();
        push.clear();
        signIn.clear();
        leaderboards.clear();
        config.clear();
        syntheticTests.clear();
        websocketTokens.clear();
        discovery.clear();
        menu.clear();
        webAuth.clear();
    }

    /** Read as CheckAccessResponseAdapter and CheckAccessMutation_VariablesAdapter name them. */
    private JsonObject checkAccess(JsonObject variables) {
        JsonObject result = new JsonObject();
        if (server.accessGranted()) {
            result.addProperty(StringTable5.resolveString(6510), StringTable3.decodeString(7268));
            JsonObject limits = new JsonObject();
            limits.addProperty(StringTableAdapterC.loadString(6510), unnamed.StringTableAdapterD.decodeString(7261));
            String sentToken = string(variables, StringTable4.decodeText(7260));
            limits.addProperty(StringTable2.lookupLabel(7260),
                    sentToken != null ? sentToken : "ngp-" + counter.incrementAndGet());
            result.add(StringTable9.readString(7265), limits);
        } else {
            result.addProperty(StringTable5.resolveString(6510), StringTableAdapterF.readString(7269));
            result.addProperty(StringTable4.decodeText(1506), NGPAccessDeniedErrorAction.NEEDS_SIGNUP.getRawValue());
        }
        JsonObject data = new JsonObject();
        data.add(StringTable8.decodeText(7270), result);
        return data;
    }

    /**
     * Read as PlayerAuthorizationCodeResponseAdapter names them: a fresh code for each request once
     * the test has granted access, else the error type with a description.
     */
    private JsonObject playerAuthorizationCode(JsonObject variables) {
        JsonObject result = new JsonObject();
        if (server.accessGranted()) {
            result.addProperty(StringTableAdapterC.resolve(6510), StringTableAdapterB.fetch(6713));
            result.addProperty(StringTableAdapterC.decode(1284), "code-" + counter.incrementAndGet());
        } else {
            result.addProperty(StringTableAdapterC.resolve(6510), StringTableAdapterB.read(6715));
            result.addProperty(unnamed.StringTableAdapterE.fetch(6533), "no access");
        }
        JsonObject data = new JsonObject();
        data.add(unnamed.StringTableAdapterE.resolve(6717), result);
        return data;
    }

    /**
     * Read as LoggerState (the response adapter) and PriorityEventAdapters name them; the inputs as
     * ProcListInputAdapter and type/d/ServerError (the variables and input adapters) write them. A repeated idempotent key is counted once and answered as before.
     */
    private JsonObject submitStats(JsonObject variables) {
        JsonArray results = new JsonArray();
        JsonElement stats = variables.get(StringTable8.lookup(7111));
        if (stats != null && stats.isJsonArray()) {
            for (JsonElement element : stats.getAsJsonArray()) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject stat = element.getAsJsonObject();
                String key = string(stat, "idempotentKey");
                JsonObject result = key == null ? null : statResultsByKey.get(key);
                if (result == null) {
                    String name = string(stat, "statDefinitionName");
                    int value = stat.get("statValue").getAsInt();
                    int aggregate = statAggregates.merge(name, value, Integer::sum);
                    result = new JsonObject();
                    result.addProperty(TextTable.decodeValue(6510), StringTable8.lookup(7108));
                    result.addProperty(StringTable8.lookup(7030), name);
                    result.addProperty(StringTable8.lookup(10115), value);
                    result.addProperty(StringTable8.lookup(10523), aggregate);
                    if (key != null) {
                        statResultsByKey.put(key, result);
                    }
                }
                results.add(result);
            }
        }
        JsonObject data = new JsonObject();
        data.add(LabelTable.lookupLabel(7110), results);
        return data;
    }

    /**
     * Read as ngpStat_ResponseAdapter and StatFragmentAdapters name them. The query has one
     * variable, the stat's name (its variables adapter is not in the tree: its value is taken
     * whatever its name). A stat never submitted has no value.
     */
    private JsonObject aggregatedStat(JsonObject variables) {
        String name = null;
        for (Map.Entry<String, JsonElement> e : variables.entrySet()) {
            name = e.getValue().isJsonNull() ? null : e.getValue().getAsString();
        }
        Integer aggregate = name == null ? null : statAggregates.get(name);
        JsonObject outcome = new JsonObject();
        if (aggregate == null) {
            outcome.addProperty(StringTable4.decodeString2(6510), StringTable4.fetch(7026));
        } else {
            outcome.addProperty(StringTable4.decodeString2(6510), unnamed.StringTableAdapterF.decode(7027));
            outcome.addProperty(StringTable2.lookup(7030), name);
            outcome.addProperty(unnamed.StringTableAdapterA.entry(11201), aggregate);
        }
        JsonObject data = new JsonObject();
        data.add(unnamed.StringTable7.decodeString(7029), outcome);
        return data;
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
