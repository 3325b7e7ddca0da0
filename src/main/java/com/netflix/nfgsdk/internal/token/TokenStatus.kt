package com.netflix.nfgsdk.internal.token

/** How a token request ended (read by TokenFetcher's callers). */
enum class TokenStatus {
    SUCCESS,
    EMPTY_TOKEN,
    NETWORK_ERROR,
    KNOWN_ERROR,
    FAILURE,
}
