/*
 * Publishes a companion ObjectType, named through a string-table lookup, that declares three
 * implemented types. Each of the three is read from another class's companion type field when this
 * companion initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class ComposeViewOverlayManager() {
  companion object {
    public val type: ObjectType = ObjectType(StringTable8.lookup(13625),
        implements = listOf(removeExclusiveContext.type,
        existExclusiveSession.type, NetflixAccessButtonRequest.type))
  }
}
