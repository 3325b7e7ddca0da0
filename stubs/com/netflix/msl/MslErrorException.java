package com.netflix.msl;

/**
 * Stand-in for the MSL core library's exception for an error message from the server (the maker's
 * library, not served): carries the error header that came back.
 */
public class MslErrorException extends Exception {
    private final com.netflix.msl.d.CompositeMetrics errorHeader;

    public MslErrorException(com.netflix.msl.d.CompositeMetrics errorHeader) {
        super(errorHeader.getMetric() + " " + errorHeader.setIsValid());
        this.errorHeader = errorHeader;
    }

    /** The error header the server sent. */
    public com.netflix.msl.d.CompositeMetrics getErrorHeader() {
        return errorHeader;
    }
}
