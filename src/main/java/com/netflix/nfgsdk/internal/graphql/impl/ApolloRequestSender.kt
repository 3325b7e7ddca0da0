/*
 * Sends GraphQL mutations and queries through the Apollo client held by the provider, adding
 * priority, tracing, profile and request headers and forcing POST before running each call. Both
 * public methods build a call and pass it to applyHeaders, which asks the tracker for a user
 * action id and returns it. They then hand the call and that id to execute, which wraps the
 * network round trip in tracker callbacks.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.netflix.mediaclient.service.network.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient as GraphQLRequestExecutor
import com.netflix.nfgsdk.internal.graphql.impl.client.NfgApolloClient as ApolloClientProvider
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.tracking.RequestTracker
import unnamed.StringTable4

/**
 * The tracker defaults to the QoE manager's, read for each request (QoE starts after the client is
 * built). When that is null, every tracking call below is skipped.
 */
class ApolloRequestSender(
    private val apolloProvider: ApolloClientProvider,
    private val trackerSource: () -> RequestTracker? = { QoeManager.getInstance()?.requestTracker() }
) : GraphQLRequestExecutor {
    // Each read calls trackerSource again and nothing is cached, so every tracker?. call below
    // does a fresh lookup.
    private val tracker: RequestTracker?
        get() = trackerSource()

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: RequestPriority,
        profileGuid: String?,
        addUserTokens: Boolean,
        requestUuid: String?
    ): ApolloResponse<M> {
        val call = apolloProvider.apolloClient.mutation(mutation)

        // Only mutations can ask for the user-tokens header; query never adds it.
        if (addUserTokens) {
            call.addHttpHeader(
                "X-Netflix-Internal-Request-User-Tokens",
                StringTable4.getString(25)
            )
        }

        val actionId = applyHeaders(call, profileGuid, requestUuid, priority)
        return execute(call, actionId)
    }

    override suspend fun <Q : Query.Data> query(
        query: Query<Q>,
        profileGuid: String?,
        requestUuid: String?
    ): ApolloResponse<Q> {
        val call = apolloProvider.apolloClient.query(query)
        // Queries always go out at NORMAL priority.
        val actionId = applyHeaders(call, profileGuid, requestUuid, RequestPriority.NORMAL)
        return execute(call, actionId)
    }

    private fun <O: Operation.Data> applyHeaders(
        call: ApolloCall<O>,
        profileGuid: String?,
        requestUuid: String?,
        priority: RequestPriority
    ): String? {
        // If there is no tracker, or the tracker gives null, no tracing headers are added and
        // execute gets a null id.
        val userActionId = tracker?.userActionId(call)
        // Priority is sent in its toString form, and every call, query or mutation, is sent as
        // POST.
        call.addHttpHeader("X-Netflix-Internal-Volley-Priority", priority.toString())
            .httpMethod(HttpMethod.Post)
        userActionId?.let {
            // The same id fills both tracing headers.
            call.addHttpHeader("X-Netflix.tracing.cl.userActionId", it)
                .addHttpHeader("X-Netflix.request.toplevel.uuid", it)
        }
        // An empty string counts the same as null, so the header is left off.
        if (!profileGuid.isNullOrEmpty()) {
            call.addHttpHeader("X-Netflix-Internal-Profile-Guid", profileGuid)
        }
        if (!requestUuid.isNullOrEmpty()) {
            call.addHttpHeader("X-Netflix.request.uuid", requestUuid)
        }
        return userActionId
    }

    private suspend fun <O: Operation.Data> execute(
        call: ApolloCall<O>,
        userActionId: String?
    ): ApolloResponse<O> {
        // The operation name is read once and used for both the start and the finish callback.
        val opName = call.operation.name()
        tracker?.onRequestStarted(userActionId, opName)
        // If execute throws, the exception propagates and neither onResponse nor onRequestFinished
        // runs.
        val response = call.execute()
        tracker?.onResponse(call, response, userActionId)
        tracker?.onRequestFinished(userActionId, opName)
        return response
    }
}
