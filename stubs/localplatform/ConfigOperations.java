/*
 * Part of the platform server stand-in (LocalPlatformServer): the SDK config query (NgpSdkConfig).
 * It answers the config the server keeps: empty unless a test sets a setting, so that the SDK
 * keeps its default config. Each field is named by the same string-table call the SDK's response
 * adapter (SdkConfigQueryResponseAdapter) reads it with.
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3;
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5;
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3;
import unnamed.u6c9u6dbu6c2u6dau6c3;
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0;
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
     * Sets the player's social feature flags (all five, as the adapter requires): link sharing on
     * or off, the others off. Only a test calls this.
     */
    public synchronized void setLinkSharingEnabled(boolean enabled) {
        JsonObject flags = new JsonObject();
        flags.add(u6e6u6f8u6f5_u6c1_u6e1u6d0._۱ۉۢۋۢ_ۑۡۉ_ے(6882), flag(false));
        flags.add(u6c9u6dbu6c2u6dau6c3.ےۺ۰_۱(6883), flag(false));
        flags.add(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3._۴ۙہ۰ۚۅۓ(6884), flag(enabled));
        flags.add(u6c9u6dbu6c2u6dau6c3.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(6885), flag(false));
        flags.add(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc._۴ۙہ۰ۚۅۓ(2825), flag(false));
        sdkConfig.add(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5._۵_ۇۚ۷۵_(6902), flags);
    }

    /** Sets the config's social experience (NATIVE, WEBVIEW or NONE). Only a test calls this. */
    public synchronized void setSocialExperience(String experience) {
        sdkConfig.addProperty(u6c9u6dbu6c2u6dau6c3.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(6901), experience);
    }

    /** Sets the config's post-login navigation (NONE, PROFILE_GATE or DISCOVERY_HOME). Only a test calls this. */
    public synchronized void setPostLoginNavigation(String navigation) {
        sdkConfig.addProperty(unnamed.NativeStrings.lookup(6894), navigation);
    }

    /** Sets the config's home experience (OFFLINE_MENU or DISCOVERY_HOME). Only a test calls this. */
    public synchronized void setHomeExperience(String experience) {
        sdkConfig.addProperty(unnamed.NativeStrings.lookup(6893), experience);
    }

    private static JsonObject flag(boolean enabled) {
        JsonObject flag = new JsonObject();
        flag.addProperty(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.ۥۖ۴(4429), enabled);
        return flag;
    }

    /**
     * Sets the config's player gate: where it shows (PlayerGateLocation names), how many wrong
     * birth years it takes, and the ages it lets through. Only a test calls this.
     */
    public synchronized void setPlayerGate(List<String> locations, int maximumGateFailures, int minimumAge, int maximumAge) {
        JsonArray gateLocations = new JsonArray();
        locations.forEach(gateLocations::add);
        JsonObject ageGate = new JsonObject();
        ageGate.addProperty(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc._۫ۻۋۮ_ۻ۱ۢ۠۬(6886), minimumAge);
        ageGate.addProperty(unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5._۫ۻۋۮ_ۻ۱ۢ۠۬(6887), maximumAge);
        JsonObject gate = new JsonObject();
        gate.add(unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0._۫ۻۋۮ_ۻ۱ۢ۠۬(6888), gateLocations);
        gate.addProperty(unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(6889), maximumGateFailures);
        gate.add(unnamed._u6dbu6cbu6f3u6edu6d6._۵_ۇۚ۷۵_(6890), ageGate);
        sdkConfig.add(unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff._۱ۉۢۋۢ_ۑۡۉ_ے(6904), gate);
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

    /**
     * Turns a feature entitlement (namespace as NGPFeature_Namespace names it: OAUTH_LOGIN, GUEST, …)
     * on or off, kept beside the others. Only a test calls this.
     */
    public synchronized void setEntitlement(String namespace, boolean enabled) {
        String listName = unnamed.NativeStrings.lookup(6881);
        JsonObject entitlements = sdkConfig.has(unnamed.NativeStrings.lookup(6900))
                ? sdkConfig.getAsJsonObject(unnamed.NativeStrings.lookup(6900)) : new JsonObject();
        JsonArray list = entitlements.has(listName) ? entitlements.getAsJsonArray(listName) : new JsonArray();
        JsonObject entitlement = new JsonObject();
        entitlement.addProperty(unnamed.NativeStrings.lookup(6880), namespace);
        entitlement.addProperty(unnamed.NativeStrings.lookup(4429), enabled);
        list.add(entitlement);
        entitlements.add(listName, list);
        sdkConfig.add(unnamed.NativeStrings.lookup(6900), entitlements);
    }

    private synchronized JsonObject sdkConfig(JsonObject variables) {
        JsonObject data = new JsonObject();
        data.add(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed._۴ۙہ۰ۚۅۓ(6906), sdkConfig.deepCopy());
        return data;
    }
}
