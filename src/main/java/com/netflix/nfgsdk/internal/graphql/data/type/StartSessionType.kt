/*
 * Declares an Apollo object type named by StringTable2.lookupString(6638) that implements no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

class StartSessionType {
  companion object {
    val type: ObjectType =   ObjectType(StringTable2.lookupString(6638))
  }
}
