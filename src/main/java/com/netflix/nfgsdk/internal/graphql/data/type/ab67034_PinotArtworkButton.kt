/*
 * Describes a GraphQL object type named exactly ab67034_PinotArtworkButton, with no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ab67034_PinotArtworkButton {
    companion object {
        val type: ObjectType = ObjectType(name = "ab67034_PinotArtworkButton")
    }
}
