/*
 * Declares a GraphQL object type named from a string table, with no interfaces, held in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

@Suppress("UnnecessaryVariable", "UNUSED")
class Presented {
    companion object {
        val objectType = ObjectType(
            name = StringTableAdapterD.lookup(7073)
        )
    }
}
