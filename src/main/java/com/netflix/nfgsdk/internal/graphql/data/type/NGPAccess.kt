/*
 * Describes the GraphQL object type NGPAccess, which implements only the
 * NetflixAccessButtonRequest type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPAccess {
    companion object {
        val type: ObjectType = ObjectType(name = "NGPAccess", implements = listOf( NetflixAccessButtonRequest.type))
    }
}
