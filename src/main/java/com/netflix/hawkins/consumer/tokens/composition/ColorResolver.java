/*
 * Exposes two Compose composition locals, one for color tokens and one for the theme, that fall
 * back to ColorTokens.DEFAULT and Theme.DEFAULT when no provider sets them. Both are static
 * locals, so providing a new value recomposes the whole provided subtree instead of tracking
 * individual readers.
 */
package com.netflix.hawkins.consumer.tokens.composition;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.netflix.hawkins.consumer.tokens.ColorTokens;
import com.netflix.hawkins.consumer.tokens.Theme;

public final class ColorResolver {
    private static final ProvidableCompositionLocal<ColorTokens> LocalColors;
    private static final ProvidableCompositionLocal<Theme> LocalTheme;

    static {
        // The defaults are passed as factories, so they are only produced when a composable reads
        // a local that no provider has set.
        LocalTheme = CompositionLocalKt.staticCompositionLocalOf(ColorResolver::defaultTheme);
        LocalColors = CompositionLocalKt.staticCompositionLocalOf(ColorResolver::defaultColors);
    }

    private static final ColorTokens defaultColors() {
        return ColorTokens.DEFAULT;
    }

    private static final Theme defaultTheme() {
        return Theme.DEFAULT;
    }

    public static final ProvidableCompositionLocal<ColorTokens> getLocalColors() {
        return LocalColors;
    }

    public static final ProvidableCompositionLocal<Theme> getLocalTheme() {
        return LocalTheme;
    }
}
