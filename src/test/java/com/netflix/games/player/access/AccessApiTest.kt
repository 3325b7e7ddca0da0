package com.netflix.games.player.access

import com.netflix.games.GameHost
import com.netflix.games.NetflixGames
import com.netflix.games.internal.WaitForActivityHelper
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.graphql.GraphQLAgent
import com.netflix.mediaclient.service.network.NetworkAgentApi
import com.netflix.nfgsdk.internal.auth.AuthorizationCodeRepository
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import kotlinx.coroutines.async
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 2 and 32 against the local platform server (the SDK's debug host setting points at it): the
 * access check is a membership check that the server grants only after the test's grantAccess().
 */
@RunWith(RobolectricTestRunner::class)
class AccessApiTest {
    private fun startPlatform(): Pair<LocalPlatformServer, NetflixPlatform> {
        GameHost.startSdk()
        return LocalPlatformServer.start() to NetflixPlatformProvider.getNetflixPlatform()!!
    }

    /**
     * Job 2: the access check is a membership check; a signed-in member has access only once the
     * server grants it, and then requestPlayerAccess hands back the player.
     */
    @Test
    fun aSignedInMemberHasAccessOnlyOnceTheServerGrantsIt() {
        val (server, _) = startPlatform()
        server.createMember("member@example.test", "secret", "Ann")
        val access = NetflixGames.getInstance().getAccessApi() as AccessClientImpl
        val userAgent = com.netflix.games.SignedInPlayer.signIn("member@example.test", "secret")

        assertNotEquals(AccessState.PLAYER_ACCESS_OK, com.netflix.games.SignedInPlayer.offMain { access.accessMetrics.load() }.state)
        server.grantAccess()
        assertEquals(AccessState.PLAYER_ACCESS_OK, com.netflix.games.SignedInPlayer.offMain { access.accessMetrics.load() }.state)
        val game = Robolectric.buildActivity(android.app.Activity::class.java).setup() // the game's screen, which the request waits for
        val result = com.netflix.games.SignedInPlayer.offMain {
            kotlinx.coroutines.suspendCancellableCoroutine<com.netflix.games.NetflixResult<PlayerAccessInfo?>> { c ->
                access.requestPlayerAccess { c.resumeWith(Result.success(it)) }
            }
        }
        game.pause().stop().destroy()
        assertEquals(userAgent.getCurrentPlayerId(), result.data!!.playerId)
    }

    /** Job 32: the authorization code is vended by the server only once it grants access. */
    @Test
    fun authorizationCodeComesFromTheServerOnceItGrantsAccess() {
        val (server, platform) = startPlatform()
        val client = (platform.getServices().getAgent(GraphQLAgent::class.java) as NetworkAgentApi).getGraphQlClient()
        val failures = mutableListOf<Int>()
        val repository = AuthorizationCodeRepository(client, object : AuthorizationFailureReporter {
            override fun reportFailure(errorCode: Int, errorMessage: String?) { failures += errorCode }
        })

        assertEquals(-1, com.netflix.games.SignedInPlayer.offMain { repository.fetchAuthorizationCode() }.error!!.code)
        server.grantAccess()
        assertTrue(com.netflix.games.SignedInPlayer.offMain { repository.fetchAuthorizationCode() }.data!!.startsWith("code-"))
        assertEquals(listOf(-1), failures)
        assertEquals(2, server.requests("NgpVendPlayerAuthorizationCode").size)
    }

    /** The wait for the game's screen takes the first matching activity; a second one that comes before it ends is ignored. */
    @Test
    fun theWaitForTheGamesScreenTakesTheFirstMatchingActivity() = kotlinx.coroutines.runBlocking {
        val listeners = java.util.concurrent.CopyOnWriteArrayList<ActivityTracker.Listener>()
        val tracker = object : ActivityTracker {
            override fun currentActivity(): android.app.Activity? = null
            override fun addListener(listener: ActivityTracker.Listener) { listeners += listener }
            override fun removeListener(listener: ActivityTracker.Listener?) { listeners.remove(listener) }
        }
        val waiting = async(kotlinx.coroutines.Dispatchers.Default) { WaitForActivityHelper(tracker).waitForActivity() }
        while (listeners.isEmpty()) kotlinx.coroutines.delay(10)
        val first = Robolectric.buildActivity(android.app.Activity::class.java).get()
        listeners.single().onActivity(first)
        listeners.firstOrNull()?.onActivity(Robolectric.buildActivity(android.app.Activity::class.java).get())
        assertSame(first, waiting.await())
    }
}
