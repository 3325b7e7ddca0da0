package com.netflix.mediaclient.service.platform.modules

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.nrts.impl.NrtsAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/** Builds the factory's platform module: the NRTS agent, which starts after the websocket (SharedModule). */
object PlatformModuleFactory {
    @JvmStatic
    fun create(context: PlatformClientContext, dependencies: List<String>, logger: ClLogger): NrtsAgent =
        NrtsAgent.create(context, dependencies, logger)
}
