/*
 * Declares an Apollo ObjectType, named through a string table lookup, that implements the three
 * interface types listed from other companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

public class LegacyGamerAccessToken {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTable7.getString(13962),
        implements = listOf(SignedOut.type, StartSession.type, PreferredLanguage.type))
  }
}
