package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class NetflixGames {
  companion object {
    /**
     * Reading setPreferredLanguage.set() forces that companion to initialize before this type is
     * built.
     */
    val type: ObjectType = ObjectType(
      name = StringTable8.decodeString2(14104),
      implements = listOf(setPreferredLanguage.set())
    )
  }
}
