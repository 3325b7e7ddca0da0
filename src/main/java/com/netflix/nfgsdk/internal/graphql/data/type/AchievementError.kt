/*
 * Exposes the descriptor of a plain schema object type, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable3

class AchievementError {
  companion object {
    val type: ObjectType = ObjectType(StringTable3.read(13002))
  }
}
