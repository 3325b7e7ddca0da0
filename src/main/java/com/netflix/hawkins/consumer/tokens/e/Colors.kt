/*
 * Turns a ColorTokens into a Compose Color by looking up the channel values stored for one theme
 * in its values map and passing red, green, blue and alpha to the Color constructor. composeColor
 * takes the theme from LocalTheme.current, so it must run inside composition. The deprecated color
 * takes a Theme argument and maps it to TokenTheme first. Both throw IllegalArgumentException when
 * the map has no entry for that theme.
 */
package com.netflix.hawkins.consumer.tokens.e

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenTheme
import com.netflix.hawkins.consumer.tokens.set.ColorTokens

/**
 * Converts a [ColorTokens] to Compose [Color].
 */
@Composable
fun ColorTokens.composeColor(): Color {
    val theme = LocalTheme.current
    // getOrElse runs the lambda only when this theme is missing, so an incomplete token set fails
    // at once instead of yielding a default color.
    val colorValues = values.getOrElse(theme) {
        throw IllegalArgumentException("Could not find $theme color values")
    }
    return Color(
        red = colorValues.red,
        green = colorValues.green,
        blue = colorValues.blue,
        alpha = colorValues.alpha
    )
}

/**
 * Converts a [ColorTokens] to Compose [Color].
 */
@Deprecated("Please use the `composeColor()` composable function. This non composable function will be removed as isn't compatible with metrics adoption visualisation.",
            ReplaceWith("this.composeColor()"))
fun ColorTokens.color(theme: Theme): Color {
    // Color values are keyed by the token theme, not by the public theme
    val tokenTheme = when (theme) {
        // This when has no else branch, so it must cover every Theme value, and any new Theme
        // needs a TokenTheme mapping here.
        Theme.Dark -> TokenTheme.Dark
        Theme.Light -> TokenTheme.Light
    }
    val colorValues = values.getOrElse(tokenTheme) {
        throw IllegalArgumentException("Could not find $theme color values")
    }
    return Color(
        red = colorValues.red,
        green = colorValues.green,
        blue = colorValues.blue,
        alpha = colorValues.alpha
    )
}
