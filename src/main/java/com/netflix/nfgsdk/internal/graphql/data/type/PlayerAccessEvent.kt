/*
 * Exposes one cached Apollo ObjectType named by StringTable4.decodeString2(14206). It declares two
 * interface types, ServerElementSectionDataSingleItemSectionData and PreferredLanguage, whose
 * companions initialize before this one finishes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

public class PlayerAccessEvent private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTable4.decodeString2(14206), 
        implements = listOf(
        ServerElementSectionDataSingleItemSectionData.type,
        PreferredLanguage.type)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
