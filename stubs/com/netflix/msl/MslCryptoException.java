package com.netflix.msl;

/** Stand-in for the MSL core library's crypto failure (the maker's library, not served). */
public class MslCryptoException extends MslException {
    public MslCryptoException(MslError error) {
        super(error);
    }

    public MslCryptoException(MslError error, Throwable cause) {
        super(error, cause);
    }
}
