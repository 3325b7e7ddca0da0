/*
 * Declares two groups of social telemetry callbacks. The first is the lifecycle of each social
 * call: start methods take the ids involved, and end methods take the outcome and the elapsed
 * duration. The second is single notices of changes recorded per player id. An implementation
 * receives plain values and NetflixResult objects, and returns nothing.
 */
package com.netflix.games.social.logging

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * The social layer's telemetry: the start and end of each social call (lists, presence, remove
 * friend, the player panels) and each change the social database records. [SocialEventLogger]
 * sends them as CL events. Written from its overrides.
 */
interface SocialEventSink {
    fun onListFriendsStart(index: String)
    /**
     * The whole NetflixResult is passed, so the sink reads either the profiles or the error from
     * one argument.
     */
    fun onListFriendsEnd(result: NetflixResult<List<Profile>>, duration: Long, item: String?)
    fun onListBlocksStart(index: String)
    fun onListBlocksEnd(result: NetflixResult<List<Profile>>, duration: Long, item: String?)
    fun onGetPresenceStart(playerId: List<String>, item: String?)
    /**
     * Presence results come keyed by player id, matching the list of ids passed to
     * onGetPresenceStart.
     */
    fun onGetPresenceEnd(result: NetflixResult<Map<String, PresenceInfoResult>>, duration: Long, item: String?)
    fun onRemoveFriendStart(playerId: String, item: String?)
    /**
     * Unlike the other end methods, this one repeats the player id and also carries a reason
     * string and an Error beside the result.
     */
    fun onRemoveFriendEnd(playerId: String, result: NetflixResult<String>, duration: Long, item: String?, reason: String?, exception: Error?)
    /**
     * The three panel starts take an action sheet id; the sheet end and close methods that follow
     * take none.
     */
    fun onPresentPlayerCardStart(actionSheetId: String, item: String?)
    fun onBlockPlayerPanelStart(actionSheetId: String, item: String?)
    fun onReportPlayerPanelStart(actionSheetId: String, item: String?)
    fun onPresentActionSheetEnd(duration: Long, index: String?, item: String?, exception: Error?)
    fun onActionSheetEnd(duration: Long, index: String?, item: String?, exception: Error?)
    fun onActionSheetClosed(duration: Long, index: String?, item: String?, exception: Error?)
    fun onFriendAdded(playerId: String)
    fun onFriendRemoved(playerId: String)
    fun onBlockAdded(playerId: String)
    fun onBlockRemoved(playerId: String)
    fun onPresenceUpdated(playerId: String, status: PresenceStatus)
    /**
     * The summary is a list of full database entries, grouped under a source game id.
     */
    fun onFriendsSummarized(sourceGameId: String, summary: List<SocialPlayerEntry>)
}
