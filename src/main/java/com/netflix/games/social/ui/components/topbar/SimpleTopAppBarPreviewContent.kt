/*
 * Shows SocialsSimpleTopAppBar with page tabs visible, wired like
 * SimpleTopAppBarFlagSetPreviewContent otherwise.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import unnamed.StringTable2

@Composable
internal fun SimpleTopAppBarPreviewContent(
    theme: Theme,
) {
    // The title is decoded from StringTable2 with key 8148, and onPageChanged does nothing.
    SocialsSimpleTopAppBar(
        hidePageTabs = false,
        eventHandler = EmptyUiEventHandler(),
        title = StringTable2.decodeString1(8148),
        onPageChanged = {}
    )
}
