/*
 * Handles error code 106030 by passing it to the callback's client-error handling. The base
 * constructor rejects metrics that carry any other code.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.MetricCallback;

final class ClientErrorHandler extends MetricHandler {

    static int ERROR_CODE = 106030;

    ClientErrorHandler(com.netflix.msl.d.CompositeMetrics metrics, MetricCallback metric) {
        super(metrics, metric);
    }

    @Override
    public final void handle() {
        metric.handleClientError();
    }

    @Override
    final int errorCode() {
        return ERROR_CODE;
    }
}
