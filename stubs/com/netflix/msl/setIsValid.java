package com.netflix.msl;

/** Stand-in for the MSL core library's token value a client hands out (the maker's library, not served). */
public class setIsValid {
}
