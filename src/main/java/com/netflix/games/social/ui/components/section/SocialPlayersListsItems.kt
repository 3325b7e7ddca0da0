package com.netflix.games.social.ui.components.section

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SocialPlayersListsItems {
    /**
     * Zero-size item that fills a list slot without drawing anything or taking space.
     */
    val emptySpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(0.dp))
    }

    /**
     * The bottom padding appended to lazy lists to prevent content from being obscured by the
     * system navigation bar.
     */
    val navigationBarsSpacerItem: @Composable LazyItemScope.() -> Unit = {
        // Use Spacer with windowInsetsBottomHeight to dynamically reserve
        // space equal to the height of the navigation bars inset.
        Spacer(
            modifier = Modifier.windowInsetsBottomHeight(
                WindowInsets.navigationBars
            )
        )
    }

    /**
     * Returns the same shared lambda as navigationBarsSpacerItem on every call, not a new one.
     */
    fun navigationBarsSpacerContent(): @Composable LazyItemScope.() -> Unit = navigationBarsSpacerItem
}
