package com.netflix.msl.c;

/** Stand-in for the MSL core library's key request data (the maker's library, not served). */
public abstract class getMetric {
}
