/*
 * Forwards every stats call unchanged to the StatsStore it wraps. Reads and immediate submits pass
 * the caller's callback straight through, while submitStatRecord takes no callback.
 */
package com.netflix.games.progression.stats

import com.netflix.games.Callback

class StatsApiImpl(private val store: StatsStore) : StatsApi {
    override fun getAggregatedStat(key: String, callback: Callback<AggregatedStat?>) {
        store.fetchAggregatedStat(key, callback)
    }

    override fun submitStatRecord(stat: StatRecord) {
        store.submitRecord(stat)
    }

    override fun submitStatRecordNow(stat: StatRecord, callback: Callback<SubmitStatRecordResult>) {
        store.submitRecordNow(stat, callback)
    }
}
