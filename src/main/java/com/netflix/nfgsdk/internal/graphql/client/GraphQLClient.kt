package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.service.network.request.priority.RequestPriority

/**
 * Sends Apollo operations; every parameter except the operation has a default, so callers may pass
 * the operation alone.
 */
interface GraphQLClient {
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
}
