package com.netflix.mediaclient.ui.auth

import androidx.appcompat.app.AlertDialog
import android.view.View
import com.netflix.games.GameHost
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView

/**
 * Job 4, sign-in with a password, from the SDK's start: a player who is not signed in asks for
 * access, the SDK opens its auth screen at the welcome destination, the player goes on to the
 * sign-in form. The form catches an empty field before anything is sent; a wrong password or an
 * unknown login id is refused and the form says which at its field; the right password signs the
 * member in and the flow moves on to the profile gate.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSignInTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun passwordSignInFromTheSdksStart() {
        val games = GameHost.startSdk { it.createMember("member@example.test", "secret", "Ann") }
        val screen = GameHost.authScreenFromAccessCheck(games)
        idleUntil("welcome") { screen.destination === SdkAuthViewModel.AuthFlow.WELCOME }

        screen.viewModel.handleLogin()
        idleUntil("sign-in form") { screen.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)?.view != null }
        val form = screen.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)!!.requireView()
        fun text(id: Int): TextView = form.findViewById<TextView>(id)!!
        fun signIn(email: String, password: String) {
            text(R.id.email_input).text = email
            text(R.id.password_input).text = password
            form.findViewById<View>(R.id.sign_in_button)!!.performClick()
        }

        // An empty password is caught by the form: it says a password is needed and sends nothing.
        signIn("member@example.test", "")
        idleUntil("password required said") { ShadowDialog.getLatestDialog() is AlertDialog }
        val required = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.description_password_required_to_play),
            required.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(View.VISIBLE, text(R.id.password_error).visibility)
        required.dismiss()
        ShadowDialog.reset()
        // An empty email likewise: the form says why at the email field and keeps the player there.
        signIn("", "secret")
        repeat(20) { GameHost.idleUntil("idle") { true } }
        assertEquals(View.VISIBLE, text(R.id.email_error).visibility)
        assertEquals(app.getString(R.string.invalid_email), text(R.id.email_error).text.toString())
        assertTrue(text(R.id.email_input).hasFocus())
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
        assertFalse(SignedInPlayer.userAgent().isUserLoggedIn())

        signIn("member@example.test", "wrong")
        idleUntil("wrong password said") { text(R.id.password_error).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.error_incorrect_password_inline), text(R.id.password_error).text.toString())
        assertTrue(screen.destination is SdkAuthViewModel.AuthFlow.LOGIN)
        assertFalse(SignedInPlayer.userAgent().isUserLoggedIn())

        signIn("nobody@example.test", "secret")
        idleUntil("unknown id said") { text(R.id.email_error).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.error_account_not_found_email_inline), text(R.id.email_error).text.toString())
        assertFalse(SignedInPlayer.userAgent().isUserLoggedIn())

        signIn("member@example.test", "secret")
        idleUntil("profile gate") { screen.destination === SdkAuthViewModel.AuthFlow.PROFILES_GATE }
        assertTrue(SignedInPlayer.userAgent().isUserLoggedIn())
        idleUntil("form closed") { screen.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) == null }
        assertSame(SdkAuthViewModel.AuthFlow.PROFILES_GATE, screen.destination)
    }
}
