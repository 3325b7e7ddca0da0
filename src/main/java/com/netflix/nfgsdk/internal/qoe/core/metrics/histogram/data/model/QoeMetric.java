/*
 * Empty interface extending QoeMetricBase that adds no members of its own.
 */
package com.netflix.nfgsdk.internal.qoe.core.metrics.histogram.data.model;

public interface QoeMetric extends QoeMetricBase {
}
