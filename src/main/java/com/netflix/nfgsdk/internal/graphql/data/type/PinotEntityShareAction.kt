/*
 * Object type descriptor with three interface entries: PreferredLanguageSetCached.type, then new
 * CompositeMetrics instances from onProfileUpdated and resetPreferredLanguage.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotEntityShareAction {
  companion object {
    val type: ObjectType = ObjectType(
      name = "PinotEntityShareAction",
      implements = listOf(PreferredLanguageSetCached.type,
      onProfileUpdated.CompositeMetrics(),
      resetPreferredLanguage.CompositeMetrics()))
  }
}
