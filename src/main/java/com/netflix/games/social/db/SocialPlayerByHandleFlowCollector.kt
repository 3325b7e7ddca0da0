package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted social player entry to a social player.
 */
class SocialPlayerByHandleFlowCollector<T>(
        private val collector: FlowCollector<SocialPlayer?>
) : FlowCollector<T> where T : SocialPlayerEntry? {

    override suspend fun emit(value: T) {
        // A null entry is forwarded as null rather than skipped, so downstream sees the player
        // disappear.
        collector.emit(value?.toSocialPlayer())
    }
}
