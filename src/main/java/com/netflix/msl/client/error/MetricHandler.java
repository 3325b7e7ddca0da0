/*
 * Base for the error handlers. The constructor throws IllegalArgumentException when the metrics'
 * code differs from the subclass's errorCode(). It then makes a fixed series of calls on the
 * metrics and stores the metrics and the callback for handle().
 */
package com.netflix.msl.client.error;

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3;
import unnamed._u6e3u6d0u6f7u6cdu6d0;

import com.netflix.msl.client.MetricCallback;

abstract class MetricHandler implements ErrorHandler {

    private com.netflix.msl.d.CompositeMetrics metrics;
    protected MetricCallback metric;

    MetricHandler(com.netflix.msl.d.CompositeMetrics metrics, MetricCallback metric) {
        // errorCode() runs inside this constructor, before subclass fields are set, so subclasses
        // return static constants.
        if (metrics.getMetric() != errorCode()) {
            throw new IllegalArgumentException(_u6e3u6d0u6f7u6cdu6d0._۵_ۇۚ۷۵_(4328) + errorCode() +
                                               _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3._۱ۉۢۋۢ_ۑۡۉ_ے(4329) + metrics.getMetric());
        }

        metrics.getMetric();
        metrics.setIsValid();
        metrics.CompositeMetrics();
        metrics.CompositeMetrics().putMetric();

        this.metrics = metrics;
        this.metric = metric;
    }

    abstract int errorCode();
}
