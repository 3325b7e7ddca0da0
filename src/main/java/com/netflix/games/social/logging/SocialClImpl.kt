/*
 * Turns social-screen interactions into client-logging events: each method builds a discrete
 * event, hands it to the injected ClLogger, then writes a debug line. The player-related methods
 * first require a non-null profileUcid; when it is missing they log an error and send nothing.
 * Otherwise they convert the SocialsPlayer with toSocialDbRecord and attach the current game-play
 * session id from NetflixPlatformProvider. Row presentations are de-duplicated through a set kept
 * for the life of the instance, so a repeated row sends one event, while the other methods send on
 * every call.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.SocialActionSelected
import com.netflix.cl.model.event.discrete.game.SocialPlayerCardPresented
import com.netflix.cl.model.event.discrete.game.SocialPlayerRowPresented
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialsPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import unnamed.StringTable3
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTableAdapterF

/**
 * Implements SocialCl; every event leaves through clLogger, which defaults to a new ClLoggerImpl
 * when none is passed in.
 */
class SocialClImpl(
    private val clLogger: ClLogger = ClLoggerImpl(),
): SocialCl {
    companion object

    // Players whose row has already been logged as presented.
    private val loggedRowKeys = mutableSetOf<String>()

    /**
     * Needs no profile or session id: it sends a plain Selected event with SelectCommand, and a
     * null parentView is passed through as is.
     */
    override fun logSelectedEvent(parentView: AppView?, view: AppView) {
        clLogger.logEvent(
            Selected(
                view,
                parentView,
                CommandValue.SelectCommand,
                null,
            ),
        )
        log("SocialClImpl", "logSelectedEvent() called with: view = $view, ")
    }

    override fun logSocialPlayerRowPresented(
        profileUcid: String?,
        view: AppView,
        gamePlayerList: GamePlayerList,
        row: Int,
        socialsPlayer: SocialsPlayer,
    ) {
        // Each method fetches its log tag from a string table by the same number, though the
        // methods go through different tables.
        val tag = StringTableAdapterF.lookupLabel(6766)
        if (profileUcid == null) {
            logError(tag, "logSocialPlayerRowPresented: profileUcid is null")
            return
        }

        // The key joins profile, view, list, row and player id with '|'. For example, profile p1,
        // row 3 and player 42 give p1|<view>|<list>|3|42, so the same player shown in another row,
        // list or view, or for another profile, is logged again.
        val rowKey = "$profileUcid|$view|$gamePlayerList|$row|${socialsPlayer.playerId()}"
        // add() returns false for a key already in the set. A repeat presentation then sends no
        // event and no debug log.
        if (loggedRowKeys.add(rowKey)) {
            val socialDbRecord = toSocialDbRecord(socialsPlayer, profileUcid)
            // The event carries the row index as a Double (row 3 becomes 3.0), together with the
            // session id and the mapped player record.
            clLogger.logEvent(
                SocialPlayerRowPresented(
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    gamePlayerList,
                    row.toDouble(),
                    socialDbRecord,
                    view,
                    null,
                    null,
                ),
            )
            log(tag, "logSocialPlayerRowPresented() called with: profileUcid = $profileUcid, view = $view, row = $row, socialsPlayer = $socialsPlayer, ")
        }
    }

    /**
     * Records that the action panel was closed: it runs the same checks and builds the same record
     * as logSocialActionSelected, but always sends CloseCommand instead of a command derived from
     * an action.
     */
    override fun logSocialActionSelectedClosed(
        profileUcid: String?,
        parentView: AppView,
        view: AppView,
        socialsPlayer: SocialsPlayer,
    ) {
        val tag = StringTable5.decodeString(6766)
        if (profileUcid == null) {
            logError(tag, "logSocialActionSelectedDismissed: profileUcid is null")
            return
        }

        val socialDbRecord = toSocialDbRecord(socialsPlayer, profileUcid)
        clLogger.logEvent(
            SocialActionSelected(
                NetflixPlatformProvider.getGamePlaySessionId(),
                socialDbRecord,
                view,
                parentView,
                CommandValue.CloseCommand,
                null,
            ),
        )
        log(tag, "logSocialActionSelectedClosed() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, ")
    }

    /**
     * Sends the command chosen for the action, so the logged event tells which social action the
     * user picked.
     */
    override fun logSocialActionSelected(
        profileUcid: String?,
        parentView: AppView?,
        view: AppView,
        socialsPlayer: SocialsPlayer,
        action: SocialAction,
    ) {
        val tag = StringTable3.decodeString(6766)
        if (profileUcid == null) {
            logError(tag, "logSocialActionSelected: profileUcid is null")
            return
        }

        val socialDbRecord = toSocialDbRecord(socialsPlayer, profileUcid)
        // Every SocialAction except INVITE_SENT maps to a command. INVITE_SENT yields null, and
        // the elvis branch logs an error and returns from the whole method, so no event is sent
        // for it.
        val commandValue = when (action) {
            SocialAction.BLOCK -> CommandValue.BlockPlayerCommand
            SocialAction.UNBLOCK -> CommandValue.UnblockPlayerCommand
            SocialAction.INVITE -> CommandValue.SendFriendRequestCommand
            SocialAction.ACCEPT_INVITE -> CommandValue.AcceptFriendRequestCommand
            SocialAction.DECLINE_INVITE -> CommandValue.DeclineFriendRequestCommand
            SocialAction.REPORT -> CommandValue.ReportPlayerCommand
            SocialAction.REMOVE_FRIEND -> CommandValue.RemoveFriendCommand
            SocialAction.INVITE_SENT -> null
        } ?: kotlin.run {
            logError(
                tag,
                "logSocialActionSelected: command value for social action ($action) is missing",
            )
            return
        }

        clLogger.logEvent(
            SocialActionSelected(
                NetflixPlatformProvider.getGamePlaySessionId(),
                socialDbRecord,
                view,
                parentView,
                commandValue,
                null,
            ),
        )
        log(tag, "logSocialActionSelected() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, command = $commandValue, ")
    }

    /**
     * Works like logSocialActionSelectedClosed, but the event carries CancelCommand.
     */
    override fun logSocialActionSelectedCancelled(
        profileUcid: String?,
        parentView: AppView,
        view: AppView,
        socialsPlayer: SocialsPlayer,
    ) {
        val tag = StringTable6.decodeString(6766)
        if (profileUcid == null) {
            logError(tag, "logSocialActionSelectedCancelled: profileUcid is null")
            return
        }

        val socialDbRecord = toSocialDbRecord(socialsPlayer, profileUcid)
        clLogger.logEvent(
            SocialActionSelected(
                NetflixPlatformProvider.getGamePlaySessionId(),
                socialDbRecord,
                view,
                parentView,
                CommandValue.CancelCommand,
                null,
            ),
        )
        log(tag, "logSocialActionSelectedCancelled() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, ")
    }

    /**
     * Card presentations are not de-duplicated, unlike row presentations: each call with a
     * non-null profileUcid sends a SocialPlayerCardPresented event.
     */
    override fun logSocialPlayerCardPresented(
        profileUcid: String?,
        parentView: AppView,
        view: AppView,
        socialsPlayer: SocialsPlayer,
    ) {
        val tag = StringTable3.decodeLabel(6766)
        if (profileUcid == null) {
            logError(tag, "logSocialPlayerCardPresented: profileUcid is null")
            return
        }

        val socialDbRecord = toSocialDbRecord(socialsPlayer, profileUcid)
        clLogger.logEvent(
            SocialPlayerCardPresented(
                NetflixPlatformProvider.getGamePlaySessionId(),
                parentView,
                socialDbRecord,
                view,
                null,
                null,
            ),
        )
        log(tag, "logSocialPlayerCardPresented() called with: profileUcid = $profileUcid, parentView = $parentView, socialPlayerCardPresented = $socialsPlayer, appView = $view")
    }

    /**
     * logError is reached only on paths that send no event, while log follows each event that is
     * sent.
     */
    private fun logError(tag: String, msg: String) = Log.error(tag, msg)
    private fun log(tag: String, msg: String) = Log.debug(tag, msg)
}
