package com.netflix.mediaclient.service.logging.client.volley;

import com.netflix.cl.Logger;

/**
 * Whether client logging is on (written from the CLv2 requests, which log a delivery failure
 * only then): on once the CL logger is started on a platform.
 */
public final class ClientLoggingConfig {
    private static final ClientLoggingConfig INSTANCE = new ClientLoggingConfig();

    private ClientLoggingConfig() {
    }

    public static ClientLoggingConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return !Logger.INSTANCE.isDisabled();
    }
}
