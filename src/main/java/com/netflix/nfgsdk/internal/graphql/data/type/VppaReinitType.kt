/*
 * Declares an Apollo object type named via StringTable8.decodeString2(14324) that implements the
 * same three interfaces as ContextType, in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class VppaReinitType {
  companion object {
    val type: ObjectType = ObjectType(StringTable8.decodeString2(14324),
        implements = listOf(ExclusiveContextInterface.type, existExclusiveSession.type,
            NetflixAccessButtonRequest.type))
  }
}
