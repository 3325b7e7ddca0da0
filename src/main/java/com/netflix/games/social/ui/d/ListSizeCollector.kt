/*
 * Downstream collector that replaces each received list with its size, so an empty list emits 0.
 */
package com.netflix.games.social.ui.d

import kotlinx.coroutines.flow.FlowCollector

class ListSizeCollector<T>(
    private val downstream: FlowCollector<Int>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        downstream.emit(value.size)
    }
}
