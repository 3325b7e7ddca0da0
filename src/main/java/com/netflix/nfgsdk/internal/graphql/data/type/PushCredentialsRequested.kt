/*
 * Describes an Apollo union type, named through a numeric lookup, with the two listed object types
 * as its members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterD

class PushCredentialsRequested {
  companion object {
    val type: UnionType = UnionType(
      StringTableAdapterD.lookupLabel(14252),
      PushNotificationPresented.type,
      PushNotificationReceived.type
    )
  }
}
