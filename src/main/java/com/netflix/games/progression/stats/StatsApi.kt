package com.netflix.games.progression.stats

import com.netflix.games.Callback

/** Stats of the current player: submit a record (batched or now) and read an aggregated stat. */
interface StatsApi {
    fun getAggregatedStat(key: String, callback: Callback<AggregatedStat?>)

    fun submitStatRecord(stat: StatRecord)

    fun submitStatRecordNow(stat: StatRecord, callback: Callback<SubmitStatRecordResult>)
}
