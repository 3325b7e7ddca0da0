/*
 * Each test starts the SDK and a local platform server, defines achievement names on the server,
 * and gets its results through await, which turns a callback call into a returned result with data
 * and error. The stored helper reads the achievement database off the main thread and maps each
 * name to its saved state, so tests can see what an unlock left behind. deviceOffline attaches
 * empty network capabilities to the active network. The last test parses a hand-built response
 * with the unlock operation's adapter, using field names taken from the native string table by
 * index.
 */
package com.netflix.games.progression

import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementModule
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.read
import localplatform.AchievementOperations
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.NativeStrings

/**
 * Job 11 through NetflixGames' getter, against the local platform server named by the SDK's host
 * setting. With no player signed in, the achievements calls answer "no player selected" (-3, the
 * SDK's common code) and send nothing; a signed-in player's unlock shows in the list, and a name the
 * game does not have is refused with its code. Both go through the achievement database: the list is
 * read back from it, and an unlock made offline is kept there and sent once the server is reached.
 * The unlock operation's outcomes are read by type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class AchievementsApiTest {
    /**
     * Reads the entries for one profile guid, the one createMember returned, through offMain;
     * associate keeps the last entry for a repeated name.
     */
    private fun stored(profileGuid: String) =
        offMain { AchievementModule.database(RuntimeEnvironment.getApplication()).loadEntries(profileGuid) }.associate { it.name to it.state }

    private fun deviceOffline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        // A NetworkCapabilities with no capabilities set replaces the active network's
        // capabilities in Robolectric's shadow, so the SDK sees no usable connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    /**
     * Short form used in the JSON template below; the indexes name native string table entries and
     * are not resolved here.
     */
    private fun t(idx: Int) = NativeStrings.lookup(idx)

    @Test
    fun withoutASignedInPlayerAchievementsAnswerNoPlayerAndSendNothing() {
        val games = startSdk()
        val server = LocalPlatformServer.start()
        // The achievement is defined first, so the -3 answer cannot come from an unknown name.
        AchievementOperations.of(server).defineAchievement("first-win")

        val unlocked = await<Achievement> { done -> games.getAchievementApi().unlockAchievement("first-win") { done(it) } }
        val listed = await<List<Achievement>> { done -> games.getAchievementApi().getAchievements { done(it) } }

        assertEquals(-3, unlocked.error!!.code)
        assertEquals(-3, listed.error!!.code)
        // Both request names are checked, so neither the unlock nor the list query was sent.
        assertTrue(server.requests("unlockAchievements").isEmpty())
        assertTrue(server.requests("Achievements").isEmpty())
    }

    @Test
    fun aSignedInPlayersUnlockShowsInTheListAndAnUnknownNameIsRefused() {
        val games = startSdk()
        val server = LocalPlatformServer.start()
        // Destructures the first guid returned by createMember, which is the key the stored helper
        // reads with.
        val (ann) = server.createMember("player@example.test", "secret", "Ann")
        AchievementOperations.of(server).apply { defineAchievement("first-win"); defineAchievement("second-win") }
        SignedInPlayer.signIn("player@example.test", "secret")

        val unlocked = await<Achievement> { done -> games.getAchievementApi().unlockAchievement("first-win") { done(it) } }
        val listed = await<List<Achievement>> { done -> games.getAchievementApi().getAchievements { done(it) } }
        val unknown = await<Achievement> { done -> games.getAchievementApi().unlockAchievement("no-such-win") { done(it) } }

        // The boolean is false for first-win, which was just unlocked, and true for second-win,
        // which never was.
        assertEquals(Achievement("first-win", false), unlocked.data)
        assertEquals(listOf(Achievement("first-win", false), Achievement("second-win", true)), listed.data)
        assertEquals(-4001, unknown.error!!.code)
        // The database holds exactly these two names: first-win as UNLOCKED_NOTIFY_USER and
        // second-win as LOCKED, and there is no row for the refused no-such-win.
        assertEquals(mapOf("first-win" to AchievementState.UNLOCKED_NOTIFY_USER, "second-win" to AchievementState.LOCKED), stored(ann))
    }

    @Test
    fun anOfflineUnlockIsStoredAndSentWhenTheServerIsReached() {
        val games = startSdk()
        val server = LocalPlatformServer.start()
        val (ann) = server.createMember("player@example.test", "secret", "Ann")
        AchievementOperations.of(server).apply { defineAchievement("first-win"); defineAchievement("second-win") }
        SignedInPlayer.signIn("player@example.test", "secret")
        // Lists once while online, before the device goes offline; the offline list below returns
        // the same two achievements.
        await<List<Achievement>> { done -> games.getAchievementApi().getAchievements { done(it) } }

        deviceOffline()
        val unlocked = await<Achievement> { done -> games.getAchievementApi().unlockAchievement("first-win") { done(it) } }
        // third-win was never defined on the server; while offline it is answered with -7 instead
        // of an achievement.
        val notStored = await<Achievement> { done -> games.getAchievementApi().unlockAchievement("third-win") { done(it) } }
        val listedOffline = await<List<Achievement>> { done -> games.getAchievementApi().getAchievements { done(it) } }
        assertEquals(Achievement("first-win", false), unlocked.data)
        assertEquals(-7, notStored.error!!.code)
        assertEquals(listOf(Achievement("first-win", false), Achievement("second-win", true)), listedOffline.data)
        // While offline, no unlock request reached the server; the unlock is recorded only in the
        // database, as waiting for the server.
        assertTrue(server.requests("unlockAchievements").isEmpty())
        assertEquals(AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK, stored(ann)["first-win"])

        // After reconnecting, one list call is made; by the time it returns, exactly one unlock
        // request has gone out and the stored state has moved to UNLOCKED_NOTIFY_USER.
        SignedInPlayer.deviceOnline()
        await<List<Achievement>> { done -> games.getAchievementApi().getAchievements { done(it) } }
        assertEquals(1, server.requests("unlockAchievements").size)
        assertEquals(AchievementState.UNLOCKED_NOTIFY_USER, stored(ann)["first-win"])
    }

    @Test
    fun unlockOutcomesAreReadByTheirType() {
        // One unlock input with idempotent key k1; that name and key come back in the success
        // entry of the response.
        val op = UnlockAchievementsMutation(listOf(AchievementUnlockInput("first-win", "k1")))
        // Three outcomes in order: success, unknown and archived, each tagged with a type token;
        // the message field is present only on the two error entries.
        val json = """{"${t(7097)}": [
            {"${t(6510)}": "${t(7092)}", "${t(7088)}": "first-win", "${t(7089)}": "k1", "${t(7090)}": "2026-01-01T00:00:00Z"},
            {"${t(6510)}": "${t(7094)}", "${t(7088)}": "nope", "message": "unknown"},
            {"${t(6510)}": "${t(7095)}", "${t(7088)}": "old", "message": null}]}"""
        // Destructuring takes the first three list elements in the same order as the JSON.
        val (ok, unknown, archived) = read(op, json).ngpAchievementUnlock
        // Each outcome fills only the view that matches its type and leaves the others null, which
        // the paired assertions check.
        assertEquals("k1", ok.onNGPAchievement_UnlockSuccess!!.idempotentKey)
        assertNull(ok.onNGPAchievement_UnknownAchievementError)
        assertEquals("nope", unknown.onNGPAchievement_UnknownAchievementError!!.achievementName)
        assertNull(unknown.onNGPAchievement_UnlockSuccess)
        assertEquals("old", archived.onNGPAchievement_ArchivedAchievementError!!.achievementName)
        assertNull(archived.onNGPAchievement_UnknownAchievementError)
    }
}
