package com.netflix.msl.g;

/** Stand-in for the MSL core library's token held by a session store (the maker's library, not served). */
public class equals {
}
