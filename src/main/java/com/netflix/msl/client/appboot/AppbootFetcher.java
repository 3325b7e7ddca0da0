/*
 * Fetches the appboot JSON document through an MSL request and copies the trust-store entries it
 * carries into the client's trust store, retrying once when a fallback environment is configured.
 * getAppboot hands its arguments to dispatch, whose getAppbootWithRetry branch is the one that
 * accepts that argument layout and runs fetchAppboot against the default URL. getAppbootAt instead
 * fetches from a caller-chosen base through requestAppbootAt. Both paths end in requestAppboot,
 * which builds the call, executes it, parses the body and runs validateTrustStore. Failed attempts
 * are recorded in metricState, and currentMetrics reads that state to choose the environment whose
 * key version goes into the URL; buildTrustStore separately assembles a JSON object of trust-store
 * versions and an optional challenge.
 */
package com.netflix.msl.client.appboot;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.runtime.CipherBlock;
import com.netflix.android.org.json.JSONException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import unnamed.DiffStrings;
import unnamed.LabelTable;
import unnamed.PhraseTable;
import unnamed.ProfileStrings;
import unnamed.StringPool;
import unnamed.TextTable;
import unnamed.TokenTable;
import unnamed.WordTable;

public final class AppbootFetcher extends MslFetcher {
    /**
     * Used only as dispatch inputs; getAppboot multiplies fetchTidSeed, fetchKeySeed and
     * fetchDispatchSeed in place, with int wraparound, on every call.
     */
    public static int fetchTidSeed = 1312834930;
    public static int fetchDispatchSeed = -1970520739;
    /**
     * Shared step counters that stay within 0..127; decodeString rewrites cipherCounter and
     * cipherIndex, and the other methods rewrite flowIndex and flowCounter. They are static, so
     * all instances and threads share them.
     */
    private static int cipherCounter = 1;
    private static int cipherIndex;
    private static int flowIndex = 0;
    private static int flowCounter = 1;
    /**
     * Eighteen packed key words for decodeString; after the reflective per-word transform and
     * CipherBlock.permuteKeys they give sixteen round keys plus the two applied after the last
     * round.
     */
    private static int[] cipherKeys = new int[]{1640057443, 75629182, 825648344, 62883657, -2147252926, -1807931275, -2093665371, 184366477, -604561658, 1911799828, -1540885930, 1773576248, 1022081488, -268305494, 345011369, -2020114558, -323914909, -1056675027};
    /**
     * Multiplied in place with wraparound on every createUrl call before being passed to dispatch.
     */
    public static int urlDispatchSeed = -1366099616;
    public static int fetchKeySeed = -1774482885;
    /**
     * Failure history shared by both fetch paths: each failed attempt is passed to recordFailure,
     * and currentMetrics asks shouldUseFallback which environment the next URL should use.
     */
    private final com.netflix.msl.client.FailoverState metricState;


    /**
     * Creates a fetcher for MSL appboot data.
     *
     * @param mslClient The client that supplies configuration, environments and the trust store.
     */
    public AppbootFetcher(com.netflix.msl.client.MslClient mslClient) {
        super(mslClient);

        // The snapshot's environments fix which types metricState tracks; fallbackType stays null
        // when no fallback environment is configured, and that is also the case where the retry
        // paths stop after the first failure.
        com.netflix.msl.client.env.EnvironmentPair state = mslClient.getConfig().getSnapshot().getEnvironments();
        com.netflix.msl.client.env.Environment.Type fallbackType = null;

        if (state.getFallback() != null) {
            fallbackType = state.getFallback().getType();
        }

        metricState = new com.netflix.msl.client.FailoverState(
                state.getPrimary().getType(), fallbackType);
    }

    /**
     * Fetches from the default endpoint. The array {this, keyRequestData, metrics} is the layout
     * getAppbootWithRetry unpacks, and the result is cast to JSONObject, so this call relies on
     * dispatch choosing that branch. The thread priority and the three rewritten seeds only feed
     * the dispatch arithmetic.
     */
    public final com.netflix.android.org.json.JSONObject getAppboot(final com.netflix.android.org.json.JSONObject keyRequestData, final List<Object> metrics) throws MslException, MslErrorException, IOException, JSONException {
        Object[] args = new Object[]{this, keyRequestData, metrics};
        int priority = Thread.currentThread().getPriority();
        int keySeed = fetchKeySeed *= -2099934333;
        int tidSeed = fetchTidSeed *= -1674761105;
        return (com.netflix.android.org.json.JSONObject) dispatch(897068904, fetchDispatchSeed *= -282058202, tidSeed, priority, -897068904, args, keySeed);
    }

    /**
     * Fetches from a caller-supplied base URL with at most two attempts. If the first throws and
     * no fallback exists, the failure is recorded and rethrown unchanged. Otherwise it is recorded
     * and logged, and the same base is tried once more; the key version in that second URL may
     * differ because the recorded failure can make currentMetrics pick the fallback environment.
     * Rethrowing the caught variable keeps the declared checked exceptions, since Java rethrows
     * only what the try body can throw.
     */
    public final com.netflix.android.org.json.JSONObject getAppbootAt(String mslUrl, final com.netflix.android.org.json.JSONObject keyRequestData, List<Object> metrics) throws MslException, MslErrorException, IOException, JSONException {
        int i = flowIndex + 91;
        flowCounter = i % 128;
        int parity = i % 2;
        com.netflix.android.org.json.JSONObject appboot;
        try {
            appboot = requestAppbootAt(mslUrl, keyRequestData, metrics);
        } catch (Throwable interruptedError) {
            if (this.client.getConfig().getSnapshot().getEnvironments().getFallback() == null) {
                this.client.getConfig().getSnapshot().getEnvironments().getPrimary().getType();
                boolean enabled = this.client.getPlatform().getSettings().isLoggingEnabled();
                metricState.recordFailure(new com.netflix.msl.client.FailoverState.Failure(interruptedError, enabled));
                throw interruptedError;
            }
            metricState.recordFailure(new com.netflix.msl.client.FailoverState.Failure(interruptedError,
                    this.client.getPlatform().getSettings().isLoggingEnabled()));
            // Logged with mslUrl so the report names the failing base; the retry below happens
            // whether or not logging is enabled.
            reportFailure(interruptedError, mslUrl);
            try {
                return requestAppbootAt(mslUrl, keyRequestData, metrics);
            } catch (Throwable throwable) {
                boolean enabled = this.client.getPlatform().getSettings().isLoggingEnabled();
                metricState.recordFailure(new com.netflix.msl.client.FailoverState.Failure(throwable, enabled));
                throw throwable;
            }
        }
        int next = flowIndex + 71;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return appboot;
    }

    /**
     * Builds the full URL from the base and hands it to requestAppboot, so URL-building errors
     * surface as IllegalStateException before any request is sent.
     */
    private com.netflix.android.org.json.JSONObject requestAppbootAt(String mslUrl, com.netflix.android.org.json.JSONObject keyRequestData, List<Object> metrics) throws MslException, MslErrorException, IOException, JSONException {
        int i = flowCounter + 29;
        flowIndex = i % 128;
        int branch = i % 2 != 0 ? '1' : '8';
        URL buildUrl = buildUrl(mslUrl);
        if (branch != '1') {
            return requestAppboot(buildUrl, keyRequestData, metrics);
        }
        requestAppboot(buildUrl, keyRequestData, metrics);
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Checks a parsed appboot response and copies its trust-store entries into appBoot; a null
     * appBoot skips every check. Otherwise the response must lack the decoded field at top level
     * and must hold the store object under storeName. That store must lack the decoded field and
     * must hold the entries object. Each violation throws MslException with putMetric_4.
     */
    private static void validateTrustStore(com.netflix.android.org.json.JSONObject mslTrust, com.netflix.msl.client.TrustStore appBoot) throws MslException, JSONException {
        int counter = AppbootFetcher.flowCounter;
        int i = counter + 61;
        flowIndex = i % 128;
        int parity = i % 2;
        int nonZero = 1;
        if (appBoot == null) {
            counter += 109;
            flowIndex = counter % 128;
            if ((counter % 2 == 0 ? 0 : nonZero) != 0) {
                int unused = 40 / 0;
            }
            return;
        }
        // The same packed data is decoded here, for the nested check and for the last error
        // message, so all three use one name as long as the lengths computed at runtime from
        // platform calls agree.
        int length = MotionEvent.axisFromString("") + 6;
        Object[] decoded = new Object[1];
        decodeString(new int[]{884351855, -353355253, -955837180, -957553539}, length, decoded);
        // A response that carries the decoded field at its top level fails with putMetric_4 and
        // that field's value in the message, without reading any trust store.
        if (mslTrust.has(((String) decoded[0]).intern())) {
            throw new MslException(com.netflix.msl.toString.putMetric_4, String.format(
                    "Unable to get msltruststore from appboot response because of error (%s)",
                    mslTrust.diff(((String) decoded[0]).intern())));
        }
        String storeName = PhraseTable.label(4234);
        if (!mslTrust.has(storeName)) {
            com.netflix.msl.getMetrics msl_error = com.netflix.msl.toString.putMetric_4;
            String format = String.format("Unable to find msltruststore in appboot response (%s)", mslTrust);
            throw new MslException(msl_error, format);
        }
        com.netflix.android.org.json.JSONObject store = mslTrust.getJSONObject(storeName);
        int storeLength = 5 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] storeDecoded = new Object[1];
        decodeString(new int[]{884351855, -353355253, -955837180, -957553539}, storeLength, storeDecoded);
        if (!store.has(((String) storeDecoded[0]).intern())) {
            String entriesName = TokenTable.lookupLabel(1529);
            if (!store.has(entriesName)) {
                com.netflix.msl.getMetrics msl_error2 = com.netflix.msl.toString.putMetric_4;
                String format2 = String.format("Unable to find msltruststore keys in appboot response (%s)", mslTrust);
                throw new MslException(msl_error2, format2);
            }
            com.netflix.android.org.json.JSONObject entries = store.getJSONObject(entriesName);
            // Each key of the entries object becomes a trust-store entry via appBoot.set, with the
            // value entries.diff returns for it; an empty entries object adds nothing and still
            // passes.
            Iterator iterator = entries.keys();
            while ((iterator.hasNext() ? 0 : 1) == 0) {
                String name = (String) iterator.next();
                appBoot.set(name, entries.diff(name));
            }
            return;
        }
        // Reached only when the nested store carries the decoded field; the value put into the
        // message is read from the top-level response, not from the store.
        com.netflix.msl.getMetrics msl_error3 = com.netflix.msl.toString.putMetric_4;
        Object[] formatArgs = new Object[1];
        int messageLength = 53 - AndroidCharacter.getMirror('0');
        Object[] messageDecoded = new Object[1];
        decodeString(new int[]{884351855, -353355253, -955837180, -957553539}, messageLength, messageDecoded);
        formatArgs[0] = mslTrust.diff(((String) messageDecoded[0]).intern());
        String format3 = String.format("Unable to get msltruststore from appboot response because of error (%s)", formatArgs);
        throw new MslException(msl_error3, format3);
    }

    /**
     * Builds an msltruststore object and an ssltruststore object, each mapping fieldName to its
     * version only when that argument is non-null, plus retrystrategy 1 and, for a non-null
     * challenge, a nested challenge object under a decoded key. For example, mslStoreValue 7 with
     * sslStoreValue and challenge null gives msltruststore {fieldName: 7}, an empty ssltruststore
     * and retrystrategy 1. Both store objects are present even when empty.
     */
    public static com.netflix.android.org.json.JSONObject buildTrustStore(Long mslStoreValue, Long sslStoreValue, byte[] challenge) throws JSONException {
        com.netflix.android.org.json.JSONObject keyAppBootData;
        keyAppBootData = new com.netflix.android.org.json.JSONObject();
        com.netflix.android.org.json.JSONObject mslTrust = new com.netflix.android.org.json.JSONObject();
        int missing = mslStoreValue != null ? 0 : 1;
        // One field name, looked up once, keys the version in both store objects.
        String fieldName = WordTable.value(4233);
        if (missing != 1) {
            int i = flowIndex + 21;
            flowCounter = i % 128;
            if ((i % 2 == 0 ? 57 : 71) != 57) {
                mslTrust.put(fieldName, mslStoreValue.longValue());
            } else {
                mslTrust.put(fieldName, mslStoreValue.longValue());
                int unused = 19 / 0;
            }
        }
        keyAppBootData.put("msltruststore", mslTrust);
        com.netflix.android.org.json.JSONObject sslTrust = new com.netflix.android.org.json.JSONObject();
        if ((sslStoreValue != null ? 4 : 58) == 4) {
            int i = flowCounter + 9;
            flowIndex = i % 128;
            int parity = i % 2;
            sslTrust.put(fieldName, sslStoreValue.longValue());
        }
        keyAppBootData.put("ssltruststore", sslTrust);
        keyAppBootData.put("retrystrategy", 1);
        if (challenge != null) {
            com.netflix.android.org.json.JSONObject challengeData = new com.netflix.android.org.json.JSONObject();
            // The challenge bytes go through j.diff.getMetric, and that result is what gets stored
            // as the challenge value.
            challengeData.put("challenge", com.netflix.msl.j.diff.getMetric(challenge));
            // Length of the decoded key, computed at runtime; it must not exceed twice the six
            // packed ints, 12 chars, or the String construction at the end of decodeString throws.
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9;
            Object[] decoded = new Object[1];
            decodeString(new int[]{747282193, -1259309816, -183489387, -864665541, 1791267125, -688567479}, length, decoded);
            keyAppBootData.put(((String) decoded[0]).intern(), challengeData);
        }
        int i = flowCounter + 27;
        flowIndex = i % 128;
        int parity = i % 2;
        return keyAppBootData;
    }

    /**
     * Makes one attempt against the URL createUrl returns. Any failure leaves through sneakyThrow
     * unchanged, so checked exceptions reach getAppbootWithRetry without wrapping; recording
     * failures and retrying are left to that caller.
     */
    private com.netflix.android.org.json.JSONObject fetchAppboot(com.netflix.android.org.json.JSONObject keyRequestData, List<Object> metrics) throws MslException, MslErrorException, IOException, JSONException {
        try {
            int i = flowCounter + 53;
            flowIndex = i % 128;
            Throwable failure;
            if ((i % 2 != 0 ? 86 : 98) != 98) {
                URL url = createUrl();
                try {
                    com.netflix.android.org.json.JSONObject appboot = requestAppboot(url, keyRequestData, metrics);
                    int unused = 88 / 0;
                    return appboot;
                } catch (Throwable interruptedError) {
                    failure = interruptedError;
                }
            } else {
                URL url = createUrl();
                try {
                    return requestAppboot(url, keyRequestData, metrics);
                } catch (Throwable interruptedError) {
                    failure = interruptedError;
                }
            }
            this.client.getConfig().getSnapshot();
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Mixes the given values and routes either to the appboot request or to the default URL builder.
     */
    public static Object dispatch(int base, int seed, int tid, int noise, int offset, Object[] args, int salt) {
        // All arithmetic wraps on int overflow, so the same seven inputs always pick the same
        // branch; only whether the final expression equals 1 matters, and args is passed to the
        // chosen method as is.
        int mask = ~(base | noise);
        int orMask = offset | mask;
        int mixMask = ~(noise | ~offset) | base;
        int sum = base + offset + salt + -1932811043 * tid + 1521317780 * seed;
        int sumSquared = sum * sum;
        int mix = base * 1794637580 + 2133191799 + offset * 1794637580 + mask * -161 + orMask * 161 + mixMask * 161
                + salt * 1794637741 + tid * -1844343719 + seed * -1188939004 + sumSquared * -394526720;
        // A result other than 1 sends args to getAppbootWithRetry, which expects {fetcher,
        // keyRequestData, metrics}; exactly 1 sends them to buildDefaultUrl, which reads only
        // args[0].
        return base * -919556932 - 154402816 + -919556932 * offset + -1121407813 * mask + orMask * 1121407813
                + 1121407813 * mixMask + 201850880 * salt + -2098724864 * tid + -1398800384 * seed
                + -1444151296 * sumSquared + mix * mix * 821297152 != 1
                ? getAppbootWithRetry(args) : buildDefaultUrl(args);
    }

    /**
     * Runs fetchAppboot and records any failure; with no fallback environment that first failure
     * is final. With a fallback, the failure is logged with a null URL, which reportFailure
     * reports as default, and fetchAppboot runs once more. Because the recorded failure feeds
     * metricState, that retry may carry the fallback environment's key version. A second failure
     * is recorded and rethrown. Everything leaves through sneakyThrow, so checked exceptions
     * escape a method that declares none.
     */
    private static Object getAppbootWithRetry(Object[] args) {
        try {
            AppbootFetcher fetcher = (AppbootFetcher) args[0];
            com.netflix.android.org.json.JSONObject keyRequestData = (com.netflix.android.org.json.JSONObject) args[1];
            List metrics = (List) args[2];
            int i = flowIndex + 99;
            flowCounter = i % 128;
            int parity = i % 2;
            try {
                return fetcher.fetchAppboot(keyRequestData, metrics);
            } catch (Throwable interruptedError) {
                boolean enabled = fetcher.client.getPlatform().getSettings().isLoggingEnabled();
                fetcher.metricState.recordFailure(new com.netflix.msl.client.FailoverState.Failure(interruptedError, enabled));
                if (fetcher.client.getConfig().getSnapshot().getEnvironments().getFallback() == null) {
                    fetcher.client.getConfig().getSnapshot().getEnvironments().getPrimary().getType();
                    throw interruptedError;
                }
                fetcher.reportFailure(interruptedError, null);
                int next = flowCounter + 29;
                flowIndex = next % 128;
                int branch = next % 2 != 0 ? 35 : 48;
                try {
                    if (branch == 35) {
                        fetcher.fetchAppboot(keyRequestData, metrics);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return fetcher.fetchAppboot(keyRequestData, metrics);
                } catch (Throwable interruptedError2) {
                    boolean retryEnabled = fetcher.client.getPlatform().getSettings().isLoggingEnabled();
                    com.netflix.msl.client.FailoverState retryState = fetcher.metricState;
                    retryState.recordFailure(new com.netflix.msl.client.FailoverState.Failure(interruptedError2, retryEnabled));
                    throw interruptedError2;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * New Random instances give fresh noise and salt on each call and the thread id depends on the
     * caller, so the dispatch inputs change. The cast to URL holds only when dispatch resolves to
     * buildDefaultUrl, the branch that accepts the single-element {this} array.
     */
    private URL createUrl() {
        Object[] args = new Object[]{this};
        int noise = new Random().nextInt(1797430992);
        int salt = new Random().nextInt(1731372694);
        int tid = android.os.Process.myTid();
        return (URL) dispatch(171585382, urlDispatchSeed *= -62645, tid, noise, -171585381, args, salt);
    }

    /**
     * Asks the platform settings for the appboot URL of the configured path, then adds a
     * keyVersion query parameter from whichever environment currentMetrics picks. A key version of
     * 0 leaves the URL as returned; version 2, for example, appends keyVersion=2 through
     * appendParams.
     */
    private static Object buildDefaultUrl(Object[] args) {
        AppbootFetcher fetcher = (AppbootFetcher) args[0];
        int i = flowCounter + 107;
        flowIndex = i % 128;
        if ((i % 2 != 0 ? 32 : 5) == 32) {
            String path = fetcher.client.getConfig().getAppbootPath();
            fetcher.client.getPlatform().getSettings().getAppbootUrl(path);
            fetcher.currentMetrics().getKeyVersion();
            throw null;
        }
        String path = fetcher.client.getConfig().getAppbootPath();
        URL url = fetcher.client.getPlatform().getSettings().getAppbootUrl(path);
        final int keyVersion = fetcher.currentMetrics().getKeyVersion();
        if (keyVersion != 0) {
            // Anonymous HashMap subclass filled in its initializer; keyVersion is final so that
            // initializer can capture it.
            Map<String, String> params = new HashMap<String, String>() {
                {
                    put("keyVersion", Integer.toString(keyVersion));
                }
            };
            try {
                url = appendParams(url, params);
            } catch (MalformedURLException e) {
                // A rebuilt address that java.net.URL rejects becomes an unchecked
                // IllegalStateException with a looked-up message.
                throw new IllegalStateException(DiffStrings.key(4225), e);
            }
            int next = flowIndex + 81;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }
        return url;
    }

    /**
     * Returns the fallback environment when metricState.shouldUseFallback() is true and the
     * primary otherwise. requireNonNull makes a true answer with no fallback configured fail with
     * NullPointerException instead of returning null.
     */
    private com.netflix.msl.client.env.Environment currentMetrics() {
        int i = flowCounter + 37;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            boolean useFallback = metricState.shouldUseFallback();
            int unused = 12 / 0;
            if (useFallback) {
                Objects.requireNonNull(this.client.getConfig().getSnapshot().getEnvironments().getFallback()).getType();
                return this.client.getConfig().getSnapshot().getEnvironments().getFallback();
            }
        } else if ((metricState.shouldUseFallback() ? 1 : 0) == 1) {
            Objects.requireNonNull(this.client.getConfig().getSnapshot().getEnvironments().getFallback()).getType();
            return this.client.getConfig().getSnapshot().getEnvironments().getFallback();
        }
        this.client.getConfig().getSnapshot().getEnvironments().getPrimary().getType();
        com.netflix.msl.client.env.Environment primary = this.client.getConfig().getSnapshot().getEnvironments()
                .getPrimary();
        int next = flowCounter + 5;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 29 : 76) != 29) {
            return primary;
        }
        int unused = 77 / 0;
        return primary;
    }

    /**
     * Decodes the packed characters in {@code data} and stores the first {@code length} of them in
     * {@code result[0]}.
     */
    private static void decodeString(int[] data, int length, Object[] result) {
        try {
            // block carries the two 32-bit halves and the read position through the rounds and
            // into the reflective helpers, which receive it as an argument.
            CipherBlock block = new CipherBlock();
            char[] quad = new char[4];
            // Each int holds two 16-bit chars, so n ints give 2n chars; the requested length must
            // not exceed that.
            char[] chars = new char[data.length * 2];
            int[] keys = AppbootFetcher.cipherKeys;
            Throwable failure;
            decode: {
                // Each key word goes through the reflective method k, taken from MethodCache by id
                // and loaded on a miss; this pass sets keyCount, one output word per input word.
                if ((keys != null ? 36 : 9) != 9) {
                    int keyCount = keys.length;
                    int[] unpackedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] callArgs = {key};
                            Object method = com.netflix.mediaclient.reflect.MethodCache.get(-945147373);
                            if (method == null) {
                                method = com.netflix.mediaclient.reflect.MethodCache.load((char) (33871
                                        - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        108 - android.os.Process.getGidForName(""),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 47, -21481651, false, "k",
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            // A failure leaves the labelled block, skipping decoding and going
                            // straight to the rethrow below.
                            break decode;
                        }
                        unpackedKeys[k] = value;
                    }
                    keys = unpackedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // A second pass of the same transform produces the words actually copied into
                // roundKeys.
                int[] sourceKeys = AppbootFetcher.cipherKeys;
                if ((sourceKeys != null ? 0 : 1) != 1) {
                    int step = cipherIndex + 31;
                    cipherCounter = step % 128;
                    int parity = step % 2;
                    int sourceCount = sourceKeys.length;
                    int[] unpackedKeys = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int value;
                        try {
                            Object[] callArgs = {key};
                            Object method = com.netflix.mediaclient.reflect.MethodCache.get(-945147373);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = com.netflix.mediaclient.reflect.MethodCache.load((char) ((minVolume > 0.0F ? 1
                                        : minVolume == 0.0F ? 0 : -1) + 33872),
                                        109 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        47 - TextUtils.getCapsMode("", 0, 0), -21481651, false, "k",
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        unpackedKeys[k] = value;
                    }
                    sourceKeys = unpackedKeys;
                }
                // Copies keyCount words, so both transform passes must yield arrays of the same
                // length.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // position counts ints in data; within this method it changes only through the
                // reflective t call at the end of each block, and the loop ends once it reaches
                // data.length.
                block.position = 0;
                blocks: while (true) {
                    if (block.position < data.length) {
                        int step = cipherIndex + 13;
                        cipherCounter = step % 128;
                        int parity = step % 2;
                        // Splits the block's two ints into four 16-bit chars and rebuilds them;
                        // the char casts keep the low 16 bits and chars are unsigned, so each int
                        // comes back exactly. For example 0x00010002 gives chars 1 and 2 and
                        // rebuilds left as 0x00010002.
                        quad[0] = (char) (data[block.position] >> 16);
                        quad[1] = (char) data[block.position];
                        quad[2] = (char) (data[block.position + 1] >> 16);
                        quad[3] = (char) data[block.position + 1];
                        block.left = (quad[0] << 16) + quad[1];
                        block.right = (quad[2] << 16) + quad[3];
                        // The key array is permuted before and after each block, so each block
                        // sees a different key order and these calls must stay in this order.
                        CipherBlock.permuteKeys(roundKeys);
                        int round = 0;
                        // Sixteen rounds: XOR left with the round key, pass it through
                        // roundFunction, combine via the reflective method l, then move right into
                        // left and the combined value into right.
                        while (round < 16) {
                            int roundStep = cipherCounter + 77;
                            cipherIndex = roundStep % 128;
                            if ((roundStep % 2 != 0 ? 87 : 70) != 87) {
                                block.left ^= roundKeys[round];
                                int mixed = CipherBlock.roundFunction(block.left);
                                int value;
                                try {
                                    Object[] callArgs = new Object[4];
                                    callArgs[3] = block;
                                    callArgs[2] = block;
                                    callArgs[1] = mixed;
                                    callArgs[0] = block;
                                    Object method = com.netflix.mediaclient.reflect.MethodCache.get(1453595234);
                                    if (method == null) {
                                        char seedChar = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 33872);
                                        int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 109;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = com.netflix.mediaclient.reflect.MethodCache.load(seedChar, offset,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 46,
                                                1874206524, false, "l",
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break blocks;
                                }
                                block.left = block.right;
                                block.right = value;
                                round++;
                                continue;
                            }
                            block.left ^= roundKeys[round];
                            int mixed = CipherBlock.roundFunction(block.left);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = block;
                                callArgs[2] = block;
                                callArgs[1] = mixed;
                                callArgs[0] = block;
                                Object method = com.netflix.mediaclient.reflect.MethodCache.get(1453595234);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = com.netflix.mediaclient.reflect.MethodCache.load((char) ((complexToFraction > 0.0F ? 1
                                            : complexToFraction == 0.0F ? 0 : -1) + 33872),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 109,
                                            (ViewConfiguration.getTapTimeout() >> 16) + 47, 1874206524, false, "l",
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = value;
                            round += 48;
                        }
                        // Undoes the last swap, then XORs in the two words after the sixteen round
                        // keys, which is why the key array needs at least eighteen words.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= roundKeys[16];
                        block.left ^= roundKeys[17];
                        int finalLeft = block.left;
                        int finalRight = block.right;
                        // Writes four output chars starting at twice the block position, so a
                        // block starting at int index 2 fills chars 4 through 7.
                        quad[0] = (char) (block.left >>> 16);
                        quad[1] = (char) block.left;
                        quad[2] = (char) (block.right >>> 16);
                        quad[3] = (char) block.right;
                        CipherBlock.permuteKeys(roundKeys);
                        chars[block.position * 2] = quad[0];
                        chars[block.position * 2 + 1] = quad[1];
                        chars[block.position * 2 + 2] = quad[2];
                        chars[block.position * 2 + 3] = quad[3];
                        // The reflective t call runs after each block's output is stored; its
                        // return value is ignored.
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = block;
                            callArgs[0] = block;
                            Object method = com.netflix.mediaclient.reflect.MethodCache.get(-470599237);
                            if (method == null) {
                                method = com.netflix.mediaclient.reflect.MethodCache.load((char) (33872
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                        109 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        47 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), -622773019, false,
                                        "t", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept; a length above data.length * 2 throws.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by its target, so the underlying cause is
            // thrown when present, otherwise the caught throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Joins the base and the configured path around /appboot/, then appends keyVersion when the
     * chosen environment's key version is nonzero. A base ending in a slash gives a doubled slash,
     * and a base with no protocol fails URL parsing, reported as IllegalStateException.
     */
    private URL buildUrl(String baseUrl) {
        // Looked up before parsing so both failure paths below share the same message.
        String message = StringPool.label(4225);
        URL url;
        try {
            url = new URL(baseUrl + "/appboot/" + this.client.getConfig().getAppbootPath());
        } catch (MalformedURLException e) {
            throw new IllegalStateException(message, e);
        }
        int i = flowCounter + 73;
        flowIndex = i % 128;
        if ((i % 2 != 0 ? 58 : 78) != 78) {
            currentMetrics().getKeyVersion();
            ((Object) null).hashCode();
            throw null;
        }
        final int keyVersion = currentMetrics().getKeyVersion();
        if (keyVersion != 0) {
            Map<String, String> params = new HashMap<String, String>() {
                {
                    put("keyVersion", Integer.toString(keyVersion));
                }
            };
            try {
                url = appendParams(url, params);
            } catch (MalformedURLException e) {
                throw new IllegalStateException(message, e);
            }
            int next = flowCounter + 91;
            flowIndex = next % 128;
            int nextParity = next % 2;
        }
        return url;
    }


    /**
     * Returns the URL unchanged for an empty map; otherwise each entry is added as an encoded
     * query parameter through android.net.Uri.Builder and the result is parsed again as a
     * java.net.URL. Parameters already in the URL are kept, and the new ones follow them.
     */
    private static URL appendParams(URL originalUrl, Map<String, String> params) throws MalformedURLException {
        int i = flowCounter + 95;
        flowIndex = i % 128;
        int parity = i % 2;
        if ((params.isEmpty() ? 14 : 0) != 14) {
            Uri.Builder uriBuilder = Uri.parse(originalUrl.toString()).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder = uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                int next = flowIndex + 37;
                flowCounter = next % 128;
                int nextParity = next % 2;
            }
            return new URL(uriBuilder.build().toString());
        }
        return originalUrl;
    }

    /**
     * Builds a description naming the primary type and the fallback type, or a looked-up label
     * when there is none, and logs it with cause only when logging is enabled. The extra data maps
     * the URL, or default for a null mslUrl, a failureToStartApp marker and both environment type
     * names. Both callers reach this only after confirming that a fallback environment exists,
     * which the unguarded fallback.getType() call below depends on.
     */
    private void reportFailure(Throwable cause, String mslUrl) {
        boolean enabled = this.client.getPlatform().getSettings().isLoggingEnabled();
        com.netflix.msl.client.env.Environment state = this.client.getConfig().getSnapshot().getEnvironments().getPrimary();
        com.netflix.msl.client.env.Environment fallback = this.client.getConfig().getSnapshot().getEnvironments().getFallback();
        int skip = 73;
        String fallbackName;
        if ((fallback == null ? 0 : 1) != 0) {
            fallbackName = new StringBuilder("").append(fallback.getType()).toString();
        } else {
            int i = flowCounter + 73;
            int index = flowIndex = i % 128;
            int parity = i % 2;
            int next = index + 97;
            flowCounter = next % 128;
            int nextParity = next % 2;
            fallbackName = LabelTable.lookupLabel(4226);
        }
        String desc = new StringBuilder(ProfileStrings.text(4227)).append(state.getType()).append(TextTable.text(4229)).append(fallbackName).toString();
        if (!enabled) {
            return;
        }
        Map<String, String> otherNonPiiData = new HashMap<>();
        String urlKey = DiffStrings.name(4184);
        // A null mslUrl marks a fetch from the default endpoint, which is what getAppbootWithRetry
        // passes.
        if (mslUrl != null) {
            otherNonPiiData.put(urlKey, mslUrl);
        } else {
            otherNonPiiData.put(urlKey, "default");
        }
        otherNonPiiData.put("failureToStartApp", TextTable.name(23));
        String primaryName = state.getType().name();
        otherNonPiiData.put(TextTable.label(4185), primaryName);
        String fallbackTypeName = fallback.getType().name();
        otherNonPiiData.put(StringPool.key(4186), fallbackTypeName);
        this.client.getPlatform().logError(desc, cause, otherNonPiiData);
        int i = flowIndex + 17;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 88 : skip) != 88) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a request context that is encrypted and integrity protected but allows replay,
     * carrying the client's user data, entity data, recipient and debug context. The channel is a
     * UrlChannel to url that also receives metrics. mslControl.request is started on that channel,
     * and the Call holds both channel and task for execute and later for Closer.close.
     */
    private com.netflix.msl.client.MslClient.Call createCall(URL url, byte[] payload, List<Object> metrics) {
        com.netflix.msl.client.context.RequestContext context = com.netflix.msl.client.context.RequestContext.builder()
                .encrypted(Boolean.TRUE).client(this.client).payload(payload).userData(this.client.getUserData())
                .integrityProtected(Boolean.TRUE).nonReplayable(Boolean.FALSE).entityData(this.client.getEntityData())
                .recipient(this.client.getConfig().getRecipient())
                .debugContext(this.client.getConfig().getDebugContext()).build();
        com.netflix.msl.client.MslClient.Call call = new com.netflix.msl.client.MslClient.Call();
        call.channel = new UrlChannel(this.client.getPlatform(), this.client.getConnectionFactory(), url, metrics);
        call.task = this.client.getMslControl().request(this.client.getMslContext(), context, call.channel);
        int i = flowCounter + 79;
        flowIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return call;
        }
        int unused = 13 / 0;
        return call;
    }

    /**
     * Sends keyRequestData serialized as UTF-8 JSON, decodes the response body as UTF-8, parses it
     * and validates it against the client's trust store before returning it. A
     * MalformedURLException is rewrapped as MslInternalException naming the URL; other exceptions
     * pass through. Closer.close runs on every path, and receives null if createCall threw before
     * call was assigned.
     */
    private com.netflix.android.org.json.JSONObject requestAppboot(URL url, com.netflix.android.org.json.JSONObject keyRequestData, List<Object> metrics) throws MslException, MslErrorException, IOException, JSONException {
        com.netflix.msl.client.MslClient.Call call = null;
        com.netflix.android.org.json.JSONObject appboot;
        try {
            call = createCall(url, keyRequestData.toString().getBytes(StandardCharsets.UTF_8), metrics);
            byte[] body = execute(call).body;
            String response = new String(body, StandardCharsets.UTF_8);
            appboot = new com.netflix.android.org.json.JSONObject(response);
            validateTrustStore(appboot, this.client.getTrustStore());
        } catch (MalformedURLException e) {
            throw new MslInternalException("Unable to parse our own url for ".concat(String.valueOf(url)), e);
        } finally {
            com.netflix.msl.client.io.Closer.close(call);
        }
        int i = flowCounter + 15;
        flowIndex = i % 128;
        if ((i % 2 != 0 ? 32 : 82) != 32) {
            return appboot;
        }
        int unused = 76 / 0;
        return appboot;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown as is
     * without being declared. It never returns; the RuntimeException return type lets callers
     * write throw sneakyThrow(e) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
