/*
 * Implements the SDK's UI API by starting the platform's own screens from the application context:
 * sign-in and sign-up upsells, trial confirmation, errors, achievements, menu settings, the
 * profile gate, player panels and the system share chooser. It also drives the in-game menu
 * button. Most suspend flows make a session key with NetflixActivitySessionKeyGenerator and pass
 * it to NetflixActivityResultHolder.waitForNetflixActivityResult. The callback that receives the
 * key then starts the matching activity. Every status-driven entry point ends in
 * completeErrorActivityForStatusFlow. The only shared mutable state is the per-reason profile-gate
 * mutex map and the achievement bridge, which is created lazily.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.sharing.ShareSheetConfig
import com.netflix.games.social.PlayerPanelLauncher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.menubutton.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.ShareUtils
import com.netflix.mediaclient.util.StatusBundle
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifier
import com.netflix.nfgsdk.internal.achievements.notifications.impl.GameMenuBridge
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import java.util.Collections

class SdkUiImpl(
    gameAppContext: GameAppContext,
    sdkUILogger: SdkUICL,
) : SdkUiApi {
    /**
     * Every screen below is started from this context, not from a caller's Activity, except the
     * menu when an Activity is supplied.
     */
    private val applicationContext: Context = gameAppContext.getContext()

    val gameAppContext: GameAppContext = gameAppContext

    /**
     * Stays null until startAchievementNotifications finds a NetflixManager. After that it is set
     * once and only checked for null, so repeated calls cannot create a second bridge.
     */
    private var gameMenuBridge: AchievementNotifier? = null

    /**
     * The cast requires the context's application context to be an Application, or construction
     * throws ClassCastException. When the button is tapped, openMenu sends the manager back into
     * completeShowHomeMenuFlow with DISCOVERY_HOME, passing the Activity it is given.
     */
    private val gameMenuButtonManager = GameMenuButtonManager(
        sdkUILogger,
        applicationContext.applicationContext as Application,
        openMenu = { completeShowHomeMenuFlow(it, MenuSettingType.DISCOVERY_HOME) },
    )

    /**
     * The button manager itself acts as the info provider, so callers see the same state that show
     * and hide change.
     */
    override fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider {
        return gameMenuButtonManager
    }

    /**
     * GUEST gets the sign-in upsell and REGISTERED_GUEST gets the sign-up upsell, both tagged
     * IN_GAME. MEMBER only logs, because it has nothing to upgrade. The same key name is used for
     * both branches, but a key is generated on each call.
     */
    override fun showUpgradeMembership(membershipStatus: MembershipStatus) {
        val sessionKeyName = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(13835)
        when (membershipStatus) {
            MembershipStatus.GUEST -> SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
                applicationContext,
                NetflixActivitySessionKeyGenerator.generate(sessionKeyName),
                SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
            )

            MembershipStatus.REGISTERED_GUEST -> SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
                applicationContext,
                NetflixActivitySessionKeyGenerator.generate(sessionKeyName),
                SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
            )

            MembershipStatus.MEMBER -> Log.d(SDK_UI_TAG, "showUpgradeMembership with Member status")
        }
    }

    /**
     * There are two paths. If SdkLastSignupFlowState says signup was in progress, the activity
     * starts at once. Otherwise the registration configuration is fetched first to refresh the
     * stored signup state. The key is generated before either path, so both paths use the same
     * one.
     */
    override suspend fun completeConfirmTrialUIFlow() {
        val nextSessionKey = NetflixActivitySessionKeyGenerator.generate("confirmTrialUI")
        if (SdkLastSignupFlowState.wasInSignup()) {
            SdkAuthActivity.startSdkAuthActivityForConfirmTrial(applicationContext, nextSessionKey)
            return
        }

        // If the platform, its services or the UserAgent is missing, the fetch is skipped and the
        // activity still starts with whatever state was stored before.
        NetflixPlatformProvider.netflixPlatformProperty?.getServices()?.let { old ->
            old.getService(UserAgent::class.java)?.let { gum ->
                val registrationConfigResult = suspendCoroutine { c ->
                    gum.getNgpRegistrationConfiguration(object : UserAgent.NgpRegistrationConfigCallback {
                        override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) = c.resume(data)
                        override fun onFailure(status: Status) = c.resume(null)
                    })
                }
                // The stored state is overwritten only when the response holds a non-null
                // signupFlowState. A null result or missing fields leave the previous value in
                // place.
                registrationConfigResult?.let {
                    it.ngpSignupInit?.signupFlowState?.let { state ->
                        SdkLastSignupFlowState.lastSignupFlowState = state
                    }
                }
            }
        }
        SdkAuthActivity.startSdkAuthActivityForConfirmTrial(applicationContext, nextSessionKey)
    }

    /**
     * Serializes the Status into a Bundle so the error activity can rebuild it from its intent
     * extras. A new session key is generated on every call, so each error screen is waited on
     * separately.
     */
    override suspend fun completeErrorActivityForStatusFlow(status: Status) {
        Log.i(
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13787),
            u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(13788) + status
        )
        val bundle = Bundle()
        StatusBundle.writeStatus(status, bundle)
        // The lambda receives the key chosen by the result holder. startError is given that key,
        // not the generated one, so the activity reports back under the same key the holder waits
        // on.
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(13789))
        ) { key ->
            startError(bundle, key)
        }
    }

    override suspend fun completeShowAchievementsPanelFlow() {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(
                _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4465)
            )
        ) { key ->
            startAchievements(key)
        }
    }

    /**
     * A null Activity is allowed; startMenu then falls back to the application context.
     */
    override suspend fun completeShowHomeMenuFlow(
        appContext: android.app.Activity?,
        settingType: MenuSettingType
    ) {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(
                _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(13799)
            )
        ) { key ->
            startMenu(appContext, settingType, key)
        }
    }

    /**
     * Each ProfileGateReason has its own Mutex. Gates for different reasons can be pending at the
     * same time, but a second request for the same reason is dropped while the first is still in
     * progress.
     */
    private val mutexes = Collections.synchronizedMap(mutableMapOf<ProfileGateReason, Mutex>())

    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        val mutex = mutexes.getOrPut(reason) { Mutex() }
        val logTag = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(13787)
        // tryLock does not suspend. A duplicate request returns at once instead of queuing behind
        // the gate that is already showing.
        if (!mutex.tryLock()) {
            Log.w(logTag, "Profile gate is already showing for reason $reason, ignoring request")
            return
        }

        Log.w(logTag, _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13806))

        // The key is generated before the try block, so only the wait and the activity launch are
        // covered by the unlock in finally.
        val sessionKey = NetflixActivitySessionKeyGenerator.generate(u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(13496))

        try {
            NetflixActivityResultHolder.waitForNetflixActivityResult(sessionKey) { key ->
                startProfileGate(reason, key)
            }
        } finally {
            // Unlock and then drop the entry, so the next request for this reason gets a fresh mutex.
            // These lines run once the gate's activity has reported its result or the wait has ended early.
            mutex.unlock()
            mutexes.remove(reason)
        }
    }

    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.i(
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13787),
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(13795)
        )
        // Adds no handling of its own: it feeds the APP_UPDATE_REQUIRED constant into the shared
        // error-screen flow.
        completeErrorActivityForStatusFlow(StatusConstants.APP_UPDATE_REQUIRED)
    }

    /**
     * Like the neighbouring status flows, this one only logs, if at all, and then hands the given
     * Status unchanged to the shared error-screen flow.
     */
    override suspend fun completeOnGameLimitExceededFlow(status: Status) {
        Log.d(
            _u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(13787),
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`__ۊ۟ۑ۷ۢۘ`(13796)
        )
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnOfflineTokenExpiredFlow(status: Status) {
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnSdkInitFailedFlow(status: Status) {
        Log.i(
            _u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(13787),
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(13797) + status
        )
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeLoginPasswordUIFlow() {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(
                _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(13791)
            )
        ) { key ->
            startAuth(key)
        }
    }

    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) {
        Log.i(
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(13787),
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(13794) + status
        )
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status) {
        // The status code is read only for the log message. The whole Status, not just its code,
        // goes to the error screen.
        val statusCode: StatusCode = status.getStatusCode()
        Log.d(
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(13787),
            _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13786) + statusCode
        )
        completeErrorActivityForStatusFlow(status)
    }

    override fun showReportPlayerPanel(playerId: String) {
        PlayerPanelLauncher.startReportPlayerPanel(applicationContext, playerId)
    }

    override fun showBlockPlayerPanel(playerId: String) {
        PlayerPanelLauncher.startBlockPlayerPanel(applicationContext, playerId)
    }

    /**
     * Unlike the report and block panels, this one passes an extra flag set to true.
     */
    override fun showSocialPlayerPanel(playerId: String) {
        PlayerPanelLauncher
            .startSocialPlayerPanel(applicationContext, playerId, true)
    }

    /**
     * Delegates fully to the manager and returns its NetflixResult unchanged, so failures reach
     * the caller without being handled here.
     */
    override fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: android.app.Activity,
        location: Location
    ): NetflixResult<Unit> {
        return gameMenuButtonManager.show(
            userAgent = userAgent,
            activity = activity,
            location = location
        )
    }

    override fun hideNetflixMenuButton(activity: android.app.Activity): NetflixResult<Unit> {
        return gameMenuButtonManager.hide(activity)
    }

    /**
     * Clears all menus first and then resets the manager, so the reset starts from an empty set of
     * menus.
     */
    override fun clearAndResetAllNetflixMenus() {
        gameMenuButtonManager.clearAll()
        gameMenuButtonManager.reset()
    }

    /**
     * Builds a plain-text share intent. The text is made from the config and its path, which is
     * first turned into an absolute URL. The intent is then wrapped in a chooser.
     */
    override fun showShareSheet(config: ShareSheetConfig) {
        val sendIntent = Intent(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(518))
        sendIntent.type = "text/plain"
        val formattedPath = ShareUtils.toAbsoluteUrl(config.path);
        val extraText = ShareUtils.shareText(config, formattedPath);
        sendIntent.putExtra(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(520), extraText)
        // The subject extra, prefixed text plus the app's label, is added only on API level 33 and
        // below.
        if (Build.VERSION.SDK_INT <= 33) {
            val ai = applicationContext.applicationInfo
            val applicationName = ai.loadLabel(applicationContext.packageManager)
            val extraSubject = _u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(13822) + applicationName
            sendIntent.putExtra(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13823), extraSubject)
        }
        // The icon is optional. With a null URI the share goes out as text only, with no ClipData
        // and no URI grant.
        val fileUri = ShareUtils.shareIconUri(applicationContext)
        if (fileUri != null) {
            val clipData = ClipData.newUri(
                applicationContext.contentResolver,
                u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(13825),
                fileUri
            )
            sendIntent.clipData = clipData
            // Lets the chosen app read the attached file
            sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // The chooser has no title. FLAG_ACTIVITY_NEW_TASK is required because an activity is
        // being started from the application context rather than from an Activity.
        val shareIntent = Intent.createChooser(sendIntent, null)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(shareIntent)
    }

    override fun startAchievementNotifications() {
        val netflixPlatformProvider = NetflixPlatformProvider.netflixPlatformProperty
        val netflixPlatform = netflixPlatformProvider?.getServices()
        val netflixManager = netflixPlatform?.getNetflixManager()

        // Returns without creating a bridge, so a later call can try again once the services and
        // manager exist.
        if (netflixManager == null) {
            return
        }

        if (gameMenuBridge == null) {
            gameMenuBridge = GameMenuBridge(
                netflixManager,
                NetflixPlatformProvider.gamePlaySessionId,
                applicationContext,
            )
        } else {
            Log.w(SDK_UI_TAG, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(13838))
        }
    }

    private fun startAuth(sessionKey: String) {
        SdkAuthActivity.startSdkAuthActivity(applicationContext, sessionKey)
    }

    private fun startError(bundle: Bundle, sessionKey: String) {
        SdkErrorActivity.startSdkErrorActivity(applicationContext, bundle, sessionKey)
    }

    /**
     * The boolean is false when the caller's Activity is used and true only when falling back to
     * the application context.
     */
    private fun startMenu(appContext: android.app.Activity?, settingType: MenuSettingType, sessionKey: String) {
        if (appContext != null) {
            MenuActivity.startMenuSettingsActivity(appContext, settingType, false, sessionKey)
        } else {
            MenuActivity.startMenuSettingsActivity(applicationContext, settingType, true, sessionKey)
        }
    }

    private fun startProfileGate(reason: ProfileGateReason, sessionKey: String) {
        // The profile gate is shown by SdkAuthActivity, not by a separate activity, with the
        // reason passed through.
        SdkAuthActivity.startSdkAuthActivityForProfileGate(applicationContext, reason, sessionKey)
    }

    private fun startAchievements(sessionKey: String) {
        // convertToTitleString is always true from this class.
        AchievementsActivity.startAchievementsActivity(
            applicationContext,
            convertToTitleString = true,
            sessionKey = sessionKey
        )
    }

    companion object {
        private const val SDK_UI_TAG = "sdkUiImpl"
    }
}
