package com.netflix.msl.c;

/** Stand-in for the MSL core library's key exchange scheme (the maker's library, not served). */
public class KeyExchangeScheme {
}
