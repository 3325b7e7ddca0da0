package com.netflix.msl.j;

/** Stand-in for the MSL core library's MSL context (the maker's library, not served). */
public abstract class CompositeMetrics {
}
