package com.netflix.msl.client;

import com.netflix.android.org.json.JSONException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.request.MessageResult;
import com.netflix.msl.io.MslEncoderException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * <p>An MSL client is the client for handling MSL communication.</p>
 */
public interface MslClient {
    void setUserIdToken(String userId, String userIdToken) throws MslException;

    String serializeState() throws IOException, MslEncoderException;

    /**
     * Returns the acquired token. AbstractMslClient commits the session before returning it.
     */
    com.netflix.msl.setIsValid acquireToken();

    com.netflix.android.org.json.getMetric sendRequest(String user, com.netflix.android.org.json.getMetric keyRequest,
            List<Object> data) throws MslException, MslErrorException, IOException, JSONException;

    /**
     * True if the user ID token is linked afterwards, including when it was already linked.
     */
    boolean linkToken(String masterToken, String userIdToken);

    byte[] decrypt(byte[] encrypted) throws MslCryptoException, WidevineContextException;

    com.netflix.android.org.json.getMetric emptyPayload() throws JSONException;

    /**
     * In AbstractMslClient, up to four attempts are made, and only the last failure is thrown.
     */
    com.netflix.android.org.json.getMetric sendRequest(com.netflix.android.org.json.getMetric msg,
            List<Object> endPoints) throws MslException, MslErrorException, IOException, JSONException;

    boolean isReady();

    MessageResult sendMessage(byte[] publicData, Map<String, String> struid, String userId,
            com.netflix.msl.f.diff serializer, List<Object> timeCriticality)
            throws IOException, MslException, MslErrorException;

    com.netflix.msl.g.equals getToken(String masterToken);

    MessageResult sendMessage(String userId, byte[] keyRequestData, Map<String, String> struid, String mgkToken,
            com.netflix.msl.f.diff messageEntityAuthData, Boolean renewable, Object payload, List<Object> seqnums,
            boolean requestingTokens, boolean forceRequestTokens)
            throws IOException, MslException, MslErrorException;

    /**
     * Clears only crypto contexts; tokens are left in place.
     */
    void clearCryptoContexts();
}
