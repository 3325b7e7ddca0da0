/*
 * Describes GraphQL object PinotStartGameAction with the same two interface types that the
 * app-store and collection navigate actions use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotStartGameAction {
  val type: ObjectType = ObjectType("PinotStartGameAction", implements = listOf(PreferredLanguageSetCached.type,
      onProfileUpdated.CompositeMetrics()))
}
