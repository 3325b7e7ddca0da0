/*
 * Defines the asynchronous contract that the leaderboard facade calls. Each request returns
 * nothing and reports through a single-method callback that receives one result object. Every
 * result extends Outcome, which holds a LeaderboardStatus and an optional message, and adds a
 * nullable payload typed by the internal API models. Those models are imported under aliases to
 * keep them apart from the same-named public types. The three page requests share PageCallback and
 * PageResult; the info and single-entry requests each have their own callback and result pair.
 */
package com.netflix.games.impl.leaderboards

import com.netflix.games.api.leaderboard.LeaderboardEntry as LeaderboardEntryData
import com.netflix.games.api.leaderboard.LeaderboardInfo as LeaderboardInfoData
import com.netflix.games.api.leaderboard.LeaderboardPage as LeaderboardPageData
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption

/**
 * Leaderboard callback contracts.
 *
 * The concrete leaderboard facade maps these results to the public
 * Games API result objects.
 */
interface LeaderboardsDataSource {
    /**
     * Because these are fun interfaces, callers can build them from a lambda, as in `EntryCallback
     * { result -> ... }`.
     */
    fun interface EntryCallback {
        fun onResult(leaderboardEntryResult: EntryResult)
    }

    fun interface InfoCallback {
        fun onResult(leaderboardInfoResult: InfoResult)
    }

    fun interface PageCallback {
        fun onResult(leaderboardEntriesResult: PageResult)
    }
    /**
     * Gets the top leaderboard entries using options.
     */
    fun getTopLeaderboardEntries(
        leaderboardId: String,
        limit: Int,
        options: LeaderboardOption,
        callback: PageCallback
    )

    /**
     * Gets leaderboard metadata.
     */
    fun getLeaderboardInfo(
        leaderboardId: String,
        options: LeaderboardOption,
        callback: InfoCallback
    )

    /**
     * Gets additional entries before or after an existing page.
     */
    fun getMoreLeaderboardEntries(
        leaderboardId: String,
        spacingToken: String,
        limit: Int,
        direction: FetchDirection,
        options: LeaderboardOption,
        callback: PageCallback
    )

    /**
     * Gets centered leaderboard entries using options.
     */
    fun getPlayerCentricLeaderboardEntries(
        leaderboardId: String,
        limit: Int,
        options: LeaderboardOption,
        callback: PageCallback
    )

    /**
     * Gets a player leaderboard entry.
     */
    fun getPlayerLeaderboardEntry(
        leaderboardId: String,
        options: LeaderboardOption,
        callback: EntryCallback
    )

    /**
     * The entry can be null whatever the status is, so consumers must check both the status and
     * the entry before using the data.
     */
    class EntryResult(
        @JvmField val entry: LeaderboardEntryData?,
        status: LeaderboardStatus,
        message: String?
    ) : Outcome(status, message)

    class InfoResult(
        @JvmField val info: LeaderboardInfoData?,
        status: LeaderboardStatus,
        message: String?
    ) : Outcome(status, message)

    abstract class Outcome(
        @JvmField val status: LeaderboardStatus,
        private val message: String?
    ) {
        fun message(): String? = message
    }

    /**
     * The data may be null; the client treats null data as a failure even when the status is
     * SUCCESS.
     */
    class PageResult(@JvmField val data: LeaderboardPageData?, status: LeaderboardStatus, message: String?) :
        Outcome(status, message)
}
