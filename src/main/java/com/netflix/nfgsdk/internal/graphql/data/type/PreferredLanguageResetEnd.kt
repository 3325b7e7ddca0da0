/*
 * Exposes one cached Apollo ObjectType named by StringTableAdapterB.decodeString(11917). Its only
 * declared interface is PreferredLanguage, read once when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class PreferredLanguageResetEnd private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTableAdapterB.decodeString(11917), 
        implements = listOf(PreferredLanguage.type)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
