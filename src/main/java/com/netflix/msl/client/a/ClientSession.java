/*
 * Declares what a client session exposes: the clear and reset calls, its string store, endpoint,
 * named properties and client configuration, a settable session ID, the user ID, key request data,
 * key exchange handlers (a default one and one looked up by a string), and error logging with the
 * failing method and its parameters.
 */
package com.netflix.msl.client.a;

import com.netflix.msl.c.KeyRequestData;
import com.netflix.msl.client.error.KeyRequestFailedException;

import java.util.Map;

/**
 * MSL client session interface.
 */
public interface ClientSession {
    public void clear();

    public void reset();

    public StringStore getStringStore();

    public String getEndpoint();

    public String getProperty(String name);

    public ClientConfig getConfig();

    public String getSessionId();

    public void setSessionId(String id);

    public String getUserId();

    public KeyRequestData getKeyRequestData() throws KeyRequestFailedException;

    public KeyExchangeHandler getKeyExchangeHandler();

    public KeyExchangeHandler getHandler(String info);

    public void logError(String method, Throwable e, Map<String, String> params);
}
