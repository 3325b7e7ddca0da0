/*
 * Holds an Apollo ObjectType named through a string table lookup that implements the single
 * PreferredLanguage interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

public class Message {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTable5.getString(13967),
        implements = listOf(PreferredLanguage.type))
  }
}
