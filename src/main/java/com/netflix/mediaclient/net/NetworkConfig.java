package com.netflix.mediaclient.net;

/** Network settings the requests name (written from the CLv2 logging requests' getTag). */
public final class NetworkConfig {
    /** The tag of requests whose response body is not used. */
    public static final Object NULL_RESPONSE = new Object();

    private NetworkConfig() {
    }
}
