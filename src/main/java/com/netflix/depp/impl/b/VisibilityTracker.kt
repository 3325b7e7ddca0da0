package com.netflix.depp.impl.b

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.SharedFlow

/** Tells whether the item of [key] in a lazy list counts as seen. */
interface VisibilityRule {
    suspend fun isVisible(state: LazyListState, key: Any): Boolean
}

/** Emits the key of each tracked item once it counts as seen (LazyListVisibilityTracker). */
interface VisibilityTracker {
    val metrics: SharedFlow<Any>

    suspend fun track(key: Any)
}
