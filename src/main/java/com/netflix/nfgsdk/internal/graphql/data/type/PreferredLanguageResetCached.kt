/*
 * Exposes one cached Apollo ObjectType named by StringTableAdapterC.readString(11914). It
 * implements five interface types, RequestPlayerAccess, AlertPresented, StartSession,
 * ServerElementSectionDataSingleItemSectionData and PreferredLanguage, read once at companion
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class PreferredLanguageResetCached private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTableAdapterC.readString(11914), 
        implements = listOf(RequestPlayerAccess.type,
        AlertPresented.type, StartSession.type,
        ServerElementSectionDataSingleItemSectionData.type,
        PreferredLanguage.type)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
