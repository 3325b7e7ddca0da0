package com.netflix.msl;

/** Stand-in for the MSL core library's base exception (the maker's library, not served). */
public class MslException extends Exception {
    private final MslError error;

    public MslException(MslError error) {
        this(error, null, null);
    }

    public MslException(MslError error, String details) {
        this(error, details, null);
    }

    public MslException(MslError error, Throwable cause) {
        this(error, null, cause);
    }

    public MslException(MslError error, String details, Throwable cause) {
        super(error.CompositeMetrics() + (details != null ? " [" + details + "]" : ""), cause);
        this.error = error;
    }

    public MslError getError() {
        return error;
    }
}
