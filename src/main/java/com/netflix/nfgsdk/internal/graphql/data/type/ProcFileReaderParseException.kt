/*
 * Declares a GraphQL object type named from a string table, with no interfaces, held in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

@Suppress("UnnecessaryVariable", "UNUSED")
class ProcFileReaderParseException {
    companion object {
        val objectType = ObjectType(
            name = StringTable4.lookup(14218)
        )
    }
}
