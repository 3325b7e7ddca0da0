package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.tokens.TokenTheme

/** The theme whose values colour tokens take in this composition; the SDK's screens are dark. */
val LocalColorMode: ProvidableCompositionLocal<TokenTheme> = staticCompositionLocalOf { TokenTheme.Dark }
