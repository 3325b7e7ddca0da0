/*
 * Declares the suspending entry points that run GraphQL queries and mutations and return Apollo
 * responses.
 */
package com.netflix.nfgsdk.internal.graphql.d

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.a.d.c.b.diff as MutationMode

/**
 *	Facade for running GraphQL queries and mutations
 */
interface GraphqlClient {
    /**
     * Empty-string defaults let callers leave out the app and SDK version strings.
     */
    suspend fun <D : Query.Data> query(
        query: Query<D>,
        appVersion: String = "",
        sdkVersionString: String = ""
    ): ApolloResponse<D>

    /**
     * By default this uses NORMAL mode, empty app version and payload strings, and no optimistic
     * response.
     */
    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        mutationMode: MutationMode = MutationMode.NORMAL,
        appVersion: String = "",
        generateOptimisticResponse: Boolean = false,
        messageToPayload: String = ""
    ): ApolloResponse<D>
}
