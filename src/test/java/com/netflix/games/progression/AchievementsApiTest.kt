package com.netflix.games.progression

import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.games.progression.achievements.Achievement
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
import unnamed.NativeStrings

/**
 * Job 11 through NetflixGames' getter, against the local platform server named by the SDK's host
 * setting. With no player signed in, the achievements calls answer "no player selected" (-3, the
 * SDK's common code) and send nothing; a signed-in player's unlock shows in the list, and a name the
 * game does not have is refused with its code. The unlock operation's outcomes are read by type.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementsApiTest {
    private fun t(idx: Int) = NativeStrings.lookup(idx)

    @Test
    fun withoutASignedInPlayerAchievementsAnswerNoPlayerAndSendNothing() {
        val games = startSdk()
        val server = LocalPlatformServer.start()
        AchievementOperations.of(server).defineAchievement("first-win")

        val unlocked = await<Achievement> { done -> games.getAchievementApi().unlockAchievement("first-win") { done(it) } }
        val listed = await<List<Achievement>> { done -> games.getAchievementApi().getAchievements { done(it) } }

        assertEquals(-3, unlocked.error!!.code)
        assertEquals(-3, listed.error!!.code)
        assertTrue(server.requests("unlockAchievements").isEmpty())
        assertTrue(server.requests("Achievements").isEmpty())
    }

    @Test
    fun aSignedInPlayersUnlockShowsInTheListAndAnUnknownNameIsRefused() {
        val games = startSdk()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        AchievementOperations.of(server).apply { defineAchievement("first-win"); defineAchievement("second-win") }
        SignedInPlayer.signIn("player@example.test", "secret")

        val unlocked = await<Achievement> { done -> games.getAchievementApi().unlockAchievement("first-win") { done(it) } }
        val listed = await<List<Achievement>> { done -> games.getAchievementApi().getAchievements { done(it) } }
        val unknown = await<Achievement> { done -> games.getAchievementApi().unlockAchievement("no-such-win") { done(it) } }

        assertEquals(Achievement("first-win", false), unlocked.data)
        assertEquals(listOf(Achievement("first-win", false), Achievement("second-win", true)), listed.data)
        assertEquals(-4001, unknown.error!!.code)
    }

    @Test
    fun unlockOutcomesAreReadByTheirType() {
        val op = UnlockAchievementsMutation(listOf(AchievementUnlockInput("first-win", "k1")))
        val json = """{"${t(7097)}": [
            {"${t(6510)}": "${t(7092)}", "${t(7088)}": "first-win", "${t(7089)}": "k1", "${t(7090)}": "2026-01-01T00:00:00Z"},
            {"${t(6510)}": "${t(7094)}", "${t(7088)}": "nope", "message": "unknown"},
            {"${t(6510)}": "${t(7095)}", "${t(7088)}": "old", "message": null}]}"""
        val (ok, unknown, archived) = read(op, json).ngpAchievementUnlock
        assertEquals("k1", ok.onNGPAchievement_UnlockSuccess!!.idempotentKey)
        assertNull(ok.onNGPAchievement_UnknownAchievementError)
        assertEquals("nope", unknown.onNGPAchievement_UnknownAchievementError!!.achievementName)
        assertNull(unknown.onNGPAchievement_UnlockSuccess)
        assertEquals("old", archived.onNGPAchievement_ArchivedAchievementError!!.achievementName)
        assertNull(archived.onNGPAchievement_UnknownAchievementError)
    }
}
