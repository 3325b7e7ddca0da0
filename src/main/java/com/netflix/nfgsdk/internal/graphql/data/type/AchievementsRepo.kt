/*
 * Provides a shared Apollo object type whose name comes from a string table and which lists no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class AchievementsRepo {
  companion object {
    val type: ObjectType = ObjectType(name = StringTableAdapterF.decodeString1(13137))
  }
}
