/*
 * Finishes the host activity for each non-null value a flow emits; null emissions are ignored.
 */
package com.netflix.games.social

import kotlinx.coroutines.flow.FlowCollector

class InGameSocialFinishCollector(private val host: InGameSocialActivity) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) = finishOnEvent(value)
    suspend fun finishOnEvent(value: Unit?) { if (value != null) host.finish() }
}
