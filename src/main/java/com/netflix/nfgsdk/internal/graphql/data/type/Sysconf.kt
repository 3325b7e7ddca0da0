/*
 * Exposes an interface-type descriptor, implemented by SubmitStatRecordResult, named via
 * StringTableAdapterA.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterA

class Sysconf {
  companion object {
    val type: InterfaceType = InterfaceType(StringTableAdapterA.getString(14515))
  }
}
