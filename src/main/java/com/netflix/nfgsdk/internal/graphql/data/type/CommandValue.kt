/*
 * Publishes a companion ObjectType named by a string-table lookup on key 6539, with no implemented
 * types listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class CommandValue() {
  companion object {
    public val type: ObjectType = ObjectType(StringTableAdapterF.lookup(6539))
  }
}
