/*
 * Declares an Apollo object type named via StringTable8.decodeString that implements
 * ExclusiveContextInterface, existExclusiveSession and NetflixAccessButtonRequest, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class IfExclusiveContextType {
  companion object {
    val type: ObjectType = ObjectType(StringTable8.decodeString(14309),
        implements = listOf(ExclusiveContextInterface.type, existExclusiveSession.type,
            NetflixAccessButtonRequest.type))
  }
}
