/*
 * Drives the profiles API while no member is signed in: the current profile and both
 * preferred-language calls answer -3, and the local server records no language request. Profile
 * events come from player access events fed straight into a PlayerAccessManager built over the
 * running platform. A registered handler receives the event's first player, and once unregistered
 * it receives nothing more. The language callbacks are delivered through the main looper, so the
 * test idles it until both have arrived.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.GameHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.player.access.MembershipStatus;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.nfgsdk.internal.GameAppContext;
import com.netflix.nfgsdk.internal.PlayerAccessManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import localplatform.LocalPlatformServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 8 through NetflixGames.getProfilesApi(): the current profile, profile events, preferred language. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesApiTest {

    @Test
    public void noSignedInUserHasNoCurrentProfileAndHandlersGetTheNewPlayerOfAnAccessEvent() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        NetflixGames games = GameHost.startSdk();
        LocalPlatformServer server = LocalPlatformServer.start();
        NetflixPlatform platform = NetflixPlatformProvider.INSTANCE.getNetflixPlatform();
        ProfilesApi profiles = games.getProfilesApi();

        // Platform up, nobody signed in: "no profile was selected".
        NetflixResult<CurrentProfile> current = profiles.getCurrentProfile();
        assertNull(current.getData());
        assertEquals(-3, current.getError().getCode());

        // The SDK's player access dispatcher (no start step builds it yet, so the test does).
        PlayerAccessManager accessManager = new PlayerAccessManager(GameAppContext.getInstance(app), platform);
        List<Profile> updates = new ArrayList<>();
        // The handler is kept in a variable so that the same instance can later be passed to
        // unregisterEventHandler.
        ProfileEventHandler handler = updates::add;
        profiles.registerEventHandler(handler);
        // The expected Profile holds the first PlayerAccessInfo's id, player-1, and a null name;
        // the second argument is null here.
        accessManager.onPlayerAccessEvent(new PlayerAccessEvent(new PlayerAccessInfo("player-1", MembershipStatus.MEMBER), null));
        assertEquals(Collections.singletonList(new Profile("player-1", null)), updates);

        profiles.unregisterEventHandler(handler);
        accessManager.onPlayerAccessEvent(new PlayerAccessEvent(
                new PlayerAccessInfo("player-2", MembershipStatus.MEMBER), new PlayerAccessInfo("player-1", MembershipStatus.MEMBER)));
        // After unregistering, the player-2 event adds nothing, so the list still holds only the
        // single player-1 profile.
        assertEquals(1, updates.size());

        // Preferred language: no profile to keep it for, so "no profile was selected" and nothing sent.
        List<NetflixResult<? extends String>> languages = new ArrayList<>();
        profiles.setPreferredLanguage("fr", languages::add);
        profiles.resetPreferredLanguage(languages::add);
        // Polls for at most 1000 rounds of 10 ms, about ten seconds, and stops once both callbacks
        // have arrived; if one never comes, get(1) below throws.
        for (int i = 0; i < 1000 && languages.size() < 2; i++) {
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(10);
        }
        assertEquals(-3, languages.get(0).getError().getCode());
        assertEquals(-3, languages.get(1).getError().getCode());
        // Both request names are checked, so neither language call reached the server.
        assertTrue(server.requests("SavePreferredLanguage").isEmpty() && server.requests("ResetPreferredLanguage").isEmpty());
    }
}
