package com.netflix.msl.d;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for the MSL core library's message output stream (the maker's library, not served):
 * the payload goes to the connection's output as is, with no MSL framing or encryption.
 */
public class MslOutputStream extends FilterOutputStream {
    public MslOutputStream(OutputStream out) {
        super(out);
    }
}
