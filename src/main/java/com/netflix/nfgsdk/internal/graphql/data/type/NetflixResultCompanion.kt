/*
 * Declares a GraphQL object type implementing five types, four read as companion fields and one
 * from setPreferredLanguage.set(), which initializes that companion first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class NetflixResultCompanion {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTable7.decodeString2(14124),
      implements = listOf(RequestPlayerAccess.type, AlertPresented.type,
          SignedOut.type, ServerElementSectionDataSingleItemSectionData.type,
          setPreferredLanguage.set())
    )
  }
}
