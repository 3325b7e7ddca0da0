/*
 * Apollo object type descriptor named by lookup, used as one member of the credentials-requested
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class PushNotificationPresented {
  companion object {
    val type: ObjectType =
        ObjectType(name = StringTableAdapterB.lookupLabel5(10736))
  }
}
