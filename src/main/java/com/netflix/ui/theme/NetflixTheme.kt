/*
 * Wraps Compose content in a Material 3 dark theme built from design tokens. The boolean picks the
 * default or alternate token theme, whose colors fill the color scheme. Text styles fill the
 * typography, and a ripple configuration is provided to descendants. The chosen theme is also
 * passed to the content so it can resolve further tokens itself.
 */
package com.netflix.ui.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.netflix.hawkins.consumer.component.ripple.ResolvedColor as RippleColors
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as DesignTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.theme.resolveTextStyle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NetflixTheme(
    useDefaultTheme: Boolean = true,
    content: @Composable (Theme) -> Unit
) {
    // true selects Theme.Default and false Theme.Alternate. Every color lookup and the ripple
    // below use this one value, so they stay consistent.
    val theme = if (useDefaultTheme) Theme.Default
    else Theme.Alternate
    // Surface and primary share the Background/Foreground pair, and secondary uses
    // Accent/OnAccent; scheme slots not set here keep the darkColorScheme defaults. Text styles do
    // not take the theme, and each medium and small slot shares one base token, for example
    // displayMedium and displaySmall both use Display.
    MaterialTheme(
        colorScheme = darkColorScheme(
            surface = resolveColor(DesignTokens.ColorToken.Background, theme = theme),
            onSurface = resolveColor(DesignTokens.ColorToken.Foreground, theme = theme),
            primary = resolveColor(DesignTokens.ColorToken.Background, theme = theme),
            onPrimary = resolveColor(DesignTokens.ColorToken.Foreground, theme = theme),
            secondary = resolveColor(DesignTokens.ColorToken.Accent, theme = theme),
            onSecondary = resolveColor(
                DesignTokens.ColorToken.OnAccent,
                theme = theme
            ),
        ),
        typography = Typography(
            displayLarge = resolveTextStyle(DesignTokens.TypeToken.DisplayLarge),
            displayMedium = resolveTextStyle(DesignTokens.TypeToken.Display),
            displaySmall = resolveTextStyle(DesignTokens.TypeToken.Display),
            headlineLarge = resolveTextStyle(DesignTokens.TypeToken.HeadlineLarge),
            headlineMedium = resolveTextStyle(DesignTokens.TypeToken.Headline),
            headlineSmall = resolveTextStyle(DesignTokens.TypeToken.Headline),
            titleLarge = resolveTextStyle(DesignTokens.TypeToken.TitleLarge),
            titleMedium = resolveTextStyle(DesignTokens.TypeToken.Title),
            titleSmall = resolveTextStyle(DesignTokens.TypeToken.Title),
            bodyLarge = resolveTextStyle(DesignTokens.TypeToken.BodyLarge),
            bodyMedium = resolveTextStyle(DesignTokens.TypeToken.BodyMedium),
            bodySmall = resolveTextStyle(DesignTokens.TypeToken.BodySmall),
            labelLarge = resolveTextStyle(DesignTokens.TypeToken.LabelLarge),
            labelMedium = resolveTextStyle(DesignTokens.TypeToken.Label),
            labelSmall = resolveTextStyle(DesignTokens.TypeToken.Label),
        )
    ) {
        // It is provided inside MaterialTheme so the token-based ripple replaces the Material
        // default for every composable in content. This local is the experimental API that the
        // opt-in annotation above allows.
        CompositionLocalProvider(
            LocalRippleConfiguration provides rippleConfiguration(RippleColors(theme, DesignTokens.ColorToken.Ripple)),
        ) { 
            content(theme)
        }
    }
}
