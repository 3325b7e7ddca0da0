package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.access.Location
import com.netflix.games.progression.achievements.Achievement
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import localplatform.AchievementOperations
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The menu's rules, from the SDK's start: which rows show for which player, and the action
 * handler's error branches. Each test names a package of its own to instrument, for a sandbox of
 * its own (see SdkUiFlowsTest); the database encryption package is instrumented as the
 * achievement tests do.
 */
@RunWith(RobolectricTestRunner::class)
class MenuRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun openMenu(): MenuActivity {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        NetflixGames.getInstance().getAccessApi().showNetflixAccessButton(game, Location.TopRight)
        ShadowLooper.idleMainLooper()
        shadowOf(app).latestPopupWindow.contentView.performClick()
        var intent: Intent? = null
        idleUntil("the menu started") { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
    }

    private fun MenuActivity.text(id: Int): TextView = findViewById(id)!!

    /**
     * A player with no gamer handle gets the create row and the hint; the achievements card shows
     * only once the game has achievements, with the unlocked count over the total, and opens the panel.
     */
    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption", "menurules.rows"])
    fun theRowsFollowThePlayer() {
        lateinit var server: LocalPlatformServer
        val games = startSdk { server = it }
        val guid = server.createMember("member@example.test", "secret", "Ann").single()
        server.removeHandle(guid)
        SignedInPlayer.signIn("member@example.test", "secret")
        var menu = openMenu()
        idleUntil("the profile") { menu.text(R.id.profile_name).text == "Ann" }
        assertEquals("Create game handle", menu.text(R.id.manage_game_handle_button).text.toString())
        assertEquals("Add a game handle", menu.text(R.id.profile_handle).text.toString())
        assertEquals(View.GONE, menu.findViewById<View>(R.id.achievement_count_group)!!.visibility)

        AchievementOperations.of(server).apply { defineAchievement("first-win"); defineAchievement("second-win") }
        await<Achievement> { done -> games.getAchievementApi().unlockAchievement("first-win") { done(it) } }
        await<List<Achievement>> { done -> games.getAchievementApi().getAchievements { done(it) } }
        menu.finish()
        menu = openMenu()
        idleUntil("the achievements card") { menu.findViewById<View>(R.id.achievement_count_group)!!.visibility == View.VISIBLE }
        assertEquals("1/2", menu.text(R.id.achievement_count).text.toString())

        // The card opens the achievements panel.
        menu.findViewById<View>(R.id.achievement_count_group)!!.performClick()
        var panel: Intent? = null
        idleUntil("the panel started") { shadowOf(app).nextStartedActivity.also { panel = it } != null }
        assertEquals(AchievementsActivity::class.java.name, panel!!.component!!.className)
    }

    /**
     * With the server gone: a failed profiles refresh and a refused auto-login token each tell the
     * player (the handler's toasts); no account page opens and the menu stays open.
     */
    @Test
    @Config(instrumentedPackages = ["menurules.errors"])
    fun theHandlersErrorBranchesTellThePlayer() {
        startSdk { it.createMember("member@example.test", "secret", "Ann") }
        SignedInPlayer.signIn("member@example.test", "secret")
        val menu = openMenu()
        idleUntil("the profile") { menu.text(R.id.profile_name).text == "Ann" }
        LocalPlatformServer.stop()

        (menu.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuActivityCallbacks).refreshProfilesList()
        idleUntil("the refresh error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_no_network_message) }

        menu.text(R.id.account_settings).performClick()
        idleUntil("the token error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.inapp_webview_autologin_token_failure) }
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(!menu.isFinishing)
    }
}
