package com.netflix.msl.client;

import java.util.Map;

/**
 * What the MSL error handlers reach on the client: its error reporter, its client-error reaction
 * and its MSL store (written from the handlers in msl/client/error).
 */
public interface MetricCallback {
    interface ErrorReporter {
        void onChannelError();

        void reportError(String message, Throwable cause, Map<String, String> extras);
    }

    interface Store {
        /** The master token held, or null. */
        com.netflix.msl.g.getMetric getMetric();

        /** The crypto context stored for the master token, or null. */
        Object diff(com.netflix.msl.g.getMetric masterToken);
    }

    ErrorReporter getErrorReporter();

    void handleClientError();

    Store getStore();
}
