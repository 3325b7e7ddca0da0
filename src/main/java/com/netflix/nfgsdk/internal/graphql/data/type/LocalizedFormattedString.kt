/*
 * Declares the GraphQL interface type LocalizedFormattedString by name only, with no fields
 * listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class LocalizedFormattedString {
    companion object {
        val type: InterfaceType = InterfaceType("LocalizedFormattedString")
    }
}
