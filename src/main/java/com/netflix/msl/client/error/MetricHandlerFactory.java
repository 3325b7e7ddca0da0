/*
 * Chooses an error handler by comparing the metrics' code with each handler's ERROR_CODE in turn:
 * channel, then client, then entity-auth rate limit. It returns null when no code matches.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.MetricCallback;

public final class MetricHandlerFactory {

    /** Returns the handler matching the error code, or null if there is none. */
    public static ErrorHandler create(com.netflix.msl.d.CompositeMetrics metrics, MetricCallback metric) {
        metrics.getMetric();
        metrics.setIsValid();
        metrics.CompositeMetrics();
        metrics.CompositeMetrics().putMetric();
        // Each chosen handler's constructor repeats this comparison and throws if it fails.
        if (metrics.getMetric() == ChannelErrorHandler.ERROR_CODE) {
            return new ChannelErrorHandler(metrics, metric);
        } else if (metrics.getMetric() == ClientErrorHandler.ERROR_CODE) {
            return new ClientErrorHandler(metrics, metric);
        } else if (metrics.getMetric() == EntityAuthRateLimitHandler.ERROR_CODE) {
            return new EntityAuthRateLimitHandler(metrics, metric);
        }
        return null;
    }
}
