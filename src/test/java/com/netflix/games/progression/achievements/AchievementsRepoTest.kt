/*
 * Checks the achievements repository two ways. End to end, an unlock made through the game's
 * achievement API against the local platform server shows up in the repository's full list, its
 * count and its list of new unlocks. Over the database directly, stored entries are merged with a
 * later server list. The new-unlocks list empties once updateAchievements marks its ids, and a
 * repeat unlock does not refill it.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.repo.AchievementsRepoProvider
import kotlinx.coroutines.flow.first
import localplatform.AchievementOperations
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The achievements panel's and the unlock popup's repository over the achievement database: the
 * list with each achievement's state, the new unlocks (shown to the player once), and the
 * database's rules for what a later write keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class AchievementsRepoTest {
    /**
     * Builds a stored entry for profile p1 whose texts come from name, so entry("a", ...) has the
     * descriptions "a locked" and "a unlocked". The unlock time is 1_000L only when the state is
     * not locked and null otherwise, which is why the unlocked entry later shows Date(1_000L).
     */
    private fun entry(name: String, state: AchievementState, retries: Int = 0, sortOrder: Int = 0) = AchievementEntry(
        "p1", name, "$name title", "$name locked", "$name unlocked", "locked.png", "unlocked.png",
        if (AchievementState.isLocked(state)) null else 1_000L, null, null, AchievementType.GOAL_BASED, null, 0L, state,
        retries, 0, sortOrder
    )

    @Test
    fun thePanelsRepositoryListsStatesAndGivesANewUnlockOnce() {
        val games = startSdk()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        AchievementOperations.of(server).apply { defineAchievement("first-win"); defineAchievement("second-win") }
        SignedInPlayer.signIn("player@example.test", "secret")
        // The unlock goes through the game API before the repository exists, so the repository's
        // first read already sees first-win unlocked.
        await<Achievement> { done -> games.getAchievementApi().unlockAchievement("first-win") { done(it) } }
        val repo = AchievementsRepoProvider.createRepo(RuntimeEnvironment.getApplication())

        val listed = offMain { repo.achievements(AchievementFilter()).first() }
        // Each listed achievement becomes a pair of its id and whether its status is Locked:
        // first-win is unlocked and second-win is still locked, in that order.
        assertEquals(listOf("first-win" to false, "second-win" to true), listed.map { it.achievementId to (it.status is AchievementStatus.Locked) })
        assertEquals(AchievementCount(unlocked = 1, total = 2), offMain { repo.observeCount().first() })
        // Without a filter the repository returns only the new unlocks, here just first-win.
        assertEquals(listOf("first-win"), offMain { repo.achievements().first() }.map { it.achievementId })

        // Marks every currently new unlock as seen; the later empty getAchievements depends on
        // this step.
        offMain { repo.updateAchievements(repo.getAchievements().map { it.achievementId }) }
        // Unlocking it again (the server answers as before) does not make it new again.
        await<Achievement> { done -> games.getAchievementApi().unlockAchievement("first-win") { done(it) } }
        assertTrue(offMain { repo.getAchievements() }.isEmpty())
        // The status still carries the unlock date from the first listing, so the repeat unlock
        // did not replace the stored one.
        assertEquals(AchievementStatus.Unlocked(listed[0].let { (it.status as AchievementStatus.Unlocked).unlockedDate }, true),
            offMain { repo.achievements(AchievementFilter()).first() }[0].status)
    }

    @Test
    fun storedEntriesKeepTheMoreAdvancedStateAndMapToWhatThePanelShows() {
        val app = RuntimeEnvironment.getApplication()
        val db = AchievementModule.database(app)
        // Built straight over the database with a provider that always answers p1, the profile of
        // every row the entry helper makes.
        val repo = com.netflix.games.progression.achievements.uiInfra.repo.AchievementsRepoImpl(db) { "p1" }
        offMain {
            db.upsertEntries(listOf(entry("a", AchievementState.UNLOCKED_NOTIFIED, retries = 2), entry("b", AchievementState.LOCKED_HIDDEN), entry("c", AchievementState.LOCKED)))
            // The server's list: "a" comes locked, with a new sort order; "c" is gone.
            db.replaceEntries("p1", listOf(entry("a", AchievementState.LOCKED, sortOrder = 5), entry("b", AchievementState.LOCKED_HIDDEN)))
        }
        // Expected merge: c is dropped because the replacement list lacks it. a keeps
        // UNLOCKED_NOTIFIED and its retry count of 2 over the incoming LOCKED and 0, but takes the
        // incoming sort order of 5.
        val stored = offMain { db.loadEntries("p1") }.associateBy { it.name }
        assertEquals(setOf("a", "b"), stored.keys)
        assertEquals(AchievementState.UNLOCKED_NOTIFIED, stored.getValue("a").state)
        assertEquals(2, stored.getValue("a").unlockRetryCount)
        assertEquals(5, stored.getValue("a").lockedSortOrder)

        val shown = offMain { repo.achievements(AchievementFilter()).first() }.associateBy { it.achievementId }
        // A LOCKED_HIDDEN entry shows as a hidden lock with its locked description, while an
        // unlocked entry shows its unlocked description and image.
        assertEquals(AchievementStatus.Locked(hidden = true), shown.getValue("b").status)
        assertEquals("b locked", shown.getValue("b").localizedDescription)
        assertEquals(AchievementStatus.Unlocked(java.util.Date(1_000L), true), shown.getValue("a").status)
        assertEquals("a unlocked", shown.getValue("a").localizedDescription)
        assertEquals("unlocked.png", shown.getValue("a").imageUrl)
    }
}
