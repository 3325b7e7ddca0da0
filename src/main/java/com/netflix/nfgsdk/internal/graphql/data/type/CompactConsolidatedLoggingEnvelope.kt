/*
 * Publishes a companion ObjectType named by a string-table lookup on key 6661, with no implemented
 * types listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class CompactConsolidatedLoggingEnvelope() {
  companion object {
    public val type: ObjectType = ObjectType(StringTable8.resolve(6661))
  }
}
