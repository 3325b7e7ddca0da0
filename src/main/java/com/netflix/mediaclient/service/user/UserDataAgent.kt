package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The platform agent NetflixPlatformFactory builds beside the user agent and the configuration
 * agent, from both. The tree holds nothing of it but that constructor: it starts once the agents it
 * depends on are ready and reports its status; the user's data stays with [UserAgent].
 */
class UserDataAgent(
    platformContext: PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger,
    private val userAgent: UserAgent,
    private val configAgent: ConfigAgent,
) : BaseAgent(platformContext, dependencies, clLogger) {
    override fun getAgentName(): String = NAME

    override fun doInit() {
        Log.d(NAME, "user agent ready: ${userAgent.isReady()}, config agent ready: ${configAgent.isReady()}")
        initCompleted(CommonStatus.OK)
    }

    companion object {
        const val NAME = "UserDataAgent"
    }
}
