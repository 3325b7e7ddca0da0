/*
 * Describes a GraphQL object type whose name comes from a string-table lookup and which implements
 * six interfaces, each one referenced from another type in this same package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class getCheckpointName {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTableAdapterC.decodeString1(13927),
      implements = listOf(
        RequestPlayerAccess.type,
        AlertPresented.type,
        SignedOut.type,
        onStartSession.objectType,
        ServerElementSectionDataSingleItemSectionData.type,
        setPreferredLanguage.set(),
      )
    )
  }
}
