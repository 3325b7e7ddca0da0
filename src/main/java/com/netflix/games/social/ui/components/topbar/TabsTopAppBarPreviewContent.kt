/*
 * Shows the same tabbed bar as TabsTopAppBarFlagSetPreviewContent, but with page tabs shown.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import unnamed.StringTable3
import unnamed.StringTableAdapterF

@Composable
internal fun TabsTopAppBarPreviewContent(
    theme: Theme,
) {
    // pageCount is a lambda that the pager reads when needed, and here it always returns 2, one
    // page for each label in tabs.
    val pagerState = rememberPagerState(pageCount = { 2 })
    SocialsTabsTopAppBar(
        hidePageTabs = false,
        eventHandler = EmptyUiEventHandler(),
        pagerState = pagerState,
        tabs = listOf(StringTable3.decodeString1(8155), StringTable3.decodeString2(8156)),
        title = StringTableAdapterF.decodeString(8148),
        onPageChanged = {},
    )
}
