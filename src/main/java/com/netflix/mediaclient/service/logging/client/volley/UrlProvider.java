package com.netflix.mediaclient.service.logging.client.volley;

import com.netflix.mediaclient.service.webclient.EndpointProvider;

/**
 * The logging endpoint's URL for a path (written from LoggingEventsCLv2HttpsRequest), from the
 * endpoints of the configured stack that the LoggingAgent sets; null until they are set.
 */
public final class UrlProvider {
    private static volatile EndpointProvider endpointProvider;

    private UrlProvider() {
    }

    public static void setEndpointProvider(EndpointProvider provider) {
        endpointProvider = provider;
    }

    public static String getUrl(String path) {
        EndpointProvider provider = endpointProvider;
        return provider == null ? null : provider.getLogUrl(path);
    }
}
