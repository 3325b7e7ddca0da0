/*
 * Exposes one Apollo ObjectType descriptor named through StringTable5.decodeString2, which
 * implements a single interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

/** Compiled GraphQL object type. */
public class AddAttachmentType {


  companion object {
    /**
     * Building this value first reads ServePlayerAutoGenHandle.type, so that companion is
     * initialized before this one.
     */
    public val type: ObjectType = ObjectType(
      
      
      StringTable5.decodeString2(13158)
      
      ,
      
      implements = 
      listOf(
        
        ServePlayerAutoGenHandle.type
        
        
      )
      
      
    )
  }
}
