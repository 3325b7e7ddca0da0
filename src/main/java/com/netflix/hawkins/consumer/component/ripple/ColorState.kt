/*
 * Splits a color into its fully opaque form and its alpha.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.ui.graphics.Color

class ColorState(source: Color) {
    val color = source.copy(alpha = 1f)
    val alpha = source.alpha
}
