/*
 * Holds one shared composable lambda that, when run in a BoxWithConstraintsScope, draws only
 * ReportConfirmationIcon.
 */
package com.netflix.games.social.ui.components.relationship.sheet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

public object ReportConfirmationContent {
  public val content: @Composable BoxWithConstraintsScope.() -> Unit = {
    ReportConfirmationIcon()
  }
}
