/*
 * Draws a tab strip driven by a Compose PagerState: the selected tab follows the pager's current
 * page, and a click launches an animated scroll.
 */
package com.netflix.games.social.ui.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.tab.Tab
import com.netflix.hawkins.consumer.component.tab.TabVariant

import kotlinx.coroutines.launch

/** A row of equally wide tabs, one per page of [state]; clicking a tab scrolls the pager to its page. */
@Composable
public fun TabRow(
    state: PagerState,
    tabs: List<String>,
    modifier: Modifier = Modifier,
) {
  // Scroll jobs run in this composition-scoped scope, so they are cancelled when the row leaves
  // composition.
  val scope = rememberCoroutineScope()
  Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.Top,
  ) {
    // A tab's position is matched against currentPage, so pages past the last tab leave none
    // selected.
    tabs.forEachIndexed { index, tab ->
      val isSelected = state.currentPage == index
      Tab(
          onClick = { scope.launch { state.animateScrollToPage(index) } },
          modifier = Modifier.weight(1f),
          variant = TabVariant.Standard,
          selected = isSelected,
          label = tab,
      )
    }
  }
}
