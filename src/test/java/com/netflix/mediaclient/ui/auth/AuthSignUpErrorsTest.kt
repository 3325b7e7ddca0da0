/*
 * Walks the sign-up form against a server that already has a member with the password "secret1".
 * First the member's email is submitted with another password. A dialog gives the server's
 * message, the flow stays on REGISTER with the loading group hidden, and nobody is signed in.
 * Resubmitting with the member's own password reaches the account-found step. Its primary button
 * then swaps that step for the trial's confirm step.
 */
package com.netflix.mediaclient.ui.auth

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.netflix.games.GameHost
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.RegisterFragment
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The sign-up's refusals and its returning-account branch, as the flow maps the server's answers:
 * a member's email with another password is refused with the server's alert, said in a dialog, and
 * the form is back for another try (no longer loading); with the member's own password the flow
 * goes to the returning-account step, whose continue leads to the trial's confirm step.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSignUpErrorsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun refusalAndReturningAccount() {
        val games = GameHost.startSdk { it.createMember("member@example.test", "secret1", "Ann") }
        val screen = GameHost.authScreenFromAccessCheck(games)
        idleUntil("welcome") { screen.destination === SdkAuthViewModel.AuthFlow.WELCOME }
        // Goes to registration straight through the view model rather than through a click on the
        // welcome dialog.
        screen.viewModel.handleTrial()
        // The form counts as ready once its consents container holds exactly one row, the server's
        // single consent.
        idleUntil("registration form") {
            (screen.supportFragmentManager.findFragmentByTag(RegisterFragment.TAG)?.view?.findViewById<View>(R.id.consents) as? android.view.ViewGroup)?.childCount == 1
        }
        val form = screen.supportFragmentManager.findFragmentByTag(RegisterFragment.TAG)!!.requireView()
        // Each call overwrites both fields and clicks submit, so one call is one attempt.
        fun submit(email: String, password: String) {
            form.findViewById<TextView>(R.id.login_email)!!.text = email
            form.findViewById<TextView>(R.id.login_password)!!.text = password
            form.findViewById<View>(R.id.login_action_btn)!!.performClick()
        }
        // The consent is checked once, and both submits below rely on it staying checked.
        form.findViewById<CheckBox>(R.id.consent_checkbox)!!.isChecked = true

        submit("member@example.test", "another1")
        // Either the platform AlertDialog or the AppCompat one ends the wait, so the test does not
        // depend on which type the flow shows.
        idleUntil("refusal said") { ShadowDialog.getLatestDialog() is android.app.AlertDialog || ShadowDialog.getLatestDialog() is AlertDialog }
        val said = ShadowDialog.getLatestDialog()
        val message = said.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals("An account with this email already exists. Sign in instead.", message)
        assertTrue(screen.destination is SdkAuthViewModel.AuthFlow.REGISTER)
        // A hidden loading group means the form is idle again and ready for another try.
        assertEquals(View.GONE, form.findViewById<View>(R.id.login_status_group)!!.visibility)
        assertFalse(SignedInPlayer.userAgent().isUserLoggedIn())
        said.dismiss()

        // Same email, now with the member's own password, so the flow takes the returning-account
        // branch instead of refusing.
        submit("member@example.test", "secret1")
        idleUntil("returning account") {
            screen.supportFragmentManager.findFragmentByTag(AccountFoundDialogFragment.TAG)?.view != null
        }
        val found = screen.supportFragmentManager.findFragmentByTag(AccountFoundDialogFragment.TAG)!!.requireView()
        assertEquals("Welcome back", found.findViewById<TextView>(R.id.header)!!.text.toString())
        found.findViewById<TextView>(R.id.primary_button)!!.performClick()
        idleUntil("trial confirm step") {
            screen.supportFragmentManager.findFragmentByTag(ConfirmTrialDialogFragment.TAG)?.view != null
        }
        // The account-found fragment is removed by the time the confirm step shows, so the two
        // steps never stack.
        assertTrue(screen.supportFragmentManager.findFragmentByTag(AccountFoundDialogFragment.TAG) == null)
    }
}
