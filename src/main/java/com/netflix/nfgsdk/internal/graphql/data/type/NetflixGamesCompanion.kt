/*
 * Declares a GraphQL object type implementing three types, one read as a field and two obtained by
 * calling CompositeMetrics on other companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

class NetflixGamesCompanion {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTable1.decodeString2(11723),
      implements = listOf(PreferredLanguageSetCached.type,
          onProfileUpdated.CompositeMetrics(), resetPreferredLanguage.CompositeMetrics())
    )
  }
}
