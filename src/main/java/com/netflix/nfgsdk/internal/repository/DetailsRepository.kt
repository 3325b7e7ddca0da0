/*
 * Queries the details field and returns it as is; GraphQL errors or missing data are thrown to the
 * caller.
 */
package com.netflix.nfgsdk.internal.repository

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.DetailsQuery

class DetailsRepository(
    private val client: GraphQLClient,
) {

    suspend fun fetchDetails(): DetailsQuery.Details {
        return client.query(DetailsQuery()
        ).dataAssertNoErrors.details
    }
}
