/*
 * Implements MenuRepository for the in-game menu by reaching platform agents through
 * NetflixPlatformProvider: the config agent for feature flags and game info, the user agent for
 * profiles, logout, account upgrade, tokens, the logo and the help-URL GraphQL mutation, and the
 * device-auth agent for the ESN. Suspend methods wait for agents, while the flag methods read them
 * synchronously and fall back to a fixed default when the platform, its services or the agent is
 * missing. The user agent from the first successful wait is kept and reused by the profile,
 * logout, upgrade and help-URL paths. A missing agent becomes an error status or fallback value;
 * the game-info paths instead require the config agent.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context

import com.apollographql.apollo3.api.Optional
import com.netflix.fcm.MessagingConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as TaggedCompanion
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgent as GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.util.AppVersionUtils
import com.netflix.nfgsdk.internal.branding.LogoRequest
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation as GameHelpUrlMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NoConnectionError as GameHelpUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope as LoginTokenType
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils as GraphQLErrors
import com.netflix.nfgsdk.internal.token.TokenStatus as LoginStatus
import com.netflix.nfgsdk.internal.token.remote.TokenFetcher as AutoLoginTokenRequest

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import unnamed.StringPool
import unnamed.StringTable
import unnamed.StringTableAdapterD

class MenuSettingsRepository(private val menuCL: MenuCL) : MenuRepository {

    /**
     * The companion's base is built from a table-decoded value, while the TAG constant below is
     * what this class's own log calls use.
     */
    companion object : TaggedCompanion(StringTable.decode(13853)) {
        const val TAG = "nf_MenuSettingsRepository"
    }

    /**
     * Stays null until a wait succeeds; createAutoLoginToken, getEsn and
     * getLocalizedNetflixGamesLogo wait on their own and never fill it.
     */
    private var gameUserManager: GameUserManager? = null
    /**
     * Set by getProfilesList and reset by clear(); nothing else reads it, so it only carries the
     * latest current profile into the result.
     */
    private var cachedProfile: UserProfile? = null
    /**
     * Survives clear(), so once a title is found it is returned for the lifetime of this instance.
     */
    private var cachedGameTitle: String? = null

    /**
     * Only a non-null agent is kept, so after a failed wait every later call waits again and logs
     * the error again.
     */
    private suspend fun loadGameUserManager(): GameUserManager? {
        if (gameUserManager != null) {
            return gameUserManager
        }
        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.error(TAG, "NetflixPlatformProvider waitForAgent GameUserManager failed")
        }
        return gameUserManager
    }

    /**
     * A missing platform, services or config agent counts as true, so the menu behaves as if the
     * game was already played.
     */
    override fun hasPlayedGame(): Boolean {
        val platform = NetflixPlatformProvider.netflixPlatformProperty ?: return true
        val session = platform.getServices() ?: return true
        val system = session.getAgent(ConfigAgent::class.java) ?: return true
        return system.hasPlayedGame()
    }

    /**
     * Falls back to true on a missing platform, services or agent, unlike isSignUpEnabled, which
     * falls back to false.
     */
    override fun isRegisteredGuestModeEnabled(): Boolean {
        val platform = NetflixPlatformProvider.netflixPlatformProperty ?: return true
        val session = platform.getServices() ?: return true
        val system = session.getAgent(ConfigAgent::class.java) ?: return true
        return system.isGuestModeEnabled()
    }

    override fun isSignUpEnabled(): Boolean {
        val platform = NetflixPlatformProvider.netflixPlatformProperty ?: return false
        val session = platform.getServices() ?: return false
        val system = session.getAgent(ConfigAgent::class.java) ?: return false
        return system.isSignUpEnabled()
    }

    /**
     * A fixed literal, not read from any agent or build metadata.
     */
    override fun getNgpUserVersion(): String = "1.8.3+49.6d06c94a"

    /**
     * Only the profile cache is dropped; the user agent and game title stay cached.
     */
    override fun clear() {
        cachedProfile = null
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val manager = loadGameUserManager()
        if (manager == null) {
            return ProfilesResult(
                CommonStatus.INTERNAL_ERROR,
                emptyList(),
                null,
            )
        }
        val current = manager.getCurrentProfile()
        cachedProfile = current
        // A null list from the agent becomes an empty list with OK status, so callers cannot tell
        // "no profiles" from "list unavailable".
        val profiles = manager.getAllProfiles()?.toList() ?: emptyList()
        return ProfilesResult(
            CommonStatus.OK,
            profiles,
            cachedProfile,
        )
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult {
        val manager = loadGameUserManager()
        if (manager == null) {
            return UserAgent.SelectProfileResult(
                CommonStatus.INTERNAL_ERROR,
                null,
            )
        }
        val result = manager.selectProfile(profileGuid, pin)
        // The profile is read back after the switch, so a failed selection reports whichever
        // profile is still current.
        return UserAgent.SelectProfileResult(
            result.status,
            manager.getCurrentProfile(),
        )
    }

    override suspend fun refreshProfiles(): Status {
        val manager = loadGameUserManager() ?: return CommonStatus.INTERNAL_ERROR
        // Only the status code of the refresh result is kept, rewrapped as a NetflixStatus.
        return NetflixStatus(manager.refreshProfiles().statusCode)
    }

    override suspend fun logout(): Status {
        val manager = loadGameUserManager() ?: return CommonStatus.INTERNAL_ERROR
        return manager.logoutUser()
    }

    override suspend fun fetchAccountUpgradeConfig(): MenuRepository.FetchAccountUpgradeConfigResult {
        val manager = loadGameUserManager()
        if (manager == null) {
            return MenuRepository.FetchAccountUpgradeConfigResult(
                CommonStatus.INTERNAL_ERROR,
                NGP_GameTrialStatus.UNKNOWN__,
                null,
            )
        }
        val result = manager.fetchAccountUpgradeConfig()
        // Runs after the callback answers, whether it succeeded or failed.
        SdkLastSignupFlowState.setSignupInit()
        return MenuRepository.FetchAccountUpgradeConfigResult(
            result.status,
            result.gameTrialStatus,
            result.data,
        )
    }

    override suspend fun createAutoLoginToken(): AutoLoginTokenRequest.PutResult {
        val manager = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            ?: return AutoLoginTokenRequest.PutResult(
                LoginStatus.FAILURE,
                null,
            )
        // Token scope is DEFAULT; a missing user agent yields FAILURE with no token and no
        // request.
        return AutoLoginTokenRequest(manager, LoginTokenType.DEFAULT).submit()
    }

    override fun getGameAppBuildVersion(context: Context): String = AppVersionUtils.buildVersion(context)

    override fun getGameAppVersion(context: Context): String = AppVersionUtils.versionName(context) ?: "N/A"

    override suspend fun getEsn(): String {
        val agent = NetflixPlatformProvider.waitForAgent(DeviceAuthAgent::class.java)
        // A missing agent or missing ESN both give an empty string instead of null.
        return agent?.getDeviceEsn()?.getEsn() ?: ""
    }

    override fun getMessagingOnboardingInfo(context: Context): String {
        val enabled = MessagingConfig.isEasyModeEnabled()
        val disabled = MessagingConfig.isAutoPushConsentDisabled()
        // Produces text like "messaging_onboarding_enabled: true \n
        // default_push_consent_flow_disabled:false", with no space after the second colon.
        return buildString {
            append("messaging_onboarding_enabled: ").append(enabled)
            append(" \n default_push_consent_flow_disabled:").append(disabled)
        }
    }

    override suspend fun getLocalizedNetflixGamesLogo(): String? {
        val manager = NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return null
        return LogoRequest(manager.getGraphQLClient()).fetch()
    }

    override suspend fun getHelpUrl(context: Context, fallbackUrl: String): String {
        // Each failure path logs through menuCL with its own code and returns the caller's
        // fallback URL: -2 when the user agent cannot be loaded, -9 when no game id is found.
        val manager = loadGameUserManager() ?: run {
            menuCL.logErrorOccurred("Failed to initialize platform", -2)
            return fallbackUrl
        }
        val gameId = currentGameId() ?: run {
            menuCL.logErrorOccurred("Failed getting gameId", -9)
            return fallbackUrl
        }
        val preferredName: String? = AppVersionUtils.versionName(context)
        val inputValue: String = StringPool.decode(1603)
        // Optional.presentIfNotNull leaves a null version name absent from the mutation input
        // instead of sending null.
        val mutation = GameHelpUrlMutation(
            GameHelpUrlInput(
                gameId,
                Optional.presentIfNotNull(preferredName),
                Optional.presentIfNotNull(inputValue),
            ),
        )
        val response = manager.getGraphQLClient().mutate(mutation)
        // Errors are logged with the response's code, or -7 when it has none, but do not stop the
        // method: if the response still carries data with a URL, that URL is returned.
        if (response.hasErrors()) {
            val errorCode = GraphQLErrors.errorCode(response)?.toInt() ?: -7
            menuCL.logErrorOccurred(StringTableAdapterD.lookupError(13824), errorCode)
        }
        return response.data?.growthPlayerSupportUrl?.url?.toString() ?: fallbackUrl
    }

    override suspend fun getCurrentGameTitle(): String? {
        // Only a found title is cached; a null answer is retried on the next call.
        cachedGameTitle?.let {
            return it
        }
        val platform = NetflixPlatformProvider.netflixPlatformProperty ?: return null
        val session = platform.getServices() ?: return null
        // Unlike the flag methods, a missing config agent here throws IllegalArgumentException
        // instead of returning a default.
        val system = requireNotNull(session.getAgent(ConfigAgent::class.java))
        val game = system.fetchGameInfo() ?: return null
        val title = game.title ?: return null
        cachedGameTitle = title
        return title
    }

    /**
     * Shares its lookup chain with getCurrentGameTitle but caches nothing, so each help-URL
     * request fetches the game info again.
     */
    private suspend fun currentGameId(): Int? {
        val platform = NetflixPlatformProvider.netflixPlatformProperty ?: return null
        val session = platform.getServices() ?: return null
        val system = requireNotNull(session.getAgent(ConfigAgent::class.java))
        val game = system.fetchGameInfo() ?: return null
        return game.gameId
    }
}

/**
 * The user agent's account upgrade config as the menu reads it: its callback's answer, with the
 * game's trial status from the config agent.
 */
private suspend fun GameUserManager.fetchAccountUpgradeConfig(): MenuRepository.FetchAccountUpgradeConfigResult =
    suspendCoroutine { continuation ->
        val trialStatus = NetflixPlatformProvider.netflixPlatformProperty?.getServices()
            ?.getAgent(ConfigAgent::class.java)?.getGameTrialStatus()
        // The trial status above is read once, before the request, and both callbacks reuse that
        // same value.
        getNgpAccountUpgradeConfiguration(object : GameUserManager.NgpAccountUpgradeConfigCallback {
            // The callback must call exactly one of these methods, once, because a continuation
            // can be resumed only a single time.
            override fun onSuccess(data: NgpAccountUpgradeMutation.Data) {
                continuation.resume(MenuRepository.FetchAccountUpgradeConfigResult(CommonStatus.OK, trialStatus, data))
            }

            // The failure status is passed through unchanged, with null data.
            override fun onFailure(status: Status) {
                continuation.resume(MenuRepository.FetchAccountUpgradeConfigResult(status, trialStatus, null))
            }
        })
    }
