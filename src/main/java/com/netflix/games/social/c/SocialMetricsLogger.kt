/*
 * Turns social UI interactions into client-logging events and hands each one to the injected
 * ClLogger, then writes a debug line. Player-specific methods first require a non-null profile id.
 * With a null id they log an error and send nothing. Otherwise they convert the player through
 * `toSocialDbRecord` and stamp the event with the game-play session id read at call time. The only
 * state is the set of seen player ids, which makes row-presented events fire once per player for
 * the life of the instance. The other methods keep no state and can be called in any order.
 */
package com.netflix.games.social.c

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.SocialActionSelected
import com.netflix.cl.model.event.discrete.game.SocialPlayerCardPresented
import com.netflix.cl.model.event.discrete.game.SocialPlayerRowPresented
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Social CL API, records social player and social action events into the event queue.
 */
class SocialMetricsLogger(
        private val clLogger: ClLogger = DefaultClLogger()
) : SocialMetrics {

    //List of seen rows. Avoids logging same row multiple times
    private val seenRowKeys = mutableSetOf<String>()

    /**
     * Logs that a player card was shown. `parentView` must be non-null here, unlike in
     * `logSocialActionSelected`.
     */
    override fun logSocialPlayerCardPresented(profileUcid: String?, parentView: AppView, appView: AppView, socialsPlayer: SocialPlayerModel) {
        // The check must come before `toSocialDbRecord`, which takes a non-null profile id. A null
        // id therefore returns before any event is built.
        if (profileUcid == null) {
            Log.e("SocialClImpl", "logSocialPlayerCardPresented: profileUcid is null")
            return;
        }
        val gamePlay = SocialPlayerCardPresented(
                NetflixPlatformProvider.gamePlaySessionId,
                parentView,
                socialsPlayer.toSocialDbRecord(profileUcid),
                appView,
                null,
                null
        )
        clLogger.logEvent(gamePlay)

        Log.d("SocialClImpl", """logSocialPlayerCardPresented() called with: profileUcid = $profileUcid, parentView = $parentView, socialPlayerCardPresented = $socialsPlayer, appView = $appView""")

    }

    /**
     * Translates the chosen social action into a command value. Only actions that have a command
     * produce an event.
     */
    override fun logSocialActionSelected(profileUcid: String?, parentView: AppView?, appView: AppView, socialsPlayer: SocialPlayerModel, action: SocialAction) {
        if (profileUcid == null) {
            Log.e("SocialClImpl", "logSocialActionSelected: profileUcid is null")
            return;
        }
        val player = socialsPlayer.toSocialDbRecord(profileUcid)
        // INVITE_SENT has no matching command, so no event is logged for it
        val command = when (action) {
            SocialAction.BLOCK -> CommandValue.BlockPlayerCommand
            SocialAction.UNBLOCK -> CommandValue.UnblockPlayerCommand
            SocialAction.INVITE -> CommandValue.SendFriendRequestCommand
            SocialAction.ACCEPT_INVITE -> CommandValue.AcceptFriendRequestCommand
            SocialAction.DECLINE_INVITE -> CommandValue.DeclineFriendRequestCommand
            SocialAction.REPORT -> CommandValue.ReportPlayerCommand
            SocialAction.REMOVE_FRIEND -> CommandValue.RemoveFriendCommand
            SocialAction.INVITE_SENT -> null
        }
        // With a command, the event is sent and the early return skips the error below. The error
        // is reached only when the `when` yields null, which among its branches is INVITE_SENT.
        if (command != null) {
            val socialActionSelected = SocialActionSelected(
                    NetflixPlatformProvider.gamePlaySessionId,
                    player,
                    appView,
                    parentView,
                    command,
                    null
            )
            clLogger.logEvent(socialActionSelected)
            Log.d("SocialClImpl", """logSocialActionSelected() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, command = $command, """)
            return;
        }
        Log.e("SocialClImpl", "logSocialActionSelected: command value for social action ($action) is missing")
    }

    /**
     * Cancel and close send the same SocialActionSelected event with the same fields. Only
     * CancelCommand versus CloseCommand tells them apart downstream.
     */
    override fun logSocialActionSelectedCancelled(profileUcid: String?, parentView: AppView, appView: AppView, socialsPlayer: SocialPlayerModel) {
        if (profileUcid == null) {
            Log.e("SocialClImpl", "logSocialActionSelectedCancelled: profileUcid is null")
            return;
        }
        clLogger.logEvent(
                SocialActionSelected(
                        NetflixPlatformProvider.gamePlaySessionId,
                        socialsPlayer.toSocialDbRecord(profileUcid),
                        appView,
                        parentView,
                        CommandValue.CancelCommand,
                        null
                ))

        Log.d("SocialClImpl", """logSocialActionSelectedCancelled() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, """)
    }

    override fun logSocialActionSelectedClosed(profileUcid: String?, parentView: AppView, appView: AppView, socialsPlayer: SocialPlayerModel) {
        if (profileUcid == null) {
            Log.e("SocialClImpl", "logSocialActionSelectedDismissed: profileUcid is null")
            return;
        }
        clLogger.logEvent(
                SocialActionSelected(
                        NetflixPlatformProvider.gamePlaySessionId,
                        socialsPlayer.toSocialDbRecord(profileUcid),
                        appView,
                        parentView,
                        CommandValue.CloseCommand,
                        null
                ))

        Log.d("SocialClImpl", """logSocialActionSelectedClosed() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, """)
    }

    /**
     * Plain selection event with no player, no session id and no profile check, so it is sent even
     * when no profile is known.
     */
    override fun logSelectedEvent(parentView: AppView?, view: AppView) {
        clLogger.logEvent(
                Selected(
                        view,
                        parentView,
                        CommandValue.SelectCommand,
                        null
                )
        )

        Log.d("SocialClImpl", """logSelectedEvent() called with: view = $view, """)
    }

    /**
     * Logs a player row shown in a list, at most once per player id for this logger instance.
     */
    override fun logSocialPlayerRowPresented(profileUcid: String?, view: AppView, players: GamePlayerList, row: Int, socialsPlayer: SocialPlayerModel) {
        if (profileUcid == null) {
            Log.e("SocialClImpl", "logSocialPlayerRowPresented: profileUcid is null")
            return;
        }

        // The key is the player id alone, not the row, list or view. Example: player "p1" first
        // shown at row 3 of the friends list is logged. "p1" later shown at row 0 of the suggested
        // list is not logged.
        val rowKey = socialsPlayer.playerId
        // `add` returns true only when the id is new, and nothing in this class removes ids. A
        // call rejected for a null profile returns before this line, so that player can still be
        // logged by a later call.
        if (seenRowKeys.add(rowKey)) {
            // The row index is sent as a Double, so row 3 is logged as 3.0.
            clLogger.logEvent(
                    SocialPlayerRowPresented(
                            NetflixPlatformProvider.gamePlaySessionId,
                            players,
                            row.toDouble(),
                            socialsPlayer.toSocialDbRecord(profileUcid),
                            view,
                            null,
                            null
                    )
            )

            Log.d("SocialClImpl", """logSocialPlayerRowPresented() called with: profileUcid = $profileUcid, view = $view, row = $row, socialsPlayer = $socialsPlayer, """)
        }
    }

    companion object {
    }
}
