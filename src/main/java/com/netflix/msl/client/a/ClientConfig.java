package com.netflix.msl.client.a;

import com.netflix.msl.client.b.ServerResponse;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Interface for providing client configuration.
 */
public interface ClientConfig {
    /**
     * Returns true if the configuration is in secure mode.
     *
     * @return True if in secure mode.
     */
    boolean isSecure();

    /**
     * Returns the configuration endpoint.
     *
     * @return The endpoint.
     */
    String getEndpoint();

    /**
     * Returns the token for the configuration.
     *
     * @return the token.
     */
    String getToken();

    /**
     * Resolves a URL for the configuration.
     *
     * @param url the URL.
     * @return the resolved URL.
     */
    String resolve(String url);

    /**
     * Returns the base URL for the configuration.
     *
     * @return The base URL.
     */
    URL getBaseUrl();

    /**
     * Takes an endpoint string, unlike getBaseUrl, which takes none.
     */
    URL getUrl(String endPoint);

    /**
     * Declared to throw IOException, so callers must handle a failed send. Parameters are passed
     * as name-value string pairs.
     */
    ServerResponse send(String method, Map<String, String> params, Object obj, List<Object> data) throws IOException;
}
