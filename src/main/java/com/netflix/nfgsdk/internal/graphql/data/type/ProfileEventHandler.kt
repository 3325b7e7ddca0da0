/*
 * Declares a GraphQL object type whose interface list is built by calling
 * setPreferredLanguage.set() when the companion is initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

@Suppress("UnnecessaryVariable", "UNUSED")
class ProfileEventHandler {
    companion object {
        /**
         * Registered as implementing setPreferredLanguage.set(); its name is StringTable3
         * entry 14291.
         */
        val objectType = ObjectType(
            name = StringTable3.lookup(14291),
            implements = listOf(setPreferredLanguage.set())
        )
    }
}
