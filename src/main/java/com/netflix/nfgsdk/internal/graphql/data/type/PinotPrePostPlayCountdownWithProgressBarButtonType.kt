/*
 * Exposes the PinotPrePostPlayCountdownWithProgressBarButton object type as a single Apollo
 * ObjectType with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotPrePostPlayCountdownWithProgressBarButtonType {
    companion object {
        private val objectType = ObjectType("PinotPrePostPlayCountdownWithProgressBarButton")

        fun type(): ObjectType {
            return objectType
        }

        fun companionType(): ObjectType {
            return type()
        }
    }
}
