package com.netflix.games

import android.app.Activity
import androidx.startup.InitializationProvider
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.util.PreferenceUtils
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/** The test game starting the SDK as a game app does, against the local platform server. */
object GameHost {
    /**
     * Starts the local platform server (cleared, then set up by [prepare]), points the SDK's host
     * setting at it, lets androidx.startup start the SDK and waits for platform init, which must
     * succeed; returns NetflixGames.
     */
    @JvmStatic
    @JvmOverloads
    fun startSdk(prepare: (LocalPlatformServer) -> Unit = {}): NetflixGames {
        val server = LocalPlatformServer.start().apply { reset() }
        prepare(server)
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), NativeStrings.lookup(11274), server.host())
        GameManifest.disableSdkDebugChecks()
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
        return NetflixGames.getInstance()
    }

    /** Runs the main looper until the callback has answered (callbacks come on the main thread). */
    fun <T> await(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        for (i in 0 until 500) {
            if (result != null) break
            ShadowLooper.shadowMainLooper().idle()
            Thread.sleep(10)
        }
        return result!!
    }

    /** Runs the main looper until the condition holds; fails naming what never came. */
    fun idleUntil(what: String, condition: () -> Boolean) {
        repeat(1000) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    /** A game screen on a device online asks for player access: the auth screen the access check starts. */
    fun authScreenFromAccessCheck(games: NetflixGames): SdkAuthActivity {
        SignedInPlayer.deviceOnline()
        Robolectric.buildActivity(Activity::class.java).setup()
        games.getAccessApi().requestPlayerAccess { }
        val app = RuntimeEnvironment.getApplication()
        var intent = shadowOf(app).nextStartedActivity
        idleUntil("auth screen started") { intent != null || shadowOf(app).nextStartedActivity.also { intent = it } != null }
        assertEquals(SdkAuthActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()
    }
}
