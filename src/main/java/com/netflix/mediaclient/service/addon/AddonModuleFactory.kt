package com.netflix.mediaclient.service.addon

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Builds the factory's add-on module. No add-on of this build is in the tree (no class has the
 * factory's place and constructor left over), so the module holds its place in the start order
 * (after the config agent) with nothing of its own to start.
 */
object AddonModuleFactory {
    @JvmStatic
    fun create(context: PlatformClientContext, dependencies: List<String>, logger: ClLogger): BaseAgent =
        AddonModule(context, dependencies, logger)

    private class AddonModule(context: PlatformClientContext, dependencies: List<String>, logger: ClLogger) :
        BaseAgent(context, dependencies, logger) {
        override fun getAgentName(): String = "AddonModule"

        override fun doInit() {
            initCompleted(CommonStatus.OK)
        }
    }
}
