/*
 * Exposes one cached Apollo ObjectType named by StringTable5.lookupString(14311). It implements
 * AlertPresented, ServerElementSectionDataSingleItemSectionData and PreferredLanguage, and those
 * companions initialize before this one completes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

public class PlayerTransferInfo private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTable5.lookupString(14311), 
        implements = listOf(AlertPresented.type,
        ServerElementSectionDataSingleItemSectionData.type,
        PreferredLanguage.type)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
