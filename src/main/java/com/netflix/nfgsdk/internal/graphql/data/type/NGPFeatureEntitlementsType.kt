/*
 * Exposes one Apollo ObjectType whose GraphQL name, NGPFeature_Entitlements, keeps an underscore
 * that the Kotlin class name drops.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPFeatureEntitlementsType {
    companion object {
        private val objectType = ObjectType("NGPFeature_Entitlements")

        fun type(): ObjectType {
            return objectType
        }

        fun companionType(): ObjectType {
            return type()
        }
    }
}
