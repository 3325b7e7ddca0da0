/*
 * Part of the platform server stand-in (LocalPlatformServer): the SDK config query (NgpSdkConfig).
 * It answers the config the server keeps: empty unless a test sets a setting, so that the SDK
 * keeps its default config. Each field is named by the same string-table call the SDK's response
 * adapter (SdkConfigQueryResponseAdapter) reads it with.
 */
package localplatform;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed;
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc;

public final class ConfigOperations {
    /** The SDK config's settings the server answers (its ngpSdkConfig object). */
    private final JsonObject sdkConfig = new JsonObject();

    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("NgpSdkConfig", this::sdkConfig);
    }

    synchronized void clear() {
        for (String name : sdkConfig.keySet().toArray(new String[0])) {
            sdkConfig.remove(name);
        }
    }

    /** Sets whether the config lets the game read the legacy gamer profile id. Only a test calls this. */
    public synchronized void setLegacyGamerProfileIdSupported(boolean supported) {
        sdkConfig.addProperty(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(6898), supported);
    }

    /**
     * Sets the config's app QoE tracking percentages (appQoeConfig, 6892; its fields 6873-6879).
     * Only a test calls this.
     */
    public synchronized void setAppQoeConfig(int navigationLevel, int cpu, int battery, int memory, int fps, int network) {
        JsonObject qoe = new JsonObject();
        int[] fields = {6873, 6874, 6876, 6877, 6878, 6879};
        int[] values = {navigationLevel, cpu, battery, memory, fps, network};
        for (int i = 0; i < fields.length; i++) {
            qoe.addProperty(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(fields[i]), values[i]);
        }
        sdkConfig.add(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(6892), qoe);
    }

    private synchronized JsonObject sdkConfig(JsonObject variables) {
        JsonObject data = new JsonObject();
        data.add(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed._۴ۙہ۰ۚۅۓ(6906), sdkConfig.deepCopy());
        return data;
    }
}
