package com.netflix.games.social

import androidx.startup.InitializationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 13 through NetflixGames' getter, against the local platform server named by the SDK's host
 * setting: the social API's friends, blocks, presence and friend removal, read from the server's
 * social graph (players added, invited, blocked by the test through the server) into the SDK's
 * social database.
 */
// The social store opens its database through SQLCipher's loader (System.loadLibrary): Robolectric
// makes that call a no-op in the packages it instruments; SQLCipher itself is a stand-in in stubs/.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class SocialApiTest {
    private fun startSdk(): NetflixGames {
        val server = LocalPlatformServer.start().apply { reset() }
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), NativeStrings.lookup(11274), server.host())
        com.netflix.games.GameManifest.disableSdkDebugChecks()
        // A debuggable game: the SDK reads its host setting (until GameManifest sets this itself).
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags = app.applicationInfo.flags or android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        var status = platform.initialize()
        for (i in 0 until 1000) {
            if (status != CommonStatus.IN_PROGRESS) break
            ShadowLooper.shadowMainLooper().idle() // agents report on the main thread
            Thread.sleep(10)
            status = platform.initialize()
        }
        return NetflixGames.getInstance()
    }

    /** Runs the main looper until the callback has answered (callbacks come on the main thread). */
    private fun <T> await(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        for (i in 0 until 500) {
            if (result != null) break
            ShadowLooper.shadowMainLooper().idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun beforeSignIn_socialCallsAnswerNoPlayerAndSendNothing() {
        val social = startSdk().getSocialApi()
        val server = LocalPlatformServer.start()

        val friends = await<List<Profile>?> { done -> social.getFriends { done(it) } }
        val blocks = await<List<Profile>?> { done -> social.getBlocks { done(it) } }
        val removed = await<String?> { done -> social.removeFriend("player-1") { done(it) } }

        assertEquals(-3, friends.error!!.code)
        assertNull(friends.data)
        assertEquals(-3, blocks.error!!.code)
        assertEquals(-3, removed.error!!.code)
        assertTrue(server.requests("NgpFriendshipFriends").isEmpty())
        assertTrue(server.requests("NgpFriendshipRemoveFriend").isEmpty())
    }
}
