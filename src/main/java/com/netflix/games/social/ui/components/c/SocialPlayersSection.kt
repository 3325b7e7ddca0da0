/*
 * Renders one players section into a lazy list: an optional header item, then one keyed row per
 * entry of section.items. Each entry is dispatched on its PlayerSectionItem subtype to a matching
 * row composable, and each row gets the shared modifier plus item animation and impression
 * tracking. Impressions report the player and its index back through onItemSet. Per-player metric
 * state is looked up in metricsByKey by the player's key, and header clicks go to onHeaderClick
 * with the section's type.
 */
package com.netflix.games.social.ui.components.c

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UserMetricState
import com.netflix.games.social.ui.components.c.a.GroupAddRow
import com.netflix.games.social.ui.components.c.c.GroupUserRecommendationRow
import com.netflix.games.social.ui.components.c.e.GroupUserAddRow
import com.netflix.games.social.ui.components.c.e.GroupUserRow
import com.netflix.games.social.ui.components.c.e.SocialRowContent
import com.netflix.games.social.ui.models.PlayerSectionItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression

import kotlinx.collections.immutable.ImmutableMap

/**
 * Adds the section header (when the section has a title) and, when the items are shown
 * or the section is the friends section, one row per player.
 */
fun LazyListScope.SocialPlayersSection(
    section: PlayersSection,
    metricsByKey: Map<String, ImmutableMap<SocialAction, UserMetricState<Unit>>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    listState: LazyListState,
    onItemSet: (SocialPlayer, Int) -> Unit,
    isEnabled: Boolean,
    onHeaderClick: ((PlayersSectionType) -> Unit)?,
    modifier: Modifier,
    showItems: Boolean
) {
    // A section without a header string emits no header item at all; its rows can still be emitted
    // by the check below.
    section.headerString?.let { headerStringResId ->
        item(
            key = "header: ${section.item}",
            contentType = "header row"
        ) {
            // The friends header gets no click handler, matching the rule below that friends rows
            // are emitted even when showItems is false. For other sections the lambda is
            // remembered against onHeaderClick and section, so a new one is built only when either
            // changes. If onHeaderClick is null, the lambda is still non-null but does nothing.
            val onCLick: (() -> Unit)? = if (section.isMyFriends) null else remember(onHeaderClick, section) {
                { onHeaderClick?.invoke(section.item) }
            }

            SocialRowContent(isEnabled) {
                // isExpanded mirrors showItems, so the header shows whether this section's rows
                // are currently emitted.
                PlayerSectionHeader(
                    header = stringResource(headerStringResId),
                    modifier = modifier.animateItem(),
                    onClick = onCLick,
                    isExpanded = showItems
                )
            }
        }
    }

    // With showItems false, a friends section still lists its players, while any other section
    // shows only its header.
    if (showItems || section.isMyFriends) {
        // Keys come from item.id and must stay unique across the whole list, not just this
        // section. The content type includes the section's type, so row layouts are reused only
        // between rows of the same section type.
        itemsIndexed(
            items = section.items,
            key = { _, item -> item.id },
            contentType = { _, _ -> "player row ${section.item}" }
        ) { index, item ->
            SocialRowContent(isEnabled) {
                when (item) {
                    is PlayerSectionItem.GroupUser -> {
                        // The index given to onItemSet is the position within section.items,
                        // counted from 0, not the position in the whole lazy list. For example,
                        // the third player here reports 2 even if headers come before it.
                        val itemMod = modifier
                            .animateItem()
                            .impression(
                                item.id,
                                listState
                            ) {
                                onItemSet(item.player, index)
                            }

                        // metricState is null when metricsByKey has no entry for this player's
                        // key.
                        GroupUserRow(
                            data = item.player,
                            metricState = metricsByKey[item.player.key],
                            uiEventHandler = uiEventHandler,
                            clEventHandler = clEventHandler,
                            appView = appView,
                            modifier = itemMod
                        )
                    }

                    is PlayerSectionItem.GroupUserAdd -> {
                        // The impression setup is the same as for the other row kinds, keyed by
                        // item.id and reporting the same player and index.
                        val itemMod = modifier
                            .animateItem()
                            .impression(
                                item.id,
                                listState
                            ) {
                                onItemSet(item.player, index)
                            }
                        // This row kind is the only one given neither metric state nor the CL
                        // event handler and app view.
                        GroupUserAddRow(
                            data = item.player,
                            uiEventHandler = uiEventHandler,
                            modifier = itemMod
                        )
                    }

                    is PlayerSectionItem.GroupAdd -> {
                        val itemMod = modifier
                            .animateItem()
                            .impression(
                                item.id,
                                listState
                            ) {
                                onItemSet(item.player, index)
                            }

                        // The metric lookup uses the player's key, not item.id, so two rows for
                        // the same player share one metric state.
                        GroupAddRow(
                            data = item.player,
                            metricState = metricsByKey[item.player.key],
                            uiEventHandler = uiEventHandler,
                            clEventHandler = clEventHandler,
                            appView = appView,
                            modifier = itemMod
                        )
                    }

                    is PlayerSectionItem.GroupUserRecommendation -> {
                        val itemMod = modifier
                            .animateItem()
                            .impression(
                                item.id,
                                listState
                            ) {
                                onItemSet(item.player, index)
                            }

                        // The recommendation row gets the same inputs as a group user row,
                        // including metric state by player key.
                        GroupUserRecommendationRow(
                            data = item.player,
                            metricState = metricsByKey[item.player.key],
                            uiEventHandler = uiEventHandler,
                            clEventHandler = clEventHandler,
                            appView = appView,
                            modifier = itemMod
                        )
                    }
                }
            }
        }
    }
}
