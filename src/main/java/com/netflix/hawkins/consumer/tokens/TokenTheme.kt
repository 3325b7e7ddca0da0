package com.netflix.hawkins.consumer.tokens

/**
 * Theme variants that color token values are defined for.
 */
enum class TokenTheme {
    /**
     * Each value is a key in ColorTokens.values; a theme without an entry makes color lookup
     * throw.
     */
    Dark,
    Light
}
