package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type of the SDK config's appQoeConfig (written from the SDK config
 * selections, which name it; shaped like NGPAndroidSdkConfigType beside it).
 */
class NGPAppQoeConfigType {
    companion object {
        private val objectType = ObjectType("NGPAppQoeConfig")

        fun type(): ObjectType {
            return objectType
        }
    }
}
