/*
 * Provides the shared skeleton for user-agent initialization handlers. initialize stores the
 * listener and hands off to the subclass's doInitialize. Subclasses finish by calling
 * initializeUserAgent, which refreshes profiles and reports OK to that listener. Agents are looked
 * up in the registry on each call and cast to their concrete types. Since the handler is its own
 * CoroutineScope, work that subclasses launch runs on the IO dispatcher by default.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRegistry as AgentProvider
import com.netflix.mediaclient.service.config.ConfigurationAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.util.StringUtils as TextUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.StringTable1

abstract class BaseInitializationHandler(
    protected val serviceManager: AgentProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("BaseInitializationHandler")
) : InitializationHandler, CoroutineScope {

    /**
     * Set only by initialize. Reading it earlier, as initializeUserAgent would, throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var listener: InitializationListener
        private set

    /**
     * Evaluated during construction, so the UserAgent must already be registered when a handler is
     * created. cpuMetricsEnabled is true only for a non-empty account GUID.
     */
    private val metricsName = userAgent().getAccountGuid()
    protected val cpuMetricsEnabled = TextUtil.isNotEmpty(metricsName)

    protected abstract fun doInitialize()

    override fun initialize(listener: InitializationListener) {
        this.listener = listener
        doInitialize()
    }

    protected fun userAgent(): UserAgentImpl {
        return serviceManager.getAgent(UserAgent::class.java) as UserAgentImpl
    }

    protected fun mslAgent(): MslAgent {
        return serviceManager.getAgent(MslAgent::class.java) as MslAgent
    }

    protected fun configAgent(): ConfigurationAgent {
        return serviceManager.getAgent(ConfigurationAgent::class.java) as ConfigurationAgent
    }

    /**
     * Reports OK to the listener once refreshProfiles(true) returns; this method sends no other
     * status.
     */
    protected suspend fun initializeUserAgent() {
        Log.debug(
            StringTable1.decodeLabel(12921), " refreshProfileList:: initialize user agent on response"
        )
        (serviceManager.getAgent(UserAgent::class.java) as UserAgentImpl).refreshProfiles(true)
        Log.debug(
            StringTable1.decodeLabel(12921), "UserAgent initialized..."
        )
        listener.onInitialized(CommonStatus.OK as Status)
    }
}
