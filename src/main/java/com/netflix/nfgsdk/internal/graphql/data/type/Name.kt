/*
 * An Apollo ObjectType whose name comes from the string table's decodeString call and which
 * implements the PreferredLanguage interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class Name {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTable6.decodeString(13976),
        implements = listOf(PreferredLanguage.type))
  }
}
