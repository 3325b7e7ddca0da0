package com.netflix.msl.client.config;

/** Receives the tokens a server hands back in response headers (written from TokenHeaderListener). */
public interface TokenStore {
    void setDeviceIdToken(String deviceIdToken);

    void setSsoToken(String ssoToken);
}
