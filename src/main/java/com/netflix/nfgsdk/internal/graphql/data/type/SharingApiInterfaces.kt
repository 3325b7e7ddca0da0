/*
 * Declares an Apollo object-type descriptor whose name comes from a string table and which
 * implements the three interface types listed below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class SharingApiInterfaces {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable8.decode(14013),
        implements = listOf(PreferredLanguageSetCached.type,
        SharingApiBaseInterface.type,
        SharingApiSecondaryInterface.type))
  }
}
