/*
 * Passes each public leaderboard request on to a LeaderboardsDataSource unchanged and converts the
 * result it reports into a NetflixResult for the caller's Callback. Each method wraps the caller's
 * callback in a data-source callback lambda. That lambda calls the caller as soon as the data
 * source invokes it, on whatever thread the data source uses. A result counts as success only when
 * its status is SUCCESS and its payload is non-null; otherwise the status alone becomes the error
 * code. The three page requests share one conversion in the companion object, while info and
 * single-entry results are converted inline.
 */
package com.netflix.games.impl.leaderboards

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.util.LogAware
import com.netflix.games.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * [LeaderboardsApi] that forwards to a [LeaderboardsDataSource] and maps its
 * results to [NetflixResult]s.
 */
class LeaderboardsClientImpl internal constructor(
    private val metrics: LeaderboardsDataSource,
    private val logSink: Logger,
    private val tagName: String = "LeaderboardsClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : LogAware, LeaderboardsApi, CoroutineScope {

    /**
     * Returns the injected sink, so LogAware's logFailure helpers write through the same logger
     * the client was built with.
     */
    override fun logger(): Logger = logSink

    /**
     * Every log line from the LogAware helpers carries this tag, which defaults to the class name.
     */
    override fun tag(): String = tagName


    override fun getLeaderboardInfo(
        leaderboardId: String,
        option: LeaderboardOption,
        callback: Callback<LeaderboardInfo>
    ) {
        // Nothing is returned here; the caller gets its answer only when the data source invokes
        // this lambda, and the callback is called once for each time that happens.
        metrics.getLeaderboardInfo(leaderboardId, option, LeaderboardsDataSource.InfoCallback { result ->
            val info = result.info
            // The info is copied to a local first so this null check can smart-cast it. A SUCCESS
            // status with null info still takes the error branch, so toErrorCode is then called
            // with SUCCESS.
            if (result.status == LeaderboardStatus.SUCCESS && info != null) {
                // The `!!` requires the data source to supply a name whenever it reports success;
                // a null name throws inside the callback.
                callback.onResult(
                    NetflixResult.withData(
                        LeaderboardInfo(
                            info.leaderboardName!!,
                            info.count
                        )
                    )
                )
            } else {
                // The result's message string is not carried over; only the status-derived error
                // code reaches the caller.
                callback.onResult(NetflixResult.withError(result.status.toErrorCode()))
            }
        })
    }

    /**
     * The spacing token and direction are passed through verbatim; this class neither checks nor
     * interprets them.
     */
    override fun getMoreLeaderboardEntries(
        leaderboardId: String,
        spacingToken: String,
        limit: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    ) {
        metrics.getMoreLeaderboardEntries(
            leaderboardId,
            spacingToken,
            limit,
            direction,
            option,
            LeaderboardsDataSource.PageCallback { result -> callback.onResult(result.toLeaderboardPageResult()) })
    }

    override fun getPlayerCentricLeaderboardEntries(
        leaderboardId: String,
        limit: Int,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    ) {
        metrics.getPlayerCentricLeaderboardEntries(leaderboardId, limit, option, LeaderboardsDataSource.PageCallback { result ->
            callback.onResult(result.toLeaderboardPageResult())
        })
    }

    override fun getPlayerLeaderboardEntry(
        leaderboardId: String,
        option: LeaderboardOption,
        callback: Callback<LeaderboardEntry>
    ) {
        // The payload is copied to a local so the success check below can smart-cast it to
        // non-null.
        metrics.getPlayerLeaderboardEntry(leaderboardId, option, LeaderboardsDataSource.EntryCallback { result ->
            val payload = result.entry
            callback.onResult(
                if (result.status == LeaderboardStatus.SUCCESS && payload != null) {
                    // The four fields are copied one to one from the internal entry model into the
                    // public LeaderboardEntry.
                    NetflixResult.withData(
                        LeaderboardEntry(
                            payload.position,
                            payload.rank,
                            payload.score,
                            payload.profile
                        )
                    )
                } else {
                    NetflixResult.withError(result.status.toErrorCode())
                }
            )
        })
    }

    override fun getTopLeaderboardEntries(
        leaderboardId: String,
        limit: Int,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    ) {
        metrics.getTopLeaderboardEntries(leaderboardId, limit, option, LeaderboardsDataSource.PageCallback { result ->
            callback.onResult(result.toLeaderboardPageResult())
        })
    }

    companion object {
        /**
         * This is the shared conversion for top, player-centric and "more" page results, so a
         * change here affects all three requests.
         */
        private fun LeaderboardsDataSource.PageResult.toLeaderboardPageResult(): NetflixResult<LeaderboardPage> {
            return when {
                // For example, status SUCCESS with null data gives an error, and any other status
                // gives an error even if data is present. On success, entries keep their order, an
                // empty list yields an empty page, and both cursors are copied as they are.
                status != LeaderboardStatus.SUCCESS || data == null ->
                    NetflixResult.withError(status.toErrorCode())

                else -> NetflixResult.withData(
                    LeaderboardPage(
                        data.leaderboardEntries.map { entry ->
                            LeaderboardEntry(
                                entry.position,
                                entry.rank,
                                entry.score,
                                entry.profile
                            )
                        },
                        data.startCursor,
                        data.endCursor
                    )
                )
            }
        }
    }
}
