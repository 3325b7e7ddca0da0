package com.netflix.games.social

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator

/**
 * Opens the in-game player panels (report, block, player card) over the game: the in-game social
 * activity (`setIsValid`) with the player, the panel's app view and its workflow.
 *
 * That activity is still out of the build (social.txt), so it is named by class name with the
 * extras its `start()` writes and reads; once it is in, these calls become `setIsValid.start(...)`.
 */
object PlayerPanelLauncher {
    private const val IN_GAME_SOCIAL_ACTIVITY = "com.netflix.games.social.setIsValid"

    fun startReportPlayerPanel(context: Context, playerId: String) {
        start(context, playerId, AppView.reportPlayer, "REPORT_CONFIRMATION", context !is Activity)
    }

    fun startBlockPlayerPanel(context: Context, playerId: String) {
        start(context, playerId, AppView.blockPlayer, "BLOCK_CONFIRMATION", context !is Activity)
    }

    fun startSocialPlayerPanel(context: Context, playerId: String, newTask: Boolean) {
        start(context, playerId, AppView.gameSocialInGamePlayerCard, "SOCIAL_PLAYER", newTask)
    }

    private fun start(context: Context, playerId: String, appView: AppView, workflow: String, newTask: Boolean) {
        val intent = Intent().setClassName(context, IN_GAME_SOCIAL_ACTIVITY)
        intent.putExtra("InGameSocialActivity.APP_VIEW", appView.toString())
        intent.putExtra("InGameSocialActivity.IN_GAME_WORKFLOW_TYPE", workflow)
        intent.putExtra("InGameSocialActivity.SOCIAL_PLAYER_ID", playerId)
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        NetflixActivity.addNetflixActivitySessionKey(
            intent,
            NetflixActivitySessionKeyGenerator.generate("inGameSocialActivity"),
        )
        context.startActivity(intent)
    }
}
