/*
 * Checks, as a Kotlin suspending call seen from Java, whether the item with a given key is visible
 * in a LazyListState.
 */
package com.netflix.depp.impl.events;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.Continuation;

public interface ItemVisibility {
  Object isVisible(LazyListState lazyListState, Object itemKey,
      Continuation<? super Boolean> $completion);
}
