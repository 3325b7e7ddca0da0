package com.netflix.msl.io;

/**
 * Stand-in for the MSL core library's parse-limit failure (the maker's library, not served): the
 * limit that was crossed and a message.
 */
public class MslEncoderParseException extends MslEncoderException {
    public enum ParseError {
        DEPTH_EXCEEDED, MEMBERS_EXCEEDED, ELEMENTS_EXCEEDED, NAME_COUNT_EXCEEDED, TOKEN_SIZE_EXCEEDED
    }

    public MslEncoderParseException(ParseError error, String message) {
        super(error + ": " + message);
    }
}
