/*
 * Exposes one cached Apollo ObjectType named by StringTableAdapterD.getString(5059). It declares
 * four interface types, SignedOut, StartSession, ServerElementSectionDataSingleItemSectionData and
 * PreferredLanguage, all read once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

public class PreferredLanguageReset private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTableAdapterD.getString(5059), 
        implements = listOf(SignedOut.type,
        StartSession.type,
        ServerElementSectionDataSingleItemSectionData.type,
        PreferredLanguage.type)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
