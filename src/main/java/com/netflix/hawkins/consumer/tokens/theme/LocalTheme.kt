package com.netflix.hawkins.consumer.tokens.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.toTextStyle

/** The theme that components in this composition resolve colour tokens against. */
val LocalTheme: ProvidableCompositionLocal<Theme> = staticCompositionLocalOf { Theme.Default }

/**
 * This token's colour under [theme].
 *
 * @throws IllegalArgumentException if the token has no value for the theme
 */
fun ColorToken.resolve(theme: Theme): Color {
    val value = colors[theme.tokenTheme] ?: throw IllegalArgumentException("Could not find $theme color values")
    return Color(value.red, value.green, value.blue, value.alpha)
}

/** The text style of this typography token. */
fun TypographyToken.resolve(): TextStyle = toTextStyle()

/** The text style of [token]. */
fun resolveTextStyle(token: TypographyToken): TextStyle = token.toTextStyle()
