/*
 * Declares a settable callback with separate success and failure notifications.
 */
package com.netflix.nfgsdk.callback;

public interface MetricsCallback {
    interface Callback {
        void onSuccess();

        void onFailure();
    }

    void setCallback(Callback callback);
}
