/*
 * Exposes one Apollo ObjectType descriptor with no interfaces, named through
 * StringTableAdapterC.decodeString3 when the companion is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

/** Compiled GraphQL object type. */
public class AddType {


  companion object {
    public val type: ObjectType = ObjectType(
      
      
      StringTableAdapterC.decodeString3(13155)
      
      
      
    )
  }
}
