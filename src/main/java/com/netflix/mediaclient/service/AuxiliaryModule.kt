package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The factory's auxiliary module (after the session agent). Its likely class, SyntheticAllocationAgent
 * (same package and constructor), is not in the build yet (its allocator and GraphQL mutation are
 * missing), so the module holds its place in the start order with nothing of its own to start.
 */
class AuxiliaryModule(context: PlatformClientContext, dependencies: List<String>, logger: ClLogger) :
    BaseAgent(context, dependencies, logger) {
    override fun getAgentName(): String = "AuxiliaryModule"

    override fun doInit() {
        initCompleted(CommonStatus.OK)
    }
}
