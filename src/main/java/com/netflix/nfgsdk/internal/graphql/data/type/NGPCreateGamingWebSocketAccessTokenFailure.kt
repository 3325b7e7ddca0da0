/*
 * Describes the GraphQL object type NGPCreateGamingWebSocketAccessTokenFailure by name, with no
 * implemented interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPCreateGamingWebSocketAccessTokenFailure {
    companion object {
        val type: ObjectType = ObjectType(name = "NGPCreateGamingWebSocketAccessTokenFailure")
    }
}
