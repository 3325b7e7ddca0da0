package com.netflix.depp.impl.b

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.max

/**
 * Determines whether an item has shown the required percentage of itself.
 */
class FractionVisibleRule(
    private val threshold: Float = 0.5f
) : VisibilityRule {

    override suspend fun isVisible(state: LazyListState, key: Any): Boolean {
        // 1) Find item info
        val info = state.layoutInfo.visibleItemsInfo
            .firstOrNull { it.key == key }
            ?: return false

        // 2) Compute off-screen position
        val viewportStart = state.layoutInfo.viewportStartOffset
        val viewportEnd = state.layoutInfo.viewportEndOffset
        // Pixels clipped on each side. Example: size 100, offset -30, viewport 0..800 gives before
        // 30, after 0, fraction 0.7, passing 0.5.
        val offsetBefore = (viewportStart - info.offset).coerceAtLeast(0)
        val offsetAfter = (info.offset + info.size - viewportEnd).coerceAtLeast(0)

        // 3) Fraction visible
        val fractionVisible  = 1f - max(0.0f, (offsetBefore + offsetAfter).toFloat()) / info.size

        // 4) Determine pass vs threshold
        return fractionVisible >= threshold
    }

    companion object
}
