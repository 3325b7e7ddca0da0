/*
 * Runs the one-time, asynchronous initialization that agents share, and tracks which named
 * dependencies have reported ready. initialize launches doInit on the agent's coroutine scope. If
 * doInit throws, the error is logged, reported and turned into a failed completion, and
 * initCompleted records the final status. Listeners get onReady or onFailed on the main dispatcher
 * once a status exists: right away if they register after completion, or when initCompleted drains
 * the pending list if they registered earlier. The status, dependency flags and init flag are
 * guarded by the agent's own monitor, and the listener list also has its own lock.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.content.pm.PackageManager
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeProvider
import com.netflix.games.performance.crashreporting.CrashReporting
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.graphql.GraphQLAgent
import com.netflix.mediaclient.service.network.NetworkAgentApi
import com.netflix.mediaclient.util.DebugUtils as DebugUtil
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLApi
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import unnamed.StringPool
import unnamed.StringTable
import unnamed.TextPool
import unnamed.TextTable

/**
 * Base class for agent implementation. It takes care for managing depencencies between agents.
 * It informs all listeners, even if they are added after the agent init is finished.
 */
abstract class BaseAgent(
    final override val platformContext: PlatformClientContext,
    final override val dependencies: List<String>,
    val logger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
) : Agent, CoroutineScope {
    private val crashReporting = CrashReporting.getReporter()
    /**
     * One flag per dependency name, false until markDependencyReady sets it; it is read and
     * written only under the agent lock.
     */
    private val dependencyStates: MutableMap<String, Boolean>
    val context: Context = platformContext.getContext()
    val packageName2: String = context.packageName
    private
    /**
     * Listeners waiting for a final status; initCompleted notifies and then clears them, so each
     * one is told at most once.
     */
    val listeners = mutableListOf<AgentReadyListener<in Agent>>()

    @JvmField
    var isValid: Boolean = true // valid by default
    private var initCalled: Boolean = false
    /**
     * Set when the init coroutine starts, so the logged duration covers doInit and the status
     * report, not the wait before the coroutine ran.
     */
    private var initStartTime: Long = 0
    /**
     * Null until initCompleted runs; isReady and isStatusSet both read it, so a status that is
     * neither succeeded nor an error counts as neither.
     */
    private var status: Status? = null
    private var initCallback: InitCallback? = null

    /*
    * Registry used to look up other agents
    * */
    open lateinit var agentRegistry: AgentRegistry

    init {
        // Every declared dependency starts unresolved, and duplicate names in the list collapse to
        // one key.
        dependencyStates = dependencies.associateWith { false }.toMutableMap()
    }

    /**
     * With dependencies ["a","b"] and only "a" marked, the "b" entry is false, so the result is
     * false; once "b" is marked the result becomes true. An agent with no dependencies always gets
     * true.
     */
    private fun areAllDependenciesResolved(): Boolean {
        synchronized(this) {
            if (dependencies.isNotEmpty()) {
                Log.d(
                    "nf_agent",
                    "areAllDependenciesResolved:: ${dependencies.size} dependencies exist ${dependencyStates.size} for ${getAgentName()}, hashcode ${hashCode()}",
                )
                dependencyStates.forEach {
                    Log.d("nf_agent", "areAllDependenciesResolved::  Agent ${getAgentName()}: dependency: ${it.key}, initialized: ${it.value}")
                }
                if (dependencyStates.values.any { !it }) {
                    Log.d("nf_agent", "areAllDependenciesResolved:: for ${getAgentName()} false")
                    return false
                }
                Log.d("nf_agent", "areAllDependenciesResolved:: for ${getAgentName()} true")
                return true
            }
            Log.d("nf_agent", "areAllDependenciesResolved:: no dependencies")
        }
        return true
    }

    /**
     * True only for an error status, so together with isReady it splits a recorded status into
     * success or failure.
     */
    private fun isStatusSet() = synchronized(this) { status?.isError() == true }

    /**
     * Records the final status, logs errors, posts the init callback to the main dispatcher and
     * then settles every pending listener. A status that is neither succeeded nor an error makes
     * the listener loop throw while any listener is pending.
     */
    fun initCompleted(p0: Status) {
        synchronized(this) {
            status = p0
            val initDuration = TimeProvider.currentTimeMillis() - initStartTime
            if (p0.getStatusCode().isError()) {
                val message = "${StringTable.decode(10034)}${getAgentName()}, status=${p0.getStatusCode().name}"
                Log.i("nf_agent", message)
                crashReporting.leaveBreadcrumb(message)
            }
            Log.d("nf_agent", "${getAgentName()} InitComplete errorCode=${p0.getStatusCode().getValue()} took=$initDuration")

            initCallback?.let { launch(Dispatchers.Main) { it.onInitComplete(this@BaseAgent, p0) } }

            // Taken while already holding the agent lock, the same order addAgentReadyListener
            // uses, so the two never take the locks in opposite order.
            synchronized(this.listeners) {
                listeners.forEach { listener ->
                    if (isReady()) {
                        launch(Dispatchers.Main) { listener.onReady(this@BaseAgent) }
                    } else if (isStatusSet()) {
                        launch(Dispatchers.Main) { listener.onFailed() }
                    } else {
                        throw IllegalArgumentException("Invalid state!")
                    }
                }
                listeners.clear()
            }
        }
    }

    final override fun isInitCalled(): Boolean = initCalled

    @Synchronized
    final override fun markDependencyReady(p0: String): Boolean {
        // The agent may not depend on itself (the name is compared ignoring case), and the name
        // must appear in dependencies exactly as written; otherwise this throws.
        if (p0.equals(getAgentName(), ignoreCase = true) || !dependencies.contains(p0)) {
            throw IllegalArgumentException("$p0 is not dependency of service agent: ${getAgentName()}")
        }
        dependencyStates[p0] = true
        // Returns whether this mark completed the set, so the caller can tell when the last
        // dependency has arrived.
        return areAllDependenciesResolved()
    }

    @Throws(PackageManager.NameNotFoundException::class, ClassNotFoundException::class, JSONException::class)
    protected abstract fun doInit()

    override fun getGraphQLApi(): GraphQLApi {
        // Throws when the registry has no GraphQL agent or that agent returns no API.
        val api = agentRegistry.getAgent(GraphQLAgent::class.java)?.getGraphQLApi()
            ?: throw IllegalStateException(TextTable.decode(10045))
        return api
    }

    /** The platform's GraphQL client: the network agent's, as the user agent's requests use it. */
    open fun getGraphQlClient(): GraphQlClient =
        requireNotNull(agentRegistry.getAgent(NetworkAgentApi::class.java)).getGraphQlClient()

    final override
    fun isReady(): Boolean = synchronized(this) { status?.isSucceeded() == true }

    @Synchronized
    fun initialize(callback: InitCallback) {
        Log.d("nf_agent", "Request to init agent: ${getAgentName()}")
        // A second call throws in debug builds and is ignored in other builds, so doInit runs at
        // most once per agent.
        if (initCalled) {
            val errorMessage = "${getAgentName()} init already called!"
            if (DebugUtil.isDebugBuild()) {
                throw IllegalStateException(errorMessage)
            }
            return // prevent calling init on same agent multiple times
        }
        initCalled = true
        initCallback = callback

        // Runs on this scope's context, which is Dispatchers.Default unless another context is
        // passed, so initialize returns before doInit finishes.
        launch { // create a job scoped to this coroutine scope
            val message = "Initializing agent: ${getAgentName()}"
            val t1 = TextPool.decode(10033)
            Log.d(t1, message)
            initStartTime = TimeProvider.currentTimeMillis()
            try {
                // Only the failure path below calls initCompleted; on success, nothing in this
                // method sets a status.
                doInit()
            } catch (t: Throwable) {
                val errorMessage = "${StringPool.decode(10034)}${getAgentName()}"
                crashReporting.leaveBreadcrumb(errorMessage + ", Throwable=${t.message}")
                crashReporting.logHandledException(t)
                Log.e(t1, t, errorMessage)
                // Any throwable, including the declared checked exceptions, maps to
                // AGENT_INIT_FAILED. That status is both logged as an error event and passed to
                // initCompleted, so listeners get onFailed.
                val status: Status = CommonStatus.AGENT_INIT_FAILED
                logger.logEvent(
                    ErrorOccurred(
                        null,
                        null,
                        ErrorType.drm,
                        ErrorDetails(
                            status.getStatusCode().name,
                            status.getStatusCode().getValue().toString(),
                            true,
                            Log.stackTraceString(t),
                            arrayOf(errorMessage),
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId(),
                        null,
                    ),
                )
                initCompleted(status)
            }
        }
    }

    final override fun addAgentReadyListener(listener: AgentReadyListener<in Agent>) {
        // Fast path: a listener added after completion is notified on the main dispatcher and is
        // never stored.
        if (isReady()) {
            launch(Dispatchers.Main) { listener.onReady(this@BaseAgent) }
            return
        }
        if (isStatusSet()) {
            launch(Dispatchers.Main) { listener.onFailed() }
            return
        }

        // Register on a background thread; notify right away if the agent became ready meanwhile.
        launch(Dispatchers.Default) {
            // The listener is added under the agent lock, then the listeners lock. If the agent
            // finished between the earlier checks and this add, the listener is notified here on
            // this background thread and removed again.
            synchronized(this@BaseAgent) {
                synchronized(listeners) {
                    if (listeners.add(listener)) {
                        if (isReady()) {
                            listener.onReady(this@BaseAgent)
                            listeners.remove(listener)
                        } else if (isStatusSet()) {
                            listener.onFailed()
                            listeners.remove(listener)
                        }
                    }
                }
            }
        }
    }

    companion object
}
