package com.netflix.msl;

/** Stand-in for the MSL core library's key-exchange failure (the maker's library, not served). */
public class MslKeyExchangeException extends MslException {
    public MslKeyExchangeException(MslError error) {
        super(error);
    }

    public MslKeyExchangeException(MslError error, Throwable cause) {
        super(error, cause);
    }
}
