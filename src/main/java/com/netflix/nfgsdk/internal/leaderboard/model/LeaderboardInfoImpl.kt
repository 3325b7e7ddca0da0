/*
 * Leaderboard metadata with a name, entry count and start dates kept as unparsed strings.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.LeaderboardInfo

internal data class LeaderboardInfoImpl(
    override val leaderboardName: String?,
    override val count: Int,
    val nextStartDate: String?,
    val startDate: String?,

    ) : LeaderboardInfo
