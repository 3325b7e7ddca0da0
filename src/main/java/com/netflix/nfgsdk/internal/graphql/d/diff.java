package com.netflix.nfgsdk.internal.graphql.d;

import com.netflix.mediaclient.util.SystemMetrics;

/** Provides access to current system metrics. */
public interface diff {
    /**
     * @return an optional flag, or null when no preference is given
     */
    Boolean set();

    /** @return the current system metrics. */
    SystemMetrics getMetric();
}
