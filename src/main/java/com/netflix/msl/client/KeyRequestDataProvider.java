package com.netflix.msl.client;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.c.KeyExchangeScheme;

/**
 * Gives the key request data of the client's key exchange (written from its callers:
 * ClientRequestMessageContext and AbstractMslClient).
 */
public interface KeyRequestDataProvider {
    com.netflix.msl.c.getMetric getKeyRequestData() throws MslKeyExchangeException;

    KeyExchangeScheme getKeyExchangeScheme();
}
