/*
 * Wraps composable content in a MaterialTheme built from the hawkins token set for a light or dark
 * Theme. NetflixTheme picks the Theme from darkTheme and fills each color slot with
 * CompositeMetrics.CompositeMetrics applied to a token and that Theme. It maps each typography
 * slot through equals.putMetric and provides a ripple configuration built from the same Theme. The
 * chosen Theme is also passed to content, so children can read tokens directly.
 */
package com.netflix.e.d

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.e.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.e.equals
import com.netflix.hawkins.consumer.tokens.set

/**
 * The opt-in is needed because LocalRippleConfiguration is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NetflixTheme(
    darkTheme: Boolean = true,
    content: @Composable (Theme) -> Unit,
) {
    // darkTheme defaults to true, so callers get Theme.Dark unless they pass false.
    val netflixTheme = if (darkTheme) Theme.Dark else Theme.Light
    val hawkins = netflixTheme
    // primary and surface use the same token, as do onPrimary and onSurface, so both pairs always
    // match. Several typography slots also share one style: displayMedium with displaySmall,
    // headlineMedium with headlineSmall, titleMedium with titleSmall, and labelMedium with
    // labelSmall.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = CompositeMetrics.CompositeMetrics(set.getMetric.resetSequence, hawkins),
            onPrimary = CompositeMetrics.CompositeMetrics(set.getMetric.sendPriority, hawkins),
            secondary = CompositeMetrics.CompositeMetrics(set.getMetric.error, hawkins),
            onSecondary = CompositeMetrics.CompositeMetrics(set.getMetric.canSendEvent, hawkins),
            surface = CompositeMetrics.CompositeMetrics(set.getMetric.resetSequence, hawkins),
            onSurface = CompositeMetrics.CompositeMetrics(set.getMetric.sendPriority, hawkins)
        ),
        typography = Typography(
            displayLarge = equals.putMetric(set.diff.readCoreStats),
            displayMedium = equals.putMetric(set.diff.sparseIntArrayEquals),
            displaySmall = equals.putMetric(set.diff.sparseIntArrayEquals),
            headlineLarge = equals.putMetric(set.diff.CpuFrequencyMetricsCollector),
            headlineMedium = equals.putMetric(set.diff.CpuFrequencyMetricsCollectorInitializer),
            headlineSmall = equals.putMetric(set.diff.CpuFrequencyMetricsCollectorInitializer),
            titleLarge = equals.putMetric(set.diff.Sysconf),
            titleMedium = equals.putMetric(set.diff.ProcFileReaderParseException),
            titleSmall = equals.putMetric(set.diff.ProcFileReaderParseException),
            bodyLarge = equals.putMetric(set.diff.set_2),
            bodyMedium = equals.putMetric(set.diff.putMetric),
            bodySmall = equals.putMetric(set.diff.diff_2),
            labelLarge = equals.putMetric(set.diff.SystemMetricsLogger),
            labelMedium = equals.putMetric(set.diff.wtf),
            labelSmall = equals.putMetric(set.diff.wtf)
        ),
        content = {
            CompositionLocalProvider(
              LocalRippleConfiguration provides com.netflix.hawkins.consumer.component.f.putMetric.diff(
                com.netflix.hawkins.consumer.component.f.CompositeMetrics(netflixTheme, set.getMetric.isCharging)
              )
            ) {
                // Runs inside the provider so every ripple in content uses the configuration
                // above.
                content(netflixTheme)
            }
        }
    )
}
