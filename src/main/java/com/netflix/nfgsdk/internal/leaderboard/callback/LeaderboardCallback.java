/*
 * Callbacks for leaderboard traffic: one when a request goes out with its session, query and
 * cursor, one with the string result, and one on failure.
 */
package com.netflix.nfgsdk.internal.leaderboard.callback;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.games.model.state.EntityState;

public interface LeaderboardCallback {
    void onError(String leaderboardId, EntityState entityState, Throwable throwable);

    void onRequest(String leaderboardId, String sessionId, LeaderboardService service, String query, String cursor);

    void onResult(String leaderboardId, LeaderboardService service, String result);
}
