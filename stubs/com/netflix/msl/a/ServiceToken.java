package com.netflix.msl.a;

/** Stand-in for the MSL core library's service token (the maker's library, not served). */
public class ServiceToken {
}
