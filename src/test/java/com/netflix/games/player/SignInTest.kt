package com.netflix.games.player

import com.netflix.games.GameHost
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.user.LoginParams
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 4, password sign-in, against the local platform server: the user agent's login (NgpLogin)
 * refuses a wrong password and an unknown login id; the right one signs the member in, and the
 * profile selected (ProfileSwitch) is the current profile NetflixGames' profiles API reports.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private fun startPlatform(): LocalPlatformServer {
        GameHost.startSdk()
        return LocalPlatformServer.start()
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
