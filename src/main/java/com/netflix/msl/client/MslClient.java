/*
 * Declares the operations callers use on an MSL client: setting, acquiring and linking tokens,
 * sending requests and messages, building message contexts, decrypting, and serializing state. It
 * also exposes the config, header sink, MSL context and key request data. AbstractMslClient
 * implements the token, send and context operations by delegating to its session store and retry
 * loops.
 */
package com.netflix.msl.client;

import org.json.JSONException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.config.ClientConfig;
import com.netflix.msl.client.http.HeaderSink;
import com.netflix.msl.client.http.MslUrlConnection;
import com.netflix.msl.client.request.MessageResult;
import com.netflix.msl.io.MslEncoderException;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * <p>An MSL client is the client for handling MSL communication.</p>
 */
public interface MslClient extends MetricCallback {
    void setUserIdToken(String userId, String userIdToken) throws MslException;

    String serializeState() throws IOException, MslEncoderException;

    com.netflix.msl.setIsValid acquireToken();

    /**
     * Sends data for a user along with a key request; AbstractMslClient makes up to four attempts
     * before rethrowing.
     */
    org.json.JSONObject sendRequest(String user, org.json.JSONObject keyRequest,
            List<Object> data) throws MslException, MslErrorException, IOException, JSONException;

    /**
     * In AbstractMslClient this returns false instead of throwing when the master token is
     * unknown.
     */
    boolean linkToken(String masterToken, String userIdToken);

    byte[] decrypt(byte[] encrypted) throws MslCryptoException, WidevineContextException;

    org.json.JSONObject emptyPayload() throws JSONException;

    org.json.JSONObject sendRequest(org.json.JSONObject msg,
            List<Object> endPoints) throws MslException, MslErrorException, IOException, JSONException;

    boolean isReady();

    MessageResult sendMessage(byte[] publicData, Map<String, String> struid, String userId,
            com.netflix.msl.f.diff serializer, List<Object> timeCriticality)
            throws IOException, MslException, MslErrorException;

    com.netflix.msl.g.equals getToken(String masterToken);

    /**
     * Extends the shorter overload with mgkToken, renewable, payload and the two token-request
     * flags.
     */
    MessageResult sendMessage(String userId, byte[] keyRequestData, Map<String, String> struid, String mgkToken,
            com.netflix.msl.f.diff messageEntityAuthData, Boolean renewable, Object payload, List<Object> seqnums,
            boolean requestingTokens, boolean forceRequestTokens)
            throws IOException, MslException, MslErrorException;

    void clearCryptoContexts();

    // Written from the request handlers in msl/client/http, which call these on the client.
    ClientConfig getConfig();

    HeaderSink getHeaderSink();

    com.netflix.msl.d.CompositeMetricsCollector getMslControl();

    com.netflix.msl.j.CompositeMetrics getMslContext();

    com.netflix.msl.c.getMetric getKeyRequestData() throws com.netflix.msl.MslKeyExchangeException;

    URL buildUrl(String name, Object data);

    /**
     * The boolean flags decide whether the message asks for new tokens and whether that request is
     * forced.
     */
    com.netflix.msl.d.MessageContext createMessageContext(byte[] keyRequestData, String mgkToken,
            com.netflix.msl.f.diff messageEntityAuthData, Boolean renewable, boolean requestingTokens,
            boolean forceRequestTokens);

    /** One request in flight: its connection and the MSL channel it will answer on. */
    class Request {
        /**
         * Connection carrying this request; channelFuture completes with the channel the reply
         * arrives on.
         */
        public MslUrlConnection connection;
        public Future<com.netflix.msl.d.CompositeMetricsCollector.isValid> channelFuture;
    }
}
