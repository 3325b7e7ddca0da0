/*
 * Declares an Agent contract that exposes an id and device auth info, with calls to create, flush,
 * reset and release metrics.
 */
package com.netflix.mediaclient.service.logging;

import com.netflix.mediaclient.service.Agent;

public interface CompositeMetrics extends Agent {
    long getId();

    com.netflix.mediaclient.service.deviceauth.DeviceAuthInfo getDeviceAuthInfo();

    void createMetrics();

    void flush();

    void reset();

    void release();
}
