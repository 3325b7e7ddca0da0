/*
 * Declares three leaderboard callbacks: one takes a title and configuration, one takes player
 * score details, and one takes a leaderboard id with a Throwable.
 */
package com.netflix.nfgsdk.internal.leaderboard.c;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.games.a.e.set;

public interface diff {

    void diff(String title, LeaderboardService service, String unitConfig);
    void set(String playerId, String labelId, LeaderboardService service, String score, String scoreOffset);

    void putMetric(String leaderboardId, set unity, Throwable error);
}
