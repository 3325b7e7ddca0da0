package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PackageInfoUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CompletableDeferred

/**
 * The platform that NetflixPlatformFactory builds: it holds the agents, starts each one once the
 * agents it depends on are ready, and ends its init when all are ready or one fails.
 */
class NetflixPlatformImpl(
    private val clientContext: PlatformClientContext,
    modules: List<Any>,
    private val nonSdkModules: List<Any>,
) : NetflixPlatform {
    private val agents: List<Agent> = modules.map { it as Agent }
    private val services = PlatformServicesImpl(clientContext, agents)
    private val pending = agents.toMutableSet()
    private val result = CompletableDeferred<Status>()
    private var started = false
    private var callback: PlatformCallback? = null

    init {
        agents.forEach { (it as? BaseAgent)?.agentRegistry = services }
    }

    private val initCallback = InitCallback { agent, status -> onAgentInitComplete(agent, status) }

    /**
     * Starts the agents that wait for no other agent, once; returns the outcome when init has
     * ended and IN_PROGRESS while it runs. awaitInitialization() waits for the outcome.
     */
    override fun initialize(): Status {
        val toStart = synchronized(this) {
            if (started) emptyList() else {
                started = true
                Log.d(TAG, "initialize: ${agents.size} agents")
                if (agents.isEmpty()) complete(CommonStatus.OK)
                agents.filter { it.dependencies.isEmpty() }
            }
        }
        toStart.forEach { start(it) }
        return if (result.isCompleted) result.getCompleted() else CommonStatus.IN_PROGRESS
    }

    override suspend fun awaitInitialization(): Status {
        initialize()
        return result.await()
    }

    private fun start(agent: Agent) {
        (agent as BaseAgent).initialize(initCallback)
    }

    private fun onAgentInitComplete(agent: Agent, status: Status) {
        val toStart = synchronized(this) {
            pending.remove(agent)
            if (!status.isSucceeded()) {
                Log.e(TAG, "agent ${agent.getAgentName()} failed: $status")
                complete(status)
                return
            }
            // Every agent that waits for this one is told; those left with nothing to wait for start.
            val name = agent.getAgentName()
            val ready = pending.filter { !it.isInitCalled() && it.dependencies.contains(name) && it.markDependencyReady(name) }
            if (pending.isEmpty()) complete(CommonStatus.OK)
            ready
        }
        toStart.forEach { start(it) }
    }

    private fun complete(status: Status) {
        if (!result.complete(status)) return
        Log.i(TAG, "platform initialized: $status")
        PlatformStatusLogger.logStatus(clientContext.getContext(), status)
        callback?.onPlatformInitialized(status)
    }

    override fun isInitialized(): Boolean = result.isCompleted && result.getCompleted().isSucceeded()

    override fun getServices(): PlatformServices = services

    fun <T : Agent> registerAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        services.registerAgentReadyListener(clazz, listener)
    }

    /** Tells the callback once the UserAgent is ready, or FAILED when it fails or is not built. */
    override fun addUserAgentCallback(callback: UserAgentCallback) {
        val userAgent = services.getAgent(UserAgent::class.java)
            ?: return callback.onUserAgentError(CommonStatus.FAILED)
        userAgent.addAgentReadyListener(object : AgentReadyListener<Agent> {
            override fun onReady(agent: Agent) = callback.onUserAgentReady(agent as UserAgent)

            override fun onFailed() = callback.onUserAgentError(CommonStatus.FAILED)
        })
    }

    override fun getAppVersion(): String = PackageInfoUtils.getAppVersion(clientContext.getContext()).orEmpty()

    override fun getAppId(): String = clientContext.getPackageName()

    override fun getPlatformConfig(): PlatformConfig =
        PlatformConfig(clientContext.getPackageName(), getAppVersion())

    override fun setCallback(callback: PlatformCallback) {
        this.callback = callback
    }

    override fun stop() {
        services.getHandlerThread().quitSafely()
    }

    override fun release() {
        stop()
    }

    companion object {
        private const val TAG = "nf_platform"
    }
}
