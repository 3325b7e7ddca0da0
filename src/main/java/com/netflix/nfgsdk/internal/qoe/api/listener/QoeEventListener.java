package com.netflix.nfgsdk.internal.qoe.api.listener;

/**
 * Called when a QoE event starts, changes or stops.
 */
public interface QoeEventListener {
    void onStarted(QoeEvent event);

    void onStopped(QoeEvent event);

    void onUpdated(QoeEvent event);
}
