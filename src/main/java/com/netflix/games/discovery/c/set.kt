/*
 * Runs a getMetrics query through the given client and returns its data. A missing payload becomes
 * an exception. The companion object is a CompositeMetrics labelled "RequestPinotGameDetailPage".
 */
package com.netflix.games.discovery.c

import com.apollographql.apollo3.exception.ApolloException

internal class set(
  private val client: com.netflix.nfgsdk.internal.graphql.d.putMetric,
  private val config: com.netflix.nfgsdk.internal.graphql.impl.diff
) {
  /**
   * Runs the query and returns its data, failing when the response has none.
   */
  suspend fun set(
  ): com.netflix.nfgsdk.internal.graphql.data.getMetrics.CompositeMetrics {
    // The query argument comes from the companion getMetric on impl.diff, not from the config
    // field.
    val query = com.netflix.nfgsdk.internal.graphql.data.getMetrics(
      com.netflix.nfgsdk.internal.graphql.impl.diff.getMetric()
    )
    // Callers get either non-null data or an exception, never null.
    return client.diff(
      query
    ).data ?: throw ApolloException("No data found in response")
  }

  companion object diff : com.netflix.mediaclient.CompositeMetrics("RequestPinotGameDetailPage")
}
