/*
 * Empty root interface with no members; QoeMetric extends it.
 */
package com.netflix.nfgsdk.internal.qoe.core.metrics.histogram.data.model;

public interface QoeMetricBase {
}
