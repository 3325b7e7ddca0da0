/*
 * Apollo object type descriptor named by lookup, listed as a member of the resolved-notification
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class PushTokenRequested {
  companion object {
    val type: ObjectType =
        ObjectType(name = StringTableAdapterD.lookupLabel4(7060))
  }
}
