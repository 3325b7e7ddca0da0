/*
 * Builds a SocialMetricsRepo from three agents in the platform's agent registry: the social agent,
 * found by name, and the config and user agents, found by class. A lookup yields null when the
 * platform property or its registry is absent. When the registry is present but lacks the config
 * or user agent, requireNotNull throws IllegalArgumentException. Any remaining null causes an
 * IllegalStateException before the social module is initialized.
 */
package com.netflix.games.social.ui.repo

import com.netflix.games.social.SocialModule
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.SocialUiComponent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.SocialAgent
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

public object MetricsRepoFactory {

    public fun createRepo(): SocialRepo {
        val collector = NetflixPlatformProvider.netflixPlatformProperty
            ?.agentRegistry()
            ?.getAgentByName(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(79))
            // A registered agent of another type also becomes null through this safe cast.
            as? SocialAgent
        val agentMissingMessage = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`۱ۉۢۋۢ_ۑۡۉ_ے`(207)
        val config = NetflixPlatformProvider.netflixPlatformProperty
            ?.agentRegistry()
            ?.let { requireNotNull(it.getAgent(ConfigAgent::class.java)) { agentMissingMessage } as ConfigAgent }

        val agent = NetflixPlatformProvider.netflixPlatformProperty
            ?.agentRegistry()
            ?.let { requireNotNull(it.getAgent(UserAgent::class.java)) { agentMissingMessage } as UserAgent }

        val missingDependencyMessage = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`۱ۉۢۋۢ_ۑۡۉ_ے`(4944)
        if (collector == null) throw IllegalStateException(missingDependencyMessage)
        if (config == null) throw IllegalStateException(missingDependencyMessage)
        if (agent == null) throw IllegalStateException(missingDependencyMessage)
        // Module initialization happens only after all three dependencies pass the null checks.
        SocialModule.Holder.ensureInitialized()
        return SocialMetricsRepo(
            collector.uiComponent() as SocialUiComponent,
            config,
            agent
        )
    }
}
