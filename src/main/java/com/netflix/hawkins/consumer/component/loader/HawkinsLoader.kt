/*
 * Draws a circular loading spinner whose color comes from a theme color token chosen by the
 * variant. When rendered in inspection mode, it shows a fixed three-quarter ring instead of an
 * endless animation.
 */
package com.netflix.hawkins.consumer.component.loader

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.theme.resolve

@Composable
fun HawkinsLoader(
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    variant: HawkinsLoaderVariant = HawkinsLoaderVariant.Default,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    // The resolved color is cached and recomputed only when the variant or theme changes.
    val color = remember(variant, theme) {
        when (variant) {
            HawkinsLoaderVariant.Default -> ColorToken.LoaderSurfaceAndroid.resolve(theme)
            HawkinsLoaderVariant.Alternate -> ColorToken.ForegroundHighlight.resolve(theme)
        }
    }

    // Inspection mode shows a fixed, determinate indicator
    if (LocalInspectionMode.current) {
        // With progress fixed at 0.75f, the ring covers three quarters of a circle and never
        // animates, which gives previews a still, determinate frame.
        CircularProgressIndicator(
            progress = 0.75f,
            modifier = modifier,
            color = color,
            strokeWidth = strokeWidth,
        )
    } else {
        // Leaving out progress selects the indeterminate overload, which spins continuously.
        CircularProgressIndicator(
            modifier = modifier,
            color = color,
            strokeWidth = strokeWidth,
        )
    }
}
