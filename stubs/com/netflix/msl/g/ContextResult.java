package com.netflix.msl.g;

/** Stand-in for the MSL core library's message-context result type (the maker's library, not served). */
public class ContextResult {
}
