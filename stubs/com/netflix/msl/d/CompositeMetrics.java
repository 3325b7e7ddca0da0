package com.netflix.msl.d;

import com.netflix.msl.putMetric;

/**
 * Stand-in for the MSL core library's error header (the maker's library, not served): the
 * internal code, the response-code kind and the message a server error carries.
 */
public class CompositeMetrics {
    private final int internalCode;
    private final putMetric.CompositeMetrics kind;
    private final String message;

    public CompositeMetrics(int internalCode, putMetric.CompositeMetrics kind, String message) {
        this.internalCode = internalCode;
        this.kind = kind;
        this.message = message;
    }

    /** The internal error code. */
    public int getMetric() {
        return internalCode;
    }

    /** The error message. */
    public String setIsValid() {
        return message;
    }

    /** The response-code kind. */
    public putMetric.CompositeMetrics CompositeMetrics() {
        return kind;
    }
}
