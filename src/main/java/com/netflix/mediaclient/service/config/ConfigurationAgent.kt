package com.netflix.mediaclient.service.config

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff

/**
 * The SDK's configuration agent (written from its callers: the factory, the sign-in and access
 * code, crash reporting and the NGP store). The SDK config query that fills it is not in the
 * build, so every setting answers the default config's value: features off, nothing ignored.
 */
class ConfigurationAgent(
    platformContext: PlatformClientContext,
    dependencies: List<String>,
    logger: ClLogger,
    userAgent: UserAgent,
) : BaseAgent(platformContext, dependencies, logger), ConfigAgent, NgpStoreConfig, GamesConfig {

    // The name the factory's dependency lists hold for this agent.
    override fun getAgentName(): String = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(10148)

    override fun doInit() {
        initCompleted(CommonStatus.OK)
    }

    override fun getGameTrialStatus(): NGP_GameTrialStatus? = null

    override fun isOAuth2LoginEnabled(): Boolean = false

    override fun isGuestModeEnabled(): Boolean = false

    override fun isSharedLogoutDisabled(): Boolean = false

    override fun isAttachmentEnabled(): Boolean = false

    override fun isSsoDisabled(): Boolean = false

    override fun getProfileGateConfig(): ProfileGateConfig = ProfileGateConfig(false, false)

    // No SDK config query is in the build: a refresh has nothing to fetch.
    override fun fetch(request: ConfigRequest) {}

    // No player gate without the SDK config that would name its locations.
    override fun getPlayerGateConfig(): PlayerGateConfig? = null

    // The SDK config's player attribution setting: off in the default config.
    override fun isPlayerAttributionEnabled(): Boolean = false

    override fun ignoredPackageNames(): List<String> = emptyList()

    // The SDK config (its isLegacyGamerProfileIdSupported / …AccessTokenSupported) is not fetched.
    override fun isGamerProfileIdEnabled(): Boolean = false

    override fun isGamerAccessTokenEnabled(): Boolean = false
}
