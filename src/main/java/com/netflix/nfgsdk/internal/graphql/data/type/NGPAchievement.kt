/*
 * Declares the GraphQL object type NGPAchievement, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPAchievement {
  companion object {
    val type: ObjectType = ObjectType("NGPAchievement")
  }
}
