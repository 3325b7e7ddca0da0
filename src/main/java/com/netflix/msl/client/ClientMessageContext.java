/*
 * Collects the message's values on a Builder, whose setters each store one value and return the
 * builder so calls chain, then copies them into final fields with build(). The context keeps
 * encryption, integrity protection, the token request, the user id, the user auth data, the
 * payload and the key request data. The key exchange schemes come from the client instead. Most of
 * the remaining MessageContext callbacks give fixed answers: no remote identity, no service token
 * crypto contexts, no debug context or context result, and reading a payload or applying a context
 * does nothing.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.a.ServiceToken;
import com.netflix.msl.c.KeyExchangeScheme;
import com.netflix.msl.d.ContextBuilder;
import com.netflix.msl.d.DebugContext;
import com.netflix.msl.d.MessageContext;
import com.netflix.msl.d.MslOutputStream;
import com.netflix.msl.f.UserAuthData;
import com.netflix.msl.g.ContextResult;
import com.netflix.msl.io.GameArtwork;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The message context of a request the MSL client sends for its own account: the payload, the
 * user, the user authentication data and the key request data (written from SimpleRequestHandler).
 */
public final class ClientMessageContext implements MessageContext {
    /**
     * A Boolean rather than a boolean, so that never set (null) can be told apart from an explicit
     * false.
     */
    private final Boolean encrypted;
    private final boolean integrityProtected;
    private final boolean requestingTokens;
    private final String userId;
    private final UserAuthData userAuthData;
    private final byte[] payload;
    private final MslClient client;
    /**
     * Only getKeyRequestData returns this; getKeyExchangeSchemes asks the client instead.
     */
    private final com.netflix.msl.c.getMetric keyRequestData;

    /**
     * The payload array is shared with the builder, not copied, so changing its bytes afterwards
     * changes what writePayload sends.
     */
    private ClientMessageContext(Builder b) {
        this.encrypted = b.encrypted;
        this.integrityProtected = b.integrityProtected;
        this.requestingTokens = b.requestingTokens;
        this.userId = b.userId;
        this.userAuthData = b.userAuthData;
        this.payload = b.payload;
        this.client = b.client;
        this.keyRequestData = b.keyRequestData;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No setter is required: unset fields stay null or false, so a bare builder().build() gives an
     * encrypted message that is not integrity protected, requests no tokens and has no payload.
     */
    public static final class Builder {
        private Boolean encrypted;
        private boolean integrityProtected;
        private boolean requestingTokens;
        private String userId;
        private UserAuthData userAuthData;
        private byte[] payload;
        private MslClient client;
        private com.netflix.msl.c.getMetric keyRequestData;

        public Builder userAuthData(UserAuthData value) { userAuthData = value; return this; }

        public Builder client(MslClient value) { client = value; return this; }

        public Builder payload(byte[] value) { payload = value; return this; }

        public Builder userId(String value) { userId = value; return this; }

        public Builder encrypted(Boolean value) { encrypted = value; return this; }

        public Builder keyRequestData(com.netflix.msl.c.getMetric value) { keyRequestData = value; return this; }

        public Builder integrityProtected(boolean value) { integrityProtected = value; return this; }

        public Builder requestingTokens(boolean value) { requestingTokens = value; return this; }

        /**
         * Each call makes a new context over the builder's current values.
         */
        public ClientMessageContext build() {
            return new ClientMessageContext(this);
        }
    }

    /** Whether the message asks the server for tokens. */
    public boolean isRequestingTokens() {
        return requestingTokens;
    }

    /** The key request data sent with the message; null when there is none. */
    public com.netflix.msl.c.getMetric getKeyRequestData() {
        return keyRequestData;
    }

    /**
     * A one-element set only when the client implements KeyRequestDataProvider and reports a
     * non-null scheme. A null client or one without the interface fails the instanceof test and
     * gives the empty set. The scheme is fetched twice, once to test it and once to add it.
     */
    @Override
    public Set<KeyExchangeScheme> getKeyExchangeSchemes() throws MslKeyExchangeException {
        // The client's own key exchange scheme, as a ClientRequestMessageContext offers it.
        return (client instanceof KeyRequestDataProvider && ((KeyRequestDataProvider) client).getKeyExchangeScheme() != null)
                ? Collections.singleton(((KeyRequestDataProvider) client).getKeyExchangeScheme())
                : Collections.<KeyExchangeScheme>emptySet();
    }

    @Override
    public String getRemoteEntityIdentity() {
        return null;
    }

    /**
     * For example, encrypted(false) gives false, while encrypted(null) or no call gives true.
     */
    @Override
    public boolean isEncrypted() {
        // Unset means encrypted, as in ClientRequestMessageContext.
        return encrypted == null || encrypted;
    }

    @Override
    public boolean isIntegrityProtected() {
        return integrityProtected;
    }

    @Override
    public Map<String, ServiceToken> getServiceTokenCryptoContexts() {
        return Collections.emptyMap();
    }

    @Override
    public boolean isNonReplayable() {
        return false;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public DebugContext getDebugContext() {
        return null;
    }

    @Override
    public UserAuthData getUserAuthData(ContextKey contextKey, boolean isDecrypted, boolean required) {
        // Hands out the stored data only when contextKey is null and required is true; every other
        // combination gives null, and isDecrypted is not read.
        return (contextKey == null && required) ? userAuthData : null;
    }

    @Override
    public void writePayload(MslOutputStream out) throws IOException {
        // Without a payload nothing is written and the stream stays open. With one, the whole
        // array is written and the stream closed, so nothing can follow it.
        if (payload != null) {
            out.write(payload);
            out.close();
        }
    }

    /**
     * Incoming payloads are ignored.
     */
    @Override
    public void readPayload(GameArtwork msl, InputStream payload) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void applyContext(ContextBuilder contextBuilder, boolean isRequest) throws MslException {
    }

    @Override
    public boolean isRestrictedToRenewal() {
        return false;
    }

    @Override
    public boolean isSendEntityauthdataWithMasterToken() {
        return false;
    }

    @Override
    public ContextResult getContextResult() {
        return null;
    }
}
