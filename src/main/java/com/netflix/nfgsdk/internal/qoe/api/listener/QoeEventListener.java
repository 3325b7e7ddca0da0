package com.netflix.nfgsdk.internal.qoe.api.listener;

import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType;

/**
 * Called when a QoE event (a metric of a performance capture) starts, changes or stops.
 */
public interface QoeEventListener {
    void onStarted(CaptureType event);

    void onStopped(CaptureType event);

    void onUpdated(CaptureType event);
}
