/*
 * Declares an Apollo object type, named by a string-table lookup, that implements only
 * NetflixAccessButtonRequest.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class NumberReadType {
  companion object {
    val type: ObjectType = ObjectType(StringTableAdapterC.lookupLabel(14727),
        implements = listOf(NetflixAccessButtonRequest.type))
  }
}
