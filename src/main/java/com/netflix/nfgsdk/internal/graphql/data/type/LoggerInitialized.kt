/*
 * Exposes an Apollo GraphQL object type descriptor with no interfaces; LocalNotificationScheduled
 * lists it as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.PackageStrings

class LoggerInitialized {
  companion object {
    val type: ObjectType = ObjectType(
      name = PackageStrings.decodeString3(6933),
    )
  }
}
