package com.netflix.depp.impl.b

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.launch

/**
 * Attaches impression tracking to this composable.
 *
 * Chain of event: trackImpression(key, tracker, onVisible) →
 *                 collect the tracker's metrics →
 *                 on layout, ask the tracker to track key →
 *                 if key reported → invoke callback
 *
 * - key: a unique identifier for this trackable item
 * - tracker: supplies visibility signals
 * - onVisible: callback invoked when the tracker reports this key as seen
 */
fun <T : Any> Modifier.trackImpression(
    key: T,
    tracker: VisibilityTracker,
    onVisible: (T) -> Unit
): Modifier = composed {
    val scope = rememberCoroutineScope()

    // Keyed on key, so a new key cancels the old collector and subscribes with the new one.
    DisposableEffect(key) {
        val job = scope.launch {
            // Only emissions after this subscription reach onVisible, since metrics replays
            // nothing.
            tracker.metrics.collect(ImpressionVisibilityCollector(key, onVisible))
        }
        onDispose { job.cancel() }
    }

    // Fires on every reposition, so tracking is retried while scrolling until the key is reported.
    this.onGloballyPositioned { coords ->
        scope.launch {
            if (coords.isAttached) tracker.track(key)
        }
    }
}

@Composable
fun rememberImpressionState(state: LazyListState): VisibilityTracker {
    val rules = setOf(FractionVisibleRule())
    // Create a new VisibilityTracker enforcing the default spec
    return remember {
        // Unkeyed remember keeps the first tracker even if a different state is passed later.
        LazyListVisibilityTracker(state, rules)
    }
}
