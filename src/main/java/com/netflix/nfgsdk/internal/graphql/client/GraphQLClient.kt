/*
 * Declares the suspend API for running GraphQL mutations and queries, plus an Executor that picks
 * between them by the operation's runtime kind.
 */
package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.service.network.request.priority.RequestPriority

interface GraphQLClient {
    /**
     * By default a mutation goes out at NORMAL priority, with an empty profileGuid and requestUuid
     * and without user tokens.
     */
    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: RequestPriority = RequestPriority.NORMAL,
        profileGuid: String? = "",
        addUserTokens: Boolean = false,
        requestUuid: String? = ""
    ): ApolloResponse<M>

    suspend fun <Q : Query.Data> query(
        query: Query<Q>,
        profileGuid: String? = "",
        requestUuid: String? = ""
    ): ApolloResponse<Q>

    /**
     * Runs an operation by its kind with the defaults: a mutation through mutate, a query through
     * query (written from its callers: `GraphQLClient.Executor.execute(client, operation)`,
     * `GraphQLClient.execute(serviceProvider = client, input = operation)`).
     */
    companion object Executor {
        // The casts only restore the type parameter that the when check erases, since the response
        // comes from the same operation. Any other operation kind, such as a subscription, throws
        // with its name.
        @Suppress("UNCHECKED_CAST")
        suspend fun <D : Operation.Data> execute(serviceProvider: GraphQLClient, input: Operation<D>): ApolloResponse<D> =
            when (input) {
                is Mutation<*> -> serviceProvider.mutate(input as Mutation<Mutation.Data>) as ApolloResponse<D>
                is Query<*> -> serviceProvider.query(input as Query<Query.Data>) as ApolloResponse<D>
                else -> throw IllegalArgumentException("Not a query or mutation: ${input.name()}")
            }
    }
}
