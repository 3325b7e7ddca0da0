package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.theme.resolve

/** The colour of [token] under [theme], by default the composition's theme. */
@Composable
fun resolveColor(token: ColorToken, theme: Theme = LocalTheme.current): Color = token.resolve(theme)

/** Resolves colour tokens against the composition's theme. */
object ColorResolver {
    @Composable
    fun resolve(token: ColorToken): Color = token.resolve(LocalTheme.current)

    fun resolveColor(token: ColorToken, theme: Theme): Color = token.resolve(theme)
}
