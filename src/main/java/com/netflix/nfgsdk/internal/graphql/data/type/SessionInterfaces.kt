/*
 * Declares an Apollo object-type descriptor, named by a string-table lookup, that implements the
 * two interface types listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

public class SessionInterfaces {
  public companion object {
    public val type: ObjectType = ObjectType(StringTableAdapterE.resolve(14004), implements =
        listOf(SessionBaseInterface.type,
        NetflixAccessButtonRequest.type))
  }
}
