/*
 * Declares a GraphQL interface type whose name is read from StringTable5 when the companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable5

class DiscreteEventInterface {
  companion object {
    val type: InterfaceType =   InterfaceType(StringTable5.decodeString2(12109))
  }
}
