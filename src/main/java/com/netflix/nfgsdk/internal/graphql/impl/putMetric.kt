/*
 * Runs GraphQL queries and mutations through the ApolloClient from the provider along one shared
 * path. It creates the call, then addRequestHeaders adds the headers and gets a userActionId, then
 * executeCall executes the call with metrics recorded around it. The metrics object defaults to
 * what the QoE singleton returns and may be null. In that case no tracing headers are added and no
 * metrics calls happen.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.netflix.mediaclient.a.d.c.b.diff as VolleyPriority
import com.netflix.nfgsdk.internal.graphql.d.putMetric as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.a.putMetric as ApolloClientProvider
import com.netflix.nfgsdk.internal.qoe.api.e.CompositeMetrics
import com.netflix.nfgsdk.internal.qoe.api.set

/**
 * A [GraphQLClient] that executes GraphQL queries and mutations through the
 * [com.apollographql.apollo3.ApolloClient] of [client].
 *
 * @param metrics [CompositeMetrics] to track apollo graphql requests.
 */
class putMetric private constructor(
    private val client: ApolloClientProvider,
    private val metrics: CompositeMetrics? = set.putMetric_4.putMetric()?.putMetric(),
) : GraphQLClient {

    /**
     * Queries always use NORMAL priority and never carry the user-token header.
     */
    override suspend fun <Q : Query.Data> getMetric(
        query: Query<Q>,
        profileGuid: String?,
        requestUuid: String?,
    ): ApolloResponse<Q> {
        val apolloCall = client.CompositeMetrics().query(query)
        val userActionId = addRequestHeaders(apolloCall, profileGuid, requestUuid, volleyPriority = VolleyPriority.NORMAL)
        return executeCall(apolloCall, userActionId)
    }

    override suspend fun <M : Mutation.Data> diff(
        mutation: Mutation<M>,
        volleyPriority: VolleyPriority,
        profileGuid: String?,
        addUserTokens: Boolean,
        requestUuid: String?,
    ): ApolloResponse<M> {
        val apolloCall = client.CompositeMetrics().mutation(mutation).apply {
            if (addUserTokens) {
                addHttpHeader(
                    "X-Netflix-Internal-Request-User-Tokens",
                    "true",
                )
            }
        }
        val userActionId = addRequestHeaders(apolloCall, profileGuid, requestUuid, volleyPriority)
        return executeCall(apolloCall, userActionId)
    }

    /**
     * Metrics calls run in the order start, result, finish, and all use the same userActionId. If
     * execute throws, the result and finish calls are skipped and the exception reaches the
     * caller.
     */
    private suspend fun <O : Operation.Data> executeCall(
        apolloCall: ApolloCall<O>,
        userActionId: String?,
    ): ApolloResponse<O> {
        val operationName = apolloCall.operation.name()
        metrics?.CompositeMetrics(userActionId, operationName)
        val response = apolloCall.execute()
        metrics?.putMetric(apolloCall, response, userActionId)
        metrics?.set(userActionId, operationName)
        return response
    }

    private fun <O : Operation.Data> addRequestHeaders(
        apolloCall: ApolloCall<O>,
        profileGuid: String?,
        requestUuid: String?,
        volleyPriority: VolleyPriority,
    ): String? {
        val userActionId = metrics?.getMetric(apolloCall)
        // Every call is sent as POST and carries the priority's toString value, whatever the
        // operation type.
        apolloCall
            .addHttpHeader("X-Netflix-Internal-Volley-Priority", volleyPriority.toString())
            .httpMethod(HttpMethod.Post)
        // The same id fills both tracing headers.
        userActionId?.let {
            apolloCall.addHttpHeader("X-Netflix.tracing.cl.userActionId", it)
                .addHttpHeader("X-Netflix.request.toplevel.uuid", it)
        }
        // Null and empty strings both leave the header off.
        if (!profileGuid.isNullOrEmpty()) {
            apolloCall.addHttpHeader("X-Netflix-Internal-Profile-Guid", profileGuid)
        }
        if (!requestUuid.isNullOrEmpty()) {
            apolloCall.addHttpHeader("X-Netflix.request.uuid", requestUuid)
        }
        // This is returned so executeCall reports metrics under the same id that went into the
        // headers.
        return userActionId
    }
}
