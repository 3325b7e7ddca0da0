/*
 * A Boolean flow whose collectors receive only the source's true values.
 */
package com.netflix.games.social.ui.d

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ForegroundFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps its collector in a new filter, so no state is shared between
        // collectors.
        source.collect(ForegroundFilterCollector(collector))
    }
}
