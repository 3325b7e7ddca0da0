/*
 * Passes only true values to the downstream collector and silently drops every false value.
 */
package com.netflix.games.social.ui.d

import kotlinx.coroutines.flow.FlowCollector

internal class ForegroundFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
