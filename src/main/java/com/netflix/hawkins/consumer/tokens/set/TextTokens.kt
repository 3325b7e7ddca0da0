package com.netflix.hawkins.consumer.tokens.set

import com.netflix.hawkins.consumer.tokens.TokenSet

/** The text styles that text components name, each one typography token. */
enum class TextStyleToken(val typography: TokenSet.TypographyToken) {
    Standard(TokenSet.TypographyToken.BodyStandard),
    Body(TokenSet.TypographyToken.BodyStandard),
    Subtitle(TokenSet.TypographyToken.SubheaderStandard),
    Header(TokenSet.TypographyToken.HeaderStandard),
    Caption(TokenSet.TypographyToken.Caption),
}

/** The text tones (colours) that text components name, each one colour token. */
enum class TextToneToken(val color: TokenSet.ColorToken) {
    Standard(TokenSet.ColorToken.Foreground),
}
