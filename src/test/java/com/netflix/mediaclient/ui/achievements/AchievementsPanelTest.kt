/*
 * Runs the achievements panel end to end against the local platform server. A member signs in,
 * three achievements are defined, and one is unlocked through the SDK's API before the panel is
 * requested. The test builds AchievementsActivity from the intent the SDK started, then waits for
 * both lists to fill. It expects the unlocked card in one list and the other two, in definition
 * order, in the other, with a "1/3" count.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.progression.achievements.Achievement
import com.netflix.nfgsdk.R
import localplatform.AchievementOperations
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 11's achievements panel from the SDK's start: the game asks for the panel, which lists the
 * player's achievements from the server, unlocked and locked, each card with its state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class AchievementsPanelTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Each card's title and status, in the list's order. */
    private fun cards(list: ViewGroup): List<Pair<String, String>> = (0 until list.childCount).map {
        val card = list.getChildAt(it)
        card.findViewById<TextView>(R.id.body)!!.text.toString() to card.findViewById<TextView>(R.id.statusText)!!.text.toString()
    }

    @Test
    fun thePanelListsThePlayersAchievementsWithTheirStates() {
        lateinit var server: LocalPlatformServer
        val games = startSdk { server = it }
        server.createMember("player@example.test", "secret", "Ann")
        // The definition order matters: the locked list below expects first-win before third-win.
        AchievementOperations.of(server).apply { defineAchievement("first-win"); defineAchievement("second-win"); defineAchievement("third-win") }
        SignedInPlayer.signIn("player@example.test", "secret")
        // await returns only once the callback fires, so the unlock has finished before the panel
        // is asked for.
        await<Achievement> { done -> games.getAchievementApi().unlockAchievement("second-win") { done(it) } }
        await<List<Achievement>> { done -> games.getAchievementApi().getAchievements { done(it) } }

        games.getAchievementApi().showAchievementsPanel()
        var intent: Intent? = null
        // nextStartedActivity is consumed as it is read, so the lambda keeps the intent it found
        // rather than reading it again.
        idleUntil("the panel started") { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        assertEquals(AchievementsActivity::class.java.name, intent!!.component!!.className)
        val panel = Robolectric.buildActivity(AchievementsActivity::class.java, intent).setup().get()

        val unlocked = panel.findViewById<ViewGroup>(R.id.unlocked_achievements_recycler_view)!!
        val locked = panel.findViewById<ViewGroup>(R.id.locked_achievements_recycler_view)!!
        // The lists fill after setup returns, so the test idles until the counts reach one
        // unlocked and two locked, matching the single unlock.
        idleUntil("the cards") { unlocked.childCount == 1 && locked.childCount == 2 }
        assertEquals(listOf("second-win" to "Unlocked"), cards(unlocked))
        assertEquals(listOf("first-win" to "Locked", "third-win" to "Locked"), cards(locked))
        // The count is unlocked over defined: one of the three.
        assertEquals("1/3", panel.findViewById<TextView>(R.id.achievement_count)!!.text.toString())
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.list_title_locked)!!.visibility)
    }
}
