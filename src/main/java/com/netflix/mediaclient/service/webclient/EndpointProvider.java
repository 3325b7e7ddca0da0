package com.netflix.mediaclient.service.webclient;

import java.net.URL;

/** The service endpoint URLs of the configured server environment (written from EndpointUrls). */
public interface EndpointProvider {
    URL getSharkbootUrl(String path);

    URL getGraphQLApiUri();

    URL getApiUrl(String path);

    String getLogUrl(String path);
}
