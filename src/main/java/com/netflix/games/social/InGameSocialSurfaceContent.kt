/*
 * Innermost layer of the in-game social UI: renders InGameSocialScreen with the activity's view
 * model and a listener the activity builds from the screen arguments.
 */
package com.netflix.games.social

import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.screens.InGameSocialScreen

class InGameSocialSurfaceContent(
    private val activity: InGameSocialActivity,
    private val args: InGameSocialActivity.ScreenArgs
) {
    @Composable
    operator fun invoke() {
        val viewModel = activity.viewModel
        InGameSocialScreen(viewModel = viewModel, listener = activity.createScreenListener(args))
    }
}
