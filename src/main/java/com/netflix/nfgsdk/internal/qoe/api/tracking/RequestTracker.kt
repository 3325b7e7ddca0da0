package com.netflix.nfgsdk.internal.qoe.api.tracking

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/**
 * QoE tracking of GraphQL requests (written from its caller, ApolloRequestSender): an action id per
 * call, then start, response and finish under that id and the operation's name.
 */
interface RequestTracker {
    fun <O : Operation.Data> userActionId(call: ApolloCall<O>): String?

    fun onRequestStarted(userActionId: String?, operationName: String)

    fun <O : Operation.Data> onResponse(call: ApolloCall<O>, response: ApolloResponse<O>, userActionId: String?)

    fun onRequestFinished(userActionId: String?, operationName: String)
}
