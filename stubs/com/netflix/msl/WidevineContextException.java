package com.netflix.msl;

/** Stand-in for the MSL library's DRM (Widevine) crypto-context failure (the maker's library, not served). */
public class WidevineContextException extends Exception {
    public WidevineContextException(String message, Throwable cause) {
        super(message, cause);
    }
}
