package com.netflix.mediaclient.ui.auth

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.RegisterFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogTest
import com.netflix.nfgsdk.R
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 4, sign-up, from the SDK's start: a player who is not signed in asks for access, the SDK opens
 * its auth screen at the welcome destination, where the current game's active trial (the server's
 * current game) offers sign-up, and the player starts it. The registration form
 * shows the server's form, catches a bad email and a short password before anything is sent,
 * submits once its required consent is checked; the trial's confirm step follows, and accepting it
 * makes the member, signs it in and moves on to the profile gate.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSignUpTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun signUpFromTheSdksStart() {
        lateinit var server: LocalPlatformServer
        // The current game is on an active trial: the welcome dialog offers sign-up.
        val welcome = WelcomeDialogTest()
        val screen = welcome.welcomeFromTheSdksStart({
            server = it
            it.discovery().setCurrentGame("This Game", app.packageName)
            it.discovery().setCurrentGameTrialStatus("ACTIVE")
        })
        idleUntil("sign-up offered") { welcome.withText(screen, R.string.kraken_dialog_intro_button_register).isNotEmpty() }
        welcome.withText(screen, R.string.kraken_dialog_intro_button_register).single().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil("registration form") {
            (screen.supportFragmentManager.findFragmentByTag(RegisterFragment.TAG)?.view?.findViewById<View>(R.id.consents) as? android.view.ViewGroup)?.childCount == 1
        }
        val form = screen.supportFragmentManager.findFragmentByTag(RegisterFragment.TAG)!!.requireView()
        fun text(id: Int): TextView = form.findViewById<TextView>(id)!!
        assertEquals("Create your account", text(R.id.header).text.toString())
        text(R.id.login_email).text = "new.player@example"
        text(R.id.login_password).text = "abc"
        // The server's consent is required: submit stays off until it is checked.
        assertFalse(form.findViewById<View>(R.id.login_action_btn)!!.isEnabled)
        form.findViewById<CheckBox>(R.id.consent_checkbox)!!.isChecked = true
        assertTrue(form.findViewById<View>(R.id.login_action_btn)!!.isEnabled)

        // A bad email and a short password are caught by the form; nothing is sent.
        form.findViewById<View>(R.id.login_action_btn)!!.performClick()
        assertEquals(app.getString(R.string.invalid_email_2), text(R.id.email_inline_error).text.toString())
        assertEquals(app.getString(R.string.label_password_inline_error_2), text(R.id.password_inline_error).text.toString())
        assertTrue(server.requests("NgpSignupRegistrationSubmit").isEmpty())

        text(R.id.login_email).text = "new.player@example.test"
        text(R.id.login_password).text = "secret1"
        form.findViewById<View>(R.id.login_action_btn)!!.performClick()
        idleUntil("trial confirm step") {
            screen.supportFragmentManager.findFragmentByTag(ConfirmTrialDialogFragment.TAG)?.view != null
        }
        idleUntil("form closed") { screen.supportFragmentManager.findFragmentByTag(RegisterFragment.TAG) == null }
        val confirm = screen.supportFragmentManager.findFragmentByTag(ConfirmTrialDialogFragment.TAG)!!.requireView()
        assertEquals("Start your free trial", confirm.findViewById<TextView>(R.id.header)!!.text.toString())
        val accept = confirm.findViewById<TextView>(R.id.primary_button)!!
        assertEquals("Start trial", accept.text.toString())
        assertFalse(accept.isEnabled)
        confirm.findViewById<CheckBox>(R.id.consent_checkbox)!!.isChecked = true
        assertTrue(accept.isEnabled)
        accept.performClick()

        idleUntil("profile gate") { screen.destination === SdkAuthViewModel.AuthFlow.PROFILES_GATE }
        assertTrue(SignedInPlayer.userAgent().isUserLoggedIn())
        assertEquals("new.player", SignedInPlayer.userAgent().getAllProfiles()!!.single().getProfileName())
    }
}
