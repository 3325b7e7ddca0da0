/*
 * Each companion start function funnels into start(), which writes the flow name, an optional
 * upsell source or gate reason, and the session key into the intent. onCreate builds the view
 * model and collects its events only while the screen is started. It then tells the view model
 * which flow was asked for. navigate() makes the shown dialogs match the destination: it shows the
 * current step's dialog, dismisses the rest, and launches the profile gate, sign-up info, welcome
 * and browser as their own screens. onActivityResult chains the profile gate to the account
 * transfer and ends this screen.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.RegisterFragment
import com.netflix.mediaclient.ui.sign_up.SignUpInfoActivity
import com.netflix.mediaclient.ui.auth.oauth2.onOAuth2LoginResult
import com.netflix.mediaclient.ui.auth.oauth2.startOAuth2Login
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestActivity
import com.netflix.mediaclient.ui.auth.welcome.guestmode.onWelcomeGuestResult
import com.netflix.mediaclient.ui.auth.welcome.guestmode.startWelcomeGuest
import com.netflix.mediaclient.ui.auth.welcome.openWebBrowser
import com.netflix.mediaclient.ui.auth.welcome.showWelcomeDialog
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.OAuth2LoginWebViewActivity
import com.netflix.nfgsdk.R
import kotlinx.coroutines.launch

/**
 * The sign-in, sign-up, confirm-trial and profile-gate screen; the flow it runs is the one its
 * starter named ([flow]), with the upsell source or gate reason beside it. Its [SdkAuthViewModel]
 * picks the first destination and its events move the screen on ([SdkAuthEventCollector]);
 * [destination] keeps the current one.
 */
class SdkAuthActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    /**
     * Read when asked, so whatever activityResult holds at that moment is what the waiting flow
     * receives.
     */
    override val netflixActivityResult: NetflixActivityResult
        get() = activityResult

    /** What this screen reports to its flow when it ends. */
    var activityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

    /**
     * Set in onCreate; any access before that throws.
     */
    lateinit var viewModel: SdkAuthViewModel
        private set

    /** The auth destination the view model last navigated to. */
    var destination: SdkAuthViewModel.AuthFlow? = null
        private set
    override val uiScreen: AppView
        get() = AppView.login

    /** The flow this screen was started for. */
    val flow: AuthFlow
        get() = intent?.getStringExtra(EXTRA_FLOW)?.let { AuthFlow.valueOf(it) } ?: AuthFlow.LOGIN

    /**
     * valueOf throws for a name outside the enum; the start functions here write only enum names.
     */
    val upsellSourceType: UpsellSourceType?
        get() = intent?.getStringExtra(EXTRA_UPSELL_SOURCE)?.let { UpsellSourceType.valueOf(it) }

    /**
     * Null unless the screen was started through startSdkAuthActivityForProfileGate.
     */
    val profileGateReason: ProfileGateReason?
        get() = intent?.getStringExtra(EXTRA_PROFILE_GATE_REASON)?.let { ProfileGateReason.valueOf(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same view model after recreation, but
        // populateAuthFlowStatus below still runs on every onCreate.
        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory(this))[SdkAuthViewModel::class.java]
        // repeatOnLifecycle cancels collection on stop and restarts it on start, so events are
        // handled only while the screen is visible.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { collectEvents() } }
        // At most one flag or source is set per flow, and LOGIN sets none; for example,
        // UPSELL_SIGN_IN from MENU passes MENU as the sign-in source and null as the sign-up
        // source.
        viewModel.populateAuthFlowStatus(
            this,
            goToProfileGate = flow == AuthFlow.PROFILE_GATE,
            upsellSignInSourceType = upsellSourceType.takeIf { flow == AuthFlow.UPSELL_SIGN_IN },
            upsellSignUpSourceType = upsellSourceType.takeIf { flow == AuthFlow.UPSELL_SIGN_UP },
            goToUpsellRegister = flow == AuthFlow.UPSELL_REGISTER,
            goToConfirmTrial = flow == AuthFlow.CONFIRM_TRIAL,
        )
    }

    /** Shows the screen [destination] hosts: the sign-in form for LOGIN; the form goes when the flow moves on. */
    fun navigate(destination: SdkAuthViewModel.AuthFlow) {
        this.destination = destination
        // Looked up by tag; null when no sign-in form is showing.
        val login = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as? LoginDialogFragment
        // With OAuth2 on, no form is used. Otherwise the shown form is reset, and a new one is
        // shown only when that expression is null, as it is when no form is showing. Any other
        // destination dismisses the form.
        when (destination) {
            is SdkAuthViewModel.AuthFlow.LOGIN -> if (viewModel.isOAuth2LoginEnabled) startOAuth2Login() else login?.reset()
                ?: LoginDialogFragment.newInstance(backPressFlow = destination.loginBackPressFlow)
                    .show(supportFragmentManager, LoginDialogFragment.TAG)
            else -> login?.dismiss()
        }
        // Runs for every destination, so a step's dialog left over from an earlier destination is
        // dismissed.
        showSignupStep(destination)
        // WELCOME opens the guest welcome screen when guest mode is on, and the welcome dialog
        // otherwise.
        if (destination == SdkAuthViewModel.AuthFlow.WELCOME) if (viewModel.isGuestModeEnabled) startWelcomeGuest() else showWelcomeDialog()
        if (destination is SdkAuthViewModel.AuthFlow.WEB_BROWSER) openWebBrowser(destination.url)
        // The profile gate is a screen of its own; the auth flow ends with it.
        if (destination == SdkAuthViewModel.AuthFlow.PROFILES_GATE) {
            // The reason is null unless this screen was started for the profile gate; its result
            // returns through onActivityResult.
            ProfilesGateActivity.startProfilesGatesActivityForResult(
                this, profileGateReason, NetflixActivitySessionKeyGenerator.generate("profilesGate")
            )
        }
    }

    /**
     * The sign-up steps: REGISTER shows the registration form, ACCOUNT_FOUND and CONFIRM_TRIAL
     * their dialogs, SIGN_UP the sign-up info screen; a step's dialog goes when the flow moves on.
     */
    private fun showSignupStep(destination: SdkAuthViewModel.AuthFlow) {
        // Shows a step only when no fragment with its tag exists, so a recreated screen gets no
        // duplicate dialog.
        fun step(tag: String, show: Boolean, create: () -> DialogFragment) {
            val shown = supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
            if (show && shown == null) create().show(supportFragmentManager, tag)
            if (!show) shown?.dismiss()
        }
        step(RegisterFragment.TAG, destination is SdkAuthViewModel.AuthFlow.REGISTER) {
            // The cast holds because create runs only when show is true, that is, when the
            // destination is REGISTER.
            RegisterFragment.newInstance((destination as SdkAuthViewModel.AuthFlow.REGISTER).registerBackPressFlow)
        }
        // Back at the form after a refusal: it stops loading.
        if (destination is SdkAuthViewModel.AuthFlow.REGISTER) {
            (supportFragmentManager.findFragmentByTag(RegisterFragment.TAG) as? RegisterFragment)?.takeIf { it.view != null }?.reset()
        }
        // These dialogs need no arguments, so a new instance is built each time one is shown.
        step(AccountFoundDialogFragment.TAG, destination == SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND) { AccountFoundDialogFragment() }
        step(ConfirmTrialDialogFragment.TAG, destination == SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL) { ConfirmTrialDialogFragment() }
        if (destination is SdkAuthViewModel.AuthFlow.SIGN_UP) {
            // Passes the literal key "signUpInfo", and finish() lets the sign-up info screen take
            // this one's place.
            SignUpInfoActivity.startActivity(this, netflixActivitySessionKey = "signUpInfo")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request-code checks below are separate ifs, so each code is tested on its own.
        super.onActivityResult(requestCode, resultCode, data)
        // A guest who signed in as a member is offered the account transfer once past the gate.
        if (requestCode == ProfilesGateActivity.REQUEST_CODE) {
            // Moves to the transfer screen while this one stays open; the transfer's result then
            // ends it at the AccountTransferActivity check.
            if (viewModel.shouldShowAccountTransfer()) {
                AccountTransferActivity.startActivityForResult(this, NetflixActivitySessionKeyGenerator.generate("accountTransfer"))
            } else finish()
        }
        // Ends this screen whatever the transfer's result code.
        if (requestCode == AccountTransferActivity.REQUEST_CODE) finish()
        // The result code and data are passed through for the OAuth2 handler to read.
        if (requestCode == OAuth2LoginWebViewActivity.REQUEST_CODE) onOAuth2LoginResult(resultCode, data)
        if (requestCode == WelcomeGuestActivity.REQUEST_CODE) onWelcomeGuestResult(resultCode)
    }

    /** Says why a step failed: the known sign-in failures by name, others by the server's message. */
    fun showErrorDialog(event: SdkAuthViewModel.Event.ShowError) {
        val status = event.status
        // Known codes get fixed text. Any other code shows the server's message only if
        // showMessage is true and the message is non-null, and the generic text otherwise. For
        // example, INCORRECT_PASSWORD always shows the inline password text.
        val message = when (status.statusCode) {
            StatusCode.INCORRECT_PASSWORD -> getString(R.string.error_incorrect_password_inline)
            StatusCode.EMAIL_NOT_RECOGNIZED, StatusCode.ACCOUNT_NOT_FOUND_EMAIL, StatusCode.NO_ACCOUNT_FOR_EMAIL ->
                getString(R.string.error_account_not_found_email_inline)
            else -> status.displayMessage?.takeIf { status.showMessage } ?: getString(R.string.error_login_generic)
        }
        // The dialog does not block, so navigation runs at once behind it.
        showDialog(null, message)
        navigate(event.destination)
    }

    fun showErrorDialog(event: SdkAuthViewModel.Event.ShowServerError) {
        // A null message falls back to the generic sign-in error.
        showDialog(event.title, event.message ?: getString(R.string.error_login_generic))
        navigate(event.destination)
    }

    fun showServerErrorDialogWithChoice(event: SdkAuthViewModel.Event.ShowServerErrorWithChoice) {
        // Shows the same single-button dialog as ShowServerError; only the event type differs.
        showDialog(event.title, event.message ?: getString(R.string.error_login_generic))
        navigate(event.destination)
    }

    private fun showDialog(title: String?, message: String) {
        // A null title shows no title, and OK only closes the dialog.
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.label_ok, null).show()
    }

    /**
     * Stored in intents by name, so renaming a constant breaks the valueOf lookup for an intent
     * that still holds the old name.
     */
    enum class AuthFlow { LOGIN, UPSELL_SIGN_IN, UPSELL_SIGN_UP, UPSELL_REGISTER, CONFIRM_TRIAL, PROFILE_GATE }

    companion object {
        private const val EXTRA_FLOW = "SdkAuthActivity.flow"

        fun addDebugLog(message: String) {
            Log.d("SdkAuthActivity", message)
        }
        private const val EXTRA_UPSELL_SOURCE = "SdkAuthActivity.upsellSource"
        private const val EXTRA_PROFILE_GATE_REASON = "SdkAuthActivity.profileGateReason"

        /** Where an upsell to sign in or sign up was started from. */
        enum class UpsellSourceType { IN_GAME, MENU }

        /**
         * A plain start; flow also falls back to LOGIN when the extra is missing.
         */
        fun startSdkAuthActivity(context: Context, sessionKey: String) {
            start(context, sessionKey, AuthFlow.LOGIN)
        }

        fun startSdkAuthActivityForUpsellSignIn(context: Context, sessionKey: String, upsellSourceType: UpsellSourceType) {
            start(context, sessionKey, AuthFlow.UPSELL_SIGN_IN) { putExtra(EXTRA_UPSELL_SOURCE, upsellSourceType.name) }
        }

        fun startSdkAuthActivityForUpsellSignUp(context: Context, sessionKey: String, upsellSourceType: UpsellSourceType) {
            start(context, sessionKey, AuthFlow.UPSELL_SIGN_UP) { putExtra(EXTRA_UPSELL_SOURCE, upsellSourceType.name) }
        }

        fun startSdkAuthActivityForUpsellRegister(context: Context, sessionKey: String) {
            start(context, sessionKey, AuthFlow.UPSELL_REGISTER)
        }

        fun startSdkAuthActivityForConfirmTrial(context: Context, sessionKey: String) {
            start(context, sessionKey, AuthFlow.CONFIRM_TRIAL)
        }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason, sessionKey: String) {
            start(context, sessionKey, AuthFlow.PROFILE_GATE) { putExtra(EXTRA_PROFILE_GATE_REASON, reason.name) }
        }

        /**
         * extras runs after the flow is written and before the session key is added.
         */
        private fun start(context: Context, sessionKey: String, flow: AuthFlow, extras: Intent.() -> Unit = {}) {
            context.startActivity(Intent(context, SdkAuthActivity::class.java).apply {
                // A start from a Context that is not an Activity needs a new task.
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_FLOW, flow.name)
                extras()
                NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
            })
        }
    }
}
