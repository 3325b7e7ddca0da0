/*
 * Holds one shared composable lambda that, when run in a BoxWithConstraintsScope, draws
 * RelationshipSheetBody and nothing else.
 */
package com.netflix.games.social.ui.components.relationship.sheet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.relationship.RelationshipSheetBody

public object ManageRelationshipContent {
  public val content: @Composable BoxWithConstraintsScope.() -> Unit = {
    RelationshipSheetBody()
  }
}
