/*
 * Drives the guest welcome through the auth screen's launch for a result. The welcome guest
 * activity is built from the intent the auth screen started, then clicked through its Compose
 * semantics. Its result is fed back by hand so the auth screen can finish. The local helpers read
 * the welcome screen's merged semantics nodes and assume a ComposeView as the content's first
 * child.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.netflix.games.GameHost
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestActivity
import com.netflix.nfgsdk.R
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

/**
 * Guest mode (job 6) from the SDK's start, where the SDK config entitles it: a player who is not
 * signed in asks for access, the auth screen's welcome step opens the welcome guest screen, and
 * "play as guest" makes a guest account on the server: the guest is signed in and the auth flow ends.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeGuestTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun playAsGuestFromTheSdksStart() {
        // Unlike the welcome dialog test, the server grants the GUEST entitlement before the SDK
        // starts.
        val games = GameHost.startSdk { it.config().setEntitlement("GUEST", true) }
        val screen = GameHost.authScreenFromAccessCheck(games)
        // Peeking waits without taking the started intent off the queue, so the next lines can
        // still take it.
        idleUntil("welcome guest opened") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        assertEquals(SdkAuthViewModel.AuthFlow.WELCOME, screen.destination)
        // Robolectric records the start but does not launch the activity, so the test builds it
        // from that intent.
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(WelcomeGuestActivity::class.java.name, started.intent.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeGuestActivity::class.java, started.intent).setup().get()

        fun nodes(): List<SemanticsNode> {
            val composeView = welcome.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
            return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        }
        fun withText(text: String) = nodes().filter { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        idleUntil("welcome guest shown") { withText(app.getString(R.string.welcome_guest_play_button)).isNotEmpty() }
        assertEquals(1, withText(app.getString(R.string.welcome_guest_description)).size)
        assertEquals(1, withText(app.getString(R.string.welcome_guest_sign_in_button)).size)
        // No one is signed in before the click, so the sign-in checked afterwards comes from the
        // play button.
        assertFalse(SignedInPlayer.userAgent().isUserLoggedIn())

        withText(app.getString(R.string.welcome_guest_play_button)).single().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil("guest made") { welcome.isFinishing }
        // A count of one means the single click made exactly one guest account on the server.
        assertEquals(1, LocalPlatformServer.start().webAuth().guests().size)
        assertTrue(SignedInPlayer.userAgent().isUserLoggedIn())
        assertEquals(UserType.GUEST, SignedInPlayer.userAgent().getUserType())

        // Without this hand-off of the welcome screen's result code and intent, the auth screen
        // gets no result, and the check below that it is finishing depends on it.
        shadowOf(screen).receiveResult(started.intent, shadowOf(welcome).resultCode, shadowOf(welcome).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).resultCode)
        assertTrue(screen.isFinishing)
    }
}
