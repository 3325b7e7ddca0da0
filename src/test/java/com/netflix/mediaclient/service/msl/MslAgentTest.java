/*
 * Holds two device-auth tests. The first builds a platform from the store config, the device auth
 * agent and the MSL agent, which names device auth as its dependency. It polls initialize until it
 * is no longer IN_PROGRESS, checks the ESN prefix, then sends one raw body through the MSL client
 * to the local server. The second drives the device-id lock directly, using a proxy store to
 * record whether the lock was still held when the device id was written.
 */
package com.netflix.mediaclient.service.msl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.netflix.games.cl.ClLoggerImpl;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.BaseAgent;
import com.netflix.mediaclient.service.NetflixPlatformImpl;
import com.netflix.mediaclient.service.PlatformServices;
import com.netflix.mediaclient.service.config.NgpStoreConfig;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.deviceauth.client.DeviceAuthClientImpl;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.msl.client.http.SimpleRequestHandler;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.cp.DeviceIdLock;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import localplatform.LocalPlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NativeStrings;

/** Job 24: device auth makes the ESN, then the MSL agent sends to the host the SDK's setting names. */
@RunWith(RobolectricTestRunner.class)
public class MslAgentTest {
    /** The config the shared NGP store reads (no app's store is ignored); on a device, the config agent. */
    static class StoreConfig extends BaseAgent implements NgpStoreConfig {
        /**
         * Passes no dependencies and the default dispatcher.
         */
        StoreConfig(PlatformClientContext context, ClLoggerImpl logger) {
            super(context, Collections.emptyList(), logger, Dispatchers.getDefault());
        }

        @Override
        protected void doInit() {
            // Finishing at once with OK keeps this agent from holding up the agents started after
            // it.
            initCompleted(CommonStatus.OK);
        }

        @Override
        public String getAgentName() {
            return "storeConfig";
        }

        @Override
        public List<String> ignoredPackageNames() {
            // An empty list excludes no package.
            return Collections.emptyList();
        }
    }

    @Test
    public void deviceAuthMakesTheEsnAndMslSendsToTheSettingsHost() throws Exception {
        LocalPlatformServer server = LocalPlatformServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // As NetflixSdkInitializer does at the SDK's start: the application the SDK's helpers read.
        java.lang.reflect.Field application = Class.forName("com.netflix.games.ApplicationHolder").getDeclaredField("application");
        // setAccessible lets the field be written whatever its visibility; set with a null target
        // writes it as a static field.
        application.setAccessible(true);
        application.set(null, context);
        context.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE; // a debuggable game
        PreferenceUtils.putString(context, NativeStrings.lookup(11274), server.host());
        // The proxy answers only getContext and getPackageName and returns null for every other
        // method, so a call to a method that returns a primitive would throw a
        // NullPointerException on unboxing.
        PlatformClientContext platformContext = (PlatformClientContext) Proxy.newProxyInstance(
                PlatformClientContext.class.getClassLoader(), new Class<?>[] {PlatformClientContext.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext": return context;
                        case "getPackageName": return context.getPackageName();
                        default: return null;
                    }
                });
        ClLoggerImpl logger = new ClLoggerImpl();
        DeviceAuthClientImpl client = new DeviceAuthClientImpl(context, logger);
        DeviceAuthAgent deviceAuth = new DeviceAuthAgent(platformContext, Collections.emptyList(), logger, client, Dispatchers.getIO());
        // The MSL agent shares the device auth client and lists device auth by name as the agent
        // it waits for.
        MslAgent msl = new MslAgent(platformContext, client, List.of(deviceAuth.getAgentName()), logger);
        NetflixPlatformImpl platform = new NetflixPlatformImpl(platformContext, List.of(new StoreConfig(platformContext, logger), deviceAuth, msl),
                Collections.emptyList());

        // initialize reports IN_PROGRESS while agents finish on background dispatchers. Each pass
        // runs the Robolectric main looper's queued work and waits 10 ms, for up to 1000 passes
        // (about 10 seconds plus looper time).
        Status status = platform.initialize();
        for (int i = 0; i < 1000 && status == CommonStatus.IN_PROGRESS; i++) {
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(10);
            status = platform.initialize();
        }
        assertTrue("init: " + status, status.isSucceeded());
        // The ESN is read only after a successful init, since device auth produces it during
        // initialization.
        assertTrue(deviceAuth.getEsnProvider().getEsn().startsWith("NFANDROID1-"));

        // Clearing earlier posts means the final assertion sees only the MSL body.
        server.reset();
        try {
            // "ping" is sent as the raw body; the remaining arguments are null and an empty list.
            new SimpleRequestHandler(msl.getMslClient()).execute("ping".getBytes(StandardCharsets.UTF_8), null, null, null,
                    Collections.emptyList());
        } catch (Exception notSpoken) {
            // The local server keeps MSL bodies and answers 501: MSL itself is not spoken there.
        }
        // The body counts as delivered once the server records it under MSL_PATH, even though the
        // exchange itself throws.
        assertEquals(List.of("ping"), server.posts(MslClientImpl.MSL_PATH));
    }

    /** A device id received while this app holds the device id lock goes to the shared store before the lock is let go. */
    @Test
    public void aReceivedDeviceIdIsStoredBeforeTheLockIsReleased() {
        Context context = RuntimeEnvironment.getApplication();
        // Only getContext is answered here; every other method returns null.
        PlatformClientContext platformContext = (PlatformClientContext) Proxy.newProxyInstance(
                PlatformClientContext.class.getClassLoader(), new Class<?>[] {PlatformClientContext.class},
                (proxy, method, args) -> "getContext".equals(method.getName()) ? context : null);
        ClLoggerImpl logger = new ClLoggerImpl();
        DeviceAuthAgent deviceAuth = new DeviceAuthAgent(platformContext, Collections.emptyList(), logger,
                new DeviceAuthClientImpl(context, logger), Dispatchers.getIO());
        // Gets one entry per writeDeviceIdStore call, holding whether DeviceIdLock was held at
        // that moment.
        List<Boolean> lockedAtWrite = new ArrayList<>();
        NgpStoreApi store = (NgpStoreApi) Proxy.newProxyInstance(NgpStoreApi.class.getClassLoader(),
                new Class<?>[] {NgpStoreApi.class}, (proxy, method, args) -> {
                    if ("writeDeviceIdStore".equals(method.getName())) {
                        lockedAtWrite.add(DeviceIdLock.isLocked());
                    }
                    return null;
                });
        // The registry returns the recording store for getNgpStore and null for everything else.
        deviceAuth.setAgentRegistry((PlatformServices) Proxy.newProxyInstance(PlatformServices.class.getClassLoader(),
                new Class<?>[] {PlatformServices.class}, (proxy, method, args) -> "getNgpStore".equals(method.getName()) ? store : null));

        deviceAuth.acquireDeviceIdMutex(); // as loadDeviceId does when the store holds no device id
        deviceAuth.onDeviceIdReceived("DEVICE-ID-1");
        // Exactly one true means a single write, made while the lock was still held.
        assertEquals(List.of(true), lockedAtWrite);
        // The lock has to be released once the write is done.
        assertFalse(DeviceIdLock.isLocked());
    }
}
