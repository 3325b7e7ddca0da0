package com.netflix.msl.io;

/** Stand-in for the MSL core library's encoder failure (the maker's library, not served). */
public class MslEncoderException extends Exception {
    public MslEncoderException(String message) {
        super(message);
    }

    public MslEncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
