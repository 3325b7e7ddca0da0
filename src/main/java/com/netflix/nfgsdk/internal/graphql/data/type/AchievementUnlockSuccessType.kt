/*
 * Holds the Apollo schema descriptor for the GraphQL object type named
 * NGPAchievement_UnlockSuccess, built once in the companion with no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class AchievementUnlockSuccessType {
  public companion object {
    public val type: ObjectType = ObjectType("NGPAchievement_UnlockSuccess")
  }
}
