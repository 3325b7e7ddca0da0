package com.netflix.nfgsdk.internal.i;

/**
 * What the game session logger ({@link toString}) tells when a game starts (written from its one
 * call, {@code gameTracker.getMetric()}); the session agent hands it the perf-test session start.
 */
public interface CompositeMetrics {
    void getMetric();
}
