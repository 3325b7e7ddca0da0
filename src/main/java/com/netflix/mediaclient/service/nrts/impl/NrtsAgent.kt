/*
 * Exposes the NRTS service as an agent by forwarding every public call to one NrtsSession, which
 * is built lazily on first use, so the agent keeps no stream state of its own. The agent is also
 * the CoroutineScope, running on the IO dispatcher under a SupervisorJob so that one failed child
 * coroutine does not cancel its siblings. doInit starts the session and only then reports init as
 * complete. Calling a flow accessor or handleMessage earlier builds the session without starting
 * it.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus as StatusCodes
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.nrts.api.Nrts
import com.netflix.mediaclient.service.nrts.model.ConnectionState as NrtsConnectionState
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsStatus
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.nrts.model.TopicValidationResult
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Private, so instances come only from create, which supplies a default NrtsConfig.
 */
class NrtsAgent private constructor(
    context: PlatformClientContext,
    list: List<String>,
    config: NrtsConfig,
    logger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
) : BaseAgent(context, list, logger), Nrts, CoroutineScope {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * session.
     */
    private val agent: Lazy<NrtsSession> = lazy { createSession(this, config) }
    var enabled: Boolean = config.isEnabled()

    private fun createSession(owner: NrtsAgent, agentConfig: NrtsConfig): NrtsSession {
        // The agent is passed twice: once wrapped in NrtsAgentWrapper for channel access, and once
        // directly as the owner.
        return NrtsSession(NrtsAgentWrapper(owner), agentConfig, owner)
    }

    override fun statusFlow(): Flow<NrtsStatus> {
        return agent.value.statusFlow
    }

    override fun doInit() {
        // Appending hashCode lets the log line tell separate agent instances apart.
        val s = StringBuilder(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10757)).append(hashCode()).toString()
        Log.debug(u6c9u6dbu6c2u6dau6c3.`ےۺ۰_۱`(10758), s)
        agent.value.start()
        // Reached only when start returns normally, so an exception from start skips this status
        // report.
        initCompleted(StatusCodes.OK)
    }

    override fun connectionStateFlow(): Flow<NrtsConnectionState> {
        return agent.value.connectionStateFlow
    }

    override fun subscribe(topic: NrtsTopic): Flow<NrtsEvent> {
        return agent.value.subscribe(topic)
    }

    override fun events(): Flow<TopicValidationResult> {
        return agent.value.subscriptionResults
    }

    override fun getAgentName(): String {
        return "NrtsAgent"
    }

    override fun handleMessage(message: String) {
        agent.value.handleMessage(message)
    }

    companion object {
        /** The agent with the default NRTS config (written from PlatformModuleFactory). */
        @JvmStatic
        fun create(context: PlatformClientContext, dependencies: List<String>, logger: ClLogger): NrtsAgent =
            NrtsAgent(context, dependencies, NrtsConfig(), logger)
    }

}
