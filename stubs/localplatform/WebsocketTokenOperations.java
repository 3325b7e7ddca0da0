/*
 * Part of the platform server stand-in (LocalPlatformServer): the websocket access token
 * (WebsocketAccessToken). It reads the MSL master token the SDK sends (the CBOR, in Base64, under
 * the name the SDK's variables adapter writes) with the MSL core stand-in and, while a player is
 * signed in, issues a token with a nonce, kept with that master token; with nobody signed in, or a
 * master token it can't read, it answers the failure PASSPORT_INVALID. Names as the SDK's response
 * adapter (c/PlatformErrorReporter) reads them. The realtime stand-in checks here the token and tag
 * a socket presents: the tag must be the HMAC of the nonce under the master token's session keys,
 * and the master token's identity the ESN the socket was opened with; a token authenticates once.
 */
package localplatform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netflix.msl.g.SessionCryptoContext;
import com.netflix.msl.g.getMetric;
import com.netflix.msl.io.MslEncoderException;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import unnamed.StringTable8;

public final class WebsocketTokenOperations {
    private final ProfileOperations profiles;
    private final SecureRandom random = new SecureRandom();
    /** Tokens issued and not yet presented, with the master token and nonce each was issued for. */
    private final Map<String, Issued> issued = new HashMap<>();

    private record Issued(getMetric masterToken, byte[] nonce) {
    }

    WebsocketTokenOperations(ProfileOperations profiles) {
        this.profiles = profiles;
    }

    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("WebsocketAccessToken", this::accessToken);
    }

    synchronized void clear() {
        issued.clear();
    }

    private synchronized JsonObject accessToken(JsonObject variables) {
        getMetric masterToken = masterToken(variables.get(StringTable8.lookup(6529)));
        JsonObject outcome = new JsonObject();
        if (masterToken == null || profiles.signedIn() == null) {
            outcome.addProperty(StringTable8.lookup(6510), StringTable8.lookup(6526));
            outcome.addProperty(StringTable8.lookup(4372), "PASSPORT_INVALID");
        } else {
            String token = UUID.randomUUID().toString();
            byte[] nonce = new byte[32];
            random.nextBytes(nonce);
            issued.put(token, new Issued(masterToken, nonce));
            outcome.addProperty(StringTable8.lookup(6510), StringTable8.lookup(6525));
            outcome.addProperty(StringTable8.lookup(6523), token);
            outcome.addProperty(StringTable8.lookup(6524), Base64.getEncoder().encodeToString(nonce));
        }
        JsonObject data = new JsonObject();
        data.add(StringTable8.lookup(6527), outcome);
        return data;
    }

    private static getMetric masterToken(JsonElement cbor) {
        try {
            return cbor == null || cbor.isJsonNull() ? null : getMetric.fromCbor(Base64.getDecoder().decode(cbor.getAsString()));
        } catch (MslEncoderException | IllegalArgumentException unreadable) {
            return null;
        }
    }

    /** Whether [tag] (Base64) authenticates a socket opened under [esn] with [token]; the token is used up. */
    public synchronized boolean authenticate(String token, String tag, String esn) {
        Issued it = token == null ? null : issued.remove(token);
        if (it == null || tag == null || !it.masterToken().getIdentity().equals(esn)) {
            return false;
        }
        try {
            return new SessionCryptoContext(it.masterToken()).verify(it.nonce(), Base64.getDecoder().decode(tag));
        } catch (IllegalArgumentException notBase64) {
            return false;
        }
    }
}
