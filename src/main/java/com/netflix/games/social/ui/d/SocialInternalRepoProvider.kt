/*
 * Looks up three agents from the platform's services and builds a SocialRepo from them through
 * getMetrics. Each lookup reads the nullable netflixPlatformProperty. If there is no platform,
 * every value is null and the checks below throw IllegalStateException with
 * PLATFORM_NOT_INITIALIZED.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.createMetrics
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import unnamed.IdentityStrings

/**
 * Creates a [SocialRepo] from the agents of the Netflix platform.
 */
object SocialInternalRepoProvider {
    @Throws(IllegalStateException::class)
    fun getMetric(): SocialRepo {
        // as? gives null when the agent found by name is not of this type, and the first check
        // then fails.
        val userAgent =
                (NetflixPlatformProvider.netflixPlatformProperty?.getServices()?.getAgentByName(IdentityStrings.decode(79))
                        as? com.netflix.mediaclient.service.equals)
        val gameSummaryUseCase =
                NetflixPlatformProvider.netflixPlatformProperty
                        ?.getServices()
                        ?.let {
                            // Once services exist, a missing agent fails here through
                            // requireNotNull with IllegalArgumentException. Only a null platform
                            // or null services reaches the checks below.
                            requireNotNull(it.getAgent(com.netflix.mediaclient.service.config.putMetric::class.java))
                                    as com.netflix.mediaclient.service.config.putMetric
                        }
        val userAgentMain =
                NetflixPlatformProvider.netflixPlatformProperty
                        ?.getServices()
                        ?.let { requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent }

        checkNotNull(userAgent) { "PLATFORM_NOT_INITIALIZED" }
        checkNotNull(gameSummaryUseCase) { "PLATFORM_NOT_INITIALIZED" }
        checkNotNull(userAgentMain) { "PLATFORM_NOT_INITIALIZED" }
        createMetrics.CompositeMetrics.getMetric()
        return getMetrics(
                userAgent.CompositeMetricsCollector() as com.netflix.games.social.ui.CompositeMetrics,
                gameSummaryUseCase,
                userAgentMain
        )
    }
}
