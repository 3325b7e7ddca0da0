package com.netflix.msl.d;

/** Stand-in for the MSL core library's message debug context (the maker's library, not served). */
public interface DebugContext {
}
