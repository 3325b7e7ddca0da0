/*
 * Declares a GraphQL object type with no interfaces, its name resolved from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class UnlockAchievementType {
  companion object {
    val  type: ObjectType = ObjectType(StringTable7.resolve(14521))
  }
}
