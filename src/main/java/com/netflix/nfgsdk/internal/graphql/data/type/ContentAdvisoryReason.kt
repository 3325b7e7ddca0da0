/*
 * Exposes the GraphQL object type ContentAdvisoryReason by name, with no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ContentAdvisoryReason {
    companion object {
        val type: ObjectType = ObjectType(name = "ContentAdvisoryReason")
    }
}
