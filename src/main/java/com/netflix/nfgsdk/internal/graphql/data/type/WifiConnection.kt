/*
 * Exposes one Apollo ObjectType descriptor with no interfaces, named through
 * StringTable1.decodeString1 on first companion access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

/** Compiled GraphQL object type. */
public class WifiConnection {


  companion object {
    public val type: ObjectType = ObjectType(
      
      
      StringTable1.decodeString1(14540)
      
      
      
    )
  }
}
