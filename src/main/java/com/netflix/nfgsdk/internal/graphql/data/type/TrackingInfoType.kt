/*
 * Declares a GraphQL object type with no interfaces, its name fetched from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class TrackingInfoType {
  companion object {
    val  type: ObjectType = ObjectType(StringTableAdapterA.fetch(14553))
  }
}
