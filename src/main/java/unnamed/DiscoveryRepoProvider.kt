/*
 * Builds a DiscoveryRepo by fetching an agent from the platform's services, casting it to
 * DiscoveryAgent, and wrapping that agent's UI agent in a DiscoveryRepoImpl, so each call returns
 * a new repo.
 */
package unnamed

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoImpl
import com.netflix.mediaclient.service.DiscoveryAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

object DiscoveryRepoProvider {
    @JvmStatic
    fun getDiscoveryRepo(): DiscoveryRepo {
        val provider = NetflixPlatformProvider.netflixPlatformProperty?.getServices()?.getAgentByName(DiffStrings.decodeString2(79))
        // The platform must already be set and must supply this agent; if the lookup yields null
        // or another type, the cast throws.
        val agent: DiscoveryAgent = provider as DiscoveryAgent
        val discoveryAgent: DiscoveryUiAgent = agent.getDiscoveryUiAgent() as DiscoveryUiAgent
        return DiscoveryRepoImpl(discoveryAgent)
    }
}
