/*
 * Forwards each emitted player entry to the wrapped collector as a social player.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class to convert social player entity.
 */
class SocialPlayerFlowCollector<T>(
		private val collector: FlowCollector<SocialPlayer?>
) : FlowCollector<T?> where T : SocialPlayerEntry? {

	override suspend fun emit(value: T?) {
		// A null entry is passed on as null; unlike the list mapping, no entry is filtered for a
		// missing handle or avatar.
		collector.emit(value?.toSocialPlayer())
	}
}
