/*
 * Resolves a color token against a theme once, at construction, then splits the result into an
 * opaque color and its separate alpha.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenSet
import com.netflix.hawkins.consumer.tokens.theme.resolve

class ResolvedColor(
    theme: Theme,
    metric: TokenSet.ColorToken,
) {
    private val color = metric.resolve(theme)
    val opaqueColor: Color = color.copy(alpha = 1f)
    val alpha: Float = color.alpha
}
