package com.netflix.unity

import android.app.Activity
import com.google.gson.JsonParser
import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.profiles.Profile
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.unity.api.NfUnitySdk
import com.unity3d.player.UnityPlayer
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
 * Job 31: a Unity game starts the bridge (NfUnitySdk.init, from the Unity player's thread) once the
 * SDK has started, calls the SDK through it, and hears the events the bridge registers for through
 * UnityPlayer.UnitySendMessage (the stand-in keeps each message).
 */
// The stats and social stores open their databases through SQLCipher's loader (System.loadLibrary):
// Robolectric makes that call a no-op in the packages it instruments.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class UnityBridgeTest {
    private fun t(index: Int): String = NativeStrings.lookup(index)

    /** The messages sent to the game object with [method], read as {name, data}. */
    private fun sent(method: Int): List<Pair<String, String?>> = UnityPlayer.sent
        .filter { it[0] == "NetflixGameObject" && it[1] == t(method) }
        .map { JsonParser.parseString(it[2]).asJsonObject }
        .map { it["name"].asString to it["data"]?.asString }

    @Test
    fun aUnityGameCallsTheSdkThroughTheBridgeAndHearsItsEventsThroughUnitySendMessage() {
        val server = LocalPlatformServer.start()
        val games = startSdk()
        // The SDK builds each API on its getter's first call; the API then hears of the user agent on
        // the main thread, as the game's frames run.
        games.getStatsApi()
        games.getLeaderboardsApi()
        repeat(50) { ShadowLooper.shadowMainLooper().idle(); Thread.sleep(10) }
        val guids = server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret", guids[0]).getCurrentPlayerId()!!
        server.grantAccess()
        val game = Robolectric.buildActivity(Activity::class.java).setup() // the game's screen
        val cleo = server.social().addPlayer("Cleo")
        server.social().invite(me, cleo)
        server.social().accept(cleo, me)

        // The Unity player's thread starts the bridge.
        val bridge = SignedInPlayer.offMain { NfUnitySdk().apply { init(RuntimeEnvironment.getApplication()) } }
        bridge.showNetflixAccessUIIfNecessary() // access is there: the SDK tells the event handlers
        val access = await<PlayerAccessInfo?> { done -> bridge.requestPlayerAccess { done(it) } }
        val submitted = await<SubmitStatRecordResult> { done -> bridge.submitStatNow("coins", 5) { done(it) } }
        val top = await<LeaderboardPage?> { done -> bridge.getTopEntries("coins", 10, 0) { done(it) } }
        val profile = bridge.getCurrentProfile()
        val friends = await<List<Profile>?> { done -> bridge.getFriends { done(it) } }
        val removed = await<String?> { done -> bridge.removeFriend(cleo) { done(it) } }
        game.pause().stop().destroy()

        assertEquals(me, access.data!!.playerId)
        assertNull(submitted.error)
        assertEquals(listOf(5L to "Ann"), top.data!!.leaderboardEntries!!.map { it.score to it.profile.handle })
        assertEquals(me, profile.data!!.playerId)
        assertEquals(listOf(Profile(cleo, "Cleo")), friends.data)
        assertEquals(cleo, removed.data)
        // The access event (4902) and the profile event (14910) carry the signed-in player.
        val current = JsonParser.parseString(sent(14908).last { it.first == t(4902) }.second).asJsonObject["current"].asJsonObject
        assertEquals(me, current["playerId"].asString)
        assertEquals(listOf("{\"playerId\":\"$me\",\"handle\":\"Ann\"}"), sent(14908).filter { it.first == t(14910) }.map { it.second })
        // The removed friend (14928) reaches the game as a social event.
        assertEquals(listOf(t(14928) to "{\"playerId\":\"$cleo\",\"handle\":\"Cleo\"}"), sent(14916))
    }
}
