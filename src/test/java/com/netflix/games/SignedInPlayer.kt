package com.netflix.games

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * For tests that need a signed-in member: signs one in through the SDK's own password login
 * (UserAgent.loginUser) and selects a profile (UserAgent.selectProfile), against the local platform
 * server, once the platform has started pointed at that server (its host in the SDK's host setting,
 * string 11274, in a debuggable game: the SDK reads the setting only then). The server must know the
 * member: `val guids = server.createMember(loginId, password, "Ann", "Bob")` (profile guids in that
 * order; the first profile is the owner's; each profile's gamer handle is its name).
 */
object SignedInPlayer {
    /**
     * Signs [loginId] in and selects [profileGuid] (null: the account's first profile, as
     * createMember returned it first). Fails the test when the login or the selection is refused.
     * Returns the user agent, whose current profile is then the selected one.
     */
    @JvmStatic
    @JvmOverloads
    fun signIn(loginId: String, password: String, profileGuid: String? = null): UserAgent {
        val userAgent = userAgent()
        deviceOnline()
        val login = offMain { userAgent.loginUser(LoginParams.NativeLoginParams(loginId, password, maxRetries = 0)) }
        check(login.status.isSucceeded()) { "login refused: ${login.status}" }
        val guid = profileGuid ?: userAgent.getAllProfiles()!!.first().getProfileGuid()
        val selected = offMain { userAgent.selectProfile(guid, null) }
        check(selected.status.isSucceeded()) { "profile selection refused: ${selected.status}" }
        return userAgent
    }

    /**
     * The test device has a network that reaches the internet (Robolectric's active network has no
     * capabilities), so the SDK checks access and selects profiles through the server, as online.
     */
    @JvmStatic
    fun deviceOnline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The platform's user agent (the platform must have started). */
    @JvmStatic
    fun userAgent(): UserAgent =
        NetflixPlatformProvider.getNetflixPlatform()!!.getServices().getAgent(UserAgent::class.java)!!

    /**
     * Runs [block] off the main thread while this thread keeps the main looper going (the SDK posts
     * to it, and Room refuses the main thread).
     */
    @JvmStatic
    fun <T> offMain(block: suspend () -> T): T {
        val result = CompletableFuture<T>()
        Thread { runCatching { runBlocking { block() } }.fold(result::complete, result::completeExceptionally) }.start()
        val deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2)
        while (!result.isDone) {
            check(System.nanoTime() < deadline) { "no answer in 2 minutes" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return result.get()
    }
}
