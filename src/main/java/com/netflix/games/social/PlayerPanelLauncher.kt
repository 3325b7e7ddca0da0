package com.netflix.games.social

import android.app.Activity
import android.content.Context
import com.netflix.cl.model.AppView

/**
 * Opens the in-game player panels (report, block, player card) over the game: the in-game social
 * activity (`setIsValid`) with the player, the panel's app view and its workflow.
 */
object PlayerPanelLauncher {
    fun startReportPlayerPanel(context: Context, playerId: String) {
        setIsValid.start(context, playerId, AppView.reportPlayer, setIsValid.WorkflowType.REPORT_CONFIRMATION, context !is Activity)
    }

    fun startBlockPlayerPanel(context: Context, playerId: String) {
        setIsValid.start(context, playerId, AppView.blockPlayer, setIsValid.WorkflowType.BLOCK_CONFIRMATION, context !is Activity)
    }

    fun startSocialPlayerPanel(context: Context, playerId: String, newTask: Boolean) {
        setIsValid.start(context, playerId, AppView.gameSocialInGamePlayerCard, setIsValid.WorkflowType.SOCIAL_PLAYER, newTask)
    }
}
