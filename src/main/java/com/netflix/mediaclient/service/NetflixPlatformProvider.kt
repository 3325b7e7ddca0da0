package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.session.ActivityAgent

import kotlinx.coroutines.suspendCancellableCoroutine

object NetflixPlatformProvider {

    private var netflixPlatform: NetflixPlatformImpl? = null

    @Synchronized
    fun getOrCreateNetflixPlatform(
        clientContext: PlatformClientContext,
        clLogger: ClLogger = DefaultClLogger()
    ): NetflixPlatform {
        // Returns the existing platform when there is one, so only the first call's clientContext
        // and clLogger are used and later arguments are ignored.
        netflixPlatform?.let { return it } ?: return createNetflixPlatform(clientContext, clLogger)
    }

    @Synchronized
    private fun createNetflixPlatform(clientContext: PlatformClientContext, clLogger: ClLogger): NetflixPlatform {
        val impl = NetflixPlatformFactory.createNetflixPlatform(clientContext, clLogger)
        netflixPlatform = impl
        return impl
    }

    @Synchronized
    fun getNetflixPlatform(): NetflixPlatform? {
        return netflixPlatform
    }

    @Synchronized
    fun <T : Agent> registerAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        // With no platform yet, the listener fails at once instead of waiting, so waitForAgent
        // resumes with null.
        netflixPlatform?.registerAgentReadyListener(clazz, listener) ?: listener.onFailed()
    }

    // Resumes with the agent once it is ready, or with null if there is no platform or the agent failed.
    suspend fun <T : Agent> waitForAgent(clazz: Class<T>): T? = suspendCancellableCoroutine {
        registerAgentReadyListener(clazz, AgentReadyContinuationListener(it))
    }

    /**
     * Null when no platform exists or it has no ActivityAgent.
     */
    fun getGamePlaySessionId(): String? = netflixPlatform?.getServices()
            ?.getAgent(ActivityAgent::class.java)
            ?.getGamePlaySessionId()

    /** The same id in the property form that the other half of the callers read. */
    val gamePlaySessionId: String?
        @JvmName("gamePlaySessionIdProperty") get() = getGamePlaySessionId()

    fun getNetflixPlatformProperty(): NetflixPlatformImpl? = netflixPlatform

    /** The same platform in the property form that the other callers read. */
    val netflixPlatformProperty: NetflixPlatformImpl?
        @JvmName("netflixPlatformPropertyValue") get() = netflixPlatform
}
