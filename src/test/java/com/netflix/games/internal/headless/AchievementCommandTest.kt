/*
 * Signs a member in against the local server with two defined achievements and loads them so the
 * profile's achievement database holds both. It then broadcasts the delete command, polls that
 * database until an entry is gone, and checks which one stayed.
 */
package com.netflix.games.internal.headless

import android.content.Intent
import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import com.netflix.games.progression.achievements.AchievementModule
import com.netflix.games.progression.achievements.Achievement
import localplatform.AchievementOperations
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 30's achievement command through the SDK's start: in a debug game the SDK registers it, and a
 * HEADLESS_ACHIEVEMENT_DELETE broadcast removes the named achievement from the signed-in profile's
 * achievement database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class AchievementCommandTest {
    @Test
    fun theDeleteCommandRemovesTheStoredAchievement() {
        val games = startSdk()
        val server = LocalPlatformServer.start()
        // The first guid createMember returns is Ann's, the owner's profile, which signIn selects
        // by default.
        val (ann) = server.createMember("player@example.test", "secret", "Ann")
        AchievementOperations.of(server).apply { defineAchievement("first-win"); defineAchievement("second-win") }
        SignedInPlayer.signIn("player@example.test", "secret")
        // Fetching the achievements first lets the database hold both entries, so the poll below
        // starts from two.
        await<List<Achievement>> { done -> games.getAchievementApi().getAchievements { done(it) } }
        val app = RuntimeEnvironment.getApplication()
        val db = AchievementModule.database(app)

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE").putExtra(NativeStrings.lookup(30), "first-win"))
        // Polls at most 300 times with 20 ms sleeps, reading entries off the main thread because
        // Room refuses it; the loop stops once fewer than two remain.
        for (i in 0 until 300) {
            ShadowLooper.shadowMainLooper().idle()
            if (offMain { db.loadEntries(ann) }.size < 2) break
            Thread.sleep(20)
        }
        assertEquals(listOf("second-win"), offMain { db.loadEntries(ann) }.map { it.name })
    }
}
