/*
 * Defines an Apollo GraphQL union, named from a string table, whose possible members are three
 * object type descriptors, including LoggingSource.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.ProfileStrings

class LoggingSchema {
  companion object {
    val type: UnionType = UnionType(
      ProfileStrings.decodeString2(14100),
      LoggingSource.type, InputKind.type, JsonSerializer.type,
    )
  }
}
