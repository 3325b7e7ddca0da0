/*
 * Schema descriptor for the NGPAchievement_Locked object type, which lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPAchievement_Locked {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPAchievement_Locked")
  }
}
