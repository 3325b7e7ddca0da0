/*
 * Exposes the descriptor of a schema object type that implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable2

class AchievementCount {
  companion object {
    val type: ObjectType = ObjectType(StringTable2.decode(12968))
  }
}
