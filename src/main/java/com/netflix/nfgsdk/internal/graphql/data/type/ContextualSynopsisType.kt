/*
 * Holds the descriptor for the ContextualSynopsis object type, which lists no implemented types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ContextualSynopsisType {
  companion object {
    public val type: ObjectType = ObjectType("ContextualSynopsis")
  }
}
