/*
 * Reports whether a carousel section's entity connection holds fewer edges than the total count it
 * declares.
 */
package com.netflix.depp.impl.pinot.util;

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotCarouselSection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection;

import java.util.List;

public final class BatteryMetricsChecker {
  public static final boolean isBelowLimit(PinotCarouselSection.Entities metric) {
    PinotEntityConnection deviceBatteryMetrics;
    List<PinotEntityConnection.Edge> samples;
    // A null section, a null connection or a null edge list each count as zero edges.
    int collectorLightSampleCount = (metric == null
        || (deviceBatteryMetrics = metric.getPinotEntityConnection()) == null || (
        samples = deviceBatteryMetrics.getEdges()) == null) ? 0 : samples.size();
    // A null section or connection gives a total of zero, so the result is false. With a non-null
    // connection, 2 edges and a totalCount of 5 give true.
    int minCollectorLightSampleCount =
        (metric == null || (deviceBatteryMetrics = metric.getPinotEntityConnection()) == null) ? 0
            : deviceBatteryMetrics.getTotalCount();
    return collectorLightSampleCount < minCollectorLightSampleCount;
  }
}
