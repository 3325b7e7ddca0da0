package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenTheme as ColorMode
import com.netflix.hawkins.consumer.tokens.TokenTheme as Theme
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6d0u6e6u6f1u6e0u6c1

/**
 * Converts this color token to its corresponding color value based on [Theme].
 *
 * @return The component's color for the given theme
 * @throws IllegalArgumentException if color value is not defined
 */
@Deprecated("Please use the `composeColor()` composable function. This non composable function will be removed as isn't compatible with metrics adoption visualisation.", ReplaceWith("this.composeColor()"))
fun ColorToken.colorOf(theme: Theme): Color {
    // The when is exhaustive, so adding a Theme value breaks compilation until it is mapped to a
    // ColorMode key.
    val colorRef = when (theme) {
        Theme.Light -> ColorMode.Light
        Theme.Dark -> ColorMode.Dark
    }
    // A token with no value for the mode throws instead of falling back to the other mode.
    val colorValue = colors[colorRef] ?: throw IllegalArgumentException(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(9440) + theme + u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(9441))
    return Color(colorValue.red, colorValue.green, colorValue.blue, colorValue.alpha)
}

/**
 * Converts this color token to its corresponding color value based on the color mode
 * provided by the current composition.
 *
 * @return The component's color for the current color mode
 * @throws IllegalArgumentException if color value is not defined
 */
@Composable
fun ColorToken.composeColor(): Color {
    // Reads the mode from the composition, so callers recompose when LocalColorMode changes.
    val theme = LocalColorMode.current
    val colorValue = colors[theme] ?: throw IllegalArgumentException("Could not find $theme color values")
    return Color(colorValue.red, colorValue.green, colorValue.blue, colorValue.alpha)
}
