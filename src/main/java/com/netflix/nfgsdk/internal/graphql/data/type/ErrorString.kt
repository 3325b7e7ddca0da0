/*
 * Declares a GraphQL object type named through a string-table call that implements
 * AchievementEventStart and AchievementReadReceipt.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class ErrorString {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTableAdapterC.reveal(13953),
          implements = listOf(AchievementEventStart.type, AchievementReadReceipt.type)
        )
  }
}
