/*
 * Builds an MSL client on top of an IMslStore. The constructor initializes the store, loads its
 * primary and secondary keys into the two key stores, creates a session store and an MSL context
 * from subclass-supplied auth data and factories, and runs ESN migration when the store asks for
 * it. Both sendRequest loops make up to four attempts, pausing between them, and report only the
 * final failure to the listener. Token, crypto and serialization calls go to the shared session
 * store, and close, reset and a failed online migration clear it the same way.
 */
package com.netflix.msl.client;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.netflix.android.org.json.JSONException;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.env.IMslStore;
import com.netflix.msl.client.env.MslClientListener;
import com.netflix.msl.client.env.MslKey;
import com.netflix.msl.client.env.MslKeys;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.message.ContextProvider;
import com.netflix.msl.client.message.MessageContextBuilder;
import com.netflix.msl.client.message.SnapshotHandler;
import com.netflix.msl.client.migration.EsnMigration;
import com.netflix.msl.client.request.ClientEntityStore;
import com.netflix.msl.client.request.EntityProvider;
import com.netflix.msl.client.request.EntityStore;
import com.netflix.msl.client.request.MessageResult;
import com.netflix.msl.client.request.MessageSender;
import com.netflix.msl.client.request.MslRequest;
import com.netflix.msl.client.request.MslResponse;
import com.netflix.msl.client.request.SimpleMessageSender;
import com.netflix.msl.client.store.DefaultSessionStore;
import com.netflix.msl.client.store.MslSessionStore;
import com.netflix.msl.client.store.PrimaryKeyStoreImpl;
import com.netflix.msl.client.store.SecondaryKeyStoreImpl;
import com.netflix.msl.d.CompositeMetricsCollector;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.createMetrics;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8;
import unnamed._u6dbu6cbu6f3u6edu6d6;
import unnamed.u6c9u6dbu6c2u6dau6c3;
import unnamed.u6d0u6e6u6f1u6e0u6c1;
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc;

/**
 * MSL client.
 */
public abstract class AbstractMslClient implements KeyRequestDataProvider, MslClient {

    /**
     * Most recent MslRequest created by either sendRequest loop; overwritten at the start of every
     * attempt.
     */
    private MslRequest attempt;
    /**
     * Set once by close so that its cleanup runs at most once; the same object is the lock for
     * that check.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);
    /** MSL store. */
    public final IMslStore mslStore;
    /**
     * Taken from the store and shared with the metrics ContextProvider and the
     * DefaultSessionStore.
     */
    private Context context;
    /** MSL client listener. */
    public final MslClientListener listener;
    /**
     * Built from the store and handed out both as EntityStore and EntityProvider; it is also
     * passed to every message context.
     */
    private ClientEntityStore entityStore;
    private createMetrics metricsFactory;
    private CompositeMetricsCollector metricsCollector;
    /**
     * Receives the key from the store's SECONDARY slot, if that slot holds one, during
     * construction.
     */
    public final SecondaryKeyStore latestDiff;
    /**
     * Receives the key from the store's PRIMARY slot, if that slot holds one, during construction.
     */
    public final PrimaryKeyStore messageFactory;
    private com.netflix.msl.d.getMetrics snapshot;
    /**
     * Backs tokens, crypto contexts, decryption and serialization. setSession replaces it and
     * rebuilds result alongside it.
     */
    private MslSessionStore session;
    /**
     * Static collector instance and the only member of the collector set given to each MSL
     * context.
     */
    protected final com.netflix.msl.io.CompositeMetricsCollector collector;
    /**
     * MSL context built around the current session. It is rebuilt whenever session changes so the
     * two stay paired.
     */
    private ClientMslContext result;

    /**
     * The order of steps matters. The store is initialized before the key stores read its state,
     * the context is built before it is attached to the session, and migration runs last because
     * it needs this fully built client. Throws IllegalArgumentException when the store has neither
     * a primary nor a secondary key, and EsnMigrationFailedNoNetworkException when migration fails
     * while offline.
     */
    public AbstractMslClient(final IMslStore mslStore, final MslClientListener metricsListener)
            throws EsnMigrationFailedNoNetworkException, MslEntityAuthException, MslCryptoException,
            KeyRequestFailedException {
        this.mslStore = mslStore;
        this.context = mslStore.getContext();
        this.listener = metricsListener;
        this.entityStore = new ClientEntityStore(mslStore);
        com.netflix.msl.j.diff.diff(new com.netflix.msl.j.set());
        this.metricsFactory = new com.netflix.msl.io.getMetric();
        this.metricsCollector = new CompositeMetricsCollector(new com.netflix.msl.d.setIsValid(),
                new ContextProvider(context));
        // Must run before anything below reads the store's state or keys.
        mslStore.init();

        latestDiff = new SecondaryKeyStoreImpl(mslStore, metricsListener);
        messageFactory = new PrimaryKeyStoreImpl(mslStore, metricsListener);
        snapshot = new SnapshotHandler(metricsFactory);
        session = new DefaultSessionStore(context, metricsListener, metricsFactory);
        this.collector = com.netflix.msl.io.CompositeMetricsCollector.diff;
        // createAuthData and the factory getters are abstract and run here, inside the superclass
        // constructor, so subclass overrides must not rely on their own fields being initialized
        // yet.
        result = createResult(createAuthData(),
            session,
            getAuthFactories(),
            getKeyExchangeFactories(),
            metricsFactory,
            new HashSet<com.netflix.msl.io.CompositeMetricsCollector>() {{
                add(AbstractMslClient.this.collector);
            }});

        mslStore.isEsnMigrationNeeded();
        MslKeys keys = mslStore.getState().getKeys();
        MslKey primaryKey = keys.get(MslKey.Slot.PRIMARY);
        // Each filled slot loads its key into the matching store by scheme name; an empty slot
        // leaves that store without a key.
        if (primaryKey != null) {
            primaryKey.getScheme();
            messageFactory.setKey(primaryKey.getScheme().name(), primaryKey.getKeyData());
        }

        MslKey secondaryKey = keys.get(MslKey.Slot.SECONDARY);
        if (secondaryKey != null) {
            secondaryKey.getScheme();
            latestDiff.setKey(secondaryKey.getScheme().name(), secondaryKey.getKeyData());
        }

        // At least one slot must be filled. A store with only a SECONDARY key passes; a store with
        // neither throws.
        if (primaryKey == null && secondaryKey == null) {
            throw new IllegalArgumentException("Provided MSL keys does NOT support ECC or RSA. This should NOT happen!");
        }

        ((DefaultSessionStore) session).setMslContext(result);
        // On success the session is committed, migration runs against this client, and the session
        // is then told it migrated. On failure with a network, tokens, crypto contexts and user ID
        // tokens are cleared and construction continues. Without a network, the listener learns of
        // the failure for this identity and construction aborts.
        if (mslStore.isEsnMigrationNeeded()) {
            try {
                session.commit();
                EsnMigration.forClient(this).run();
                session.onMigrated();
                metricsListener.logEvent("ESN migration success.", null, null);
            } catch (EsnMigrationFailedException | MslEntityAuthException | MslCryptoException | KeyRequestFailedException e) {
                if (this.listener.getNetworkState().isConnected()) {
                    session.clearTokens();
                    session.clearCryptoContexts();
                    session.clearUserIdTokens();
                    this.listener.logEvent("ESN migration failed!", null, null);
                } else {
                    this.listener.onMigrationFailed(this.mslStore.getIdentity());
                    this.listener.logEvent("ESN migration failed, no network!", null, null);
                    throw new EsnMigrationFailedNoNetworkException();
                }
            }
        }
    }

    /**
     * Assembles a ClientMslContext from the auth data, session store, factory maps, metrics
     * factory and collector set. The constructor and setSession share it so both build the context
     * the same way.
     */
    private static ClientMslContext createResult(
        final com.netflix.msl.b.getMetric request,
        final com.netflix.msl.j.isValid store,
        final Map<com.netflix.msl.b.toString, com.netflix.msl.b.putMetric> operations,
        final Map<com.netflix.msl.c.putMetric, com.netflix.msl.c.set> keyExchangeFactories,
        final createMetrics factory,
        final Set<com.netflix.msl.io.CompositeMetricsCollector> notify) {
        return new ClientMslContext.Builder()
            .authData(request)
            .store(store)
            .authFactories(operations)
            .keyExchangeFactories(keyExchangeFactories)
            .metricsFactory(factory)
            .collectors(notify)
            .build();
    }

    /**
     * Called only for the last failed attempt, and skipped entirely while offline. It logs the
     * first key's algorithm, the second key's algorithm only when that key exists, and the attempt
     * count, which is 4 from both sendRequest loops.
     */
    private void reportFailure(Throwable t, int attemptCount) {
        if (!listener.getNetworkState().isConnected()) {
            return;
        }
        MslKey firstKey = mslStore.getState().getKeys().getFirstKey();
        MslKey secondKey = mslStore.getState().getKeys().getSecondKey();
        Map<String, String> additionalData = new HashMap<>();
        additionalData.put(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(4184), u6d0u6e6u6f1u6e0u6c1.ۥۖ۴(1453));
        String firstAlgorithm = firstKey.getAlgorithm().name();
        additionalData.put(_u6dbu6cbu6f3u6edu6d6._۴ۙہ۰ۚۅۓ(4185), firstAlgorithm);
        if (secondKey != null) {
            String secondAlgorithm = secondKey.getAlgorithm().name();
            additionalData.put(u6d0u6e6u6f1u6e0u6c1._۴ۙہ۰ۚۅۓ(4186), secondAlgorithm);
        }
        additionalData.put(_u6dbu6cbu6f3u6edu6d6._۱ۉۢۋۢ_ۑۡۉ_ے(4187), String.valueOf(attemptCount));
        listener.logEvent("Appboot failed", t, additionalData);
    }

    /**
     * Supplies the entity-auth factory map. It is called during construction and again by every
     * setSession.
     */
    protected abstract Map<com.netflix.msl.b.toString, com.netflix.msl.b.putMetric> getAuthFactories();

    @Override
    public final void setUserIdToken(final String userId, final String userIdToken) throws MslException {
        session.setUserIdToken(userId, userIdToken);
    }

    public final IMslStore getMslStore() {
        return mslStore;
    }

    /**
     * The flag is checked and set inside the lock, so of two racing callers only one gets past it.
     * That caller then clears the session and notifies the listener outside the lock, and later
     * calls return at once.
     */
    public final void close() {
        // Ensure we only close once.
        synchronized (closed) {
            if (closed.get()) {
                return;
            }
            closed.set(true);
        }
        session.clearTokens();
        session.clearCryptoContexts();
        session.clearUserIdTokens();
        listener.onClosed();
        listener.logEvent(u6c9u6dbu6c2u6dau6c3._۫ۻۋۮ_ۻ۱ۢ۠۬(4188), null, null);
    }

    public final MslSessionStore getSession() {
        return session;
    }

    @Override
    public final String serializeState() throws IOException, MslEncoderException {
        return session.serialize();
    }

    public final EntityStore getEntityStore() {
        return entityStore;
    }

    public final CompositeMetricsCollector getMetricsCollector() {
        return metricsCollector;
    }

    /**
     * Delegates to the listener, which supplies the key request data.
     */
    @Override
    public final com.netflix.msl.c.getMetric getKeyRequestData() throws MslKeyExchangeException {
        return listener.getKeyRequestData();
    }

    public final com.netflix.msl.d.getMetrics getSnapshotHandler() {
        return snapshot;
    }

    /** The current MSL context. */
    public final ClientMslContext getMslContext() {
        return result;
    }

    /**
     * Synchronized so that taking a token and committing the session happen as one step; it shares
     * the lock with clearCryptoContexts.
     */
    @Override
    public final synchronized com.netflix.msl.setIsValid acquireToken() {
        final com.netflix.msl.setIsValid token = session.acquireToken();
        session.commit();
        return token;
    }

    /**
     * Attempt 0 runs at once, and attempts 1 to 3 first wait a fixed 1000 ms. Failures on the
     * first three attempts are swallowed. A failure with count 3 is reported as attempt 4 and
     * rethrown. Each attempt uses a fresh MslRequest.
     */
    @Override
    public final com.netflix.android.org.json.getMetric sendRequest(final String user,
            final com.netflix.android.org.json.getMetric keyRequest, final List<Object> data)
            throws MslException, MslErrorException, IOException, JSONException {
        mslStore.getState();
        int count = 0;
        // Up to four attempts; the last failure is reported and rethrown.
        while (count < 4) {
            if (count > 0) {
                mslStore.getState();
                boolean strictMode = mslStore.isStrictMode();
                // In strict mode, waiting on the main thread throws instead of sleeping; outside
                // strict mode the wait goes ahead even on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper() && strictMode) {
                    throw new IllegalStateException("Running on main thread when we should not be");
                }
                try {
                    // An interrupted sleep ends the wait early and the retry proceeds at once.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // Restore thread interrupted state.
                    Thread.currentThread().interrupt();
                }
            }
            MslRequest request = attempt = new MslRequest(this);
            try {
                return request.send(user, keyRequest, data);
            } catch (Throwable error) {
                if (count == 3) {
                    reportFailure(error, count + 1);
                    throw error;
                }
                count++;
            }
        }
        // Unreachable: the fourth attempt either returns or throws.
        throw new IllegalStateException("We should never end here");
    }

    /**
     * Supplies the entity authentication data for each MSL context; it runs during construction
     * and on every setSession.
     */
    protected abstract com.netflix.msl.b.getMetric createAuthData() throws MslEntityAuthException,
            MslCryptoException, KeyRequestFailedException;

    /**
     * Returns true at once if userIdToken already maps to a token. Otherwise it binds userIdToken
     * to the token found for masterToken. It returns false when masterToken is unknown or the add
     * fails, and never throws.
     */
    @Override
    public final boolean linkToken(final String masterToken, final String userIdToken) {
        if (session.getToken(userIdToken) != null) {
            return true;
        }
        // Verify that the master token is known.
        final com.netflix.msl.g.equals token = session.getToken(masterToken);
        if (token == null) {
            return false;
        }
        try {
            session.addToken(userIdToken, token);
            return true;
        } catch (final MslException e) {
            return false;
        }
    }

    @Override
    public final byte[] decrypt(final byte[] encryptedAndSigned) throws MslCryptoException, WidevineContextException {
        return session.decrypt(encryptedAndSigned);
    }

    /**
     * Builds a payload with all three inputs null.
     */
    @Override
    public final com.netflix.android.org.json.getMetric emptyPayload() throws JSONException {
        return MslRequest.buildPayload(null, null, null);
    }

    public final SecondaryKeyStore getSecondaryKeyStore() {
        return latestDiff;
    }

    public final MslClientListener getListener() {
        return listener;
    }

    /**
     * Uses the same four-attempt loop as the other sendRequest, but the pause comes from the store
     * state's retry delay. A delay of zero or less skips both the wait and the main-thread check.
     */
    @Override
    public final com.netflix.android.org.json.getMetric sendRequest(final com.netflix.android.org.json.getMetric msg,
            final List<Object> endPoints) throws MslException, MslErrorException, IOException, JSONException {
        mslStore.getState();
        int count = 0;
        // Up to four attempts; the last failure is reported and rethrown.
        while (count < 4) {
            if (count > 0) {
                int delay = mslStore.getState().getRetryDelay();
                boolean strictMode = mslStore.isStrictMode();
                if (delay > 0) {
                    if (Looper.myLooper() == Looper.getMainLooper() && strictMode) {
                        throw new IllegalStateException("Running on main thread when we should not be");
                    }
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        // Restore thread interrupted state.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            MslRequest request = attempt = new MslRequest(this);
            try {
                // The request, message and endpoints travel as one argument array into
                // MslRequest.invoke, which returns the response payload.
                Object[] args = {request, msg, endPoints};
                int priority = Thread.currentThread().getPriority();
                int seed = MslRequest.invokeSeed *= -2099934333;
                int salt = MslRequest.invokeSalt *= -1674761105;
                // Sends the request through the request class's dispatch entry point.
                return (com.netflix.android.org.json.getMetric) MslRequest.invoke(897068904,
                        MslRequest.invokeMask *= -282058202, salt, priority, -897068904, args, seed);
            } catch (Throwable error) {
                if (count == 3) {
                    reportFailure(error, count + 1);
                    throw error;
                }
                count++;
            }
        }
        throw new IllegalStateException("We should never end here");
    }

    /**
     * Assigns a new session store and rebuilds the MSL context.
     */
    public final void setSession(MslSessionStore newSession) throws MslEntityAuthException, MslCryptoException,
            KeyRequestFailedException {
        // If createAuthData or a factory getter throws below, session has already been replaced
        // while result still belongs to the previous session.
        session = newSession;
        this.result = createResult(createAuthData(), session, getAuthFactories(), getKeyExchangeFactories(),
                metricsFactory, new HashSet<com.netflix.msl.io.CompositeMetricsCollector>() {{
            add(AbstractMslClient.this.collector);
        }});
    }

    public final Context getContext() {
        return context;
    }

    public final createMetrics getMetricsFactory() {
        return metricsFactory;
    }

    @Override
    public final boolean isReady() {
        return session.isReady();
    }

    /**
     * Each call builds a new SimpleMessageSender around this client.
     */
    @Override
    public final MessageResult sendMessage(final byte[] keyRequestData,
            final Map<String, String> struid,
            final String userId,
            final com.netflix.msl.f.diff userAuthData,
            final List<Object> seqnums)
            throws IOException, MslException, MslErrorException {
        return new SimpleMessageSender(this).send(keyRequestData, struid, userId, userAuthData, seqnums);
    }

    @Override
    public final com.netflix.msl.g.equals getToken(final String masterToken) {
        return session.getToken(masterToken);
    }

    /**
     * Clears the session's tokens, crypto contexts and user ID tokens.
     */
    public final void reset() {
        session.clearTokens();
        session.clearCryptoContexts();
        session.clearUserIdTokens();
    }

    /**
     * Each call builds a new MessageSender around this client and passes every argument through
     * unchanged.
     */
    @Override
    public final MessageResult sendMessage(final String userId,
            final byte[] keyRequestData,
            final Map<String, String> struid,
            final String mgkToken,
            final com.netflix.msl.f.diff messageEntityAuthData,
            final Boolean renewable,
            final Object payload,
            final List<Object> seqnums,
            final boolean requestingTokens,
            final boolean forceRequestTokens)
            throws IOException, MslException, MslErrorException {
        return new MessageSender(this).send(userId, keyRequestData, struid, mgkToken, messageEntityAuthData,
                renewable, payload, seqnums, requestingTokens, forceRequestTokens);
    }

    /**
     * Tokens are requested when the caller asks for them or when messageEntityAuthData is a
     * com.netflix.msl.f.getMetrics instance; forceRequestTokens passes through as given. For
     * example, requestingTokens=false with such auth data still yields requestingTokens=true.
     * Every context is built encrypted and integrity protected, with the store's app and device
     * info.
     */
    public final com.netflix.msl.d.toString createMessageContext(
            final byte[] keyRequestData,
            final String mgkToken,
            final com.netflix.msl.f.diff messageEntityAuthData,
            final Boolean renewable,
            final boolean requestingTokens,
            final boolean forceRequestTokens) {
        final boolean isUserIdTokenAuthenticationData = messageEntityAuthData instanceof com.netflix.msl.f.getMetrics;
        final boolean shouldRequestTokens = isUserIdTokenAuthenticationData || requestingTokens;
        final String message = String.format(Locale.US,
                "createMessageContext requestingTokens=%b forceRequestTokens=%b isUserIdTokenAuthenticationData=%b",
                shouldRequestTokens,
                requestingTokens,
                isUserIdTokenAuthenticationData);
        Log.i(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(4191), message);
        return MessageContextBuilder.newBuilder()
            .userAuthData(messageEntityAuthData)
            .client(this)
            .keyRequestData(keyRequestData)
            .mgkToken(mgkToken)
            .renewable(renewable)
            .snapshotHandler(snapshot)
            .requestingTokens(Boolean.valueOf(shouldRequestTokens))
            .forceRequestTokens(Boolean.valueOf(forceRequestTokens))
            .encrypted(Boolean.TRUE)
            .integrityProtected(Boolean.TRUE)
            .entityStore(entityStore)
            .appInfo(mslStore.getAppInfo())
            .deviceInfo(mslStore.getDeviceInfo())
            .build();
    }

    public abstract URL buildUrl(String name, Object data);

    protected abstract Map<com.netflix.msl.c.putMetric, com.netflix.msl.c.set> getKeyExchangeFactories();

    /**
     * Synchronized on this client, so it cannot interleave with acquireToken.
     */
    @Override
    public final synchronized void clearCryptoContexts() {
        session.clearCryptoContexts();
    }

    /**
     * Returns the entity store.
     */
    public final EntityProvider getEntityProvider() {
        return entityStore;
    }

    /**
     * Holder pairing a MslResponse with a future of CompositeMetricsCollector.isValid; both public
     * fields stay null until a caller sets them.
     */
    public static class RequestResult {
        public MslResponse response;
        public Future<CompositeMetricsCollector.isValid> future;
    }
}
