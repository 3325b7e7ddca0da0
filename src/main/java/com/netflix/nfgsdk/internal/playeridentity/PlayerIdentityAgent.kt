package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.games.cl.ClLogger
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.games.discovery.uiInfra.impl.DiscoveryUiAgentImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.DiscoveryAgent
import com.netflix.games.social.createMetrics
import com.netflix.mediaclient.service.IdentityAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.playeridentity.network.GenerateHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.response.AutoHandleResponse
import unnamed.IdentityStrings

/**
 * The platform's player identity agent, registered under the name its callers look it up by
 * (UserAgentImpl.loginUser and SignupCreateGuestAccountWorkflow: `getAgentByName(<string 79>)`, then
 * `getAutoHandleAgent()` as AutoHandleAgent). No class of the tree implements IdentityAgent (the
 * tree's AutoHandleAgentImpl is another version of the auto-handle contract), so it is written from
 * those callers: it is its own auto-handle agent and asks the server for a suggested handle through
 * GenerateHandleRequest each time; it keeps no prefetched handles. The discovery screens look up the
 * same name and cast it to DiscoveryAgent, so it is that agent too; the social panel's repository
 * provider (ui/d/SocialInternalRepoProvider) casts it to the game features agent (`service.equals`) for the social layer.
 */
class PlayerIdentityAgent(
    context: PlatformClientContext,
    dependencies: List<String>,
    logger: ClLogger,
) : BaseAgent(context, dependencies, logger), IdentityAgent, AutoHandleAgent, DiscoveryAgent,
    com.netflix.mediaclient.service.equals {
    override fun getAgentName(): String = IdentityStrings.decode(79)

    private val discoveryUiAgent = DiscoveryUiAgentImpl()

    /**
     * The discovery screens look up this same agent (DiscoveryRepoProvider, string 79); their UI agent is bound
     * to the current user agent each time it is asked for.
     */
    override fun getDiscoveryUiAgent(): DiscoveryUiAgent {
        agentRegistry.getAgent(UserAgent::class.java)?.let { discoveryUiAgent.bind(it) }
        return discoveryUiAgent
    }

    /** The social layer the SDK built for the game: its social API's manager. */
    override fun CompositeMetricsCollector(): Any = createMetrics.CompositeMetrics.getMetric()

    override fun doInit() {
        initCompleted(CommonStatus.OK)
    }

    override fun getAutoHandleAgent(): Agent = this

    override suspend fun getHandle(): AutoHandleResponse = requestHandle()

    /** A suggested handle, or why there is none (the server's description, else the status). */
    override suspend fun requestHandle(): AutoHandleResponse {
        val userAgent = agentRegistry.getAgent(UserAgent::class.java)
            ?: return AutoHandleResponse(null, GenerateHandleStatus.GenericError.name)
        val result = GenerateHandleRequest(userAgent, false, TAG).send()
        Log.d(TAG, "requestHandle: $result")
        return if (result.status == GenerateHandleStatus.Success) {
            AutoHandleResponse(result.handle, null)
        } else {
            AutoHandleResponse(null, result.errorDescription ?: result.status.name)
        }
    }

    override fun onResult(result: SetHandleRequest.Result) {
        Log.d(TAG, "onResult: ${result.status}")
    }

    /** Nothing is kept between requests. */
    override fun reset() {}

    /** Whether the handle screen's suggest-handle tooltip has been shown (and dismissed) in this process. */
    @Volatile
    var isTooltipShown = false
        private set

    override fun markTooltipShown() {
        isTooltipShown = true
    }

    companion object {
        private const val TAG = "nf_identity_agent"
    }
}
