/*
 * Declares data access for discovery through four suspending fetches. Each fetch delivers its
 * result through the Continuation and returns either that result or Kotlin's suspension marker. A
 * synchronous register call pairs a request list with a handler.
 */
package com.netflix.games.discovery.data;

import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector;
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery;
import com.netflix.nfgsdk.internal.graphql.data.fragment.FragmentData;
import com.netflix.nfgsdk.internal.graphql.data.metrics.MetricsResult;

import kotlin.coroutines.Continuation;

public interface DiscoveryRepository {
  Object fetchMetrics(Continuation<? super MetricsResult> continuation);

  /**
   * fetchGame is keyed by an integer screen index and a rank string.
   */
  Object fetchGame(int screenIndex, String rank,
      Continuation<? super PinotGameDetailPageQuery.Game> continuation);

  Object fetchCollector(String id, String siteVersion,
      String apolloClient, Continuation<? super DeviceBatteryMetricsCollector.Data> continuation);

  Object fetchFragment(String queryId, String queryVersion,
      String imageName, Continuation<? super FragmentData> continuation);

  void register(
      com.netflix.nfgsdk.internal.graphql.requests.RequestList list,
      com.netflix.nfgsdk.internal.graphql.impl.RequestHandler handler);
}
