package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.ExecutionContext

/**
 * Execution context marker that [PersistedQueryInterceptor] adds to every response
 */
internal class DiffContext(diff: Boolean) : ExecutionContext.Element {
    var diff: Boolean = true

    /**
     * Key under which this marker is stored in and read from an ExecutionContext.
     */
    companion object Key : ExecutionContext.Key<DiffContext>

    override val key: ExecutionContext.Key<*>
        get() = Key
}
