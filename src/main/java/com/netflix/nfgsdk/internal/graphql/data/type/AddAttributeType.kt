/*
 * Exposes one Apollo InterfaceType descriptor, not an object type, named through
 * StringTableAdapterC.decodeString1. Object types can list it among their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterC

/** Compiled GraphQL interface type. */
public class AddAttributeType {


  companion object {
    public val type: InterfaceType = InterfaceType(
      
      StringTableAdapterC.decodeString1(13163)
      
      
    )
  }
}
