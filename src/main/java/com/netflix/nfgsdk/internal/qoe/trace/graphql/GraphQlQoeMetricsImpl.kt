/*
 * Links Apollo GraphQL calls to per-request QoE performance traces held in a MetricSession.
 * startQuery builds a trace with opening timing marks and registers it to get a request id.
 * Callers pass that id through the network, parse and error hooks, and finally to endQuery, which
 * closes and reports the trace. A response that has errors or lacks data is also written to the
 * error log.
 */
package com.netflix.nfgsdk.internal.qoe.trace.graphql

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagHolder
import com.netflix.nfgsdk.internal.qoe.api.graphql.GraphQlQoeMetrics
import org.json.JSONException
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterF

/**
 * The session is private state, and the public no-arg constructor gives each instance a fresh
 * MetricSession with its own request map.
 */
class GraphQlQoeMetricsImpl private constructor(private val session: MetricSession) : GraphQlQoeMetrics {
    constructor() : this(MetricSession())

    companion object : LogTagHolder(StringTableAdapterF.decodeString1(14842))

    override fun labelNetworkRequest(url: String?, method: String) = session.markNetworkLabel(url, method)
    /**
     * The interceptor receives this instance, so HTTP-level events reach the same session as the
     * query hooks.
     */
    override fun createInterceptor(): HttpInterceptor = InterceptorAdapter(this)
    override fun onNetworkRequest(url: String) = session.markNetwork(url)

    override fun <O : Operation.Data> startQuery(call: ApolloCall<O>): String? {
        // Three timings are begun in order before registration: a fixed label, the operation name,
        // and "beforeQuery".
        val requestState = MetricSession.newTrace().apply {
            begin(StringTableAdapterB.decodeString1(14844))
            begin(call.operation.name())
            begin("beforeQuery")
        }

        // startRequest never returns null here because the trace is non-null. markReady then ends
        // one timing and markQuery begins "query" on the new id.
        return session.startRequest(requestState).also {
            session.markReady(it)
            session.markQuery(it)
        }
    }

    override fun <O : Operation.Data> endQuery(call: ApolloCall<O>, response: ApolloResponse<O>, requestId: String?) {
        session.markDone(requestId)
        val operationName = call.operation.name()
        val hasData = response.data != null
        // Success path: with no errors and non-null data, the trace is ended as a success and
        // nothing is logged.
        if (!response.hasErrors() && hasData) return MetricSession.endSession(session, requestId, operationName)
        val error = response.errors?.joinToString("\n") { it.message }
        // The status comes from these flags. Data of null gives fail, and errors with data give
        // partialFail. The joined error messages are kept as the trace's error text.
        session.endRequest(requestId, operationName, false, response.hasErrors(), !hasData, error)
        // Placeholder text logged in place of a missing message
        val nullText = StringTable9.decodeString3(18)
        val operationMessage: String? = "GraphQL operation: $operationName" + StringTable7.decodeString3(14845)
        // The operation name, the errors and the data are logged as three separate error lines.
        Log.error(logTag, operationMessage ?: nullText)
        val errorsMessage: String? = "\n\terrors: $error"
        Log.error(logTag, errorsMessage ?: nullText)
        val dataMessage: String? = "\n\tdata: ${response.data}"
        Log.error(logTag, dataMessage ?: nullText)
    }

    @Throws(JSONException::class)
    override fun attachRequestId(response: String) = session.addRequestId(response)
    override fun onParseResponse(requestId: String) = session.equalsParse(requestId)
    override fun onRequestError(requestId: String?, status: String) = session.markError(requestId, status)
}
