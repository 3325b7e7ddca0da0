package com.netflix.mediaclient.service.msl

/** A request the MSL agent sends: MslAgent.prepareRequest hands it the agent before it is queued. */
interface MSLRequest<T> {
    fun setMslAgent(agent: MslAgent)
}
