/*
 * Previews SocialsTopAppBar with tabs hidden and a no-op page callback, and fills its title slot
 * with the shared lambda that renders TitleContent.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme

@Composable
internal fun TopAppBarPreviewContent(
    theme: Theme,
) {
    SocialsTopAppBar(
        hidePageTabs = true,
        onPageChanged = {},
        title = SocialsTopAppBarSingletons.title,
    )
}
