package com.netflix.msl.g;

/** Stand-in for the MSL core library's master token type (the maker's library, not served). */
public class getMetric {
}
