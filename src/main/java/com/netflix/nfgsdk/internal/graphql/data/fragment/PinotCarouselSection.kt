/*
 * Carries a GraphQL fragment's result for a carousel section whose entities, when present, wrap a
 * PinotEntityConnection.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotCarouselSection(val entities: Entities?) : Fragment.Data {
    data class Entities(val __typename: String,
        val pinotEntityConnection: PinotEntityConnection) {
        companion object {
            const val VERSION = 8
        }
    }
}
