package com.netflix.games.player.profiles

import androidx.startup.InitializationProvider
import com.netflix.games.GameManifest
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * The SDK config (NgpSdkConfig) the server answers reaches the configuration agent's readers: with
 * the legacy gamer profile id allowed by the server, the current profile's legacy id is given,
 * where the default config refuses it as disabled (-9).
 */
@RunWith(RobolectricTestRunner::class)
class SdkConfigTest {
    @Test
    fun theServersConfigAllowsTheLegacyGamerProfileId() {
        val server = LocalPlatformServer.start().apply { reset() }
        server.config().setLegacyGamerProfileIdSupported(true)
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), NativeStrings.lookup(11274), server.host())
        GameManifest.disableSdkDebugChecks()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        var status = platform.initialize()
        for (i in 0 until 1000) {
            if (status != CommonStatus.IN_PROGRESS) break
            ShadowLooper.shadowMainLooper().idle()
            Thread.sleep(10)
            status = platform.initialize()
        }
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
