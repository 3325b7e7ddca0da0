/*
 * Declares a GraphQL object type, named through a string-table lookup, that implements three
 * interfaces: the access-button peer and sibling interfaces plus NetflixAccessButtonRequest.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class AccessButtonRequestObject {
  companion object {
    val type = ObjectType(
        StringTableAdapterC.lookupLabel1(14096),
        implements = listOf(
            AccessButtonPeerInterface.type,
            AccessButtonSiblingInterface.type,
            NetflixAccessButtonRequest.type
        )
    )
  }
}
