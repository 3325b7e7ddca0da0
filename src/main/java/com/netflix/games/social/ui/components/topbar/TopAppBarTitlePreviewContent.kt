/*
 * Previews SocialsTopAppBarTitle alone, with the same tabs setting and handler as TitleContent,
 * but it takes a Theme and decodes the title from StringTable8.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import unnamed.StringTable8

@Composable
internal fun TopAppBarTitlePreviewContent(
    theme: Theme,
) {
    SocialsTopAppBarTitle(
        title = StringTable8.decodeString1(8148),
        eventHandler = EmptyUiEventHandler(),
        hidePageTabs = true,
    )
}
