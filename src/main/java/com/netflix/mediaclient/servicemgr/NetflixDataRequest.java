package com.netflix.mediaclient.servicemgr;

/**
 * A data request the network agent sends: an MSL or an HTTPS volley request (written from its
 * callers: NetworkAgent, LoggingRequestFactory, DataRequestMatcher).
 */
public interface NetflixDataRequest {
}
