package com.netflix.games.player

import android.content.pm.ApplicationInfo
import androidx.startup.InitializationProvider
import com.netflix.games.GameManifest
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.util.PreferenceUtils
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 4, password sign-in, against the local platform server: the user agent's login (NgpLogin)
 * refuses a wrong password and an unknown login id; the right one signs the member in, and the
 * profile selected (ProfileSwitch) is the current profile NetflixGames' profiles API reports.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private fun startPlatform(): LocalPlatformServer {
        val server = LocalPlatformServer.start().apply { reset() }
        val app = RuntimeEnvironment.getApplication()
        PreferenceUtils.putString(app, NativeStrings.lookup(11274), server.host())
        GameManifest.disableSdkDebugChecks()
        // A debuggable game: the SDK reads its host setting (until GameManifest sets this itself).
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        var status = platform.initialize()
        for (i in 0 until 1000) {
            if (status != CommonStatus.IN_PROGRESS) break
            ShadowLooper.shadowMainLooper().idle() // agents report on the main thread
            Thread.sleep(10)
            status = platform.initialize()
        }
        assertTrue("platform init: $status", status.isSucceeded())
        return server
    }

    @Test
    fun aMemberSignsInWithTheRightPasswordOnlyAndGetsTheSelectedProfile() {
        val server = startPlatform()
        val guids = server.createMember("player@example.test", "secret", "Ann", "Bob")
        val userAgent = SignedInPlayer.userAgent()

        val wrongPassword = SignedInPlayer.offMain {
            userAgent.loginUser(LoginParams.NativeLoginParams("player@example.test", "wrong", maxRetries = 0))
        }
        val unknownId = SignedInPlayer.offMain {
            userAgent.loginUser(LoginParams.NativeLoginParams("nobody@example.test", "secret", maxRetries = 0))
        }
        assertEquals(StatusConstants.INCORRECT_PASSWORD.statusCode, wrongPassword.status.statusCode)
        assertEquals(StatusConstants.UNRECOGNIZED_EMAIL.statusCode, unknownId.status.statusCode)
        assertFalse(userAgent.isUserLoggedIn())

        SignedInPlayer.signIn("player@example.test", "secret", guids[1])

        assertTrue(userAgent.isUserLoggedIn())
        assertEquals(guids, userAgent.getAllProfiles()!!.map { it.getProfileGuid() })
        assertEquals(guids[1], userAgent.getCurrentProfileGuid())
        assertEquals("Bob", NetflixGames.getInstance().getProfilesApi().getCurrentProfile().data!!.handle)
    }
}
