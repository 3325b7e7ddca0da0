/*
 * Exposes a single schema object type descriptor that declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable1

class AchievementEventEnd {
  companion object {
    val type: ObjectType = ObjectType(StringTable1.lookup(13017))
  }
}
