package com.netflix.msl;

/**
 * Stand-in for the MSL core library's error value (the maker's library, not served): an internal
 * code, a response-code kind and a message, with the members the SDK calls.
 */
public class MslError {
    public static final MslError Utilities = new MslError(0, putMetric.CompositeMetrics.set, "Utilities");
    public static final MslError ProcFileReaderParseException =
            new MslError(0, putMetric.CompositeMetrics.set, "ProcFileReaderParseException");

    private final int code;
    private final putMetric.CompositeMetrics kind;
    private final String message;

    public MslError(int code, putMetric.CompositeMetrics kind, String message) {
        this.code = code;
        this.kind = kind;
        this.message = message;
    }

    /** Description of the error: code, kind and message. */
    public String CompositeMetrics() {
        return code + " " + kind + " " + message;
    }
}
