/*
 * Returns lists of histogram buckets, each list stored under a string key.
 */
package com.netflix.nfgsdk.internal.qoe.core.metrics.histogram;

import com.netflix.cl.model.HistogramBucket;

import java.util.List;
import java.util.Map;

public interface HistogramProvider {
    Map<String, List<HistogramBucket>> getHistograms();
}
