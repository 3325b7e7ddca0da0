/*
 * Exposes a schema object type descriptor that lists no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable6

class AchievementEntry {
  companion object {
    val type: ObjectType = ObjectType(StringTable6.text(12996))
  }
}
