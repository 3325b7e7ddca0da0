/*
 * Describes the union NGPCreateGamingWebSocketAccessTokenOutcome, whose two possible types come
 * from DebugObject.debugObject and resetSequence.CompositeMetrics(); Accessor.type() returns the
 * shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object CreateGamingWebSocketAccessTokenOutcomeType {
  val type: UnionType =
      UnionType(
          "NGPCreateGamingWebSocketAccessTokenOutcome",
          DebugObject.debugObject,resetSequence.CompositeMetrics()
      )
      
  object Accessor {
    fun type(): UnionType = CreateGamingWebSocketAccessTokenOutcomeType.type
  }
}
