package com.netflix.msl.io;

/** Stand-in for the MSL core library's encoded value type (the maker's library, not served). */
public class MetricValue {
}
