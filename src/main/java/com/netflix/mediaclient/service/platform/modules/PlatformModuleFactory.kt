package com.netflix.mediaclient.service.platform.modules

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.nrts.impl.NrtsAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Builds the factory's platform module (after the shared module, the websocket channel it runs on):
 * the NRTS agent, whose constructor is private to its own factory.
 */
object PlatformModuleFactory {
    @JvmStatic
    fun create(context: PlatformClientContext, dependencies: List<String>, logger: ClLogger): BaseAgent =
        NrtsAgent.create(context, dependencies, logger)
}
