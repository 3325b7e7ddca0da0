/*
 * Holds the screen's composable pieces as lambda values, each one forwarding straight to the
 * matching object's content function.
 */
package com.netflix.games.social.ui.blocked

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.Theme

internal object BlockedPlayersScreenLambdas {
    /**
     * Blocked list subtitle followed by a spacer.
     */
    val subtitleContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        BlockedListSubtitle.content(this)
    }

    /**
     * The generic empty state of the page
     */
    val emptyMessageContent: @Composable (BoxScope, Modifier) -> Unit = { scope, modifier ->
        BlockedListEmptyMessage.content(scope, modifier)
    }

    /**
     * This preview lambda shows the screen with the first set of sample profiles.
     */
    val firstPreview: @Composable (Theme) -> Unit = { theme ->
        BlockedPlayersFirstPreview.content(theme)
    }

    /**
     * It works the same as firstPreview but uses the second sample set.
     */
    val secondPreview: @Composable (Theme) -> Unit = { theme ->
        BlockedPlayersSecondPreview.content(theme)
    }
}
