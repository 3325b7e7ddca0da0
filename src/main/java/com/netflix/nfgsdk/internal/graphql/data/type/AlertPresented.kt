/*
 * Declares an Apollo interface type from a string-table name, with no parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable8

class AlertPresented {
  companion object {
    val type: InterfaceType = InterfaceType(name = StringTable8.decodeString1(13329))
  }
}
