/*
 * Supplies the batch used to submit stats: the held StatsBatchApi if one is set, otherwise a new
 * StatsBatchRequest built from the arguments.
 */
package com.netflix.games.progression.stats.batch

import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.service.user.UserAgent

internal class StatsBatchHolder {
    companion object {
        private var currentBatch: StatsBatchApi? = null
        fun current(): StatsBatchApi? {
            return currentBatch
        }
        /**
         * When a batch is already held, userAgent, stats and clientId are ignored and that batch
         * is returned unchanged.
         */
        fun batchFor(userAgent: UserAgent, stats: List<Stat>, clientId: String?): StatsBatchApi {
            return when (val result = current()) {
                null -> StatsBatchRequest(userAgent, stats, clientId)
                else -> result
            }
        }
    }
}
