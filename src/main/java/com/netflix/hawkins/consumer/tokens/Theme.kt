package com.netflix.hawkins.consumer.tokens

/**
 * The theme that components resolve their colour tokens against. Each value reads the token
 * values of the [TokenTheme] of the same name; the SDK's screens are dark.
 */
enum class Theme(val tokenTheme: TokenTheme) {
    Dark(TokenTheme.Dark),
    Light(TokenTheme.Light);

    companion object {
        /** The theme the SDK's screens use unless told otherwise. */
        val Default: Theme = Dark
        val DEFAULT: Theme = Dark
        val Standard: Theme = Dark

        /** The other theme, for content that sits on a light surface. */
        val Alternate: Theme = Light
    }
}
