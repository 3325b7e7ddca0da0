/*
 * Defines one GraphQL object type, named by StringTable3.resolve(7268), that declares it
 * implements the interface from NetflixAccessButtonRequest.type; set() returns the single cached
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

public class resetState {

    public companion object set {
        public fun set(): ObjectType = diff

        private val diff: ObjectType =
            ObjectType(StringTable3.resolve(7268), implements = listOf(NetflixAccessButtonRequest.type))
    }
}
