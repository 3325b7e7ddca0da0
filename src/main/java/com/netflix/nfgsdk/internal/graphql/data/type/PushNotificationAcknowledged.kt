/*
 * Apollo object type descriptor named by lookup; the dismissed-notification union lists it as a
 * member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

class PushNotificationAcknowledged {
  companion object {
    val type: ObjectType =
        ObjectType(name = StringTableAdapterE.lookupLabel4(6967))
  }
}
