/*
 * Starts the SDK with a configurable local server and opens the auth screen through an access
 * check. The welcome dialog fragment's Compose semantics are then read by string resource.
 * welcomeFromTheSdksStart must come first, since dialog and withText look the fragment up on the
 * screen it returns.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.netflix.games.GameHost
import com.netflix.games.GameHost.idleUntil
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.nfgsdk.R
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The welcome step without guest mode (job 4) from the SDK's start: a player who is not signed in
 * asks for access, the auth screen's welcome step shows the welcome dialog with its texts and
 * buttons, and its next button goes on to the sign-in form.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun welcomeDialogLeadsToSignIn() {
        val screen = welcomeFromTheSdksStart({ })
        idleUntil("welcome texts") { withText(screen, R.string.label_welcome_to_netflix_games).isNotEmpty() }
        assertEquals(1, withText(screen, R.string.label_welcome_signin_message).size)
        assertEquals(1, withText(screen, R.string.label_welcome_dialog_privacy_link).size)

        // single() fails if the next label shows zero or several times; the node's OnClick action
        // is invoked directly rather than through touch dispatch.
        withText(screen, R.string.button_next).single().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil("sign-in form") { screen.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)?.view != null }
        assertTrue(screen.destination is SdkAuthViewModel.AuthFlow.LOGIN)
        // The dialog can still be attached after the form appears, so its removal is awaited on
        // its own before the check that it is gone.
        idleUntil("welcome dialog closed") { dialog(screen) == null }
        assertNull(dialog(screen))
    }

    /**
     * server sets up the local server before the SDK starts. started runs after the start but
     * before the access check, for any setup that must fall between the two. The auth screen is
     * returned already at WELCOME, with the dialog's view attached.
     */
    internal fun welcomeFromTheSdksStart(server: (LocalPlatformServer) -> Unit, started: () -> Unit = {}): SdkAuthActivity {
        val games = GameHost.startSdk(server)
        started()
        val screen = GameHost.authScreenFromAccessCheck(games)
        // The fragment can exist before its view does, so the wait checks the view, which withText
        // needs.
        idleUntil("welcome dialog") { dialog(screen)?.view != null }
        assertEquals(SdkAuthViewModel.AuthFlow.WELCOME, screen.destination)
        return screen
    }

    /**
     * Null while no welcome dialog fragment is attached to the screen.
     */
    internal fun dialog(screen: SdkAuthActivity) = screen.supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)

    internal fun withText(screen: SdkAuthActivity, id: Int): List<SemanticsNode> {
        // requireView and !! throw if the dialog is gone. The fragment's view is taken as a
        // ComposeView whose first child is the Compose root.
        val composeView = dialog(screen)!!.requireView() as ViewGroup
        val nodes = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Matches only the exact resource string as resolved by the app's resources.
        return nodes.filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == app.getString(id) } == true }
    }
}
