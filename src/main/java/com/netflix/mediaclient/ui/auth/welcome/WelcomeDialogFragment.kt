/*
 * Shows a pre-sign-in welcome dialog as a Compose screen and routes each button press to the
 * activity-scoped SdkAuthViewModel. It picks one of three screens: the registration login screen
 * when registration is enabled, otherwise a full-screen kids welcome in kids mode, otherwise the
 * standard welcome. onCreateView must run before any click handler, because it sets the view
 * models and copies enableRegistration, which onViewCreated also reads. Kids mode also changes the
 * style in onCreate, the window layout in onCreateDialog and the width handling in onViewCreated.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ProvideLocalImageRepository as ProvideImageLoader
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLogger
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLoggerImpl
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeUi
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.kids.KidsConfig
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import com.netflix.ui.theme.NetflixTheme as AppTheme
import unnamed.WelcomeUi

class WelcomeDialogFragment : NetflixDialogFragment() {
    /**
     * These lazy values need an attached context or activity, so the first read must happen after
     * attachment. onCreate's read of isKidsSdk is the earliest, and it builds kidsConfig as a side
     * effect.
     */
    private val kidsConfig by lazy { createKidsConfig() }
    private val isKidsSdk by lazy { checkKidsMode() }
    private val imageRepository by lazy { createImageRepository() }
    private val kidsWelcomeLogger by lazy { createKidsWelcomeLogger() }
    /**
     * Set only in kids mode, so reading it outside an isKidsSdk branch would throw; the Compose
     * tree reads it only inside such a branch.
     */
    private lateinit var kidsWelcomeViewModel: KidsWelcomeViewModel

    /**
     * Copied once in onCreateView; later changes to the view model's flag do not reach this
     * dialog.
     */
    private var enableRegistration = false

    private fun onGetStartedClick() {
        // Starts and at once ends a Navigate session, which records a zero-length navigation from
        // the get-started button on the landing view.
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.getStartedButton,
                    AppView.nmLanding,
                    null,
                    null
                )
            )
        )
        // The trial flow is handed off before dismissing, so the view model call runs while the
        // dialog is still attached.
        sdkAuthViewModel.handleTrial()
        dismiss()
    }

    private fun onSignInClick() {
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.signInButton,
                    AppView.nmLanding,
                    null,
                    null
                )
            )
        )
        sdkAuthViewModel.handleLogin()
        dismiss()
    }

    private fun onPrivacyClick() {
        Logger.logEvent(
            Selected(
                AppView.privacyPolicy,
                AppView.nmLanding,
                CommandValue.SelectCommand,
                null
            )
        )
        // Unlike the other buttons, privacy does not dismiss, so the user comes back to the same
        // dialog.
        sdkAuthViewModel.handlePrivacy(null)
    }

    // region Kids
    private fun createImageRepository(): ImageRepository {
        return ImageRepository.create(requireActivity())
    }

    private fun createKidsConfig(): KidsConfig {
        return KidsConfigImpl(requireContext())
    }

    private fun createKidsWelcomeLogger(): KidsWelcomeLogger {
        return KidsWelcomeLoggerImpl(Logger)
    }

    private fun checkKidsMode() = kidsConfig.isKidsModeEnabled()

    private fun onKidsPrivacyClick() {
        kidsWelcomeLogger.onPrivacyClick()
        sdkAuthViewModel.handlePrivacy(null)
    }

    private fun onKidsNextClick() {
        // Passes the hosting activity as a NetflixActivity, so the host must be one.
        kidsWelcomeLogger.onNextButtonClick(activity as NetflixActivity)
        sdkAuthViewModel.handleLogin()
        dismiss()
    }

    /**
     * imageData is null until the server image data has loaded successfully, so the tracking info
     * is then null too.
     */
    private fun onKidsServerImageLoad(imageData: KidsImageUrlData?, isSuccess: Boolean) {
        kidsWelcomeLogger.onServerImageLoad(isSuccess, imageData?.trackingInfo)
    }
    // endregion Kids

    private lateinit var sdkAuthViewModel: SdkAuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The frameless full-screen style has to be set here, before onCreateDialog builds the
        // dialog with it.
        if (isKidsSdk) {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)

            if (isKidsSdk) {
                it.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Turning off decor fitting lets the kids screen draw edge to edge behind the
                // system bars.
                it.window?.let { window ->
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                }
                it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity()
        // Scoped to the activity, so this instance is shared with anything else in the activity
        // that asks the provider for the same class.
        sdkAuthViewModel = ViewModelProvider(
            activity,
            SdkAuthViewModelFactory(activity)
        )[SdkAuthViewModel::class.java]
        enableRegistration = sdkAuthViewModel.enableRegistration
        if (isKidsSdk) {
            kidsWelcomeViewModel = ViewModelProvider(
                activity,
                KidsWelcomeViewModelFactory(activity),
            )[KidsWelcomeViewModel::class.java]
        }

        if (isKidsSdk) {
            kidsWelcomeLogger.onDialogShown(this.activity as NetflixActivity)
        } else {
            // The safe-call chain skips the metric when there is no current QoE controller.
            QoeController.current()
                ?.navigationMetric
                ?.addNavigationLevel(this.activity as NetflixActivity, AppView.nmLanding)
        }

        // Bound references are made once and captured by the composition, so recompositions reuse
        // the same lambdas.
        val onGetStarted = ::onGetStartedClick
        val onSignIn = ::onSignInClick
        val onPrivacy = ::onPrivacyClick

        return ComposeView(requireContext()).also { composeView ->
            composeView.setContent {
                ProvideImageLoader(repository = imageRepository) {
                    AppTheme {
                        // Registration wins over kids mode: with both set, the registration screen
                        // appears, and the kids image data is never collected.
                        if (enableRegistration) {
                            KrakenWelcomeLoginScreen(
                                onRegisterClick = onGetStarted,
                                onSignInClick = onSignIn,
                                onPrivacyLinkClick = onPrivacy
                            )
                        } else {
                            if (isKidsSdk) {
                                val kidsImageDataAsync = kidsWelcomeViewModel
                                    .kidsImageData
                                    .collectAsState()
                                // Only Success yields data. Fail, Loading and Uninitialized all
                                // become null, so billboardUrl stays null until the load succeeds,
                                // while billboardKidsUrl always has the view model's default.
                                val kidsImageData = when (val value = kidsImageDataAsync.value) {
                                    is Async.Fail, is Async.Loading, Async.Uninitialized -> null
                                    is Async.Success -> value()
                                }

                                KidsWelcomeUi(
                                    onNextClick = ::onKidsNextClick,
                                    onPrivacyClick = ::onKidsPrivacyClick,
                                    billboardUrl = kidsImageData?.imageUrl,
                                    billboardKidsUrl = kidsWelcomeViewModel.defaultBillboardUrl,
                                    imageLoaded = { isSuccess ->
                                        onKidsServerImageLoad(
                                            kidsImageData,
                                            isSuccess
                                        )
                                    }
                                )
                            } else {
                                WelcomeUi(
                                    onNext = onSignIn,
                                    onPrivacyClick = onPrivacy,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes 95 with 840 for the wide registration layout and 95 with 360 for the standard
        // dialog. Kids mode skips the call, keeping the MATCH_PARENT layout from onCreateDialog.
        if (enableRegistration) {
            setWidthPercent(95, 840)
        } else if (!isKidsSdk) {
            setWidthPercent(95, 360)
        }
    }

    companion object {
        const val TAG = "WelcomeDialogFragment_TAG"
    }
}
