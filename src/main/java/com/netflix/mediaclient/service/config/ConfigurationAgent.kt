package com.netflix.mediaclient.service.config

import com.netflix.games.cl.ClLogger
import com.netflix.games.social.SocialFeatures
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase
import com.netflix.nfgsdk.internal.graphql.data.type.AppView
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.qoe.api.QoeConfig
import kotlinx.coroutines.launch
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff

/**
 * The SDK's configuration agent (written from its callers: the factory, the sign-in and access
 * code, crash reporting, the NGP store, the share sheet and QoE). It fetches the SDK config (NgpSdkConfigQuery) through
 * the user agent's GraphQL client when it starts, then the current platform game (it is ready once
 * both have answered or failed), and on each refresh; until a fetch has
 * answered, and for every field the answer leaves out, a setting gives the default config's value:
 * features off, nothing ignored.
 */
class ConfigurationAgent(
    platformContext: PlatformClientContext,
    dependencies: List<String>,
    logger: ClLogger,
    private val userAgent: UserAgent,
) : BaseAgent(platformContext, dependencies, logger), ConfigAgent, NgpStoreConfig, GamesConfig, SocialFeatures, QoeConfigProvider {

    // The name the factory's dependency lists hold for this agent.
    override fun getAgentName(): String = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(10148)

    // The SDK config the server last answered; null until a fetch has succeeded.
    @Volatile
    private var sdkConfig: NgpSdkConfigQuery.NgpSdkConfig? = null

    override fun doInit() {
        launch {
            load()
            // The current game's trial status gates the sign-up flows: known before the first screen.
            fetchGameInfo()
            initCompleted(CommonStatus.OK)
        }
    }

    // Whether the config's feature entitlements enable the namespace.
    private fun isEntitled(namespace: AppView): Boolean =
        sdkConfig?.ngpFeatureEntitlements?.entitlements?.any { it.namespace == namespace && it.enabled == true } == true

    // The trial status of the current platform game the server last answered; null until then.
    override fun getGameTrialStatus(): NGP_GameTrialStatus? = currentGame?.ngpSignupConfig?.gameTrialStatus

    override fun isOAuth2LoginEnabled(): Boolean = isEntitled(AppView.OAUTH_LOGIN)

    override fun isGuestModeEnabled(): Boolean = isEntitled(AppView.GUEST)

    override fun isSharedLogoutDisabled(): Boolean = sdkConfig?.androidSdkConfig?.isSharedLogoutDisabled == true

    override fun isAttachmentEnabled(): Boolean = isEntitled(AppView.BACKTRACE_ATTACHMENT)

    override fun isSsoDisabled(): Boolean = sdkConfig?.androidSdkConfig?.isSsoDisabled == true

    // The discovery pages show before play while the SDK config's home experience is the discovery home.
    override fun getProfileGateConfig(): ProfileGateConfig =
        ProfileGateConfig(false, false) { sdkConfig?.ngpHomeExperience == NGPHomeExperience.DISCOVERY_HOME }

    override fun getPostLoginNavigation(): AchievementErrorBase? = sdkConfig?.ngpPostLoginNavigation

    private val userProfilesHelper = UserProfilesHelper()

    override fun getUserProfilesHelper(): UserProfilesHelper = userProfilesHelper

    // Fetches the SDK config; a failed fetch keeps the config last answered.
    override fun fetch(request: ConfigRequest) {
        launch { load() }
    }

    private suspend fun load() {
        try {
            val data = userAgent.getGraphQLClient().query(NgpSdkConfigQuery(null)).data
            if (data != null) {
                sdkConfig = data.ngpSdkConfig
            }
        } catch (e: Exception) {
            Log.e("nf_config", "SDK config fetch failed: ${e.message}")
        }
    }

    // The config's player gate; its locations (the schema's NGPPlayerGateLocation) are the places
    // PlayerGateLocation names alike, and those it does not name are left out. None: no gate.
    override fun getPlayerGateConfig(): PlayerGateConfig? = sdkConfig?.ngpPlayerGateConfig?.let { gate ->
        PlayerGateConfig(
            gate.gateLocations.orEmpty().mapNotNull { location -> PlayerGateLocation.entries.firstOrNull { it.name == location.rawValue } },
            gate.maximumGateFailures ?: 0,
            PlayerAgeGate(gate.playerAgeGate),
        )
    }

    // The SDK config's player attribution setting: off in the default config.
    override fun isPlayerAttributionEnabled(): Boolean = sdkConfig?.isPlayerAttributionEnabled == true

    // The current platform game the server last answered (NgpCurrentPlatformGame).
    @Volatile
    private var currentGame: SystemMetricsLogger.NgpCurrentPlatformGame? = null

    // Asks the server for the current platform game each time (started at init too); null when it
    // knows none or the fetch fails, so the menu's help falls back to its default page.
    override suspend fun fetchGameInfo(): GameInfo? = try {
        userAgent.getGraphQLClient().query(SystemMetricsLogger()).data?.ngpCurrentPlatformGame
            .also { currentGame = it }?.game
            ?.let { GameInfo(it.gameId, it.title, it.hasBeenPlayed, it.artwork?.url) }
    } catch (e: Exception) {
        Log.e("nf_config", "current game fetch failed: ${e.message}")
        null
    }

    // Unknown game: counted as played, as the menu's repository counts a missing config.
    override fun hasPlayedGame(): Boolean = currentGame?.game?.hasBeenPlayed ?: true

    // The SDK config holds no sign-up setting: off, as the menu's repository reads a missing config.
    override fun isSignUpEnabled(): Boolean = false

    // The apps whose SSO the config revokes: their stores are not read.
    override fun ignoredPackageNames(): List<String> =
        sdkConfig?.androidSdkConfig?.ssoRevokedAppPackages?.filterNotNull() ?: emptyList()

    override fun isGamerProfileIdEnabled(): Boolean = sdkConfig?.isLegacyGamerProfileIdSupported == true

    override fun isGamerAccessTokenEnabled(): Boolean = sdkConfig?.isLegacyGamerAccessTokenSupported == true

    // Whether the SDK config's social experience is the social web pages (not the SDK's own screens).
    fun isSocialWebViewEnabled(): Boolean = sdkConfig?.ngpSocialExperience == NGPSocialExperience.WEBVIEW

    // Whether the SDK config's social experience is the SDK's own social screens (the menu's social page).
    fun isSocialNativeEnabled(): Boolean = sdkConfig?.ngpSocialExperience == NGPSocialExperience.NATIVE

    // The player's social feature flags in the SDK config: link sharing is off in the default config.
    override fun isSharingEnabled(): Boolean = sdkConfig?.ngpSocialFeatureFlags?.linkSharing?.enabled == true

    // The app QoE tracking config the server gave; none (QoE not started) where it gave none.
    override val qoeConfig: QoeConfig?
        get() = sdkConfig?.appQoeConfig?.run {
            QoeConfig(batteryTrackingSamplePercentage, cpuTrackingSamplePercentage, fpsPerfTrackingSamplePercentage,
                memoryTrackingSamplePercentage, navigationLevelTrackingSamplePercentage, networkPerfTrackingSamplePercentage)
        }
}
