/*
 * Builds an Apollo ObjectType named from a string table entry that implements three interface
 * types, each read from another class's companion type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class LeaderboardsApi {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTable6.getString(14095),
        implements = listOf(AlertPresented.type, ServerElementSectionDataSingleItemSectionData.type,
        PreferredLanguage.type))
  }
}
