/*
 * Adds one section of social player metrics to a lazy list: an optional header row, then one row
 * per item when the section is open or opening is forced. Each item is sent by its SocialMetric
 * subtype to one of four composables, each wrapped in Section with the shared enabled flag. Plain,
 * Rich and Card items also get the composite metrics found in the metrics map under their metric
 * key. Every row reports impressions through onImpression with its player and position.
 */
package com.netflix.games.social.ui.components.players

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.Metric
import com.netflix.games.social.ui.components.players.common.MetricGroup
import com.netflix.games.social.ui.components.players.common.MetricItem
import com.netflix.games.social.ui.components.players.common.Section
import com.netflix.games.social.ui.components.players.entry.MetricEntry
import com.netflix.games.social.ui.components.players.list.MetricList
import com.netflix.games.social.ui.models.SocialMetric
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression
import kotlinx.collections.immutable.ImmutableMap
import unnamed.StringStore
import unnamed.StringTable

internal fun LazyListScope.socialPlayersSection(
    section: SectionModel,
    metrics: Map<String, ImmutableMap<SocialAction, Metric<Unit>>>,
    handler: UiEventHandler,
    eventHandler: ClEventHandler,
    view: AppView,
    lazyListState: LazyListState,
    onImpression: (SocialPlayer, Int) -> Unit,
    enabled: Boolean,
    onHeaderAction: ((SectionType) -> Unit)?,
    modifier: Modifier,
    forceOpen: Boolean,
) {
    // The header row is only added when the section has a title resource.
    section.headerRes?.let { resId ->
        item(
            key = "header: ${section.metrics}",
            contentType = StringTable.decode(7734),
        ) {
            // An already open section gets a null action, so the header offers no open click;
            // otherwise the lambda is remembered on onHeaderAction and section so recomposition
            // reuses it, and it passes section.metrics to onHeaderAction, doing nothing when that
            // callback is null.
            val openAction = if (section.open) null else remember(onHeaderAction, section) { { onHeaderAction?.invoke(section.metrics) } }
            Section(enabled) {
                HeaderRow(
                    title = stringResource(resId),
                    modifier = modifier.animateItem(),
                    onOpenClick = openAction,
                    forceOpen = forceOpen,
                )
            }
        }
    }

    // Entries are listed when the section is open or opening is forced.
    if (forceOpen || section.open) {
        // The list is read once so the key lambda, content type lambda and item builder all index
        // the same list; keys come from each item's label, and Compose needs those keys to be
        // unique within the list.
        val items = section.items
        // The content type joins a fixed prefix with section.metrics, so rows from sections with
        // different metrics get different content types.
        items(
            count = items.size,
            key = { items[it].label },
            contentType = { "${StringStore.decode(7724)}${section.metrics}" },
        ) { index ->
            val metric = items[index]
            // Looking up composites by metric.metrics.key yields null when the map has no entry
            // for that key.
            when (metric) {
                is SocialMetric.Plain -> Section(enabled) {
                    // The impression modifier tracks the row by its label and the list state; the
                    // remembered lambda ignores the string it receives and forwards this item's
                    // player and index, and is rebuilt only when onImpression, metric or index
                    // change.
                    MetricEntry(
                        metric = metric.metrics,
                        composites = metrics[metric.metrics.key],
                        handler = handler,
                        eventHandler = eventHandler,
                        view = view,
                        modifier = modifier
                            .animateItem()
                            .impression(metric.label, lazyListState, remember(onImpression, metric, index) { { _: String -> onImpression(metric.metrics, index) } }),
                    )
                }

                is SocialMetric.Rich -> Section(enabled) {
                    // Rich items take the same inputs as Plain ones but render as a MetricList.
                    MetricList(
                        metric = metric.metrics,
                        composites = metrics[metric.metrics.key],
                        handler = handler,
                        eventHandler = eventHandler,
                        view = view,
                        modifier = modifier
                            .animateItem()
                            .impression(metric.label, lazyListState, remember(onImpression, metric, index) { { _: String -> onImpression(metric.metrics, index) } }),
                    )
                }

                is SocialMetric.Card -> Section(enabled) {
                    // Card items also take the composites and both handlers, rendered as a
                    // MetricGroup.
                    MetricGroup(
                        metric = metric.metrics,
                        composites = metrics[metric.metrics.key],
                        handler = handler,
                        eventHandler = eventHandler,
                        view = view,
                        modifier = modifier
                            .animateItem()
                            .impression(metric.label, lazyListState, remember(onImpression, metric, index) { { _: String -> onImpression(metric.metrics, index) } }),
                    )
                }

                is SocialMetric.Link -> Section(enabled) {
                    // Link rows receive neither composites nor the ClEventHandler and view; the
                    // UiEventHandler is their only action target.
                    MetricItem(
                        metric = metric.metrics,
                        onAction = handler,
                        modifier = modifier
                            .animateItem()
                            .impression(metric.label, lazyListState, remember(onImpression, metric, index) { { _: String -> onImpression(metric.metrics, index) } }),
                    )
                }
            }
        }
    }
}
