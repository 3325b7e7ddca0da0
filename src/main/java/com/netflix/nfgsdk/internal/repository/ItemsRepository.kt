/*
 * Returns the first item's text, or null after an Apollo exception, absent data or an empty item
 * list.
 */
package com.netflix.nfgsdk.internal.repository

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ItemsQuery

class ItemsRepository(
    private val client: GraphQLClient,
) {

    suspend fun fetchFirstItemText(): String? {
        return try {
            val response =
                client.query(ItemsQuery()
                ).data?.items

            if(response.isNullOrEmpty()) {
                return null
            }

            // A null value or text on the first item also yields null.
            response[0].value?.text

        } catch (e: ApolloException) {
            null
        }
    }
}
