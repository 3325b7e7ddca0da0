package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * A module of NetflixPlatformFactory whose own class is not in the build: it keeps the module's
 * name and dependencies in the start order, and has nothing of its own to start.
 */
open class PendingModule(
    private val name: String,
    context: PlatformClientContext,
    dependencies: List<String>,
    logger: ClLogger,
) : BaseAgent(context, dependencies, logger) {
    override fun getAgentName(): String = name

    override fun doInit() {
        initCompleted(CommonStatus.OK)
    }
}
