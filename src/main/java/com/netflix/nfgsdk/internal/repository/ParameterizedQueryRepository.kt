/*
 * Sends the parameterized query with this repository's fixed parameter as input and returns the
 * result field; errors propagate as exceptions.
 */
package com.netflix.nfgsdk.internal.repository

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ParameterizedQuery
import com.netflix.nfgsdk.internal.graphql.data.type.QueryInput
import com.netflix.nfgsdk.internal.graphql.data.type.QueryParameter

class ParameterizedQueryRepository(
    private val parameter: QueryParameter,
    private val client: GraphQLClient,
) {

    suspend fun fetchResult(): ParameterizedQuery.Result {
        return client.query(ParameterizedQuery(
            QueryInput(Optional.presentIfNotNull(parameter))
        )).dataAssertNoErrors.result
    }
}
