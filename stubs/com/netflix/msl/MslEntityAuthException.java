package com.netflix.msl;

/** Stand-in for the MSL core library's entity authentication failure (the maker's library, not served). */
public class MslEntityAuthException extends MslException {
    public MslEntityAuthException(MslError error, String details) {
        super(error, details);
    }
}
