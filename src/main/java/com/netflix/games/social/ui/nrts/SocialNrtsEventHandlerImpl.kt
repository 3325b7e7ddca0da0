/*
 * Turns realtime topic messages into local social-state changes: a JSON topic payload becomes an
 * NrtsEventData, its topic picks a SocialEvent, and a matching handler updates the social
 * database, the SocialDataSync sink, or both. initialize must be called before any message is
 * handled, because it supplies the user agent, database and sink that every handler reads from
 * mutable nullable fields. Each handler starts its work with launch on this scope, so handleEvent
 * returns before any database write or sync finishes.
 */
package com.netflix.games.social.ui.nrts

import android.content.Context
import com.netflix.games.internal.TimeProvider
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.model.NrtsEvent as NrtsMessage
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * The default context runs launched handler work on Dispatchers.IO, and its SupervisorJob keeps
 * one failing handler coroutine from cancelling the others.
 */
internal class SocialNrtsEventHandlerImpl(
    private val context: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName("SocialNrtsEventHandlerImpl")
) : SocialNrtsEventHandler, CoroutineScope {
    private val TAG = "nf_SocialNrtsEventHandlerImpl"
    /**
     * Because the value is lazy, the web view instance is fetched only on first use, and that
     * happens only in the forwarding branch of handleEvent.
     */
    private val metricsCollector: SocialWebView by lazy { SocialWebView.getInstance(context) }

    /**
     * Set by initialize and never cleared; it gates every message in handleEvent.
     */
    private var isInitialized = false
    private var database: SocialDatabaseEventsApi? = null
    private var userAgent: UserAgent? = null
    private var sink: SocialDataSync? = null

    // Whether realtime events also go to the social web page: no setting turns this on in this
    // build (the social config that would is not in it).
    private val webViewEventsEnabled = false

    /**
     * Each call replaces all three dependencies, so a later call redirects work launched after it.
     * Coroutines already running keep reading whatever the fields hold when they reach them.
     */
    override fun initialize(
        userAgent: UserAgent,
        database: SocialDatabaseEventsApi,
        sink: SocialDataSync
    ) {
        isInitialized = true
        this.userAgent = userAgent
        this.database = database
        this.sink = sink
    }

    override fun handleEvent(
        target: String,
        data: NrtsMessage
    ) {
        // A message that arrives before initialize is logged with its target and payload, then
        // dropped for good rather than queued.
        if (!isInitialized) {
            Log.w(TAG, _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(8385) + target + u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(4) + data)
            return
        }

        // Forward the raw event payload to the web view when enabled
        if (webViewEventsEnabled && data is NrtsMessage.TopicData) {
            data.data.value.let(metricsCollector::sendJson)
        }

        // Messages of any other NrtsMessage type pass through with no effect.
        if (data is NrtsMessage.TopicData) {
            val eventData = data.data.value
            Log.d(TAG, "getNrtsEventData: $eventData")

            // Values missing from the payload fall back as follows: the topic uses the handler's
            // target, and updatedAt uses the current time. Both player ids must be present.
            // JSONObject.optString returns an empty string for a missing key, so a payload without
            // the acting player's id produces null here, and the message is dropped without being
            // logged.
            val nrtsEventData = eventData.let {
                val targetTopic = eventData.optString(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(8386), target)
                val targetPlayerId = eventData.optString(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(8387))
                val playerId = eventData.optString(u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4194))
                val updatedAt = eventData.optLong(u6c9u6dbu6c2u6dau6c3.`_۵_ۇۚ۷۵_`(8388), TimeProvider.currentTimeMillis())
                if (targetPlayerId.isNotEmpty() && playerId.isNotEmpty()) {
                    NrtsEventData(
                        targetTopic = targetTopic,
                        targetPlayerId = targetPlayerId,
                        playerId = playerId,
                        updatedAt = updatedAt
                    )
                } else null
            }

            // The payload topic (target when absent) is matched by substring, and the first enum value in declaration
            // order wins. With no match, socialEvent is null and the event falls to the unhandled
            // branch.
            nrtsEventData?.let { eventData ->
                val socialEvent = SocialEvent.values().firstOrNull { eventData.targetTopic.contains(it.topic()) }
                // Nothing is handled when the user agent was never set or reports no current
                // player id.
                userAgent?.getCurrentPlayerId()?.let { ucid ->
                    // Only events addressed to the current profile are handled
                    if (ucid != eventData.targetPlayerId) {
                        Log.d(TAG, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(8389))
                    } else when (socialEvent) {
                        SocialEvent.BLOCKED -> handleBlockedEvent(
                            ucid = ucid,
                            eventData = eventData,
                            socialEvent = socialEvent
                        )
                        SocialEvent.INVITE_ACCEPTED -> handleInviteAcceptedEvent(
                            ucid = ucid,
                            eventData = eventData,
                            socialEvent = socialEvent
                        )
                        SocialEvent.PRESENCE -> handlePresenceEvent(
                            ucid = ucid,
                            topicData = data,
                            eventData = eventData,
                            socialEvent = socialEvent
                        )
                        SocialEvent.UNBLOCKED -> handleUnBlockedEvent(
                            ucid = ucid,
                            eventData = eventData,
                            socialEvent = socialEvent
                        )
                        SocialEvent.INVITE_RECEIVED -> handleInviteReceivedEvent(
                            ucid = ucid,
                            eventData = eventData,
                            socialEvent = socialEvent
                        )
                        SocialEvent.INVITE_WITHDRAWN -> handleInviteWithdrawnEvent(
                            ucid = ucid,
                            eventData = eventData
                        )
                        SocialEvent.FRIENDSHIP_REMOVED -> handleFriendshipRemovedEvent(
                            ucid = ucid,
                            eventData = eventData,
                            socialEvent = socialEvent
                        )
                        else -> Log.e(TAG, "Unhandled topic: $socialEvent${u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(4)}$eventData")
                    }
                }
            }
        }
    }

    /**
     * Any status string other than the one compared value, an empty or missing one included,
     * becomes OFFLINE. The version string goes through toIntOrNull, so an empty or non-numeric
     * value reaches the database as a null gameId. A null update result means either no entry
     * changed or the database is unset, and in both cases the player is synced from the sink
     * instead.
     */
    private fun handlePresenceEvent(ucid: String, topicData: NrtsMessage.TopicData, eventData: NrtsEventData, socialEvent: SocialEvent?) {
        Log.d(TAG, "handlePresenceEvent: topicData: $topicData, eventData: $eventData")
        val presenceStatusStr = topicData.data.value.optString(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(4197))
        val presenceStatus = if (presenceStatusStr == u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(166)) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
        val presenceStatusVersionStr = topicData.data.value.optString(u6c9u6dbu6c2u6dau6c3.`_۴ۙہ۰ۚۅۓ`(4230))
        val presenceStatusVersion = presenceStatusVersionStr.toIntOrNull()
        launch {
            val updatedEntry = database?.updateOnNrtsPresenceEvent(
                profileUcid = ucid,
                ucid = eventData.playerId,
                presenceStatus = presenceStatus,
                updatedAt = eventData.updatedAt,
                gameId = presenceStatusVersion
            )
            if (updatedEntry == null) {
                sink?.syncPlayer(playerId = eventData.playerId)
            }
        }
    }

    /**
     * The player sync runs before the relation is set to CONNECTED, and the relation is written
     * whatever the sync returned.
     */
    private fun handleInviteAcceptedEvent(ucid: String, eventData: NrtsEventData, socialEvent: SocialEvent?) {
        Log.d(TAG, "handleInviteAcceptedEvent: socialEvent: $socialEvent, eventData: $eventData")
        launch {
            sink?.syncPlayer(playerId = eventData.playerId)
            database?.updateOnNrtsRelationEvent(
                profileUcid = ucid,
                ucid = eventData.playerId,
                newRelationship = SocialRelationship.CONNECTED
            )
        }
    }

    /**
     * Only logs the event: no sync runs and no relation changes for a withdrawn invite.
     */
    private fun handleInviteWithdrawnEvent(ucid: String, eventData: NrtsEventData) {
        Log.d(TAG, "todo handleInviteWithdrawnEvent: $eventData")
    }

    /**
     * result is null both when the sink is unset and when syncPlayer returns null. The fallback
     * relation write therefore also runs when no sink is present.
     */
    private fun handleInviteReceivedEvent(ucid: String, eventData: NrtsEventData, socialEvent: SocialEvent?) {
        Log.d(TAG, "handleInviteReceivedEvent: socialEvent: $socialEvent, eventData: $eventData")
        launch {
            val result = sink?.syncPlayer(playerId = eventData.playerId)
            // The local relation is only updated when the player sync did not succeed
            if (result == null || result.error != null) {
                val updatedEntry = database?.updateOnNrtsRelationEvent(
                    profileUcid = ucid,
                    ucid = eventData.playerId,
                    newRelationship = SocialRelationship.INCOMING_INVITE
                )
                // A successful local write to INCOMING_INVITE is followed by a refresh of the
                // invite list.
                if (updatedEntry != null) {
                    sink?.syncInvites()
                }
            }
        }
    }

    /**
     * Same order as the accepted case: sync the player first, then write the relation, this time
     * as NONE, whatever the sync returned.
     */
    private fun handleFriendshipRemovedEvent(
        ucid: String,
        eventData: NrtsEventData,
        socialEvent: SocialEvent?
    ) {
        Log.d(TAG, "handleFriendshipRemovedEvent: socialEvent: $socialEvent, eventData: $eventData")
        launch {
            sink?.syncPlayer(playerId = eventData.playerId)
            database?.updateOnNrtsRelationEvent(
                profileUcid = ucid,
                ucid = eventData.playerId,
                newRelationship = SocialRelationship.NONE
            )
        }
    }

    /**
     * The relation is written locally first. The whole block list is re-synced only when that
     * write returns null, which covers an unset database and no affected entry.
     */
    private fun handleBlockedEvent(ucid: String, eventData: NrtsEventData, socialEvent: SocialEvent?) {
        Log.d(TAG, "handleBlockedEvent: socialEvent: $socialEvent, eventData: $eventData")
        launch {
            val updatedEntry = database?.updateOnNrtsRelationEvent(
                profileUcid = ucid,
                ucid = eventData.playerId,
                newRelationship = SocialRelationship.BLOCKED
            )
            if (updatedEntry == null) {
                sink?.syncBlockList()
            }
        }
    }

    /**
     * Mirrors handleBlockedEvent except that the relation becomes NONE, with the same block-list
     * fallback when the write returns null.
     */
    private fun handleUnBlockedEvent(ucid: String, eventData: NrtsEventData, socialEvent: SocialEvent?) {
        Log.d(TAG, "handleUnBlockedEvent: socialEvent: $socialEvent, eventData: $eventData")
        launch {
            val updatedEntry = database?.updateOnNrtsRelationEvent(
                profileUcid = ucid,
                ucid = eventData.playerId,
                newRelationship = SocialRelationship.NONE
            )
            if (updatedEntry == null) {
                sink?.syncBlockList()
            }
        }
    }

    /**
     * Built only by handleEvent, and only when both player ids are non-empty. targetPlayerId is
     * compared with the current player, playerId is the other party passed to the database and
     * sink, and updatedAt is epoch milliseconds, either from the payload or from the time of
     * parsing.
     */
    data class NrtsEventData(
        val targetTopic: String,
        val targetPlayerId: String,
        val playerId: String,
        val updatedAt: Long
    )
}
