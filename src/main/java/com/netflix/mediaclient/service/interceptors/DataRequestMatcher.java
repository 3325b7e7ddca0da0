package com.netflix.mediaclient.service.interceptors;

import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

/**
 * Tests a data request.
 */
public interface DataRequestMatcher {
    /**
     * Test the request
     * @param request the request to test
     * @return the result of the test
     */
	boolean matches(NetflixDataRequest request);
}
