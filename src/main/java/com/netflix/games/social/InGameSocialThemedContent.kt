/*
 * Middle layer of the in-game social UI: takes the theme from NetflixTheme and draws a transparent
 * Surface, so it paints no background of its own, with InGameSocialSurfaceContent inside it.
 */
package com.netflix.games.social

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme

class InGameSocialThemedContent(
    private val activity: InGameSocialActivity,
    private val args: InGameSocialActivity.ScreenArgs
) {
    @Composable
    operator fun invoke(hawkinsTheme: Theme) {
        Surface(
            color = Color.Transparent,
            content = { InGameSocialSurfaceContent(activity, args).invoke() }
        )
    }
}
