/*
 * Builds and holds the platform's agents and shared services from one client context. A single
 * lifecycle tracker serves as activity tracker, activity state provider and lifecycle state
 * provider, and it is registered with the Application during construction, so the client context
 * must return an Application. Agents are looked up by class or by name, and readiness listeners
 * are attached directly to the matching agent.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibilityTracker as ActivityLifecycleTracker
import com.netflix.mediaclient.android.app.ActivityStateProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.lifecycle.LifecycleStateProvider

import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

class PlatformServicesImpl(
    clientContext: PlatformClientContext,
    agentList: List<Agent>
) : PlatformServices {

    /**
     * When two agents share a name, associateBy keeps only the later one, so the earlier agent can
     * no longer be found by name or by class.
     */
    private val agents: MutableMap<String /* agentName */, Agent> = agentList.associateBy { it.getAgentName() }.toMutableMap()

    @JvmField
    var lifecycleTracker = ActivityLifecycleTracker(clientContext)

    private val ngpStore: NgpStoreApi = NgpStoreApi.create(clientContext, this)

    /**
     * Started during construction, so getHandlerThread hands out a thread that has already been
     * started.
     */
    private val handlerThread = HandlerThread(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(10307)).also {
        it.start()
    }

    init {
        (clientContext.getContext() as Application).registerActivityLifecycleCallbacks(lifecycleTracker)
    }

    override fun getActivityStateProvider(): ActivityStateProvider = lifecycleTracker

    override fun getActivityTracker(): ActivityLifecycleTracker = lifecycleTracker

    override fun <T : Agent> registerAgentReadyListener(agentClass: Class<T>, listener: AgentReadyListener<in T>) {
        // An unknown agent class throws IllegalStateException here instead of calling the
        // listener's onFailed.
        getAgent(agentClass)?.let {
            val agentName = it.getAgentName()
            val message = StringBuilder(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(10311)).append(listener)
                .append(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(10313)).append(agentName).toString()
            Log.debug(
                u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(10314),
                message)
            // it is the agent of agentClass that getAgent found, so the listener can take it.
            @Suppress("UNCHECKED_CAST")
            it.addAgentReadyListener(listener as AgentReadyListener<in Agent>)
        } ?: throw IllegalStateException("Agent is not supported: ${agentClass.simpleName}")
    }

    override fun getHandlerThread(): HandlerThread = handlerThread

    /**
     * A linear scan that returns the first agent in map order that is an instance of agentClass,
     * so an agent of a subclass also matches a query for its supertype; returns null when no agent
     * matches.
     */
    override fun <T : Agent> getAgent(agentClass: Class<T>): T? = agents.values.find { agentClass.isInstance(it) } as? T

    override fun getAgentByName(agentName: String): Agent? = agents[agentName]

    /** The first agent (in agentList order) that provides serviceClass, e.g. the config for NgpStoreConfig. */
    override fun <T> getService(serviceClass: Class<T>): T? =
        agents.values.find { serviceClass.isInstance(it) }?.let { serviceClass.cast(it) }

    override fun getNgpStore(): NgpStoreApi = ngpStore

    override fun getLifecycleStateProvider(): LifecycleStateProvider = lifecycleTracker

    companion object
}
