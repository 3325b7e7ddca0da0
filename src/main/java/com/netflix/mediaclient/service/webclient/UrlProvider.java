/*
 * Declares three URL lookups, two built from a string argument.
 */
package com.netflix.mediaclient.service.webclient;

import java.net.URL;

public interface UrlProvider {
    URL getDiffUrl(String url);

    URL getMetricUrl(String url);

    URL getPutMetricUrl();
}
