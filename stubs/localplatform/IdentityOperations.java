/*
 * Part of the platform server stand-in (LocalPlatformServer): gamer handles. upiSuggestHandle
 * suggests a handle made from the signed-in profile's name (the handle it was made with) and the
 * first number that makes it free; CheckHandleAvailability answers whether a handle is free, i.e.
 * no player the server knows (the members' profiles, kept in ProfileOperations) has it; SetHandle
 * gives the signed-in profile a free handle, kept so later reads (NgpPublicUsers, the checks here)
 * return it, and answers a taken one with its rejected outcome. With no profile signed in the
 * suggestion is throttled and the set handle not allowed. As in Operations, each answer holds only
 * the fields the SDK's response adapters read (SuggestHandleResponseAdapter,
 * CheckHandleAvailabilityQuery, SetHandleMutation), named by the same string-table calls, and the
 * variables are read as the operations write them.
 */
package localplatform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

import unnamed.StringTable8;

final class IdentityOperations {
    private final ProfileOperations players;

    IdentityOperations(Map<String, Function<JsonObject, JsonObject>> handlers, ProfileOperations players) {
        this.players = players;
        handlers.put("upiSuggestHandle", this::suggestHandle);
        handlers.put("CheckHandleAvailability", this::checkHandleAvailability);
        handlers.put("SetHandle", this::setHandle);
    }

    /** Read as SuggestHandleResponseAdapter names them; nothing is kept, so nothing is cleared. */
    private JsonObject suggestHandle(JsonObject variables) {
        String playerId = players.signedIn();
        String name = playerId == null ? null : players.name(playerId);
        JsonObject result = new JsonObject();
        if (name == null) {
            result.addProperty(StringTable8.get(6510), StringTable8.get(7074));
            result.addProperty(StringTable8.get(6533), "no profile signed in");
        } else {
            String base = name.replaceAll("[^A-Za-z0-9]", "");
            String handle = base;
            for (int n = 1; players.handleTaken(handle); n++) {
                handle = base + n;
            }
            result.addProperty(StringTable8.get(6510), StringTable8.get(7072));
            result.addProperty(StringTable8.get(4207), handle);
            result.addProperty(StringTable8.get(7070), 0);
        }
        JsonObject data = new JsonObject();
        data.add(StringTable8.get(7075), result);
        return data;
    }

    /** Read as CheckHandleAvailabilityQuery names them. */
    private JsonObject checkHandleAvailability(JsonObject variables) {
        String handle = string(variables, StringTable8.get(4207));
        JsonObject result = new JsonObject();
        result.addProperty(StringTable8.get(6510), handle != null && !players.handleTaken(handle)
                ? "UPIHandleAvailable" : "UPIHandleUnavailableError");
        JsonObject data = new JsonObject();
        data.add("checkHandleAvailability", result);
        return data;
    }

    /** Read as SetHandleMutation names them; the handle as it writes it. */
    private JsonObject setHandle(JsonObject variables) {
        String handle = string(variables, "handle");
        String playerId = players.signedIn();
        JsonObject result = new JsonObject();
        if (playerId == null) {
            result.addProperty("__typename", "SetHandleNotAllowed");
        } else if (handle == null || handle.isEmpty()) {
            result.addProperty("__typename", "SetHandleInvalid");
        } else if (!handle.equalsIgnoreCase(players.handle(playerId)) && players.handleTaken(handle)) {
            result.addProperty("__typename", "SetHandleRejected");
        } else {
            players.setHandle(playerId, handle);
            result.addProperty("__typename", "SetHandleSuccess");
            JsonObject fullHandle = new JsonObject();
            fullHandle.addProperty("fullHandle", handle);
            result.add("handle", fullHandle);
        }
        JsonObject data = new JsonObject();
        data.add("setHandle", result);
        return data;
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
