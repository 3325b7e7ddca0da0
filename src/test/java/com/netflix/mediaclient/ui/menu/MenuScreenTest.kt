package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.nfgsdk.R
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Job 3's menu screen from the SDK's start: the access button opens the menu, which shows the
 * signed-in player's rows, and each row reaches what its handler opens or sends. Each test names a
 * package of its own to instrument, for a sandbox of its own (see SdkUiFlowsTest).
 */
@RunWith(RobolectricTestRunner::class)
class MenuScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun nextScreen(): Intent {
        var next: Intent? = null
        idleUntil("a screen started") { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /** Signs a member in, shows the access button over a game and taps it: the menu screen, shown. */
    private fun openMenu(server: LocalPlatformServer): MenuActivity {
        server.createMember("member@example.test", "secret", "Ann", "Ben")
        SignedInPlayer.signIn("member@example.test", "secret")
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        NetflixGames.getInstance().getAccessApi().showNetflixAccessButton(game, Location.TopRight)
        ShadowLooper.idleMainLooper()
        shadowOf(app).latestPopupWindow.contentView.performClick()
        val intent = nextScreen()
        assertEquals(MenuActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
    }

    private fun MenuActivity.text(id: Int): TextView = findViewById(id)!!

    @Test
    @Config(instrumentedPackages = ["menuscreen.rows"])
    fun theMenuShowsThePlayersRowsAndEachRowDoesItsJob() {
        lateinit var server: LocalPlatformServer
        startSdk { server = it }
        val game = server.discovery().setCurrentGame("Lost Caves", app.packageName)
        val menu = openMenu(server)

        idleUntil("the profile") { menu.text(R.id.profile_name).text == "Ann" }
        assertEquals("Ann", menu.text(R.id.profile_handle).text.toString())
        assertEquals(
            listOf("Switch profile", "Manage game handle", "Account", "Community guidelines", "Help", "Sign out"),
            listOf(R.id.switch_profile_button, R.id.manage_game_handle_button, R.id.account_settings,
                R.id.community_guidelines_settings, R.id.help_settings, R.id.signOutSetting).map { menu.text(it).text.toString() })
        idleUntil("the SDK version") { menu.text(R.id.ngpUserVer).text.startsWith("SDK version: ") }
        assertEquals(View.GONE, menu.text(R.id.deviceEsn).visibility)

        // About game: a long press shows the device and game rows.
        menu.text(R.id.ngpUserVer).performLongClick()
        assertEquals(View.VISIBLE, menu.text(R.id.deviceEsn).visibility)
        assertTrue(menu.text(R.id.gameAppVersion).text.startsWith("Game version: "))

        // Help: the help page the server gave for the current game opens.
        menu.text(R.id.help_settings).performClick()
        val help = nextScreen()
        assertEquals(ExternalLinkActivity::class.java.name, help.component!!.className)
        assertEquals(server.url() + "/help/games/$game", help.getStringExtra(ExternalLinkActivity.EXTRA_URL)!!.substringBefore('?'))

        // Account: the account page opens signed in with the auto-login token the server made.
        menu.text(R.id.account_settings).performClick()
        val account = nextScreen()
        assertEquals(AccountWebViewActivity::class.java.name, account.component!!.className)
        val token = server.menu().autoLoginTokens().single()
        assertTrue(account.getStringExtra("url")!!.contains("nftoken=$token"))

        // Refresh profiles: the menu asks the server again and shows the player.
        val fragment = menu.supportFragmentManager.findFragmentByTag(MenuFragment.TAG)!!
        (fragment as MenuActivityCallbacks).refreshProfilesList()
        idleUntil("the menu dimmed while loading") { fragment.requireView().alpha == 0.4f }
        idleUntil("the refreshed profiles") { fragment.requireView().alpha == 1f }

        // Sign out, confirmed: the player is signed out.
        menu.text(R.id.signOutSetting).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("signed out") { !SignedInPlayer.userAgent().isUserLoggedIn() }
    }
}
