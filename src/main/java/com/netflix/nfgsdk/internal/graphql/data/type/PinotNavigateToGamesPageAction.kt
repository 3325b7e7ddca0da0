/*
 * Object type descriptor with the same two interface entries as PinotExitPlayerAction:
 * PreferredLanguageSetCached.type and onProfileUpdated.CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotNavigateToGamesPageAction {
  companion object {
    val type: ObjectType = ObjectType(
      name = "PinotNavigateToGamesPageAction",
      implements = listOf(PreferredLanguageSetCached.type,
      onProfileUpdated.CompositeMetrics()))
  }
}
