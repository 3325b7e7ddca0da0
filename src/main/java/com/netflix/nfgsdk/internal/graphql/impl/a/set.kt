package com.netflix.nfgsdk.internal.graphql.impl.a

import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.b.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.d.b.diff
import com.netflix.nfgsdk.internal.graphql.impl.e.d.diff as MslHttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * [diff] configuration whose requests are sent through an MSL-backed [HttpEngine].
 */
class set(
    /**
     * Identifier handed to the HTTP request composer.
     */
    private val profileGuid: String,
    metrics: CompositeMetrics,
) : diff {

    /**
     * Null here makes the client builder fall back to Dispatchers.IO.
     */
    override val metric: CoroutineDispatcher? = null

    /**
     * One engine per configuration, reused for every request.
     */
    private val httpEngine = MslHttpEngine(metrics)

    override fun CompositeMetrics(): HttpEngine = httpEngine
    /**
     * This guid is what the request composer receives.
     */
    override fun putMetric(): String = profileGuid
}
