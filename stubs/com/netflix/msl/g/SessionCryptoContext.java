package com.netflix.msl.g;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the MSL core library's session crypto context (the maker's library, not served): the
 * HMAC-SHA256 of data under a master token's session HMAC key, with javax.crypto.
 */
public class SessionCryptoContext {
    static final String HMAC = "HmacSHA256";

    private final SecretKeySpec hmacKey;

    public SessionCryptoContext(getMetric masterToken) {
        hmacKey = new SecretKeySpec(masterToken.hmacKey(), HMAC);
    }

    public byte[] sign(byte[] data) {
        try {
            Mac mac = Mac.getInstance(HMAC);
            mac.init(hmacKey);
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean verify(byte[] data, byte[] signature) {
        return MessageDigest.isEqual(sign(data), signature);
    }
}
