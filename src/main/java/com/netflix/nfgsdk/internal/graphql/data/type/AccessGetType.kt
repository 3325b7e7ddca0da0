/*
 * Exposes one Apollo ObjectType descriptor, built when the companion is first used. Its name comes
 * from StringTableAdapterD.lookupLabel, and it lists two implemented interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

/** Compiled GraphQL object type. */
public class AccessGetType {


  companion object {
    public val type: ObjectType = ObjectType(
      
      
      StringTableAdapterD.lookupLabel(12957)
      
      ,
      
      implements = 
      listOf(
        
        NetflixAccessButtonRequest.type
        
        ,
        TelemetryApiType.type
        
        
      )
      
      
    )
  }
}
