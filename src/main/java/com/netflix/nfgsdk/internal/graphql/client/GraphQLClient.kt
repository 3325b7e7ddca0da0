package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.api.graphql.request.base.RequestSource

/**
 * Sends Apollo operations; every parameter except the operation has a default, so callers may pass
 * the operation alone.
 */
internal interface GraphQLClient {
    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        source: RequestSource = RequestSource.DEFAULT,
        key: String = "",
        flag: Boolean = false,
        tag: String = ""
    ): ApolloResponse<M>

    suspend fun <Q : Query.Data> query(
        query: Query<Q>,
        key: String = "",
        tag: String = ""
    ): ApolloResponse<Q>
}
