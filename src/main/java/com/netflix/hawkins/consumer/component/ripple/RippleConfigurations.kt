/*
 * Builds Material3 ripple configurations that draw the opaque color and reuse the source alpha for
 * focused and pressed states.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration

/**
 * Dragged and hovered alphas are fixed; source alpha 0.12 gives focused and pressed 0.12.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun rippleConfiguration(
    metric: ColorState,
) = RippleConfiguration(
    color = metric.color,
    rippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = metric.alpha,
        hoveredAlpha = 0.08f,
        pressedAlpha = metric.alpha,
    ),
)

/**
 * Same mapping, fed by a theme-resolved token instead of a raw color.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun rippleConfiguration(
    metrics: ResolvedColor
) = RippleConfiguration(
    color = metrics.opaqueColor,
    rippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = metrics.alpha,
        hoveredAlpha = 0.08f,
        pressedAlpha = metrics.alpha,
    )
)
