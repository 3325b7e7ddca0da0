package com.netflix.depp.impl.b

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * Defines a composite impression-visibility profile for LazyRow/LazyColumn items.
 *
 * Chain of event: LazyListVisibilityTracker.track(key) → verify key in layout → delegate to each rule →
 *                 if any matching rule passes → emit key
 */
class LazyListVisibilityTracker(
    private val listState: LazyListState,
    rules: Set<VisibilityRule>
) : VisibilityTracker {

    /**
     * With no replay, a key emitted while nothing collects is lost, and it is never emitted again
     * because it is already in visibleKeys.
     */
    private val emitter = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    override val metrics: SharedFlow<Any> = emitter.asSharedFlow()

    private val visibleKeys: MutableSet<Any> = ConcurrentHashMap.newKeySet()
    private val visibleSnapshot = visibleKeys.toSet()

    /**
     * Copied, so later changes to the caller's set do not affect this tracker.
     */
    private val rules = rules.toMutableSet()

    override suspend fun track(key: Any) {
        withContext(Dispatchers.Default) {
            // 1) skip if I already reported
            if (key in visibleKeys) return@withContext

            // 2) Inspect current layout for this key; with no rules every visible item counts
            val info = listState.layoutInfo.visibleItemsInfo
                .filter { if (rules.isEmpty()) true else rules.any { rule -> rule.isVisible(listState, key) } }

            // 3) Emit if in covered list
            if (info.any { it.key == key }) {
                // Recorded before emitting so repeated track calls for this key stop at step 1.
                if (visibleKeys.add(key)) emitter.emit(key)
            }
        }
    }
}
