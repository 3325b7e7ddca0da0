/*
 * Declares the GraphQL union SSOTokenRenewalOutcome with exactly two member object types,
 * FetchDirection.type and LeaderboardEntry.type, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public class SSOTokenRenewalOutcome {
  public companion object {
    private val unionType: UnionType = UnionType(
      "SSOTokenRenewalOutcome",
      FetchDirection.type,
      LeaderboardEntry.type
    )

    public val type: UnionType
      get() = unionType
  }
}
