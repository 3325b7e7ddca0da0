/*
 * Coordinates a player's achievement sync as three suspend steps run in sequence (preparation,
 * sync, then completion), each receiving the same database, repository and player id.
 */
package com.netflix.games.progression.achievements.sync

import com.netflix.games.core.GameContext
import com.netflix.games.progression.achievements.db.AchievementsDb
import com.netflix.games.progression.achievements.reporting.AchievementsReporter
import com.netflix.games.progression.achievements.repository.AchievementsRepository
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsStore

class AchievementsSync {
    companion object {

        // Runs the three steps in order; nothing happens without a player id.
        suspend fun run(
            playerId: String?,
            db: AchievementsDb,
            repository: AchievementsRepository,
            reporter: AchievementsReporter,
            gameId: String,
            gameContext: GameContext
        ) {
            if (playerId == null) {
                return
            }

            // Preparation takes the database as an AchievementsStore; the cast throws
            // ClassCastException when the instance does not implement that type, so no step runs.
            PreparationStep(db as AchievementsStore, repository, playerId, gameContext).execute()

            SyncStep.execute(playerId, db, repository, reporter)

            // Only completion receives the game id.
            CompletionStep.execute(playerId, db, repository, reporter, gameId)
        }
    }
}
