/*
 * Shows SocialsTabsTopAppBar with page tabs hidden, driven by a remembered two-page pager state,
 * two decoded tab labels and a decoded title.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import unnamed.StringTableAdapterD

@Composable
internal fun TabsTopAppBarFlagSetPreviewContent(
    theme: Theme,
) {
    // rememberPagerState keeps the pager state across recompositions, and its page count of 2
    // matches the two tab labels, one page per tab.
    val pagerState = rememberPagerState(pageCount = { 2 })
    SocialsTabsTopAppBar(
        hidePageTabs = true,
        eventHandler = EmptyUiEventHandler(),
        pagerState = pagerState,
        tabs = listOf(StringTableAdapterD.decodeString1(8155), StringTableAdapterD.decodeString2(8156)),
        title = StringTableAdapterD.decodeString3(8148),
        onPageChanged = {},
    )
}
