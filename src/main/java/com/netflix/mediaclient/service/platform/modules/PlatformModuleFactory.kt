package com.netflix.mediaclient.service.platform.modules

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.PendingModule
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Builds the factory's platform module (after the shared module). Its likely class,
 * nrts/impl/NrtsAgent (built by a factory: its constructor is private), is not in the build.
 */
object PlatformModuleFactory {
    @JvmStatic
    fun create(context: PlatformClientContext, dependencies: List<String>, logger: ClLogger): BaseAgent =
        PendingModule("PlatformModule", context, dependencies, logger)
}
