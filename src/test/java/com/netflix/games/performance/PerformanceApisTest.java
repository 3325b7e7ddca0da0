/*
 * Checks that the telemetry and crash-reporting APIs got from NetflixGames deliver their events to
 * the CL logging endpoint, served here by a local platform server. Before each test the SDK and
 * server start and the logger's log URL is redirected to that server. Each test then calls an API,
 * flushes the logger and polls the server's posts under LOG_PATH for expected text.
 */
package com.netflix.games.performance;

import com.netflix.games.GameHost;
import com.netflix.games.GameManifest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netflix.cl.Logger;
import com.netflix.games.NetflixGames;
import com.netflix.games.performance.crashreporting.CrashReportingApi;
import com.netflix.games.performance.crashreporting.CrashReportingExtendedApi;
import com.netflix.games.performance.telemetry.NewGameStart;
import com.netflix.games.performance.telemetry.TelemetryApi;
import com.netflix.games.performance.telemetry.TelemetryExtendedApi;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.logging.client.volley.UrlProvider;
import com.netflix.mediaclient.service.webclient.EndpointProvider;
import com.netflix.nfgsdk.internal.GameAppContext;
import java.net.URL;
import java.util.List;
import localplatform.LocalPlatformServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.NativeStrings;

/** Telemetry and crash reporting through NetflixGames' getters, their events posted to the logging endpoint. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceApisTest {
    /**
     * The path the logger posts CL events under; server.posts is always read with this same path.
     */
    private static final String LOG_PATH = "/log/androidgame/cl/2";
    private LocalPlatformServer server;
    private NetflixGames games;

    /**
     * Runs before each test and sets both fields the tests read; the endpoint provider reads the
     * server field, so log URLs resolve against the server started for this run.
     */
    @Before
    public void startSdk() throws InterruptedException {
        games = GameHost.startSdk();
        server = LocalPlatformServer.start();
        // With debug off (GameManifest) the SDK's host setting is not read for URLs, so the
        // logger's endpoint is pointed at the local server here, as in ClEventsDeliveryTest.
        UrlProvider.setEndpointProvider(new EndpointProvider() {
            @Override public URL getSharkbootUrl(String path) { return null; }
            @Override public URL getGraphQLApiUri() { return null; }
            @Override public URL getApiUrl(String path) { return null; }
            // Appends the requested path to the server's base URL, so LOG_PATH becomes
            // server.url() + "/log/androidgame/cl/2".
            @Override public String getLogUrl(String path) { return server.url() + path; }
        });
    }

    /** Posts to the logging endpoint after a flush, waiting until one holds the text. */
    private String postedWith(String text) throws InterruptedException {
        // Flushing first sends events the logger has queued; polling then allows up to 100 tries
        // of 100 ms, about 10 seconds, before giving up with null.
        Logger.INSTANCE.flush();
        for (int i = 0; i < 100; i++) {
            List<String> posts = server.posts(LOG_PATH);
            for (String post : posts) {
                // Returns the first post under LOG_PATH whose body contains the text.
                if (post.contains(text)) return post;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void anInGameEventReachesTheLoggingEndpoint() throws InterruptedException {
        games.getTelemetryApi().logEvent(new NewGameStart());
        // Searches for string-table entry 5698, which the post carrying the NewGameStart event is
        // expected to contain.
        String post = postedWith(NativeStrings.lookup(5698));
        assertTrue("no post with the NewGameStart event: " + server.posts(LOG_PATH), post != null);
        // The same post must also carry the gameplay session id the platform provider reports.
        String sessionId = NetflixPlatformProvider.INSTANCE.getGamePlaySessionId();
        assertTrue(post, post.contains(sessionId));
    }

    @Test
    public void aHandledExceptionReachesTheLoggingEndpoint() throws InterruptedException {
        CrashReportingApi api = games.getCrashReportingApi();
        api.logHandledException(new IllegalStateException("boom-handled"));
        // The exception's message, "boom-handled", is the text searched for in the posts.
        assertTrue(server.posts(LOG_PATH).toString(), postedWith("boom-handled") != null);
        // The config the installed reporter was set up with at start.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                ((CrashReportingExtendedApi) api).getCrashReporterConfig().getApplicationId());
    }

    @Test
    public void subGamePlayEventsSetTheSubGameIdAndBadJsonIsDropped() throws InterruptedException {
        TelemetryApi telemetry = games.getTelemetryApi();
        TelemetryExtendedApi extended = (TelemetryExtendedApi) telemetry;
        GameAppContext appContext = GameAppContext.getInstance(RuntimeEnvironment.getApplication());
        // Sending 7 under string-table entry 4230 sets the app context's extra id to 7; the
        // following SubGameplayStop with "{}" clears it back to null.
        extended.sendCLEvent(NativeStrings.lookup(5713), "{\"" + NativeStrings.lookup(4230) + "\": 7}");
        assertEquals(Integer.valueOf(7), appContext.getExtraId());
        extended.sendCLEvent("game.mobile.SubGameplayStop", "{}");
        assertNull(appContext.getExtraId());
        // Malformed JSON throws nothing here; its absence from the posts is checked at the end.
        extended.sendCLEvent("game.mobile.Broken", "not json");
        // Attribution: off in the default config, and each check is logged.
        assertFalse(telemetry.shouldEnablePlayerAttribution());
        // Waiting for this post first means a flush has reached the server, so the check below
        // that the broken event was never posted isn't read before any delivery.
        assertTrue(postedWith("game.ShouldEnablePlayerAttribution") != null);
        assertFalse(server.posts(LOG_PATH).toString().contains("game.mobile.Broken"));
    }
}
