/*
 * Exposes one cached Apollo ObjectType named by StringTable4.resolveString(11911). It implements
 * three interface types, AlertPresented, ServerElementSectionDataSingleItemSectionData and
 * PreferredLanguage, whose `type` values are read when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

public class PlayerAccessGuestTransferEnd private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTable4.resolveString(11911), 
        implements = listOf(AlertPresented.type,
        ServerElementSectionDataSingleItemSectionData.type,
        PreferredLanguage.type)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
