/*
 * Draws SocialsTopAppBarTitle with tabs hidden and an EmptyUiEventHandler;
 * SocialsTopAppBarSingletons.title wraps it for TopAppBarPreviewContent.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import unnamed.StringTable1

@Composable
internal fun TitleContent() {
    SocialsTopAppBarTitle(
        title = StringTable1.decodeString1(8148),
        eventHandler = EmptyUiEventHandler(),
        hidePageTabs = true,
    )
}
