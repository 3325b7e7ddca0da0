package com.netflix.games.sharing;

import com.netflix.games.GameManifest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.startup.InitializationProvider;
import com.netflix.cl.Logger;
import com.netflix.cl.Platform;
import com.netflix.games.NetflixGames;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.nfgsdk.internal.GameAppContext;
import java.util.List;
import localplatform.LocalPlatformServer;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import unnamed.NativeStrings;

/** Job 17: SharingApi -> SharingServiceImpl -> SdkUiImpl.showShareSheet (the link as text, the game's icon as a content URI). */
@RunWith(RobolectricTestRunner.class)
public class SharingApiTest {
    private final List<JSONObject> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void startTheSdk() {
        LocalPlatformServer server = LocalPlatformServer.start();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), NativeStrings.lookup(11274), server.host());
        // The game turns the SDK's logs and debug checks off, as StartupHostTest does.
        GameManifest.disableSdkDebugChecks();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.netflix.nfgsdk.androidx-startup");
        // The platform's logging agent starts the event logger with its own transport: the
        // recorder goes in once init has ended.
        com.netflix.mediaclient.service.NetflixPlatform platform = com.netflix.mediaclient.service.NetflixPlatformProvider.INSTANCE.getNetflixPlatform();
        for (int i = 0; i < 1000 && platform.initialize() == com.netflix.mediaclient.android.app.CommonStatus.IN_PROGRESS; i++) {
            org.robolectric.shadows.ShadowLooper.shadowMainLooper().idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        Logger.INSTANCE.start(new Platform() {
            @Override
            public void send(JSONObject event, String priorityChannel) {
                sent.add(event);
            }

            @Override
            public void flush() {
            }
        });
    }

    @Test
    public void withNoCurrentProfileTheShareIsLoggedAsFailedAndNoSheetOpens() throws Exception {
        NetflixGames.getInstance().getSharingApi().presentShareSheet(new ShareSheetConfig("Title", "Play it", "/game/1", null));

        // The client presents from a background coroutine; the share session ends with "-3".
        for (int i = 0; i < 300 && !sent.toString().contains("\"errorMessage\":\"-3\""); i++) Thread.sleep(10);
        assertTrue(sent.toString(), sent.toString().contains("\"errorMessage\":\"-3\""));
        assertNull(Shadows.shadowOf(sdkApp()).getNextStartedActivity());
    }

    @Test
    public void theShareSheetIsAChooserOverTheGamesLinkAsText() {
        // A fresh SDK context on this test's app (the singleton may hold an earlier test's app).
        ReflectionHelpers.setStaticField(GameAppContext.class, "instance", null);
        GameAppContext.getInstance(RuntimeEnvironment.getApplication()).getSdkUiApi()
                .showShareSheet(new ShareSheetConfig("Title", "Play it", "game/1", null));

        Intent chooser = Shadows.shadowOf(sdkApp()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getExtras().toString().contains("Title\nPlay it\nhttps://streaming.example/game/1"));
        // The game's icon goes with it: the file provider's content URI of the icon, readable by the app chosen.
        assertEquals("content://com.netflix.nfgsdk.fileprovider/shared/images/share_preview.png",
                chooser.getClipData().getItemAt(0).getUri().toString());
        assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new java.io.File(sdkApp().getCacheDir(), "images/share_preview.png").length() > 0);
    }

    /** The app the SDK's context holds (a singleton, so the first test's app in a run of several). */
    private static Application sdkApp() {
        return (Application) GameAppContext.getInstance(RuntimeEnvironment.getApplication()).getContext();
    }
}
