/*
 * Exposes one Apollo ObjectType descriptor with no implemented interfaces. It is named through
 * StringTableAdapterB.lookupLabel and built on first companion access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

/** Compiled GraphQL object type. */
public class AccessSetType {


  companion object {
    public val type: ObjectType = ObjectType(
      
      
      StringTableAdapterB.lookupLabel(12961)
      
      
      
    )
  }
}
