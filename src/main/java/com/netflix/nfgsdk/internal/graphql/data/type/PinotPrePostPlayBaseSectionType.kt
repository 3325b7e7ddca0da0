/*
 * Unlike the neighbouring object types, this describes a GraphQL interface, so both accessors
 * return an Apollo InterfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class PinotPrePostPlayBaseSectionType {
    companion object {
        private val interfaceType = InterfaceType("PinotPrePostPlayBaseSection")

        fun type(): InterfaceType {
            return interfaceType
        }

        fun companionType(): InterfaceType {
            return type()
        }
    }
}
