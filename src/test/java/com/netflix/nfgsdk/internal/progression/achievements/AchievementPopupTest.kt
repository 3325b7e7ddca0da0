/*
 * Signs a member in to the local platform server and unlocks one of two defined achievements. It
 * then resumes a plain Activity and waits for the SDK to show a popup window titled with the
 * single-notification string and naming that achievement. Once the popup hides itself, the panel's
 * repository reports no new achievements. Pausing and resuming the activity must bring no further
 * popup. The test advances Robolectric's main looper through waitFor, which polls a condition
 * while moving the main clock forward.
 */
package com.netflix.nfgsdk.internal.progression.achievements

import android.app.Activity
import android.widget.TextView
import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.uiInfra.repo.AchievementsRepoProvider
import com.netflix.nfgsdk.R
import java.util.concurrent.TimeUnit
import localplatform.AchievementOperations
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 11's unlock popup, job 16's agent: from the SDK's start, the SDK notification agent shows a
 * newly unlocked achievement over the game from the achievements' source (AchievementNotifier over
 * the panel's repository), and once shown it is not new any more, so it shows once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class AchievementPopupTest {
    /**
     * Polls up to 600 times, each time moving the main looper clock forward 50 ms and sleeping 10
     * ms. That allows at most 30 s of looper time. It returns without failing when time runs out,
     * so each caller asserts afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 600) {
            if (condition()) return
            shadowOf(android.os.Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun aNewlyUnlockedAchievementShowsItsPopupOnce() {
        val games = startSdk()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        AchievementOperations.of(server).apply { defineAchievement("first-win"); defineAchievement("second-win") }
        SignedInPlayer.signIn("player@example.test", "secret")
        // await blocks until the unlock callback delivers the Achievement, so the activity below
        // is created only after the unlock has finished.
        await<Achievement> { done -> games.getAchievementApi().unlockAchievement("first-win") { done(it) } }
        val app = RuntimeEnvironment.getApplication()
        val repo = AchievementsRepoProvider.createRepo(app)
        // setup() creates, starts and resumes the activity.
        val game = Robolectric.buildActivity(Activity::class.java).setup()

        waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow!!
        assertEquals("first-win", popup.contentView.findViewById<TextView>(R.id.body)!!.text.toString())
        assertEquals(app.getString(R.string.achievement_notification_single_title), popup.contentView.findViewById<TextView>(R.id.title)!!.text.toString())
        // Nothing in the test dismisses the popup, so this waits for it to hide itself as the
        // looper clock advances.
        waitFor { !popup.isShowing }
        assertFalse(popup.isShowing)
        assertTrue(offMain { repo.getAchievements() }.isEmpty())

        // Resumed again, the game gets no popup for it.
        game.pause().resume()
        // This condition is expected to stay false. The line therefore runs the whole 600 × 50 ms
        // = 30 s of looper time, giving a second popup every chance to appear before the assertion
        // below.
        waitFor { shadowOf(app).latestPopupWindow !== popup }
        assertTrue(shadowOf(app).latestPopupWindow === popup)
        game.pause().stop().destroy()
    }
}
