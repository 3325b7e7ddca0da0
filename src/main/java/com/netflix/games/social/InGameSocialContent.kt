/*
 * Wraps the in-game social UI in NetflixTheme and passes the theme value it supplies on to
 * InGameSocialThemedContent.
 */
package com.netflix.games.social

import androidx.compose.runtime.Composable
import com.netflix.design.theme.NetflixTheme

class InGameSocialContent(private val activity: InGameSocialActivity, private val args: InGameSocialActivity.ScreenArgs) {
    @Composable
    operator fun invoke() {
        NetflixTheme { InGameSocialThemedContent(activity, args).invoke(it) }
    }
}
