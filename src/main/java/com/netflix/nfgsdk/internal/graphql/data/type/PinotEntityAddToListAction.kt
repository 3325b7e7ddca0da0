/*
 * Declares an Apollo object type with three implements entries: one read from
 * PreferredLanguageSetCached.type and two obtained through separate CompositeMetrics() calls at
 * companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotEntityAddToListAction {
  companion object {
    val metric: ObjectType = ObjectType(
      name = "PinotEntityAddToListAction",
      implements = listOf(PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics(),
      resetPreferredLanguage.CompositeMetrics())
    )
  }
}
