package com.netflix.msl.g;

import com.netflix.msl.client.MetricCallback;

/**
 * Stand-in for the MSL core library's MSL store (the maker's library, not served): holds the master
 * token and the crypto context of its session keys. The core would store the token the MSL server
 * issues in its key exchange, which is not spoken here, so createMasterToken makes it.
 */
public class SessionStore implements MetricCallback.Store {
    private getMetric masterToken;
    private SessionCryptoContext cryptoContext;

    /** Makes and holds a master token for [identity] with new session keys, in place of any held. */
    public synchronized getMetric createMasterToken(String identity) {
        masterToken = getMetric.create(identity);
        cryptoContext = new SessionCryptoContext(masterToken);
        return masterToken;
    }

    @Override
    public synchronized getMetric getMetric() {
        return masterToken;
    }

    @Override
    public synchronized SessionCryptoContext diff(getMetric masterToken) {
        return masterToken != null && masterToken == this.masterToken ? cryptoContext : null;
    }
}
