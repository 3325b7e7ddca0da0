/*
 * Runs the kids welcome flow through WelcomeDialogTest's helpers. The first block sets a kids
 * billboard on the server, and the second puts a kids flag into the app's package meta-data. The
 * test then waits for the kids texts, reads the billboard from the screen's KidsWelcomeViewModel
 * and taps next. Each step polls with idleUntil for what the step before it set up.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.GameHost.idleUntil
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.nfgsdk.R
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StringTableAdapterC

/**
 * The welcome step in a kids game (the app's kids meta-data) from the SDK's start: the kids welcome
 * shows instead of the plain one, with the billboard the server names, and next goes on to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeKidsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Used only as a helper, for welcomeFromTheSdksStart and withText.
     */
    private val welcome = WelcomeDialogTest()

    @Test
    fun kidsWelcomeShowsTheServersBillboard() {
        // The game's manifest marks it a kids game.
        val screen = welcome.welcomeFromTheSdksStart({ it.welcome().setKidsBillboard(7, "https://images.example.test/kids-7.png") }) {
            // The shadow package manager's mutable package info is where the SDK's reads of
            // application meta-data find this flag.
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
                .putBoolean(StringTableAdapterC.decode(13775), true)
        }
        // Compose renders asynchronously, so the test polls before asserting.
        idleUntil("kids welcome texts") { welcome.withText(screen, R.string.label_welcome_to_netflix_kids_games).isNotEmpty() }
        assertEquals(1, welcome.withText(screen, R.string.label_welcome_signin_kids_message).size)
        // An empty plain title shows the kids text replaced it rather than sitting beside it.
        assertTrue(welcome.withText(screen, R.string.label_welcome_to_netflix_games).isEmpty())

        // ViewModelProvider over the screen's own store returns the instance already kept there
        // for this class.
        val kids = ViewModelProvider(screen)[KidsWelcomeViewModel::class.java]
        idleUntil("billboard fetched") { kids.kidsImageData.value is Async.Success }
        assertEquals("https://images.example.test/kids-7.png", kids.kidsImageData.value()!!.imageUrl)
        // Exactly one KidsImage request means the billboard was fetched once.
        assertEquals(1, LocalPlatformServer.start().requests("KidsImage").size)

        // single() fails unless exactly one node carries the next text, and then its semantics
        // OnClick action is invoked.
        welcome.withText(screen, R.string.button_next).single().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil("sign-in form") { screen.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)?.view != null }
    }

}
