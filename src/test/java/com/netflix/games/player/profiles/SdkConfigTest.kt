package com.netflix.games.player.profiles

import com.netflix.games.GameHost
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SDK config (NgpSdkConfig) the server answers reaches the configuration agent's readers: with
 * the legacy gamer profile id allowed by the server, the current profile's legacy id is given,
 * where the default config refuses it as disabled (-9).
 */
@RunWith(RobolectricTestRunner::class)
class SdkConfigTest {
    @Test
    fun theServersConfigAllowsTheLegacyGamerProfileId() {
        GameHost.startSdk { it.config().setLegacyGamerProfileIdSupported(true) }
        val server = LocalPlatformServer.start()
        server.createMember("ann@example.test", "secret", "Ann")
        SignedInPlayer.signIn("ann@example.test", "secret")

        val profile = NetflixGames.getInstance().getProfilesApi().getCurrentProfile().data!!
        var legacyId = profile.getLegacyGamerProfileId()
        for (i in 0 until 500) {
            if (legacyId.error?.code != -9) break
            Thread.sleep(10) // the config is fetched in the background after the agent starts
            legacyId = profile.getLegacyGamerProfileId()
        }
        assertTrue(server.requests("NgpSdkConfig").isNotEmpty())
        assertEquals(null, legacyId.error)
        assertTrue(!legacyId.data.isNullOrEmpty())
    }
}
