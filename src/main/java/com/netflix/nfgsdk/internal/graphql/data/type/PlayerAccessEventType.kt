/*
 * Exposes one cached Apollo ObjectType named by StringTable1.resolveString(14212). It implements
 * four interface types, SignedOut, StartSession, ServerElementSectionDataSingleItemSectionData and
 * PreferredLanguage, each read once at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

public class PlayerAccessEventType private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTable1.resolveString(14212), 
        implements = listOf(SignedOut.type,
        StartSession.type,
        ServerElementSectionDataSingleItemSectionData.type,
        PreferredLanguage.type)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
