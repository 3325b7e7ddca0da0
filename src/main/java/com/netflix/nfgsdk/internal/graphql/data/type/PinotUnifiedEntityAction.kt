/*
 * Declares the GraphQL interface type PinotUnifiedEntityAction by name only, listing no fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class PinotUnifiedEntityAction {
    companion object {
        val type: InterfaceType = InterfaceType("PinotUnifiedEntityAction")
    }
}
