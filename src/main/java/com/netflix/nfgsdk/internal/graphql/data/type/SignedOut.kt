/*
 * Declares a GraphQL interface type whose name is read from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable8

class SignedOut {
  companion object {
  val type: InterfaceType = InterfaceType(StringTable8.decodeString(14419))
}
}
