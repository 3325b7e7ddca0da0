/*
 * Exposes one Apollo ObjectType descriptor named through StringTable7.decodeString1. It declares
 * four implemented interface types in the listed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

/** Compiled GraphQL object type. */
public class ContextObjectType {


  companion object {
    /**
     * Building this value reads each listed type's companion, so all four of those descriptors are
     * initialized before this one.
     */
    public val type: ObjectType = ObjectType(
      
      
      StringTable7.decodeString1(13172)
      
      ,
      
      implements = 
      listOf(
        
        RemoveExclusiveContextType.type
        
        ,
        
        ExistExclusiveSessionType.type
        
        ,
        
        NetflixAccessButtonRequest.type
        
        ,
        
        AlertPresented.type
        
        
      )
      
      
    )
  }
}
