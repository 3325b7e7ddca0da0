/*
 * Turns callbacks from social features into client logging events: friend and block lists,
 * presence lookups, friend removal, action sheets, relationship changes and social database
 * summaries. Callers report the start and the end of an operation through separate callbacks.
 * Nothing here pairs a start with its end; each call logs on its own. End events take a duration
 * and an error code and message, read from the NetflixResult or from the passed exception. The
 * only shared state is MetricsState, whose isEnabled() is read and negated into every End event as
 * it is built.
 */
package com.netflix.games.social.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialBlockStatusUpdated
import com.netflix.cl.model.event.discrete.game.SocialFriendshipStatusUpdated
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceEnd
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceStart
import com.netflix.cl.model.event.discrete.game.SocialListBlocksEnd
import com.netflix.cl.model.event.discrete.game.SocialListBlocksStart
import com.netflix.cl.model.event.discrete.game.SocialListFriendsEnd
import com.netflix.cl.model.event.discrete.game.SocialListFriendsStart
import com.netflix.cl.model.event.discrete.game.SocialPresenceUpdated
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetEnd
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetStart
import com.netflix.cl.model.event.discrete.game.SocialRemoveFriendEnd
import com.netflix.cl.model.event.discrete.game.SocialRemoveFriendStart
import com.netflix.cl.model.event.discrete.game.SummarizeSocialDB
import com.netflix.cl.model.game.BlockStatusAsync
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.FriendshipStatusAsync
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.cl.model.game.SocialPresentActionSheetTypes
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.metrics.MetricsState
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.error.ErrorInfo
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable3

/**
 * Each callback builds one event and hands it straight to Logger. The game play session
 * id is read at log time, so an event carries whichever session is current when it fires.
 */
class SocialEventLogger(private val metrics: MetricsState) : SocialEventSink {
    /**
     * Player ids come from the result's data through profileIds(), so a failed result with null
     * data logs an empty id array and only the error fields carry the outcome.
     */
    override fun onListBlocksEnd(result: NetflixResult<List<Profile>>, duration: Long, item: String?) {
        Logger.logEvent(SocialListBlocksEnd(
            result.profileIds().toTypedArray(),
            null,
            !metrics.isEnabled(),
            1,
            ErrorInfo.errorCode(result.error),
            ErrorInfo.errorMessage(result.error),
            duration,
            item,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    /**
     * Adding and removing a block log the same event type and differ only in the BlockStatusAsync
     * value.
     */
    override fun onBlockAdded(playerId: String) {
        Logger.logEvent(SocialBlockStatusUpdated(
            BlockStatusAsync.added,
            playerId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    /**
     * The reason fills the slot that the list End events leave null, and the error fields come
     * from result.error rather than from the exception parameter.
     */
    override fun onRemoveFriendEnd(playerId: String, result: NetflixResult<String>, duration: Long, item: String?, reason: String?, exception: Error?) {
        Logger.logEvent(SocialRemoveFriendEnd(
            playerId,
            reason,
            !metrics.isEnabled(),
            1,
            ErrorInfo.errorCode(result.error),
            ErrorInfo.errorMessage(result.error),
            duration,
            item,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    /**
     * The player card, block panel and report panel start callbacks build the same event and
     * differ only in their SocialPresentActionSheetTypes value.
     */
    override fun onPresentPlayerCardStart(actionSheetId: String, item: String?) {
        Logger.logEvent(SocialPresentActionSheetStart(
            SocialPresentActionSheetTypes.presentPlayerCard,
            actionSheetId,
            item,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    /**
     * List Start events carry only the caller's index and the session id, with no duration or
     * error.
     */
    override fun onListFriendsStart(index: String) {
        Logger.logEvent(SocialListFriendsStart(
            index,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    override fun onBlockPlayerPanelStart(actionSheetId: String, item: String?) {
        Logger.logEvent(SocialPresentActionSheetStart(
            SocialPresentActionSheetTypes.presentBlockPlayerPanel,
            actionSheetId,
            item,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    /**
     * This, onActionSheetEnd and onActionSheetClosed build identical events from the exception
     * argument, so a change to one event shape should be made in all three.
     */
    override fun onPresentActionSheetEnd(duration: Long, index: String?, item: String?, exception: Error?) {
        Logger.logEvent(SocialPresentActionSheetEnd(
            item,
            !metrics.isEnabled(),
            1,
            ErrorInfo.errorCode(exception),
            ErrorInfo.errorMessage(exception),
            duration,
            index,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    /**
     * Friend list results use the same id extraction as block lists, so a null data list logs an
     * empty array.
     */
    override fun onListFriendsEnd(result: NetflixResult<List<Profile>>, duration: Long, item: String?) {
        Logger.logEvent(SocialListFriendsEnd(
            result.profileIds().toTypedArray(),
            null,
            !metrics.isEnabled(),
            1,
            ErrorInfo.errorCode(result.error),
            ErrorInfo.errorMessage(result.error),
            duration,
            item,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    override fun onListBlocksStart(index: String) {
        Logger.logEvent(SocialListBlocksStart(
            index,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    /**
     * Any status other than ONLINE is logged as notAvailable, so offline and unknown players look
     * the same in this event.
     */
    override fun onPresenceUpdated(playerId: String, status: PresenceStatus) {
        Logger.logEvent(SocialPresenceUpdated(
            status.toPresenceStatus(),
            playerId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    /**
     * Friendship changes share one event type, told apart by the FriendshipStatusAsync value.
     */
    override fun onFriendRemoved(playerId: String) {
        Logger.logEvent(SocialFriendshipStatusUpdated(
            FriendshipStatusAsync.removed,
            playerId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    override fun onActionSheetEnd(duration: Long, index: String?, item: String?, exception: Error?) {
        Logger.logEvent(SocialPresentActionSheetEnd(
            item,
            !metrics.isEnabled(),
            1,
            ErrorInfo.errorCode(exception),
            ErrorInfo.errorMessage(exception),
            duration,
            index,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    /**
     * The presence map becomes a JSON object keyed by player id. A null data map yields an empty
     * object next to the error fields.
     */
    override fun onGetPresenceEnd(result: NetflixResult<Map<String, PresenceInfoResult>>, duration: Long, item: String?) {
        Logger.logEvent(SocialGetPresenceEnd(
            result.toPresenceJson(),
            null,
            !metrics.isEnabled(),
            1,
            ErrorInfo.errorCode(result.error),
            ErrorInfo.errorMessage(result.error),
            duration,
            item,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    override fun onBlockRemoved(playerId: String) {
        Logger.logEvent(SocialBlockStatusUpdated(
            BlockStatusAsync.removed,
            playerId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    override fun onReportPlayerPanelStart(actionSheetId: String, item: String?) {
        Logger.logEvent(SocialPresentActionSheetStart(
            SocialPresentActionSheetTypes.presentReportPlayerPanel,
            actionSheetId,
            item,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    /**
     * The requested ids are copied to an array in list order, and an empty request logs an empty
     * array.
     */
    override fun onGetPresenceStart(playerId: List<String>, item: String?) {
        Logger.logEvent(SocialGetPresenceStart(
            playerId.toTypedArray(),
            item,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    override fun onActionSheetClosed(duration: Long, index: String?, item: String?, exception: Error?) {
        Logger.logEvent(SocialPresentActionSheetEnd(
            item,
            !metrics.isEnabled(),
            1,
            ErrorInfo.errorCode(exception),
            ErrorInfo.errorMessage(exception),
            duration,
            index,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))

    }

    override fun onFriendAdded(playerId: String) {
        Logger.logEvent(SocialFriendshipStatusUpdated(
            FriendshipStatusAsync.added,
            playerId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))
    }

    override fun onRemoveFriendStart(playerId: String, item: String?) {
        Logger.logEvent(SocialRemoveFriendStart(
            playerId,
            item,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null
        ))
    }

    /**
     * Builds one SocialDbRecord per entry, keeping summary order, and every record carries the
     * same sourceGameId.
     */
    override fun onFriendsSummarized(
        sourceGameId: String,
        summary: List<SocialPlayerEntry>,
    ) {
        val records = summary.map {
            SocialDbRecord(
                sourceGameId,
                it.relationship.asFriendshipStatus(),
                it.handle,
                it.presence.toPresenceStatus(),
                it.ucid
            )
        }
        // The whole summary goes out as a single event. An empty summary still logs one event with
        // an empty record array.
        val event = SummarizeSocialDB(records.toTypedArray(), NetflixPlatformProvider.getGamePlaySessionId(), null)
        Logger.logEvent(event)
    }

    /**
     * The when has no else branch, so a new SocialRelationship constant fails to compile until it
     * is mapped here. The mapping loses detail: SUGGESTED reads as notConnected and MUTUAL_INVITE
     * as inviteReceived.
     */
    private fun SocialRelationship.asFriendshipStatus() = when(this) {
        SocialRelationship.NONE -> FriendshipStatus.notConnected
        SocialRelationship.SUGGESTED -> FriendshipStatus.notConnected
        SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
        SocialRelationship.INCOMING_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.MUTUAL_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.CONNECTED -> FriendshipStatus.connected
        SocialRelationship.BLOCKED -> FriendshipStatus.blocked
    }

    /**
     * Null data maps to an empty list instead of null, so callers can always call toTypedArray().
     */
    private fun NetflixResult<List<Profile>>.profileIds(): List<String> {
        return data?.map { it.playerId } ?: listOf()
    }

    // Missing presence entries are reported as notAvailable
    private fun NetflixResult<Map<String, PresenceInfoResult>>.toPresenceJson(): JSONObject {
        // Inside apply, this refers to the new JSONObject, so the result is captured first. The
        // lambda parameter named result then shadows it within the loop.
        val result = this
        return JSONObject().apply {
            try {
                // For example, {"p1" to ONLINE presence, "p2" to null presence} produces {"p1":
                // online, "p2": notAvailable}. The converted status is never null, so putOpt
                // writes every key it is given.
                result.data?.forEach { (playerId, result) ->
                    putOpt(playerId, result.presence?.status.toPresenceStatus())
                }
            } catch (e: JSONException) {
                // A JSONException ends the loop but is not rethrown, so the object returned holds
                // the entries written before the failure.
                Log.error("", StringTable3.getString(6810), e)
            }
        }
    }

    /**
     * The receiver is nullable, so a missing presence or status falls to the else branch, and only
     * ONLINE maps to online.
     */
    private fun PresenceStatus?.toPresenceStatus() : com.netflix.cl.model.game.PresenceStatus {
        return when (this) {
            PresenceStatus.ONLINE -> com.netflix.cl.model.game.PresenceStatus.online
            else -> com.netflix.cl.model.game.PresenceStatus.notAvailable
        }
    }
}
