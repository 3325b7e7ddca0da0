package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class to convert list of social player entries.
 */
class SocialPlayersFlowCollector<T>(
		private val collector: FlowCollector<List<SocialPlayer>>
) : FlowCollector<T> where T : List<SocialPlayerEntry> {
	override suspend fun emit(value: T) {
		// Entries without a handle or avatar URL are dropped, so the emitted list may be shorter
		// or empty.
		collector.emit(value.toSocialPlayers())
	}
}
