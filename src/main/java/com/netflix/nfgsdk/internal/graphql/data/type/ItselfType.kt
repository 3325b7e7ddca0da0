/*
 * Exposes one Apollo ObjectType descriptor with no interfaces, named through
 * StringTableAdapterA.lookupLabel on first companion access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

/** Compiled GraphQL object type. */
public class ItselfType {


  companion object {
    public val type: ObjectType = ObjectType(
      
      
      StringTableAdapterA.lookupLabel(13192)
      
      
      
    )
  }
}
