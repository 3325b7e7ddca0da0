/*
 * Holds four composable lambdas that draw nothing, typed to run inside a BoxWithConstraintsScope,
 * so they can fill a header, body, footer or player slot that has no content.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Empty composable lambdas used by the base bottom sheet content.
 */

object BaseBottomSheetContent {
    val emptyHeader: @Composable BoxWithConstraintsScope.() -> Unit = {}

    val emptyBody: @Composable BoxWithConstraintsScope.() -> Unit = {}

    val emptyFooter: @Composable BoxWithConstraintsScope.() -> Unit = {}

    /**
     * Takes the SocialPlayer but ignores it, which fits slots that pass the player in.
     */
    val emptyPlayerContent: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit = {}
}
