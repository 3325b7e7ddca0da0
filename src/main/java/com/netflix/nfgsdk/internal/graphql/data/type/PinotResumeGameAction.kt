/*
 * Declares an Apollo object type implementing PreferredLanguageSetCached.type plus the result of
 * one onProfileUpdated.CompositeMetrics() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotResumeGameAction {
  companion object {
    val metric: ObjectType = ObjectType(
      name = "PinotResumeGameAction",
      implements = listOf(PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics())
    )
  }
}
