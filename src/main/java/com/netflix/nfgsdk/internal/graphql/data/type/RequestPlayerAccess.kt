/*
 * Apollo interface type descriptor, named by lookup, that object types can list under implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterE

class RequestPlayerAccess {
  companion object {
    val type: InterfaceType =
        InterfaceType(name = StringTableAdapterE.lookupLabel4(14310))
  }
}
