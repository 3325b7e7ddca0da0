package com.netflix.mediaclient.service.addon

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.PendingModule
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Builds the factory's add-on module (after the config agent). No class of the tree is left over
 * for it, so it is a PendingModule.
 */
object AddonModuleFactory {
    @JvmStatic
    fun create(context: PlatformClientContext, dependencies: List<String>, logger: ClLogger): BaseAgent =
        PendingModule("AddonModule", context, dependencies, logger)
}
