package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.bottomsheet.ManageRelationshipContent
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Composable lambdas shared by the block confirmation content.
 */

object SheetContent {
    /**
     * Both lambdas ignore the BoxWithConstraintsScope receiver and take no data from their caller.
     */
    val content: @Composable BoxWithConstraintsScope.() -> Unit =
        @Composable { ManageRelationshipContent() }

    // The player is not used by this content
    val contentWithMetrics: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit =
        @Composable { BlockConfirmationBody() }
}
