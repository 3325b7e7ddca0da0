/*
 * Declares a GraphQL object type named from a string table, with no interfaces, held in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

@Suppress("UnnecessaryVariable", "UNUSED")
class Profile {
    companion object {
        val objectType = ObjectType(
            name = StringTableAdapterB.lookup(12898)
        )
    }
}
