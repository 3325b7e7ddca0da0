/*
 * Declares a schema object type with a name from StringTable4 and four implemented interfaces, so
 * Apollo can match fragments on any of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

class AccessAlertObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTable4.decodeString2(13214),
            implements = listOf(AccessAlertBaseInterface.type, AccessAlertExtraInterface.type, NetflixAccessButtonRequest.type, AlertPresented.type)
    )
  }
}
