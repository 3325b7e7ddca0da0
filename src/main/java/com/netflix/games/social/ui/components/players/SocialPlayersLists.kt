/*
 * Renders grouped player sections as one lazily scrolled column, or a caller-supplied empty-state
 * view when every supplied section has no players. SocialPlayersLists keeps each section's
 * expanded flag in composition state and passes it, with the action handlers and event sinks, to
 * addSections, which emits items into the LazyColumn scope. addSections adds an optional header
 * row, then a spacer and the rows for each non-empty section, and finally a trailing spacer.
 */
package com.netflix.games.social.ui.components.players

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialActionHandler
import com.netflix.games.social.ui.components.players.header.PlayersListHeader
import com.netflix.games.social.ui.logging.events.player.PlayerItemClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

@Composable
 fun SocialPlayersLists(
    sections: List<PlayerSection>,
    socialActions: Map<String, ImmutableMap<SocialAction, SocialActionHandler<Unit>>>,
    handler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    isClMonitoringEnabled: Boolean,
    modifier: Modifier = Modifier,
    noItemsText: (@Composable (Modifier) -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
    contentTopPadding: Dp = 0.dp,
    contentBottomPadding: Dp = 0.dp,
    suggestFriendsHeaderComposable: (@Composable () -> Unit)? = null,
) {
    // The empty-state content is only shown for a non-empty list whose sections are all empty
    if (sections.isNotEmpty() && sections.all { it.players.isEmpty() } && noItemsText != null) {
        noItemsText(Modifier)
        // Returning here skips the list entirely, while an empty sections list falls through and
        // renders only the optional header and the trailing spacer.
        return
    }

    // Remembered without keys, so the map is built from the first sections seen, with every type
    // expanded; types that appear later are absent and read as expanded through the ?: true
    // fallbacks below.
    val expandedSections = remember {
        sections
            .map { it.type to true }
            .toMutableStateMap()
    }
    // contentPadding insets the scrolled content, not the column, so the top and bottom padding
    // scroll with the items.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            top = contentTopPadding,
            bottom = contentBottomPadding
        ),
    ) {
        addSections(
            suggestFriendsHeaderComposable,
            sections,
            isClMonitoringEnabled,
            expandedSections,
            socialActions,
            handler,
            clEventHandler,
            view,
            listState,
            this
        )
    }
}

private fun addSections(
    suggestFriendsHeaderComposable: (@Composable () -> Unit)?,
    sections: List<PlayerSection>,
    isClMonitoringEnabled: Boolean,
    expandedSections: SnapshotStateMap<PlayerSectionType, Boolean>,
    socialActions: Map<String, ImmutableMap<SocialAction, SocialActionHandler<Unit>>>,
    handler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    listState: LazyListState,
    lazyListScope: LazyListScope
) {
    // The header row is added only when a header composable is supplied, and it is wrapped in
    // PlayersListHeader with the monitoring flag.
    if (suggestFriendsHeaderComposable != null) {
        lazyListScope.item(
            "SocialPlayersList - Add friends",
            contentType = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(7708)
        ) {
            PlayersListHeader(isClMonitoringEnabled) {
                suggestFriendsHeaderComposable()
            }
        }
    }
    // Empty sections get no spacer and no rows, and the indexes used below count only the sections
    // kept here.
    val nonEmptySections = sections.filter { it.players.isNotEmpty() }
    // Maps each section's index to the number of players in the sections before it
    var playerId = 0
    // The counter is read before it is advanced, so section sizes 3, 2 and 4 give offsets 0, 3 and
    // 5.
    val playerIndexMap = nonEmptySections
        .withIndex()
        .associateBy({ it.index }) { indexedPlayer ->
            playerId
                .also { playerId += indexedPlayer.value.players.size }
        }
    for (indexedSection in nonEmptySections.withIndex()) {
        val section = indexedSection.value
        val sectionAdapterIndex = indexedSection.index
        // Keys embed the section type, so they stay unique only while section types are distinct.
        lazyListScope.item("SocialPlayersList - Section spacer: ${section.type}",
            contentType = u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6507)
        ) {
            // The first kept section gets a zero-size spacer so the list does not open with a gap,
            // and later sections are separated by 20dp.
            val dp = if (sectionAdapterIndex == 0) 0.dp else 20.dp
            Spacer(Modifier.size(dp))
        }
        // The toggle lambda passed below flips the stored value with the same default, so a
        // section's first toggle collapses it, and writing the snapshot map recomposes the list.
        val sectionExpanded = expandedSections[section.type] ?: true
        lazyListScope.playerSection(
            section,
            socialActions,
            handler,
            clEventHandler,
            view,
            listState,
            { player, position ->
                val localSectionIndex = playerIndexMap[sectionAdapterIndex] ?: 0
                // Adding the section offset to position gives an index across all kept sections,
                // so position 1 in the third section above yields 5 + 1 = 6.
                clEventHandler.onClEvent(
                    PlayerItemClEvent(
                        player,
                        view,
                        section.type,
                        localSectionIndex + position
                    )
                )
            },
            isClMonitoringEnabled,
            { _ ->
                expandedSections[section.type] = !(expandedSections[section.type] ?: true)
            },
            Modifier,
            sectionExpanded
        )
    }
    // Trailing item at the end of the list
    lazyListScope.item {
        // Gives 20dp below the last section, on top of contentBottomPadding.
        Spacer(Modifier.height(20.dp))
    }
}
