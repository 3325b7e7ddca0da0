/*
 * Describes one outgoing request: its URL and request ID, both settable, plus its method, body,
 * timeout, retry count, error, flags, label, Android context and pair provider.
 */
package com.netflix.msl.client.a;

import android.content.Context;

import com.netflix.msl.e.MslError;

/**
 * Interface for a request object.
 */
public interface RequestInfo {
    MslError getError();
    String getUrl();
    void setUrl(String url);
    int getRetryCount();
    String getMethod();
    boolean isActive();
    PairProvider getPairProvider();
    String getRequestId();
    void setRequestId(String requestId);
    Context getContext();
    int getTimeout();
    boolean isSecure();
    String getLabel();

    byte[] getBody();

    boolean isCacheable();

}
