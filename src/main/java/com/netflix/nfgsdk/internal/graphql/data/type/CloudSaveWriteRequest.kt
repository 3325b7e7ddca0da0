/*
 * Publishes a companion ObjectType whose name comes from a string-table lookup keyed by 7106.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class CloudSaveWriteRequest() {
  companion object {
    public val type: ObjectType = ObjectType(StringTable8.decode(7106))
  }
}
