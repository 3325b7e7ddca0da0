/*
 * Shows SocialsSimpleTopAppBar for a preview that gets a Theme, with page tabs hidden, an
 * EmptyUiEventHandler and a no-op page callback.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import unnamed.StringTable6

@Composable
internal fun SimpleTopAppBarFlagSetPreviewContent(
    theme: Theme,
) {
    // The title comes from StringTable6.decodeString1 with key 8148.
    SocialsSimpleTopAppBar(
        hidePageTabs = true,
        eventHandler = EmptyUiEventHandler(),
        title = StringTable6.decodeString1(8148),
        onPageChanged = {}
    )
}
