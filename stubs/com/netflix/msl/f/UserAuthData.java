package com.netflix.msl.f;

/** Stand-in for the MSL core library's user authentication data (the maker's library, not served). */
public abstract class UserAuthData {
}
