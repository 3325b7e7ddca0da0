package com.netflix.msl.f;

/**
 * Stand-in for the MSL core library's user authentication data under the name the SDK's request
 * code uses for it (the maker's library, not served).
 */
public abstract class diff extends UserAuthData {
}
