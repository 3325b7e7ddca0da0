/*
 * Handles error code 106046 by telling the callback's error reporter that a channel error
 * occurred. The base constructor rejects metrics that carry any other code.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.MetricCallback;

final class ChannelErrorHandler extends MetricHandler {

    static int ERROR_CODE = 106046;

    ChannelErrorHandler(com.netflix.msl.d.CompositeMetrics metrics, MetricCallback metric) {
        super(metrics, metric);
    }

    @Override
    public final void handle() {
        metric.getErrorReporter().onChannelError();
    }

    @Override
    final int errorCode() {
        return ERROR_CODE;
    }
}
