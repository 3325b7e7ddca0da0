/*
 * Apollo object type descriptor named by lookup, the second member of the credentials-requested
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class PushNotificationReceived {
  companion object {
    val type: ObjectType =
        ObjectType(name = StringTableAdapterC.lookupLabel2(10737))
  }
}
