/*
 * Declares a GraphQL union type over three object types; Platform's type comes from a type() call
 * rather than a field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterA

class NetflixAppPlatformNetflixAppPlatformImpl {
  companion object {
    val type: UnionType = UnionType(StringTableAdapterA.lookupLabel(14171),
        AchievementMarkAsReadSuccessType.type, Platform.type(), NGPAchievement_AchievementLockedError.type)
  }
}
