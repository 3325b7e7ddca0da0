/*
 * Declares a GraphQL interface type that three object types here list first among their
 * implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterA

class ExclusiveContextInterface {
  companion object {
    val type: InterfaceType =   InterfaceType(StringTableAdapterA.lookupLabel(14305))
  }
}
