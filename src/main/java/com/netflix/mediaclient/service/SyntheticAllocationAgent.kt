/*
 * An agent whose init starts a synthetic allocation on the IO dispatcher, using the platform's
 * Android context and the client from getGraphQlClient. It reports CommonStatus.OK without waiting
 * for the allocation. A failed allocation is logged and does not change the status the agent
 * reported.
 */
package com.netflix.mediaclient.service

import android.content.Context

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.allocation.SyntheticAllocator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6d0u6e6u6f1u6e0u6c1

class SyntheticAllocationAgent(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger) : BaseAgent(clientContext, dependencies, clLogger) {

    private val agentName = "SyntheticAllocationAgent"

    override fun getAgentName(): String = agentName

    // Starts the allocation in the background and reports the agent as ready without waiting for it.
    override fun doInit() {
        // The unqualified launch call runs the coroutine in this agent's own coroutine scope.
        launch(Dispatchers.IO) {
            val tag = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(10009)
            try {
                Log.debug(tag, "Performing synthetic allocation")
                val context: Context = platformContext.getContext()
                val graphQlClient = getGraphQlClient()
                SyntheticAllocator(context, graphQlClient).allocate()
            } catch (e: Exception) {
                Log.error(tag, e, u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(10010))
            }
        }
        initCompleted(CommonStatus.OK)
    }

    companion object
}
