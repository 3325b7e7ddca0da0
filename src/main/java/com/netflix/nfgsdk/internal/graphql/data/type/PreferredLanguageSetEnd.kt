/*
 * Declares a GraphQL object type that takes its name from a string table and lists one interface,
 * held in the companion so callers reach it without an instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

@Suppress("UnnecessaryVariable", "UNUSED")
class PreferredLanguageSetEnd {
    companion object {
        /**
         * Registered as implementing ServePlayerAutoGenHandle.type; its name is
         * StringTableAdapterF entry 14285.
         */
        val objectType = ObjectType(
            name = StringTableAdapterF.lookup(14285),
            implements = listOf(ServePlayerAutoGenHandle.type)
        )
    }
}
