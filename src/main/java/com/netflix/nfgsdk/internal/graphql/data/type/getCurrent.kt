/*
 * Describes a GraphQL object type that implements four interfaces, all of them also listed by
 * getCheckpointName, with its name resolved from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

public class getCurrent {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTable1.decodeString2(13952),
      implements = listOf(
        RequestPlayerAccess.type,
        AlertPresented.type,
        ServerElementSectionDataSingleItemSectionData.type,
        setPreferredLanguage.set(),
      )
    )
  }
}
