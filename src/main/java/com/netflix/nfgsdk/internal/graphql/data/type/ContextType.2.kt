/*
 * Declares NetworkCallEventRecord, which exposes one Apollo ObjectType descriptor with no
 * interfaces, named through StringTable3.decodeString1.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

/** Compiled GraphQL object type. */
public class NetworkCallEventRecord {


  companion object {
    public val type: ObjectType = ObjectType(
      
      
      StringTable3.decodeString1(6542)
      
      
      
    )
  }
}
