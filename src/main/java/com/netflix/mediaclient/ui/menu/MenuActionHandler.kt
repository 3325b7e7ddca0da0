/*
 * Turns the menu settings view model's navigation events into screen launches, confirmation
 * dialogs, toasts and error logs for the hosting activity. The entry point is
 * observeMenuSettingsViewModelEvents. Its observer routes each event type to a handler, and the
 * handler reads the current profile or other view-model state before starting the matching screen.
 * Most screens get a session key from the session key generator. Loading and refresh-error events
 * drive the caller's show and hide loading callbacks. The friends, blocked-players and
 * online-visibility screens open either as web views or through native launchers, depending on
 * SocialFeatures.isEnabled(), and logout runs only after the user confirms a dialog.
 */
package com.netflix.mediaclient.ui.menu

import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClErrorLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.social.BlockedPlayersLauncher
import com.netflix.games.social.FriendsLauncher
import com.netflix.games.social.OnlineVisibilityLauncher
import com.netflix.games.social.SocialFeatures
import com.netflix.games.social.ui.webview.SocialWebViews
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.ProfileHandleUtils as UserProfileUtils
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.DialogHelper as DialogUtils
import com.netflix.mediaclient.util.WebViewUtils as WebUrlBuilder
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.R

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.AccountStrings
import unnamed.ErrorDetailStrings
import unnamed.LogStrings
import unnamed.LogTagStrings
import unnamed.MenuStrings
import unnamed.SignUpStrings

/**
 * Every handler uses the activity as its Context; apart from the error logger, the class keeps no
 * state of its own.
 */
class MenuActionHandler(
    internal val viewModel: MenuSettingsViewModel,
    internal val activity: NetflixActivity
) {
    /**
     * Points at the same object as activity, so finishing context finishes the activity passed in.
     */
    internal val context: NetflixActivity = activity

    /**
     * Returns true if it is force to redirect to other screen
     */
    internal fun checkForceHandleCreation(): Boolean {
        // A null profile is never forced, so the method returns false and nothing opens. Only a
        // profile for which isHandleCreationRequired is true starts the profile selector and
        // returns true.
        val currentProfile = viewModel.currentProfile
        if (currentProfile != null && UserProfileUtils.isHandleCreationRequired(currentProfile)) {
            openProfileSelector()
            return true
        }

        return false
    }

    internal fun closeMenu() {
        // The result is ignored, so the activity finishes whether or not the profile selector was
        // started.
        checkForceHandleCreation()
        context.finish()
    }

    internal fun showRefreshProfilesError() {
        // A refresh failure is reported three ways: a local log line, a long toast with the
        // no-network text, and a CL error of type network.
        Log.e(LogStrings.decodeLogTag(13782), LogStrings.decodeMessage(13815))
        Toast.makeText(
            context,
            context.resources.getText(R.string.error_no_network_message),
            Toast.LENGTH_LONG
        ).show()
        // The status sent to the CL logger is the numeric value of NETWORK_ERROR turned into a
        // string, not an enum name.
        errorLogger.logError(ErrorType.network, ErrorDetailStrings.decodeDetail(13816), StatusCode.NETWORK_ERROR.value.toString())
    }

    internal fun showLogoutError(
        event: MenuSettingsViewModel.Event.ShowLogoutError
    ) {
        val message = event.message
        // The event's message appears only in the local log. The user sees a generic logout toast,
        // and the CL logger gets event.status under the identity error type.
        Log.e(LogTagStrings.decodeTag(13813), MenuStrings.decodeText(13812) + message)
        Toast.makeText(context, context.resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG).show()
        errorLogger.logError(ErrorType.identity, event.status)
    }

    internal fun closeProfileSettings() {
        context.finish()
    }

    internal fun observeMenuSettingsViewModelEvents(
        parentFragment: NetflixFragment,
        cl: MenuCL,
        showLoadingScreen: () -> Unit,
        hideLoadingScreen: () -> Unit
    ) {
        // Bound to the fragment's view lifecycle, so LiveData stops delivering events once that
        // view is destroyed and does not call back into a dead view.
        viewModel.navigateTo.observe(parentFragment.viewLifecycleOwner) {
            when (it) {
                is MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                    showRefreshProfilesError()
                    // The loading screen shown for the Loading event is hidden here, after the
                    // toast, because the refresh attempt has ended.
                    hideLoadingScreen()
                }
                MenuSettingsViewModel.Event.Close -> closeMenu()
                is MenuSettingsViewModel.Event.ShowLogoutError -> showLogoutError(it)
                MenuSettingsViewModel.Event.Loading -> showLoadingScreen()
                MenuSettingsViewModel.Event.OpenAchievements -> openAchievements(cl)
                MenuSettingsViewModel.Event.OpenAccountSetting -> openAccountSetting(parentFragment)
                MenuSettingsViewModel.Event.OpenCommunityGuidelines -> openCommunityGuidelines()
                MenuSettingsViewModel.Event.OpenGameHandle -> openGameIdentity()
                MenuSettingsViewModel.Event.OpenHelp -> openHelp()
                MenuSettingsViewModel.Event.OpenProfileSelector -> openProfileSelector()
                MenuSettingsViewModel.Event.SignOut -> openSignOut()
                MenuSettingsViewModel.Event.OpenFriends -> openFriends(cl)
                MenuSettingsViewModel.Event.OpenBlockedPlayers -> openBlockedPlayers()
                MenuSettingsViewModel.Event.OpenOnlineVisibility -> openOnlineVisibility()
                MenuSettingsViewModel.Event.OpenUpsellSignIn -> openUpsellSignIn(cl)
                MenuSettingsViewModel.Event.OpenUpsellSignUp -> openUpsellSignUp(cl)
                MenuSettingsViewModel.Event.OpenUpsellRegister -> openUpsellRegister(cl)
            }
        }
    }

    internal fun openAccountSetting(parentFragment: NetflixFragment) {
        // Nothing happens until aboutGame holds a value. Each value this observer receives starts
        // its own token fetch, and the esn from that value goes into the account URL.
        viewModel.aboutGame.observe(parentFragment.viewLifecycleOwner) { aboutGame ->
            val accountUrl = WebUrlBuilder.accountUrl(context)
            // Only on success is a screen opened: the token and esn are added to the account URL
            // with inApp set to true, and the result loads in the account web view.
            val onSuccess = { token: String ->
                val url = WebUrlBuilder.buildWebUrl(
                    accountUrl,
                    token,
                    aboutGame.esn,
                    inApp = true
                )
                AccountWebViewActivity.startActivity(
                    context,
                    url,
                    NetflixActivitySessionKeyGenerator.generate(AccountStrings.decode(13801))
                )
            }
            // On failure the user sees only a short toast and stays on the menu.
            val onError = {
                val toast = Toast.makeText(context, R.string.inapp_webview_autologin_token_failure, Toast.LENGTH_SHORT)
                toast.show()
            }

            viewModel.fetchAutoLoginTokenAndOpenUrlInApp(
                onSuccess = onSuccess,
                onError = onError
            )
        }
    }

    internal fun openHelp() {
        // Runs in the view model's scope rather than the fragment's. collectLatest starts an
        // external link screen for every help URL the flow emits, passing the profile's ucid, or
        // null when no profile is loaded.
        viewModel.viewModelScope.launch {
            viewModel.helpUrl.collectLatest { helpUrl ->
                ExternalLinkActivity.startActivity(
                    context,
                    helpUrl,
                    viewModel.currentProfile?.ucid,
                    AppView.help,
                    NetflixActivitySessionKeyGenerator.generate("openHelp")
                )
            }
        }
    }

    internal fun openCommunityGuidelines() {
        // The guidelines address is fixed and built without a token, unlike the account page.
        val url = WebUrlBuilder.buildWebUrl(url = "https://help.streaming.example/legal/gamescommunityguidelines")
        ExternalLinkActivity.startActivity(
            context,
            url,
            viewModel.currentProfile?.ucid,
            AppView.communityGuideline,
            NetflixActivitySessionKeyGenerator.generate(MenuStrings.decodeKey(13808))
        )
    }

    internal fun openAchievements(cl: MenuCL) {
        // The tap is logged before the achievements screen starts, so it is counted even if the
        // launch fails.
        cl.logAchievementsTapped()
        AchievementsActivity.startAchievementsActivity(
            context,
            sessionKey = NetflixActivitySessionKeyGenerator.generate("openAchievements")
        )
    }

    internal fun openFriends(cl: MenuCL) {
        cl.logFriendsListTapped()
        // When the feature flag is on, the friends list opens as a social web view; otherwise the
        // native launcher opens it.
        if (SocialFeatures.isEnabled()) {
            SocialWebViews.openFriends(context)
        } else {
            FriendsLauncher.open(context)
        }
    }

    internal fun openProfileSelector() {
        ProfilesGateActivity.startProfilesGatesActivityForResult(
            context,
            netflixActivityId = NetflixActivitySessionKeyGenerator.generate("openProfileSelector")
        )
    }

    internal fun openSignOut() {
        // Cancel has no listener and only dismisses the dialog; logout is called only from the
        // positive button.
        val dialog = AlertDialog.Builder(context, R.style.CustomAlertDialogStyle)
            .setTitle(R.string.logout_confirmation_dialog_title)
            .setMessage(R.string.logout_confirmation_dialog_message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ ->
                viewModel.logout()
            }

        // The builder is passed to the dialog helper instead of calling show() here.
        DialogUtils.createDialog(dialog)
    }

    internal fun openGameIdentity() {
        // isCreation is true when there is no profile or its handle is null or empty.
        IdentityActivity.startIdentityCreationActivity(
            context,
            isCreation = viewModel.currentProfile?.fullHandle.isNullOrEmpty(),
            identityOrigin = AppView.netflixGameMenu,
            netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(MenuStrings.decodeName(1047)),
        )
    }

    internal fun openBlockedPlayers() {
        // Follows the same feature-flag split as openFriends, but nothing is logged to CL for this
        // screen.
        if (SocialFeatures.isEnabled()) {
            SocialWebViews.openBlockedPlayers(context)
        } else {
            BlockedPlayersLauncher.open(context)
        }
    }

    internal fun openOnlineVisibility() {
        // Follows the same feature-flag split, again with no CL logging.
        if (SocialFeatures.isEnabled()) {
            SocialWebViews.openOnlineVisibility(context)
        } else {
            OnlineVisibilityLauncher.open(context)
        }
    }

    internal fun openUpsellSignIn(cl: MenuCL) {
        // Marks the menu as the upsell source, so the auth screen can tell this entry point apart.
        cl.logGuestSignInButtonClicked()
        SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
            context,
            sessionKey = NetflixActivitySessionKeyGenerator.generate(AccountStrings.decodeText(13810)),
            upsellSourceType = SdkAuthActivity.Companion.UpsellSourceType.MENU
        )
    }

    internal fun openUpsellSignUp(cl: MenuCL) {
        // The sign-up path logs the same guest sign-in click as the sign-in path, so CL cannot
        // tell the two apart.
        cl.logGuestSignInButtonClicked()
        SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
            context,
            sessionKey = NetflixActivitySessionKeyGenerator.generate(SignUpStrings.decodeName(13811)),
            upsellSourceType = SdkAuthActivity.Companion.UpsellSourceType.MENU
        )
    }

    internal fun openUpsellRegister(cl: MenuCL) {
        // Only this path logs the start-membership click, and its launcher takes no
        // upsellSourceType, unlike the sign-in and sign-up launchers.
        cl.logGuestStartMembershipButtonClicked()
        SdkAuthActivity.startSdkAuthActivityForUpsellRegister(
            context,
            sessionKey = NetflixActivitySessionKeyGenerator.generate(AccountStrings.decodeKey(13809))
        )
    }

    companion object {
        const val TAG = "MenuActionHandler"
    }

    /**
     * Although declared last, it is set up during construction with the other properties, so it
     * exists before any error handler can run.
     */
    private val errorLogger = ClErrorLogger(ClLoggerImpl())
}
