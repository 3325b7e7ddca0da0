/*
 * Declares an Apollo union type named by lookup with three members; building it initializes each
 * member class's companion first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterB

class PushNotificationResolved {
  companion object {
    val type: UnionType = UnionType(
      StringTableAdapterB.lookupLabel6(14272),
      PushTokenRequested.type,
      Selected.type,
      MeasurementReported.type
    )
  }
}
