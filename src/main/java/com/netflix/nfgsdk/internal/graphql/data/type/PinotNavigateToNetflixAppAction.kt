/*
 * Declares the GraphQL object type PinotNavigateToNetflixAppAction with two interfaces:
 * PreferredLanguageSetCached.type and the value returned by onProfileUpdated.CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotNavigateToNetflixAppAction {
  companion object {
    val type: ObjectType = ObjectType("PinotNavigateToNetflixAppAction",
        implements = listOf(PreferredLanguageSetCached.type,
        onProfileUpdated.CompositeMetrics()))
  }
}
