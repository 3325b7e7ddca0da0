/*
 * Publishes a companion ObjectType named by a string-table lookup on key 6586, with no implemented
 * types listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class ContextType() {
  companion object {
    public val type: ObjectType = ObjectType(StringTableAdapterD.lookup(6586))
  }
}
