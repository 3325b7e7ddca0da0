/*
 * Defines a GraphQL union type, named via a string table, whose two members are the Severed and
 * ScreenResolution object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable5

class SeveredForVppa {
  companion object {
  val type: UnionType = UnionType(StringTable5.decodeString(14383), Severed.type, ScreenResolution.type)
}
}
