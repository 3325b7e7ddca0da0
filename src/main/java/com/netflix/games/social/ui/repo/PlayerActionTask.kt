/*
 * Runs a player action request for one player through the user agent's API client. It then hands
 * the result to the controller, together with the player's id and a database update step.
 */
package com.netflix.games.social.ui.repo

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.PlayerActionRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent

internal class PlayerActionTask(
    private val player: SocialPlayer,
    private val metricName: String,
    private val collector: SocialWebController,
) {

    public suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        // A new request is built on every invocation, using the name fixed at construction.
        val statsCollector = PlayerActionRequest(agent.apiClient(), player, metricName)
        val result = statsCollector.execute()
        // The controller applies the result and runs the database update for the player.
        return collector.handleOperationResult(result, player.playerId(), agent) { db, entry ->
            PlayerActionDbUpdate()(db, entry)
        }
    }

}
