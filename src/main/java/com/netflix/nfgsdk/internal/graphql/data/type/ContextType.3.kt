/*
 * Declares an Apollo object type named through StringTable8.decodeString2 that implements the same
 * three interfaces as IfExclusiveContextType and VppaReinitType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class ContextType {
  companion object {
    val type: ObjectType =   ObjectType(StringTable8.decodeString2(14297),
        implements = listOf(ExclusiveContextInterface.type, existExclusiveSession.type,
            NetflixAccessButtonRequest.type))
  }
}
