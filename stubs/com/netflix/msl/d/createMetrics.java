package com.netflix.msl.d;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Stand-in for the MSL core library's message input stream (the maker's library, not served):
 * reads the connection's response as is. The core's header parsing, decryption and error
 * headers are not here, so it never reports an error header.
 */
public class createMetrics extends FilterInputStream {
    private final InputStream source;

    public createMetrics(InputStream source) {
        super(source);
        this.source = source;
    }

    /** The error header of the response, or null: this stand-in parses no MSL header. */
    public CompositeMetrics putMetric() {
        return null;
    }

    /** Identifies the connection input this message was read from (its hash). */
    public int isValid() {
        return source.hashCode();
    }
}
