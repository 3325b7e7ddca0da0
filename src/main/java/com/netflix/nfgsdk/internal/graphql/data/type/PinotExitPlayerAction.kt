/*
 * Object type descriptor with two interface entries: PreferredLanguageSetCached.type and a new
 * onProfileUpdated.CompositeMetrics instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotExitPlayerAction {
  companion object {
    val type: ObjectType = ObjectType(
      name = "PinotExitPlayerAction",
      implements = listOf(PreferredLanguageSetCached.type,
      onProfileUpdated.CompositeMetrics()))
  }
}
