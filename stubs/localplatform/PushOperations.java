/*
 * Part of the platform server stand-in (LocalPlatformServer): the push consent operations. A
 * registration keeps the push token with the flags sent with it; a revocation removes it. Each
 * answer holds only the fields the SDK's response adapters read, named by the same string-table
 * calls (RegisterPushConsentMutation_ResponseAdapter, RevokePushConsentMutation_ResponseAdapter);
 * the token is read under the name the SDK's variables adapters write it.
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import unnamed.StringTable6;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterC;

final class PushOperations {
    /** The push tokens registered and not revoked since, each with the variables it came with. */
    private final Map<String, JsonObject> registered = new LinkedHashMap<>();

    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("NgpRegisterPushConsent", this::registerPushConsent);
        handlers.put("NgpRevokePushConsent", this::revokePushConsent);
    }

    synchronized void clear() {
        registered.clear();
    }

    /** Registers the token (a later registration of the same token replaces its flags). */
    private synchronized JsonObject registerPushConsent(JsonObject variables) {
        String token = token(variables);
        if (token != null) {
            registered.put(token, variables);
        }
        JsonObject data = new JsonObject();
        data.add(StringTableAdapterB.decodeString5(7209), infos(token != null));
        return data;
    }

    /** Revokes the token: success only when it was registered. */
    private synchronized JsonObject revokePushConsent(JsonObject variables) {
        String token = token(variables);
        boolean removed = token != null && registered.remove(token) != null;
        JsonObject data = new JsonObject();
        data.add(unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff._۫ۻۋۮ_ۻ۱ۢ۠۬(7153), infos(removed));
        return data;
    }

    private static JsonObject infos(boolean success) {
        JsonObject info = new JsonObject();
        info.addProperty(StringTable6.decodeString1(3729), success);
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject result = new JsonObject();
        result.add(StringTableAdapterC.decodeString3(7152), infos);
        return result;
    }

    private static String token(JsonObject variables) {
        JsonElement e = variables.get(unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed._۴ۙہ۰ۚۅۓ(7155));
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
