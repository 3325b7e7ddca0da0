package com.netflix.games.messaging;

import com.netflix.games.GameManifest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.startup.InitializationProvider;
import com.netflix.cl.Logger;
import com.netflix.cl.Platform;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.Presented;
import com.netflix.games.NetflixGames;
import com.netflix.games.Outcome;
import com.netflix.games.messaging.core.DeepLinkHandler;
import com.netflix.games.messaging.deeplinks.DeepLinksService;
import com.netflix.mediaclient.util.PreferenceUtils;
import java.util.List;
import kotlin.jvm.functions.Function0;
import localplatform.LocalPlatformServer;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.NativeStrings;

/** Job 19: the game hands a deep link to NetflixGames' DeepLinksApi; it goes into the CL context. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksApiTest {
    private final List<JSONObject> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final Platform recorder = new Platform() {
        @Override
        public void send(JSONObject event, String priorityChannel) {
            sent.add(event);
        }

        @Override
        public void flush() {
        }
    };

    @Before
    public void recordClEvents() {
        Logger.INSTANCE.start(recorder);
    }

    @Test
    public void aDeepLinkFromTheGameIsLoggedWithWhetherTheGameProcessedIt() throws Exception {
        LocalPlatformServer server = LocalPlatformServer.start();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), NativeStrings.lookup(11274), server.host());
        // The game turns the SDK's logs and debug checks off, as StartupHostTest does.
        GameManifest.disableSdkDebugChecks();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.netflix.nfgsdk.androidx-startup");

        NetflixGames.getInstance().getDeepLinksApi().handleDeepLink("game:level?id=7", true);

        // The API returns at once; the link reaches the logger's context from a background coroutine.
        for (int i = 0; i < 300; i++) {
            Logger.INSTANCE.start(recorder); // the SDK's start hands the logger its own transport
            Logger.INSTANCE.logEvent(new Presented(AppView.login, true, null));
            // The SDK's start may hand the logger its own transport between the two calls above.
            if (!sent.isEmpty() && sent.get(sent.size() - 1).toString().contains("game:level?id=7&processedByGame=true")) return;
            Thread.sleep(10);
        }
        fail("no deep link context in " + sent);
    }

    @Test
    public void aBlankLinkFailsAndALinkWithoutQueryGetsTheFlagAsItsQuery() throws Exception {
        com.netflix.games.logging.Logger quiet = new com.netflix.games.logging.Logger() {
            @Override public void debug(String tag, Function0<String> message) { }
            @Override public void warn(String tag, Function0<String> message) { }
            @Override public void info(String tag, Function0<String> message) { }
            @Override public void verbose(String tag, Function0<String> message) { }
        };
        DeepLinksService service = new DeepLinksService(Logger.INSTANCE, quiet, "DeepLinksServiceImpl", 0L);

        Outcome<?, ?> blank = service.handleDeepLink(" ", false);
        assertEquals(new DeepLinkHandler.Failure.Blank(" "), ((Outcome.Failure<?>) blank).getError());

        assertTrue(service.handleDeepLink("game:home", false) instanceof Outcome.Success);
        Logger.INSTANCE.start(recorder); // a start left running by another test may have handed the logger its transport
        Logger.INSTANCE.logEvent(new Presented(AppView.login, true, null));
        assertTrue(sent.get(sent.size() - 1).toString().contains("\"game:home?processedByGame=false\""));
    }
}
