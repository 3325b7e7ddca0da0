/*
 * Holds a schema object type descriptor for compiled selections, declared as implementing
 * ServePlayerAutoGenHandle's type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable1

class Achievement {
  companion object {
    val type: ObjectType = ObjectType(StringTable1.decode(12962), implements = listOf(
        ServePlayerAutoGenHandle.type))
  }
}
