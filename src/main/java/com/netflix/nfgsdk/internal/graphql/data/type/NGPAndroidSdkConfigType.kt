/*
 * Exposes the NGPAndroidSdkConfig object type as one Apollo ObjectType that both companion
 * accessors return unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPAndroidSdkConfigType {
    companion object {
        private val objectType = ObjectType("NGPAndroidSdkConfig")

        fun type(): ObjectType {
            return objectType
        }

        fun companionType(): ObjectType {
            return type()
        }
    }
}
