/*
 * Declares a GraphQL object type that takes its name from a string table and lists one interface,
 * held in the companion so callers reach it without an instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

@Suppress("UnnecessaryVariable", "UNUSED")
class ProfileResult {
    companion object {
        /**
         * Registered as implementing ServePlayerAutoGenHandle.type; its name is StringTable8
         * entry 14336.
         */
        val objectType = ObjectType(
            name = StringTable8.lookup(14336),
            implements = listOf(ServePlayerAutoGenHandle.type)
        )
    }
}
