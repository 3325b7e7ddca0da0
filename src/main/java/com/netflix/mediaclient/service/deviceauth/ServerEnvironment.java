package com.netflix.mediaclient.service.deviceauth;

/**
 * The server environments the endpoint URLs are built for (written from EndpointUrls, whose log
 * host is chosen by position: 1 staging, 2 and 3 the test hosts).
 */
public enum ServerEnvironment {
    PROD, STAGING, TEST, SANDBOX
}
