/*
 * Wraps a metrics store and answers whether it holds a snapshot with a given name, validity flag
 * and collected flag. On a match, the same triple is written back through the store's putMetric.
 * getMetric returns the store's snapshot set as getSnapshot gives it.
 */
package com.netflix.msl.d;

import java.util.Map;
import java.util.Set;

public final class CompositeMetricsCollectorBuilder {

    private final com.netflix.msl.j.CompositeMetrics diff;
    private final Map<String, com.netflix.msl.a.getMetrics> CompositeMetrics;
    private final diff getMetric;

    public CompositeMetricsCollectorBuilder(com.netflix.msl.j.CompositeMetrics context,
                                            toString provider,
                                            diff store) {
        diff = context;
        CompositeMetrics = com.netflix.msl.client.g.CompositeMetrics();
        getMetric = store;
    }

    public final boolean diff(String metricName, boolean valid, boolean collected) {
        // The loop stops at the first matching snapshot, so putMetric runs at most once per call.
        for (com.netflix.msl.g.getMetrics snapshot : getMetric.getSnapshot()) {
            if (snapshot.set().equals(metricName) &&
                (snapshot.setIsValid() == valid) &&
                (snapshot.CompositeMetricsCollector() == collected)) {
                getMetric.putMetric(metricName, valid, collected);
                return true;
            }
        }
        // With no match, including an empty snapshot set, nothing is written and the result is
        // false.
        return false;
    }

    public final Set<com.netflix.msl.g.getMetrics> getMetric() {
        return getMetric.getSnapshot();
    }
}
