package com.netflix.msl.d;

/** Stand-in for the MSL core library's message builder handed to a message context (the maker's library, not served). */
public interface ContextBuilder {
}
