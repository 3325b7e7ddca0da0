package com.netflix.games.progression.stats.batch

import com.netflix.games.RequestResult
import com.netflix.games.progression.stats.SubmitStatRecordResult

/** One batch of stored stats to send: one result per stat, in the batch's order; a failed send throws StatsException. */
interface StatsBatchApi {
    fun submit(): List<RequestResult<SubmitStatRecordResult>>
}
