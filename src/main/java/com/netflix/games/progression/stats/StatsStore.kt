package com.netflix.games.progression.stats

import com.netflix.games.Callback

/** What [StatsApiImpl] hands its calls to: the stats kept, batched and sent for the current profile. */
interface StatsStore {
    fun fetchAggregatedStat(key: String, callback: Callback<AggregatedStat?>)

    fun submitRecord(stat: StatRecord)

    fun submitRecordNow(stat: StatRecord, callback: Callback<SubmitStatRecordResult>)
}
