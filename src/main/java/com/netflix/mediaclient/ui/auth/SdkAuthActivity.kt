package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason

/**
 * The sign-in, sign-up, confirm-trial and profile-gate screen; the flow it runs is the one its
 * starter named ([flow]), with the upsell source or gate reason beside it.
 */
class SdkAuthActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.login

    /** The flow this screen was started for. */
    val flow: AuthFlow
        get() = intent?.getStringExtra(EXTRA_FLOW)?.let { AuthFlow.valueOf(it) } ?: AuthFlow.LOGIN

    val upsellSourceType: UpsellSourceType?
        get() = intent?.getStringExtra(EXTRA_UPSELL_SOURCE)?.let { UpsellSourceType.valueOf(it) }

    val profileGateReason: ProfileGateReason?
        get() = intent?.getStringExtra(EXTRA_PROFILE_GATE_REASON)?.let { ProfileGateReason.valueOf(it) }

    enum class AuthFlow { LOGIN, UPSELL_SIGN_IN, UPSELL_SIGN_UP, UPSELL_REGISTER, CONFIRM_TRIAL, PROFILE_GATE }

    companion object {
        private const val EXTRA_FLOW = "SdkAuthActivity.flow"
        private const val EXTRA_UPSELL_SOURCE = "SdkAuthActivity.upsellSource"
        private const val EXTRA_PROFILE_GATE_REASON = "SdkAuthActivity.profileGateReason"

        /** Where an upsell to sign in or sign up was started from. */
        enum class UpsellSourceType { IN_GAME, MENU }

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
