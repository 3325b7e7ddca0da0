package com.netflix.msl.d;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.a.ServiceToken;
import com.netflix.msl.c.KeyExchangeScheme;
import com.netflix.msl.f.UserAuthData;
import com.netflix.msl.g.ContextResult;
import com.netflix.msl.io.GameArtwork;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the MSL core library's message context (the maker's library, not served): what a
 * request says about itself to the MSL control; the members the SDK's contexts implement.
 */
public interface MessageContext {
    /** Stand-in for the core's key to the user authentication data lookup. */
    enum ContextKey { MASTER_TOKEN }

    Set<KeyExchangeScheme> getKeyExchangeSchemes() throws MslKeyExchangeException;

    String getRemoteEntityIdentity();

    boolean isEncrypted();

    boolean isIntegrityProtected();

    Map<String, ServiceToken> getServiceTokenCryptoContexts();

    boolean isNonReplayable();

    String getUserId();

    DebugContext getDebugContext();

    UserAuthData getUserAuthData(ContextKey contextKey, boolean isDecrypted, boolean required);

    void writePayload(MslOutputStream out) throws IOException;

    void readPayload(GameArtwork msl, InputStream payload);

    boolean isEnabled();

    void applyContext(ContextBuilder contextBuilder, boolean isRequest) throws MslException;

    boolean isRestrictedToRenewal();

    boolean isSendEntityauthdataWithMasterToken();

    ContextResult getContextResult();
}
