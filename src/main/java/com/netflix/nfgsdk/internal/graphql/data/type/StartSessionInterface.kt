/*
 * Declares a GraphQL interface type that ResultType lists among its implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable1

class StartSessionInterface {
  companion object {
    val type: InterfaceType =   InterfaceType(StringTable1.decodeString2(14208))
  }
}
